package com.obvadex.chat;

public final class R {
  public static final class anim {
    private anim() {}

    public static final int loading_set_anim = 0x7f01002d;
  }

  public static final class attr {
    private attr() {}

    public static final int dividerColor = 0x7f03010f;
    public static final int horizontalSpace = 0x7f03018e;
    public static final int lineWidth = 0x7f0302a3;
    public static final int verticalSpace = 0x7f030417;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050028;
    public static final int color_0b0a19 = 0x7f050036;
    public static final int color_151822 = 0x7f050037;
    public static final int color_1C203A = 0x7f050038;
    public static final int color_333348 = 0x7f050039;
    public static final int color_979797 = 0x7f05003a;
    public static final int color_98865c = 0x7f05003b;
    public static final int color_ACACC6 = 0x7f05003c;
    public static final int color_FDE47F = 0x7f05003d;
    public static final int color_da000e = 0x7f05003e;
    public static final int guide_btn_text = 0x7f05006d;
    public static final int purple_200 = 0x7f05010e;
    public static final int purple_500 = 0x7f05010f;
    public static final int purple_700 = 0x7f050110;
    public static final int setting_item_text = 0x7f050118;
    public static final int setting_status_bar = 0x7f050119;
    public static final int teal_200 = 0x7f050120;
    public static final int teal_700 = 0x7f050121;
    public static final int transparent = 0x7f050126;
    public static final int user_agreement_color = 0x7f050130;
    public static final int userinfo_item_text = 0x7f050131;
    public static final int userinfo_item_text2 = 0x7f050132;
    public static final int userinfo_item_underline = 0x7f050133;
    public static final int white = 0x7f050134;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f06004f;
    public static final int activity_vertical_margin = 0x7f060050;
  }

  public static final class drawable {
    private drawable() {}

