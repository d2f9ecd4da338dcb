package com.obvadex.base;

public final class R  {

    public static final class anim {

        private anim() {}

        public static final int base_fk_dialog_bottom_in = 0x7f01000c;

        public static final int base_fk_dialog_bottom_out = 0x7f01000d;

        public static final int base_fk_dialog_fade_in = 0x7f01000e;

        public static final int base_fk_dialog_fade_out = 0x7f01000f;

        public static final int base_fk_dialog_left_in = 0x7f010010;

        public static final int base_fk_dialog_left_out = 0x7f010011;

        public static final int base_fk_dialog_right_in = 0x7f010012;

        public static final int base_fk_dialog_right_out = 0x7f010013;

        public static final int base_fk_dialog_top_in = 0x7f010014;

        public static final int base_fk_dialog_top_out = 0x7f010015;

    }

    public static final class color {

        private color() {}

        public static final int base_33 = 0x7f050025;

        public static final int base_interval_line = 0x7f050026;

        public static final int base_white = 0x7f050027;

    }

    public static final class drawable {

        private drawable() {}

        public static final int base_back_black = 0x7f070061;

        public static final int base_icon_error_img;

        static {
            base_icon_error_img = 2131165283;
        }

        public static final int base_icon_load_error;

        static {
            base_icon_load_error = 2131165284;
        }

        public static final int base_image_error_icon;

        static {
            base_image_error_icon = 2131165285;
        }

        public static final int base_loading_cicre_img = 0x7f070066;

    }

    public static final class id {

        private id() {}

        public static final int title_bar_back;

        static {
            title_bar_back = 2131232575;
        }

        public static final int title_bar_left;

        static {
            title_bar_left = 2131232576;
        }

        public static final int title_bar_right;

        static {
            title_bar_right = 2131232577;
        }

        public static final int title_bar_root;

        static {
            title_bar_root = 2131232578;
        }

        public static final int title_bar_title;

        static {
            title_bar_title = 2131232579;
        }

        public static final int translate_header;

        static {
            translate_header = 2131232602;
        }

    }

    public static final class layout {

        private layout() {}

        public static final int common_base_title_bar;

        static {
            common_base_title_bar = 2131427390;
        }

    }

    public static final class style {

        private style() {}

        public static final int BaseFkDialogBottomInAnim;

        static {
            BaseFkDialogBottomInAnim = 2131820772;
        }

        public static final int BaseFkDialogFadeInAnim;

        static {
            BaseFkDialogFadeInAnim = 2131820773;
        }

        public static final int BaseFkDialogLeftInAnim;

        static {
            BaseFkDialogLeftInAnim = 2131820774;
        }

        public static final int BaseFkDialogNoBackground;

        static {
            BaseFkDialogNoBackground = 2131820775;
        }

        public static final int BaseFkDialogRightInAnim;

        static {
            BaseFkDialogRightInAnim = 2131820776;
        }

        public static final int BaseFkDialogStyle;

        static {
            BaseFkDialogStyle = 2131820777;
        }

        public static final int BaseFkDialogTopInAnim;

        static {
            BaseFkDialogTopInAnim = 2131820778;
        }

        public static final int TabLayoutTextStyle = 0x7f110145;

    }

}
