package com.obvadex.ads.mediation.ks.feedbanner;

public final class R {
    public static final class drawable {
        public static final int dn_ks_ad_logo = 2131165419;

        private drawable() {
        }
    }

    public static final class color {
        public static final int tt_mediation_transparent = 2131034414;

        private color() {
        }
    }

    public static final class id {
        public static final int tt_mediation_admob_developer_view_root_tag_key = 2131232616;
        public static final int tt_mediation_admob_developer_view_tag_key = 2131232617;
        public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131232618;
        public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131232619;
        public static final int tt_mediation_gdt_developer_view_tag_key = 2131232620;
        public static final int tt_mediation_mtg_ad_choice = 2131232621;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755040;
        public static final int tt_mediation_format_adapter_name = 2131755375;
        public static final int tt_mediation_format_error_msg = 2131755376;
        public static final int tt_mediation_format_no_ad_error_msg = 2131755377;
        public static final int tt_mediation_format_setting_error_msg = 2131755378;
        public static final int tt_mediation_format_show_success_msg = 2131755379;
        public static final int tt_mediation_format_success_msg = 2131755380;
        public static final int tt_mediation_label_cancel = 2131755381;
        public static final int tt_mediation_label_ok = 2131755382;
        public static final int tt_mediation_permission_denied = 2131755383;
        public static final int tt_mediation_request_permission_descript_external_storage = 2131755384;
        public static final int tt_mediation_request_permission_descript_location = 2131755385;
        public static final int tt_mediation_request_permission_descript_read_phone_state = 2131755386;

        private string() {
        }
    }
}
