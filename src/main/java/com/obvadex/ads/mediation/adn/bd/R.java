package com.obvadex.ads.mediation.adn.bd;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int dn_bd_ad_logo = 2131165406;
        public static final int dn_bd_feed_banner_close_img = 2131165407;
        public static final int dn_bd_feed_banner_download_bg = 2131165408;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int dn_bd_feed_banner_layout = 2131427433;

        private layout() {
        }
    }

    public static final class id {
        public static final int dn_bd_feed_banner_close_iv = 2131230957;
        public static final int dn_bd_feed_banner_desc_tv = 2131230958;
        public static final int dn_bd_feed_banner_download_FL = 2131230959;
        public static final int dn_bd_feed_banner_download_btn = 2131230960;
        public static final int dn_bd_feed_banner_icon_iv = 2131230961;
        public static final int dn_bd_feed_banner_logo_iv = 2131230962;
        public static final int dn_bd_feed_banner_title_tv = 2131230963;

        private id() {
        }
    }
}