    public static final int assistant_item_shape = 0x7f07005d;
    public static final int assistant_top_icon_bg = 0x7f07005e;
    public static final int base_download_image = 0x7f070062;
    public static final int chat_app_bg = 0x7f070074;
    public static final int chat_assistant_shape_bg = 0x7f070075;
    public static final int chat_barrage_shape_15_bg = 0x7f070076;
    public static final int chat_barrage_shape_bg = 0x7f070077;
    public static final int chat_barrage_shape_user_bg = 0x7f070078;
    public static final int chat_barrage_submit_bg = 0x7f070079;
    public static final int chat_bubble_reset_chat = 0x7f07007a;
    public static final int chat_cancel_sub_shape = 0x7f07007b;
    public static final int chat_cancle_shape_btn = 0x7f07007c;
    public static final int chat_chat_content_left_bg = 0x7f07007d;
    public static final int chat_chat_content_right_bg = 0x7f07007e;
    public static final int chat_comment_shape_bg = 0x7f07007f;
    public static final int chat_copy_chat_content_bg = 0x7f070080;
    public static final int chat_creation_img = 0x7f070081;
    public static final int chat_creator_news_bg = 0x7f070082;
    public static final int chat_home_adapter_header_item_bg = 0x7f070084;
    public static final int chat_icon_close = 0x7f070085;
    public static final int chat_icon_indicator_1 = 0x7f070086;
    public static final int chat_icon_indicator_2 = 0x7f070087;
    public static final int chat_icon_indicator_3 = 0x7f070088;
    public static final int chat_icon_voice_play1 = 0x7f070089;
    public static final int chat_icon_voice_play2 = 0x7f07008a;
    public static final int chat_icon_voice_play3 = 0x7f07008b;
    public static final int chat_indicator_anim = 0x7f07008c;
    public static final int chat_item_home_adapter_header_tem_line = 0x7f07008d;
    public static final int chat_launcher = 0x7f07008e;
    public static final int chat_launcher_app_icon = 0x7f07008f;
    public static final int chat_loading_indicator_1 = 0x7f070090;
    public static final int chat_loading_indicator_2 = 0x7f070091;
    public static final int chat_loading_indicator_3 = 0x7f070092;
    public static final int chat_mine_novel_bg = 0x7f070093;
    public static final int chat_msg_edit_content_bg = 0x7f070094;
    public static final int chat_non_member_shape = 0x7f070095;
    public static final int chat_pay_item_shape = 0x7f070096;
    public static final int chat_pay_tv_logo_img = 0x7f070097;
    public static final int chat_pay_tv_logo_img1 = 0x7f070098;
    public static final int chat_pay_un_white_shape = 0x7f070099;
    public static final int chat_pay_unsel_item_shape = 0x7f07009a;
    public static final int chat_pay_white_shape = 0x7f07009b;
    public static final int chat_ripple_cancel_del = 0x7f07009c;
    public static final int chat_ripple_creator_item = 0x7f07009d;
    public static final int chat_ripple_home_header_item = 0x7f07009e;
    public static final int chat_ripple_home_set = 0x7f07009f;
    public static final int chat_ripple_home_subscribe_button = 0x7f0700a0;
    public static final int chat_ripple_send_msg_button = 0x7f0700a1;
    public static final int chat_ripple_tab_button = 0x7f0700a2;
    public static final int chat_search_icon = 0x7f0700a3;
    public static final int chat_search_out_bg = 0x7f0700a4;
    public static final int chat_search_tv_bg = 0x7f0700a5;
    public static final int chat_service_icon = 0x7f0700a6;
    public static final int chat_shape_triangle_down = 0x7f0700a9;
    public static final int chat_shape_triangle_up = 0x7f0700aa;
    public static final int chat_sub_dialog_img = 0x7f0700ac;
    public static final int chat_sub_dialog_top_shape = 0x7f0700ad;
    public static final int chat_sub_logo_icon = 0x7f0700ae;
    public static final int chat_tab_assistant = 0x7f0700af;
    public static final int chat_tab_bottom_indicator = 0x7f0700b0;
    public static final int chat_tab_creator = 0x7f0700b1;
    public static final int chat_tab_main = 0x7f0700b2;
    public static final int chat_tab_selector_text_color = 0x7f0700b3;
    public static final int chat_update_level_progress_bg = 0x7f0700b4;
    public static final int chat_user_agreement_bg = 0x7f0700b5;
    public static final int chat_user_agreement_not_agree_btn = 0x7f0700b6;
    public static final int chat_user_agreement_radio_bg = 0x7f0700b7;
    public static final int chat_user_agreement_radio_select = 0x7f0700b8;
    public static final int chat_user_agreement_radio_unselect = 0x7f0700b9;
    public static final int chat_user_agreement_scroll_bar_drawable = 0x7f0700ba;
    public static final int chat_user_comment_logo = 0x7f0700bb;
    public static final int chat_voice_play_anim = 0x7f0700bc;
    public static final int creation_edit_item_shape = 0x7f0700bd;
    public static final int creation_image_shape_bg = 0x7f0700be;
    public static final int creation_right_icon_img = 0x7f0700bf;
    public static final int creator_detail_btn_bg = 0x7f0700c0;
    public static final int creator_detail_content_bg1 = 0x7f0700c1;
    public static final int creator_detail_content_bg2 = 0x7f0700c2;
    public static final int custom_role_bg = 0x7f0700c3;
    public static final int empty_image = 0x7f07011c;
    public static final int guide_btn_shape = 0x7f070139;
    public static final int guide_icon1 = 0x7f07013a;
    public static final int guide_icon2 = 0x7f07013b;
    public static final int guide_icon3 = 0x7f07013c;
    public static final int guide_text_bg1 = 0x7f07013d;
    public static final int guide_text_bg2 = 0x7f07013e;
    public static final int guide_text_bg3 = 0x7f07013f;
    public static final int history_record_item_bg = 0x7f070140;
    public static final int hostory_delete_icon = 0x7f070141;
    public static final int hot_list_icon = 0x7f070142;
    public static final int hot_list_icon1 = 0x7f070143;
    public static final int hot_list_icon2 = 0x7f070144;
    public static final int hot_list_icon3 = 0x7f070145;
    public static final int ic_launcher = 0x7f070148;
    public static final int ic_launcher_round = 0x7f070149;
    public static final int icon_back_img = 0x7f07014f;
    public static final int icon_loading_img = 0x7f070150;
    public static final int left_back_white = 0x7f070303;
    public static final int login_radio_bg = 0x7f070304;
    public static final int login_wx_img = 0x7f070305;
    public static final int main_guide_radio_select = 0x7f070306;
    public static final int main_guide_radio_unselect = 0x7f070307;
    public static final int right_arrow = 0x7f07032a;
    public static final int role_copy_icon = 0x7f07032b;
    public static final int setting_about_icon = 0x7f07032c;
    public static final int setting_agreement_icon = 0x7f07032d;
    public static final int setting_clear_chat_icon = 0x7f07032e;
    public static final int setting_del_user_icon = 0x7f07032f;
    public static final int setting_item_shape = 0x7f070330;
    public static final int setting_item_voice_actor_icon = 0x7f070331;
    public static final int setting_pp_icon = 0x7f070332;
    public static final int setting_service_user_icon = 0x7f070333;
    public static final int setting_user_icon = 0x7f070334;
    public static final int small_finger_icon = 0x7f070346;
    public static final int tab_icon_assistant_selected = 0x7f070347;
    public static final int tab_icon_assistant_unselect = 0x7f070348;
    public static final int tab_icon_creator_selected = 0x7f070349;
    public static final int tab_icon_creator_unselect = 0x7f07034a;
    public static final int tab_icon_main_selected = 0x7f07034b;
    public static final int tab_icon_main_unselect = 0x7f07034c;
    public static final int text_tv_selected_icon = 0x7f07034e;
    public static final int text_tv_selected_shape_bg = 0x7f07034f;
    public static final int text_tv_shape_bg = 0x7f070350;
    public static final int userinfo_item_logo = 0x7f070365;
    public static final int wx_pay_icon_img = 0x7f070366;
  }

