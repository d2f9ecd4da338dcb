package com.obvadex.ad.sdk;

/**
 *   Resource ids of com.obvadex.ads.mediation.adsdk, exposed under this package.
 */
public final class R
{
    public static final class string
    {
        public static final int appname2                            = com.obvadex.ads.mediation.adsdk.R.string.appname2;
        public static final int obvadex_reward_close_tips            = com.obvadex.ads.mediation.adsdk.R.string.obvadex_reward_close_tips;
        public static final int obvadex_reward_close_noreward_tips   = com.obvadex.ads.mediation.adsdk.R.string.obvadex_reward_close_noreward_tips;
        public static final int obvadex_reward_close_reward_tips     = com.obvadex.ads.mediation.adsdk.R.string.obvadex_reward_close_reward_tips;
    }
    public static final class layout
    {
        public static final int obvadex_sdk_opt_splash               = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_opt_splash;
        public static final int obvadex_sdk_close                    = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_close;
        public static final int obvadex_sdk_external_interaction     = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_external_interaction;
        public static final int obvadex_sdk_clean_memory_layout      = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_clean_memory_layout;
        public static final int obvadex_sdk_current_electric_layout  = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_current_electric_layout;
        public static final int obvadex_sdk_wifi_layout              = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_wifi_layout;
        public static final int obvadex_sdk_recharge_layout          = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_recharge_layout;
        public static final int obvadex_sdk_total_status_layout      = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_total_status_layout;
        public static final int obvadex_sdk_silent_notification      = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_silent_notification;
        public static final int obvadex_sdk_silent_notification_tr   = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_silent_notification_tr;
        public static final int obvadex_sdk_opt_container            = com.obvadex.ads.mediation.adsdk.R.layout.obvadex_sdk_opt_container;
    }

    public static final class id
    {
        public static final int ad_arrow_imgview                    = com.obvadex.ads.mediation.adsdk.R.id.ad_arrow_imgview;
        public static final int ad_desc_tv                          = com.obvadex.ads.mediation.adsdk.R.id.ad_desc_tv;
        public static final int ad_item_btn                         = com.obvadex.ads.mediation.adsdk.R.id.ad_item_btn;
        public static final int ad_splash_skipbar                   = com.obvadex.ads.mediation.adsdk.R.id.ad_splash_skipbar;
        public static final int ad_splash_viewgroup                 = com.obvadex.ads.mediation.adsdk.R.id.ad_splash_viewgroup;
        public static final int obvadex_ad_root_layout               = com.obvadex.ads.mediation.adsdk.R.id.obvadex_ad_root_layout;
        public static final int obvadex_sdk_ad_container             = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_ad_container;
        public static final int obvadex_sdk_close_tips_tv            = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_close_tips_tv;
        public static final int obvadex_sdk_close_icon_iv            = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_close_icon_iv;
        public static final int obvadex_sdk_close_iv                 = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_close_iv;
        public static final int obvadex_sdk_close_layout             = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_close_layout;
        public static final int obvadex_sdk_external_ll              = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_external_ll;
        public static final int obvadex_sdk_external_time_rl         = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_external_time_rl;
        public static final int obvadex_sdk_memory_percentage        = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_memory_percentage;
        public static final int obvadex_sdk_install_appname          = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_install_appname;
        public static final int obvadex_sdk_release_memory           = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_release_memory;
        public static final int obvadex_sdk_wifi_name                = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_wifi_name;
        public static final int obvadex_sdk_wifi_speed               = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_wifi_speed;
        public static final int obvadex_sdk_right                    = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_right;
        public static final int obvadex_sdk_wifi_ll                  = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_wifi_ll;
        public static final int obvadex_sdk_recharge_ll              = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_recharge_ll;
        public static final int obvadex_sdk_recharge_hint_ll         = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_recharge_hint_ll;
        public static final int obvadex_sdk_recharge_head            = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_recharge_head;
        public static final int obvadex_sdk_recharge_flash           = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_recharge_flash;
        public static final int obvadex_sdk_recharge_progress        = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_recharge_progress;
        public static final int obvadex_sdk_remain_time              = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_remain_time;

        public static final int obvadex_sdk_clean_memory_close_iv    = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_clean_memory_close_iv;
        public static final int obvadex_sdk_clean_memory_ll          = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_clean_memory_ll;
        public static final int obvadex_sdk_clean_install_apk        = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_clean_install_apk;
        public static final int obvadex_sdk_clean_memory             = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_clean_memory;
        public static final int obvadex_sdk_clean_rubbish            = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_clean_rubbish;
        public static final int obvadex_sdk_total_status_ll          = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_total_status_ll;
        public static final int obvadex_sdk_no_recharge_ll           = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_no_recharge_ll;
        public static final int obvadex_sdk_no_recharge_current_electric_tv = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_no_recharge_current_electric_tv;
        public static final int obvadex_sdk_wifi_rssi                = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_wifi_rssi;

        public static final int obvadex_sdk_airplane                 = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_airplane;
        public static final int obvadex_sdk_battery_iv               = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_battery_iv;
        public static final int obvadex_sdk_current_date             = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_current_date;
        public static final int obvadex_sdk_current_electric         = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_current_electric;
        public static final int obvadex_sdk_lock_btn                 = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_lock_btn;
        public static final int obvadex_sdk_slide_rail               = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_slide_rail;
        public static final int obvadex_sdk_current_time             = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_current_time;
        public static final int obvadex_sdk_standbytime_iv           = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_standbytime_iv;
        public static final int obvadex_sdk_standbytime_tv           = com.obvadex.ads.mediation.adsdk.R.id.obvadex_sdk_standbytime_tv;
        public static final int iv_img                              = com.obvadex.ads.mediation.adsdk.R.id.iv_img;

    }

    public static final class drawable
    {

        public static final int dn_ka_ad_logo                       = com.obvadex.ads.mediation.adsdk.R.drawable.dn_ka_ad_logo;
        public static final int obvadex_sdk_clock                    = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clock;
        public static final int obvadex_sdk_flash                    = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_flash;
        public static final int obvadex_sdk_rocket                   = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_rocket;
        public static final int obvadex_sdk_leaf                     = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_leaf;
        public static final int obvadex_sdk_close_bg                 = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_close_bg;
        public static final int obvadex_sdk_rv_close                 = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_rv_close;
        public static final int obvadex_sdk_wifi_delete              = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_wifi_delete;
        public static final int obvadex_sdk_clean_rubbish            = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clean_rubbish;
        public static final int obvadex_sdk_clean_rubbish_press      = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clean_rubbish_press;
        public static final int obvadex_sdk_clean_rubbish_selection  = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clean_rubbish_selection;
        public static final int obvadex_sdk_clear_apk                = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clear_apk;
        public static final int obvadex_sdk_clear_apk_press          = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clear_apk_press;
        public static final int obvadex_sdk_clean_apk_selection      = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clean_apk_selection;
        public static final int obvadex_sdk_clean_memory_bg          = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clean_memory_bg;
        public static final int obvadex_sdk_clean_memory_selection   = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clean_memory_selection;
        public static final int obvadex_sdk_no_memory_airplane       = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_no_memory_airplane;
        public static final int obvadex_sdk_right_iv                 = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_right_iv;
        public static final int obvadex_sdk_cirlce_bg                = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_cirlce_bg;
        public static final int obvadex_sdk_recharge_head            = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_recharge_head;
        public static final int obvadex_sdk_progressbar              = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_progressbar;
        public static final int obvadex_sdk_arrow                    = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_arrow;
        public static final int obvadex_sdk_rv_tags_bg               = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_rv_tags_bg;
        public static final int obvadex_sdk_clean_momory_press_iv    = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clean_momory_press_iv;
        public static final int obvadex_sdk_clean_memory_iv          = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_clean_memory_iv;
        public static final int obvadex_sdk_install_bg               = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_install_bg;
        public static final int obvadex_sdk_noti_icon                = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_noti_icon;
        public static final int obvadex_sdk_slide_rail_bg            = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_slide_rail_bg;
        public static final int obvadex_sdk_screen_saver_four        = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_screen_saver_four;
        public static final int obvadex_sdk_screen_saver_first       = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_screen_saver_first;
        public static final int obvadex_sdk_screen_saver_second      = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_screen_saver_second;
        public static final int obvadex_sdk_screen_saver_third       = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_screen_saver_third;

        public static final int obvadex_sdk_lock_btn                 = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_lock_btn;
        public static final int obvadex_sdk_battery                  = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_battery;
        public static final int obvadex_sdk_up_arrow                 = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_up_arrow;
        public static final int obvadex_sdk_division                 = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_division;
        public static final int obvadex_sdk_wifi                     = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_wifi;
        public static final int obvadex_sdk_current_electric_bg      = com.obvadex.ads.mediation.adsdk.R.drawable.obvadex_sdk_current_electric_bg;
        public static final int ObvaDexTransparent                   = com.obvadex.ads.mediation.adsdk.R.drawable.ObvaDexTransparent;

    }

    public static final class style
    {
        public static final int ObvaDexFullscreenStyle               = com.obvadex.ads.mediation.adsdk.R.style.ObvaDexFullscreenStyle;
        public static final int ObvaDexNOAnimationStyle              = com.obvadex.ads.mediation.adsdk.R.style.ObvaDexNOAnimationStyle;
        public static final int ObvaDexExternalTheme                 = com.obvadex.ads.mediation.adsdk.R.style.ObvaDexExternalTheme;
        public static final int ObvaDexPopWindowStyle                = com.obvadex.ads.mediation.adsdk.R.style.ObvaDexPopWindowStyle;
        public static final int ObvaDexNoTitleStyle                  = com.obvadex.ads.mediation.adsdk.R.style.ObvaDexNoTitleStyle;
        public static final int ObvaDexDialogTransparent             = com.obvadex.ads.mediation.adsdk.R.style.ObvaDexDialogTransparent;
        public static final int ObvaDexTransStyle                    = com.obvadex.ads.mediation.adsdk.R.style.ObvaDexTransStyle;

    }


}