  public static final class id {
    private id() {}

    public static final int ai_create_btn = 0x7f08004e;
    public static final int app_name_view = 0x7f080055;
    public static final int app_version_view = 0x7f080056;
    public static final int appbar = 0x7f080057;
    public static final int assistant_one = 0x7f08005a;
    public static final int assistant_rv = 0x7f08005b;
    public static final int assistant_title = 0x7f08005c;
    public static final int assistant_view = 0x7f08005d;
    public static final int auto_layout = 0x7f080065;
    public static final int back_door_view = 0x7f080066;
    public static final int back_img = 0x7f080067;
    public static final int bar_view = 0x7f080069;
    public static final int barrage_icon_img = 0x7f08006a;
    public static final int barrage_layout = 0x7f08006b;
    public static final int cb_agree = 0x7f08007a;
    public static final int cb_left = 0x7f08007b;
    public static final int chat_btn = 0x7f080081;
    public static final int chat_logo_img = 0x7f080082;
    public static final int check_View = 0x7f080083;
    public static final int check_View1 = 0x7f080084;
    public static final int cl_creation = 0x7f08008e;
    public static final int cl_del_layout = 0x7f08008f;
    public static final int cl_paint = 0x7f080090;
    public static final int cl_send_layout = 0x7f080091;
    public static final int cl_user_comment = 0x7f080092;
    public static final int container = 0x7f08009b;
    public static final int content_item_layout = 0x7f08009e;
    public static final int content_layout = 0x7f08009f;
    public static final int content_layout_view = 0x7f0800a0;
    public static final int content_tv = 0x7f0800a3;
    public static final int copy_tv = 0x7f0800a6;
    public static final int crate_time = 0x7f0800a9;
    public static final int create_role_btn = 0x7f0800aa;
    public static final int creator_one = 0x7f0800ab;
    public static final int creator_rv = 0x7f0800ac;
    public static final int creator_title = 0x7f0800ad;
    public static final int creator_view = 0x7f0800ae;
    public static final int desc_name = 0x7f0800bb;
    public static final int desc_tv = 0x7f0800bc;
    public static final int dialog_cloase_btn = 0x7f0800c3;
    public static final int dialog_des = 0x7f0800c4;
    public static final int dialog_title = 0x7f0800c5;
    public static final int downLoad_image = 0x7f080147;
    public static final int edit_content_text_tv = 0x7f080152;
    public static final int edit_des = 0x7f080153;
    public static final int edit_name = 0x7f080154;
    public static final int edit_text_tv = 0x7f080156;
    public static final int empty_view = 0x7f080158;
    public static final int et_msg = 0x7f08015d;
    public static final int et_search = 0x7f08015e;
    public static final int fl_chat_content = 0x7f08016c;
    public static final int fl_container = 0x7f08016d;
    public static final int fl_left_copy = 0x7f080171;
    public static final int fl_left_play_voice = 0x7f080172;
    public static final int fl_recycle_view = 0x7f080173;
    public static final int fl_right_copy = 0x7f080174;
    public static final int fl_right_play_voice = 0x7f080175;
    public static final int fl_send = 0x7f080176;
    public static final int fl_send_edit = 0x7f080177;
    public static final int fl_subscribe = 0x7f080178;
    public static final int fl_tab = 0x7f080179;
    public static final int fl_update_progress = 0x7f08017a;
    public static final int frame_layout = 0x7f08017f;
    public static final int gp_user_vip = 0x7f08018b;
    public static final int grid_recycler_view = 0x7f08018e;
    public static final int guide_bg = 0x7f080192;
    public static final int guide_bg1 = 0x7f080193;
    public static final int guide_bg2 = 0x7f080194;
    public static final int guide_bg3 = 0x7f080195;
    public static final int guide_btn = 0x7f080196;
    public static final int guide_icon1 = 0x7f080197;
    public static final int guide_icon2 = 0x7f080198;
    public static final int guide_icon3 = 0x7f080199;
    public static final int header_image = 0x7f08019b;
    public static final int hint_tv = 0x7f08019e;
    public static final int history_one = 0x7f08019f;
    public static final int history_rv = 0x7f0801a0;
    public static final int history_title = 0x7f0801a1;
    public static final int history_view = 0x7f0801a2;
    public static final int hostory_delete_btn = 0x7f0801a7;
    public static final int hot_icon = 0x7f0801a8;
    public static final int hot_one = 0x7f0801a9;
    public static final int hot_rv = 0x7f0801aa;
    public static final int hot_title = 0x7f0801ab;
    public static final int hot_view = 0x7f0801ac;
    public static final int icon_img = 0x7f0801af;
    public static final int icon_iv = 0x7f0801b0;
    public static final int image = 0x7f0801b4;
    public static final int image_grid_view = 0x7f0801b5;
    public static final int image_icon = 0x7f0801b6;
    public static final int image_include = 0x7f0801b7;
    public static final int image_layout = 0x7f0801b8;
    public static final int image_logo = 0x7f0801b9;
    public static final int image_numb_edit = 0x7f0801ba;
    public static final int image_numb_include = 0x7f0801bb;
    public static final int image_recycler = 0x7f0801bc;
    public static final int image_view = 0x7f0801bd;
    public static final int img_bg = 0x7f0801be;
    public static final int in_bubble = 0x7f0801c3;
    public static final int in_del_layout = 0x7f0801c4;
    public static final int in_send_edit = 0x7f0801c5;
    public static final int iv_bg = 0x7f0801d1;
    public static final int iv_clean_search = 0x7f0801d2;
    public static final int iv_close = 0x7f0801d3;
    public static final int iv_edit = 0x7f0801d5;
    public static final int iv_flow_indicator = 0x7f0801d6;
    public static final int iv_indicator = 0x7f0801d8;
    public static final int iv_input_control = 0x7f0801d9;
    public static final int iv_left_play_voice = 0x7f0801da;
    public static final int iv_reset = 0x7f0801dc;
    public static final int iv_right_play_voice = 0x7f0801dd;
    public static final int iv_service_img = 0x7f0801de;
    public static final int iv_set = 0x7f0801df;
    public static final int iv_subscribe = 0x7f0801e1;
    public static final int iv_title_icon = 0x7f0801e2;
    public static final int iv_triangle = 0x7f0801e3;
    public static final int key_content_include = 0x7f0801ee;
    public static final int key_edit = 0x7f0801ef;
    public static final int key_hint_tv = 0x7f0801f0;
    public static final int key_include = 0x7f0801f1;
    public static final int key_result_include = 0x7f0801f2;
    public static final int key_tv_include = 0x7f0801f3;
    public static final int layout_que = 0x7f0805ee;
    public static final int layout_view = 0x7f0805ef;
    public static final int ll_bubble = 0x7f0805fb;
    public static final int ll_check_box = 0x7f0805fc;
    public static final int ll_item = 0x7f0805fe;
    public static final int load_more_load_complete_view = 0x7f0805ff;
    public static final int load_more_load_end_view = 0x7f080600;
    public static final int load_more_load_fail_view = 0x7f080601;
    public static final int load_more_loading_view = 0x7f080602;
    public static final int loading = 0x7f080603;
    public static final int loading_image = 0x7f080604;
    public static final int loading_progress = 0x7f080605;
    public static final int loading_text = 0x7f080606;
    public static final int loading_view = 0x7f080607;
    public static final int login_layout = 0x7f080608;
    public static final int mine_title = 0x7f080620;
    public static final int money_layout = 0x7f080624;
    public static final int name_numb_tv = 0x7f080646;
    public static final int new_tv_barrage = 0x7f08064d;
    public static final int pay_with = 0x7f080669;
    public static final int progress_bar = 0x7f080671;
    public static final int progress_bar_h = 0x7f080672;
    public static final int rb_assistant = 0x7f080678;
    public static final int rb_creator = 0x7f080679;
    public static final int rb_home = 0x7f08067a;
    public static final int recycler_grid_view = 0x7f08067c;
    public static final int recycler_user_view = 0x7f08067d;
    public static final int recycler_view = 0x7f08067e;
    public static final int recycler_view_img = 0x7f08067f;
    public static final int refresh_layout = 0x7f080680;
    public static final int relative_layout = 0x7f080681;
    public static final int repeat_btn = 0x7f080682;
    public static final int result_des = 0x7f080683;
    public static final int result_group = 0x7f080684;
    public static final int result_layout = 0x7f080685;
    public static final int result_title = 0x7f080686;
    public static final int result_tv = 0x7f080687;
    public static final int rg_tab = 0x7f080689;
    public static final int rl_channel_code = 0x7f08068e;
    public static final int rl_pack = 0x7f080691;
    public static final int rl_surroundings = 0x7f080692;
    public static final int rl_suuid = 0x7f080693;
    public static final int rl_user_id = 0x7f080694;
    public static final int rl_version = 0x7f080695;
    public static final int rl_version_code = 0x7f080696;
    public static final int role_bg = 0x7f080697;
    public static final int role_one = 0x7f080698;
    public static final int role_title = 0x7f080699;
    public static final int role_view = 0x7f08069a;
    public static final int rv = 0x7f08069e;
    public static final int sample_title = 0x7f08069f;
    public static final int scrollView = 0x7f0806a9;
    public static final int scroll_view_deal = 0x7f0806aa;
    public static final int scrollview = 0x7f0806ac;
    public static final int search_icon = 0x7f0806b3;
    public static final int search_title = 0x7f0806b7;
    public static final int search_view = 0x7f0806b8;
    public static final int setting_about = 0x7f0806bf;
    public static final int setting_about_icon = 0x7f0806c0;
    public static final int setting_agreement = 0x7f0806c1;
    public static final int setting_agreement_icon = 0x7f0806c2;
    public static final int setting_clear_icon = 0x7f0806c3;
    public static final int setting_clear_view = 0x7f0806c4;
    public static final int setting_del_icon = 0x7f0806c5;
    public static final int setting_del_user = 0x7f0806c6;
    public static final int setting_pp = 0x7f0806c7;
    public static final int setting_pp_icon = 0x7f0806c8;
    public static final int setting_service_icon = 0x7f0806c9;
    public static final int setting_service_view = 0x7f0806ca;
    public static final int setting_user_icon = 0x7f0806cb;
    public static final int setting_userinfo = 0x7f0806cc;
    public static final int setting_voice_actor = 0x7f0806cd;
    public static final int setting_voice_actor_icon = 0x7f0806ce;
    public static final int submit_bottom_layout = 0x7f080713;
    public static final int submit_but = 0x7f080714;
    public static final int subscribe_hint_tv = 0x7f080715;
    public static final int tabLayout = 0x7f080716;
    public static final int time_tv = 0x7f08073b;
    public static final int title_bar = 0x7f08073e;
    public static final int title_content = 0x7f080744;
    public static final int title_desc_tv = 0x7f080745;
    public static final int title_hint = 0x7f080746;
    public static final int title_include = 0x7f080747;
    public static final int title_item = 0x7f080748;
    public static final int title_name = 0x7f080749;
    public static final int title_one = 0x7f08074a;
    public static final int title_right_tv = 0x7f08074b;
    public static final int title_tv = 0x7f08074d;
    public static final int top_des = 0x7f080751;
    public static final int tv_agree_deal = 0x7f08076e;
    public static final int tv_btn = 0x7f080775;
    public static final int tv_btn_all = 0x7f080776;
    public static final int tv_btn_del = 0x7f080777;
    public static final int tv_btn_no = 0x7f080778;
    public static final int tv_cancel = 0x7f080779;
    public static final int tv_cancel_btn = 0x7f08077a;
    public static final int tv_channel_code_name = 0x7f08077b;
    public static final int tv_channel_code_value = 0x7f08077c;
    public static final int tv_chat_content_left = 0x7f08077d;
    public static final int tv_chat_content_right = 0x7f08077e;
    public static final int tv_copy = 0x7f080781;
    public static final int tv_deal = 0x7f080782;
    public static final int tv_del = 0x7f080783;
    public static final int tv_description = 0x7f080784;
    public static final int tv_end_content = 0x7f080786;
    public static final int tv_female = 0x7f080787;
    public static final int tv_main_people = 0x7f08078b;
    public static final int tv_male = 0x7f08078c;
    public static final int tv_mutiple_choice = 0x7f08078d;
    public static final int tv_new_version = 0x7f08078f;
    public static final int tv_ok_btn = 0x7f080790;
    public static final int tv_pack_name = 0x7f080791;
    public static final int tv_pack_value = 0x7f080792;
    public static final int tv_progress = 0x7f080795;
    public static final int tv_prompt = 0x7f080797;
    public static final int tv_question = 0x7f080798;
    public static final int tv_size = 0x7f08079a;
    public static final int tv_surroundings_name = 0x7f08079c;
    public static final int tv_surroundings_value = 0x7f08079d;
    public static final int tv_suuid_name = 0x7f08079e;
    public static final int tv_suuid_value = 0x7f08079f;
    public static final int tv_time_people = 0x7f0807a0;
    public static final int tv_title = 0x7f0807a1;
    public static final int tv_title_name = 0x7f0807a2;
    public static final int tv_update_content = 0x7f0807a3;
    public static final int tv_user_id_name = 0x7f0807a5;
    public static final int tv_user_id_value = 0x7f0807a6;
    public static final int tv_version_code_name = 0x7f0807a7;
    public static final int tv_version_code_value = 0x7f0807a8;
    public static final int tv_version_name = 0x7f0807a9;
    public static final int tv_version_value = 0x7f0807aa;
    public static final int tv_vip_expire = 0x7f0807ab;
    public static final int tv_voice = 0x7f0807ac;
    public static final int tv_voice_actor = 0x7f0807ad;
    public static final int userName = 0x7f0807b4;
    public static final int user_comment_include = 0x7f0807b5;
    public static final int user_numb_tv = 0x7f0807b6;
    public static final int user_width_include = 0x7f0807b7;
    public static final int userinfo_cancellation = 0x7f0807b8;
    public static final int userinfo_id = 0x7f0807b9;
    public static final int userinfo_logo = 0x7f0807ba;
    public static final int userinfo_name = 0x7f0807bb;
    public static final int userinfo_wx = 0x7f0807bc;
    public static final int view_bind = 0x7f0807bf;
    public static final int view_page = 0x7f0807c1;
    public static final int vp = 0x7f0807c6;
    public static final int webView = 0x7f0807c9;
    public static final int words_tv = 0x7f0807cd;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about = 0x7f0b001c;
    public static final int activity_chat = 0x7f0b001d;
    public static final int activity_chat_subscribe = 0x7f0b001e;
    public static final int activity_create_role = 0x7f0b001f;
    public static final int activity_creation_info = 0x7f0b0020;
    public static final int activity_creation_painting = 0x7f0b0021;
    public static final int activity_creator_detail = 0x7f0b0022;
    public static final int activity_custom_role = 0x7f0b0023;
    public static final int activity_detail_result = 0x7f0b0024;
    public static final int activity_guide = 0x7f0b0025;
    public static final int activity_history = 0x7f0b0026;
    public static final int activity_history_draw = 0x7f0b0027;
    public static final int activity_history_info = 0x7f0b0028;
    public static final int activity_image = 0x7f0b0029;
    public static final int activity_main = 0x7f0b002a;
    public static final int activity_new_search = 0x7f0b002b;
    public static final int activity_painting_image_preview = 0x7f0b002c;
    public static final int activity_search = 0x7f0b002d;
    public static final int activity_setting = 0x7f0b002e;
    public static final int activity_splash = 0x7f0b002f;
    public static final int activity_user_info = 0x7f0b0030;
    public static final int activity_web_view = 0x7f0b0031;
    public static final int activity_wx_bind = 0x7f0b0032;
    public static final int activity_wxentry = 0x7f0b0033;
    public static final int assistant_item_layout = 0x7f0b0034;
    public static final int base_view_load_more = 0x7f0b0035;
    public static final int chat_comment_item_layout = 0x7f0b0037;
    public static final int chat_item_chat_content_left = 0x7f0b0038;
    public static final int chat_item_chat_content_right = 0x7f0b0039;
    public static final int chat_item_home_adapter_header = 0x7f0b003a;
    public static final int chat_item_home_adapter_header_tem = 0x7f0b003b;
    public static final int chat_pay_item_layout = 0x7f0b003c;
    public static final int chat_subscribe_item_layout = 0x7f0b003d;
    public static final int creation_image_item_layout = 0x7f0b003f;
    public static final int creator_detail_item_content = 0x7f0b0040;
    public static final int creator_detail_item_custom_edit = 0x7f0b0041;
    public static final int creator_detail_item_edit = 0x7f0b0042;
    public static final int creator_detail_item_number_edit = 0x7f0b0043;
    public static final int creator_detail_item_title = 0x7f0b0044;
    public static final int dialog_clear_chat_layout = 0x7f0b0055;
    public static final int dialog_clear_history = 0x7f0b0056;
    public static final int dialog_create_info = 0x7f0b0057;
    public static final int dialog_del_user = 0x7f0b0058;
    public static final int dialog_non_member_layout = 0x7f0b0059;
    public static final int dialog_sub_back_layout = 0x7f0b005b;
    public static final int dialog_success_pay_layout = 0x7f0b005c;
    public static final int dialog_user_agreement = 0x7f0b005d;
    public static final int dialog_version_update = 0x7f0b005e;
    public static final int dialog_voice_actor = 0x7f0b005f;
    public static final int empty_layout = 0x7f0b0080;
    public static final int fragment_assistant = 0x7f0b0081;
    public static final int fragment_assistant_new = 0x7f0b0082;
    public static final int fragment_creator = 0x7f0b0083;
    public static final int fragment_home = 0x7f0b0084;
    public static final int fragment_news_creator = 0x7f0b0085;
    public static final int fragment_news_creator2 = 0x7f0b0086;
    public static final int history_item_draw_layout = 0x7f0b0087;
    public static final int history_item_novel_layout = 0x7f0b0088;
    public static final int history_record_item = 0x7f0b0089;
    public static final int hot_list_item = 0x7f0b008a;
    public static final int image_history_item_layout = 0x7f0b008b;
    public static final int image_item_layout = 0x7f0b008c;
    public static final int image_painting_size_layout = 0x7f0b008d;
    public static final int include_bubble_reset_cat = 0x7f0b008e;
    public static final int include_send_msg_edit = 0x7f0b008f;
    public static final int item_chat_record_oprate = 0x7f0b0090;
    public static final int item_del_chat_record = 0x7f0b0091;
    public static final int loading_dialog_layout = 0x7f0b01a4;
    public static final int mine_activity_back_door = 0x7f0b01b3;
    public static final int search_creator_item = 0x7f0b01d8;
    public static final int search_item_layout = 0x7f0b01d9;
    public static final int text_hint_layout = 0x7f0b01ed;
    public static final int text_tv_layout = 0x7f0b01ee;
    public static final int view_assist_tag = 0x7f0b01fa;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int chat_icon_assist_edit = 0x7f0d0000;
    public static final int chat_icon_copy_chat_content = 0x7f0d0001;
    public static final int chat_icon_del = 0x7f0d0002;
    public static final int chat_icon_input_keyboard = 0x7f0d0003;
    public static final int chat_icon_input_voice = 0x7f0d0004;
    public static final int chat_icon_multiple_choice = 0x7f0d0005;
    public static final int chat_icon_place_holder_small = 0x7f0d0006;
    public static final int chat_icon_play_voice = 0x7f0d0007;
    public static final int chat_icon_reset = 0x7f0d0008;
    public static final int chat_icon_search_edit_bg = 0x7f0d0009;
    public static final int chat_icon_send_msg = 0x7f0d000a;
    public static final int chat_icon_set = 0x7f0d000b;
    public static final int chat_icon_subscribe = 0x7f0d000e;
    public static final int chat_icon_triangle_down = 0x7f0d000f;
    public static final int chat_icon_voice2 = 0x7f0d0010;
    public static final int ic_launcher = 0x7f0d0011;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f100020;
    public static final int assist_custom_actor = 0x7f100023;
    public static final int chat_string_press_say = 0x7f100037;
    public static final int create_role_des = 0x7f10003c;
    public static final int create_role_name = 0x7f10003d;
    public static final int create_role_text1 = 0x7f10003e;
    public static final int create_role_text2 = 0x7f10003f;
    public static final int create_role_title = 0x7f100040;
    public static final int editText_hint_text = 0x7f10005d;
    public static final int home_bubble_hint = 0x7f100067;
    public static final int home_string_subscribe = 0x7f100068;
    public static final int mine_back_door_channel = 0x7f1000e9;
    public static final int mine_back_door_pack = 0x7f1000ea;
    public static final int mine_back_door_surroundings = 0x7f1000eb;
    public static final int mine_back_door_suuid = 0x7f1000ec;
    public static final int mine_back_door_userid = 0x7f1000ed;
    public static final int mine_back_door_vercode = 0x7f1000ee;
    public static final int mine_back_door_vername = 0x7f1000ef;
    public static final int str_add_role = 0x7f10012e;
    public static final int str_assistant = 0x7f10012f;
    public static final int str_clear_chat = 0x7f100130;
    public static final int str_clear_history = 0x7f100131;
    public static final int str_create = 0x7f100132;
    public static final int str_creator = 0x7f100133;
    public static final int str_del_user = 0x7f100134;
    public static final int str_hot = 0x7f100135;
    public static final int str_no_data = 0x7f100136;
    public static final int str_search = 0x7f100137;
    public static final int str_search_history = 0x7f100138;
    public static final int str_user_agreement = 0x7f100139;
    public static final int title_activity_chat = 0x7f10013a;
    public static final int title_assistant = 0x7f10013b;
    public static final int title_creator = 0x7f10013c;
    public static final int title_home = 0x7f10013d;
    public static final int update_progress_sign = 0x7f10017b;
  }

  public static final class style {
    private style() {}

    public static final int SetItemIconViewStyle = 0x7f11012d;
    public static final int SetItemStyle = 0x7f11012e;
    public static final int SetItemTextViewStyle = 0x7f11012f;
    public static final int TabStyle = 0x7f110146;
    public static final int Theme_ChatProject = 0x7f1101bc;
    public static final int Theme_StarProject = 0x7f1101f4;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ObliqueStrikeTextView = { 0x7f03010f, 0x7f0302a3 };

    public static final int ObliqueStrikeTextView_dividerColor = 0;

    public static final int ObliqueStrikeTextView_lineWidth = 1;

    public static final int[] autoWrap = { 0x7f03018e, 0x7f030417 };

    public static final int autoWrap_horizontalSpace = 0;

    public static final int autoWrap_verticalSpace = 1;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130002;
  }
}
