package com.lorlatra.TinyHeros;

public final class R {
    public static final class attr {
        public static final int com_facebook_auxiliary_view_position=0x7f01000a;
        public static final int com_facebook_confirm_logout=0x7f010000;
        public static final int com_facebook_foreground_color=0x7f010006;
        public static final int com_facebook_horizontal_alignment=0x7f01000b;
        public static final int com_facebook_is_cropped=0x7f010005;
        public static final int com_facebook_login_text=0x7f010001;
        public static final int com_facebook_logout_text=0x7f010002;
        public static final int com_facebook_object_id=0x7f010007;
        public static final int com_facebook_object_type=0x7f010008;
        public static final int com_facebook_preset_size=0x7f010004;
        public static final int com_facebook_style=0x7f010009;
        public static final int com_facebook_tooltip_mode=0x7f010003;
    }
    public static final class color {
        public static final int com_facebook_blue=0x7f040004;
        public static final int com_facebook_button_background_color=0x7f040009;
        public static final int com_facebook_button_background_color_disabled=0x7f04000a;
        public static final int com_facebook_button_background_color_pressed=0x7f04000b;
        public static final int com_facebook_button_like_background_color_selected=0x7f04000c;
        public static final int com_facebook_button_login_silver_background_color=0x7f04000d;
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f04000e;
        public static final int com_facebook_button_send_background_color=0x7f04000f;
        public static final int com_facebook_button_send_background_color_pressed=0x7f040010;
        public static final int com_facebook_likeboxcountview_border_color=0x7f040006;
        public static final int com_facebook_likeboxcountview_text_color=0x7f040007;
        public static final int com_facebook_likeview_text_color=0x7f040005;
        public static final int com_facebook_share_button_text_color=0x7f040008;
        public static final int login_color_bg=0x7f040000;
        public static final int login_color_gray=0x7f040002;
        public static final int login_color_white=0x7f040001;
        public static final int transparent=0x7f040003;
    }
    public static final class dimen {
        public static final int com_facebook_likeboxcountview_border_radius=0x7f060006;
        public static final int com_facebook_likeboxcountview_border_width=0x7f060007;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f060005;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f060004;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f060009;
        public static final int com_facebook_likeboxcountview_text_size=0x7f060008;
        public static final int com_facebook_likeview_edge_padding=0x7f060002;
        public static final int com_facebook_likeview_internal_padding=0x7f060003;
        public static final int com_facebook_likeview_text_size=0x7f060001;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f06000c;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f06000b;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f06000a;
        public static final int com_facebook_share_button_compound_drawable_padding=0x7f06000d;
        public static final int com_facebook_share_button_padding_bottom=0x7f06000e;
        public static final int com_facebook_share_button_padding_left=0x7f06000f;
        public static final int com_facebook_share_button_padding_right=0x7f060010;
        public static final int com_facebook_share_button_padding_top=0x7f060011;
        public static final int com_facebook_share_button_text_size=0x7f060012;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f060013;
        public static final int login_btn_textSize=0x7f060000;
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int bg_big=0x7f020002;
        public static final int bg_small=0x7f020003;
        public static final int close=0x7f020004;
        public static final int close_btn=0x7f020005;
        public static final int com_facebook_button_background=0x7f020006;
        public static final int com_facebook_button_icon=0x7f020007;
        public static final int com_facebook_button_like_background=0x7f020008;
        public static final int com_facebook_button_like_icon_selected=0x7f020009;
        public static final int com_facebook_button_login_silver_background=0x7f02000a;
        public static final int com_facebook_button_send_background=0x7f02000b;
        public static final int com_facebook_button_send_icon=0x7f02000c;
        public static final int com_facebook_close=0x7f02000d;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02000e;
        public static final int com_facebook_profile_picture_blank_square=0x7f02000f;
        public static final int com_facebook_tooltip_black_background=0x7f020010;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f020011;
        public static final int com_facebook_tooltip_black_topnub=0x7f020012;
        public static final int com_facebook_tooltip_black_xout=0x7f020013;
        public static final int com_facebook_tooltip_blue_background=0x7f020014;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f020015;
        public static final int com_facebook_tooltip_blue_topnub=0x7f020016;
        public static final int com_facebook_tooltip_blue_xout=0x7f020017;
        public static final int facebook_icon_login=0x7f020018;
        public static final int fb_icon=0x7f020019;
        public static final int float_bg=0x7f02001a;
        public static final int float_fb=0x7f02001b;
        public static final int float_gift=0x7f02001c;
        public static final int float_home=0x7f02001d;
        public static final int float_user=0x7f02001e;
        public static final int google_icon=0x7f02001f;
        public static final int google_icon_login=0x7f020020;
        public static final int hud_no=0x7f020021;
        public static final int hud_yes=0x7f020022;
        public static final int hud_yes2=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int ig2play_float_icon=0x7f020025;
        public static final int ig2play_icon=0x7f020026;
        public static final int login_back_btn=0x7f020027;
        public static final int login_background=0x7f020028;
        public static final int login_btn=0x7f020029;
        public static final int login_btn_orange=0x7f02002a;
        public static final int login_btn_white=0x7f02002b;
        public static final int login_facebookbtn=0x7f02002c;
        public static final int login_googlentn=0x7f02002d;
        public static final int login_ig2play_icon=0x7f02002e;
        public static final int login_lock=0x7f02002f;
        public static final int login_next_btn=0x7f020030;
        public static final int login_right_btn=0x7f020031;
        public static final int login_user=0x7f020032;
        public static final int messenger_bubble_large_blue=0x7f020033;
        public static final int messenger_bubble_large_white=0x7f020034;
        public static final int messenger_bubble_small_blue=0x7f020035;
        public static final int messenger_bubble_small_white=0x7f020036;
        public static final int messenger_button_blue_bg_round=0x7f020037;
        public static final int messenger_button_blue_bg_selector=0x7f020038;
        public static final int messenger_button_send_round_shadow=0x7f020039;
        public static final int messenger_button_white_bg_round=0x7f02003a;
        public static final int messenger_button_white_bg_selector=0x7f02003b;
        public static final int renew_btn=0x7f02003c;
    }
    public static final class id {
        public static final int TextView01=0x7f09001d;
        public static final int TextView02=0x7f090020;
        public static final int TextView03=0x7f090022;
        public static final int action_close=0x7f090042;
        public static final int automatic=0x7f090000;
        public static final int big_window_layout=0x7f09001a;
        public static final int bottom=0x7f09000c;
        public static final int box_count=0x7f090009;
        public static final int btn_login=0x7f09002b;
        public static final int btn_login_facebook=0x7f09002d;
        public static final int btn_login_ok=0x7f090032;
        public static final int btn_register=0x7f09002c;
        public static final int btn_visitor_login=0x7f09002f;
        public static final int button=0x7f09000a;
        public static final int center=0x7f09000f;
        public static final int closeButton=0x7f09003d;
        public static final int com_facebook_body_frame=0x7f090015;
        public static final int com_facebook_button_xout=0x7f090017;
        public static final int com_facebook_fragment_container=0x7f090013;
        public static final int com_facebook_login_activity_progress_bar=0x7f090014;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f090019;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f090018;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f090016;
        public static final int display_always=0x7f090001;
        public static final int edt_history_uname=0x7f090028;
        public static final int edt_normal_pwd=0x7f090031;
        public static final int edt_normal_uname=0x7f090030;
        public static final int edt_register_pwd=0x7f090038;
        public static final int edt_register_pwd2=0x7f090039;
        public static final int edt_register_uname=0x7f090036;
        public static final int edt_visitor_uname=0x7f09003a;
        public static final int fbPage=0x7f09001f;
        public static final int giftPage=0x7f09001e;
        public static final int imageIcon=0x7f090025;
        public static final int imageView1=0x7f09003e;
        public static final int img_back=0x7f09002e;
        public static final int img_delete=0x7f090037;
        public static final int img_next=0x7f090026;
        public static final int img_select=0x7f09002a;
        public static final int img_userIcon=0x7f090029;
        public static final int inline=0x7f09000d;
        public static final int item_delete=0x7f090035;
        public static final int item_text=0x7f090034;
        public static final int large=0x7f090003;
        public static final int left=0x7f090010;
        public static final int login_acctount_list=0x7f090033;
        public static final int mainPage=0x7f09001b;
        public static final int messenger_send_button=0x7f090041;
        public static final int myButton=0x7f09003c;
        public static final int myProgressBar=0x7f090040;
        public static final int myWebView=0x7f09003f;
        public static final int never_display=0x7f090002;
        public static final int normal=0x7f090004;
        public static final int open_graph=0x7f090006;
        public static final int page=0x7f090007;
        public static final int parent_layout=0x7f090027;
        public static final int relativeLayout1=0x7f09003b;
        public static final int right=0x7f090011;
        public static final int small=0x7f090005;
        public static final int small_window_btn=0x7f090024;
        public static final int small_window_layout=0x7f090023;
        public static final int standard=0x7f09000b;
        public static final int start_float_window=0x7f090012;
        public static final int textView1=0x7f09001c;
        public static final int top=0x7f09000e;
        public static final int unknown=0x7f090008;
        public static final int userPage=0x7f090021;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int com_facebook_activity_layout=0x7f030001;
        public static final int com_facebook_login_fragment=0x7f030002;
        public static final int com_facebook_tooltip_bubble=0x7f030003;
        public static final int float_window_big=0x7f030004;
        public static final int float_window_small=0x7f030005;
        public static final int login_history=0x7f030006;
        public static final int login_main=0x7f030007;
        public static final int login_normal=0x7f030008;
        public static final int login_option=0x7f030009;
        public static final int login_option_item=0x7f03000a;
        public static final int login_register=0x7f03000b;
        public static final int login_visitor=0x7f03000c;
        public static final int login_web_view=0x7f03000d;
        public static final int main=0x7f03000e;
        public static final int messenger_button_send_blue_large=0x7f03000f;
        public static final int messenger_button_send_blue_round=0x7f030010;
        public static final int messenger_button_send_blue_small=0x7f030011;
        public static final int messenger_button_send_white_large=0x7f030012;
        public static final int messenger_button_send_white_round=0x7f030013;
        public static final int messenger_button_send_white_small=0x7f030014;
    }
    public static final class menu {
        public static final int main_menu=0x7f080000;
    }
    public static final class string {
        public static final int IpayUrl=0x7f050005;
        public static final int app_name=0x7f050056;
        public static final int auth_success=0x7f050062;
        public static final int baidutieba=0x7f05004e;
        public static final int baidutieba_client_inavailable=0x7f050021;
        public static final int baseurlname=0x7f050002;
        public static final int bluetooth=0x7f050044;
        public static final int com_facebook_image_download_unknown_error=0x7f05008b;
        public static final int com_facebook_internet_permission_error_message=0x7f050089;
        public static final int com_facebook_internet_permission_error_title=0x7f050088;
        public static final int com_facebook_like_button_liked=0x7f05007f;
        public static final int com_facebook_like_button_not_liked=0x7f05007e;
        public static final int com_facebook_loading=0x7f050087;
        public static final int com_facebook_loginview_cancel_action=0x7f050086;
        public static final int com_facebook_loginview_log_in_button=0x7f050081;
        public static final int com_facebook_loginview_log_in_button_long=0x7f050082;
        public static final int com_facebook_loginview_log_out_action=0x7f050085;
        public static final int com_facebook_loginview_log_out_button=0x7f050080;
        public static final int com_facebook_loginview_logged_in_as=0x7f050083;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f050084;
        public static final int com_facebook_send_button_text=0x7f05008d;
        public static final int com_facebook_share_button_text=0x7f05008c;
        public static final int com_facebook_tooltip_default=0x7f05008a;
        public static final int del_auth=0x7f050061;
        public static final int douban=0x7f050031;
        public static final int dropbox=0x7f05003b;
        public static final int email=0x7f05002c;
        public static final int enter_first_please=0x7f050059;
        public static final int evernote=0x7f050033;
        public static final int facebook=0x7f050028;
        public static final int facebook_page=0x7f05000b;
        public static final int facebookmessenger=0x7f05004d;
        public static final int flickr=0x7f050039;
        public static final int foursquare=0x7f050036;
        public static final int game_account=0x7f05006b;
        public static final int gid=0x7f050000;
        public static final int giftUrl=0x7f05000e;
        public static final int google_plus_client_inavailable=0x7f050018;
        public static final int googleplus=0x7f050035;
        public static final int instagram=0x7f05003d;
        public static final int instagram_client_inavailable=0x7f05001b;
        public static final int instapager_email_or_password_incorrect=0x7f05004c;
        public static final int instapaper=0x7f050047;
        public static final int instapaper_email=0x7f050048;
        public static final int instapaper_login=0x7f05004a;
        public static final int instapaper_logining=0x7f05004b;
        public static final int instapaper_pwd=0x7f050049;
        public static final int kaixin=0x7f05002b;
        public static final int kakaostory=0x7f050042;
        public static final int kakaostory_client_inavailable=0x7f05001f;
        public static final int kakaotalk=0x7f050041;
        public static final int kakaotalk_client_inavailable=0x7f05001e;
        public static final int key=0x7f050001;
        public static final int lang_id=0x7f050009;
        public static final int leDianKaBaseUrl=0x7f050006;
        public static final int line=0x7f050043;
        public static final int line_client_inavailable=0x7f05001d;
        public static final int linkedin=0x7f050034;
        public static final int login_account_exist=0x7f05005f;
        public static final int login_before=0x7f05005b;
        public static final int login_connection_fails=0x7f05006a;
        public static final int login_first_please=0x7f050058;
        public static final int login_hide=0x7f05005c;
        public static final int login_ing=0x7f05005a;
        public static final int login_login=0x7f05005d;
        public static final int login_password_msg=0x7f050066;
        public static final int login_password_msg2=0x7f050067;
        public static final int login_register=0x7f05005e;
        public static final int login_register_btn=0x7f050063;
        public static final int login_register_btn2=0x7f050068;
        public static final int login_register_ing=0x7f050060;
        public static final int login_register_wrong_pwd=0x7f050069;
        public static final int login_username_msg=0x7f050065;
        public static final int login_visitor=0x7f050057;
        public static final int login_visitor_username_msg=0x7f050064;
        public static final int main_page=0x7f05000c;
        public static final int messenger_send_button_text=0x7f05007d;
        public static final int mingdao=0x7f050040;
        public static final int mingdao_share_content=0x7f050052;
        public static final int neteasemicroblog=0x7f050030;
        public static final int operation_fail=0x7f05006d;
        public static final int operation_registered=0x7f05006e;
        public static final int operation_success=0x7f05006c;
        public static final int othPerpaidBaseUrl=0x7f050007;
        public static final int payUrl=0x7f050004;
        public static final int pinterest=0x7f050038;
        public static final int pinterest_client_inavailable=0x7f05001a;
        public static final int pocket=0x7f050046;
        public static final int qq=0x7f050037;
        public static final int qq_client_inavailable=0x7f050019;
        public static final int qzone=0x7f050024;
        public static final int renren=0x7f05002a;
        public static final int req_lgoin_fail=0x7f050070;
        public static final int req_lgoin_game_fail=0x7f050072;
        public static final int req_lgoin_game_success=0x7f050071;
        public static final int req_lgoin_success=0x7f05006f;
        public static final int req_password_error=0x7f050077;
        public static final int req_perpaid_add_error=0x7f05007b;
        public static final int req_perpaid_log_error=0x7f05007a;
        public static final int req_perpaid_log_isexist=0x7f05007c;
        public static final int req_perpaid_success=0x7f050079;
        public static final int req_register_fail=0x7f050074;
        public static final int req_username_isexist=0x7f050078;
        public static final int req_username_length_not_fit=0x7f050075;
        public static final int req_username_not_exist=0x7f050076;
        public static final int req_username_null=0x7f050073;
        public static final int share_to_baidutieba=0x7f05004f;
        public static final int share_to_mingdao=0x7f050053;
        public static final int share_to_qq=0x7f050051;
        public static final int share_to_qzone=0x7f050050;
        public static final int share_to_qzone_default=0x7f050054;
        public static final int shortmessage=0x7f05002d;
        public static final int sinaweibo=0x7f050022;
        public static final int sohumicroblog=0x7f05002e;
        public static final int sohusuishenkan=0x7f05002f;
        public static final int tencentweibo=0x7f050023;
        public static final int third_perpaid_options=0x7f05000a;
        public static final int tumblr=0x7f05003a;
        public static final int twitter=0x7f050029;
        public static final int uDebug=0x7f050013;
        public static final int uadid=0x7f050011;
        public static final int uaid=0x7f05000f;
        public static final int url=0x7f050003;
        public static final int use_login_button=0x7f050055;
        public static final int userUrl=0x7f05000d;
        public static final int usite=0x7f050012;
        public static final int uwid=0x7f050010;
        public static final int viePerpaidBaseUrl=0x7f050008;
        public static final int vkontakte=0x7f05003c;
        public static final int website=0x7f050015;
        public static final int wechat=0x7f050025;
        public static final int wechat_client_inavailable=0x7f050017;
        public static final int wechatfavorite=0x7f050027;
        public static final int wechatmoments=0x7f050026;
        public static final int weibo_oauth_regiseter=0x7f050014;
        public static final int weibo_upload_content=0x7f050016;
        public static final int whatsapp=0x7f050045;
        public static final int whatsapp_client_inavailable=0x7f050020;
        public static final int yixin=0x7f05003e;
        public static final int yixin_client_inavailable=0x7f05001c;
        public static final int yixinmoments=0x7f05003f;
        public static final int youdao=0x7f050032;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int login_dialog_theme=0x7f070002;
        public static final int MessengerButton=0x7f070003;
        public static final int MessengerButton_Blue=0x7f070004;
        public static final int MessengerButton_Blue_Large=0x7f070005;
        public static final int MessengerButton_Blue_Small=0x7f070006;
        public static final int MessengerButton_White=0x7f070007;
        public static final int MessengerButton_White_Large=0x7f070008;
        public static final int MessengerButton_White_Small=0x7f070009;
        public static final int MessengerButtonText=0x7f07000a;
        public static final int MessengerButtonText_Blue=0x7f07000b;
        public static final int MessengerButtonText_Blue_Large=0x7f07000c;
        public static final int MessengerButtonText_Blue_Small=0x7f07000d;
        public static final int MessengerButtonText_White=0x7f07000e;
        public static final int MessengerButtonText_White_Large=0x7f07000f;
        public static final int MessengerButtonText_White_Small=0x7f070010;
        public static final int com_facebook_button=0x7f070012;
        public static final int com_facebook_button_like=0x7f070013;
        public static final int com_facebook_button_send=0x7f070016;
        public static final int com_facebook_button_share=0x7f070017;
        public static final int com_facebook_loginview_default_style=0x7f070014;
        public static final int com_facebook_loginview_silver_style=0x7f070015;
        public static final int tooltip_bubble_text=0x7f070011;
    }
    public static final class styleable {
        /** Attributes that can used with a com_facebook_like_view.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <thead>
           <tr><th>Attribute</th><th>Description</th></tr>
           </thead>
           <tr><td><code>{@link #com_facebook_like_view_com_facebook_foreground_color com_facebook_foreground_color}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_com_facebook_object_id com_facebook_object_id}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_com_facebook_object_type com_facebook_object_type}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_com_facebook_style com_facebook_style}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_com_facebook_auxiliary_view_position com_facebook_auxiliary_view_position}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_com_facebook_horizontal_alignment com_facebook_horizontal_alignment}</code></td><td></td></tr>
           </table>
           @see #com_facebook_like_view_com_facebook_foreground_color
           @see #com_facebook_like_view_com_facebook_object_id
           @see #com_facebook_like_view_com_facebook_object_type
           @see #com_facebook_like_view_com_facebook_style
           @see #com_facebook_like_view_com_facebook_auxiliary_view_position
           @see #com_facebook_like_view_com_facebook_horizontal_alignment
         */
        public static final int[] com_facebook_like_view={
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b
        };
        /**
      <p>This symbol is the offset where the {@link R.attr#com_facebook_auxiliary_view_position}
      attribute's value can be found in the {@link #com_facebook_like_view} array.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=4;
        /**
      <p>This symbol is the offset where the {@link R.attr#com_facebook_foreground_color}
      attribute's value can be found in the {@link #com_facebook_like_view} array.
         */
        public static final int com_facebook_like_view_com_facebook_foreground_color=0;
        /**
      <p>This symbol is the offset where the {@link R.attr#com_facebook_horizontal_alignment}
      attribute's value can be found in the {@link #com_facebook_like_view} array.
         */
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment=5;
        /**
      <p>This symbol is the offset where the {@link R.attr#com_facebook_object_id}
      attribute's value can be found in the {@link #com_facebook_like_view} array.
         */
        public static final int com_facebook_like_view_com_facebook_object_id=1;
        /**
      <p>This symbol is the offset where the {@link R.attr#com_facebook_object_type}
      attribute's value can be found in the {@link #com_facebook_like_view} array.
         */
        public static final int com_facebook_like_view_com_facebook_object_type=2;
        /**
      <p>This symbol is the offset where the {@link R.attr#com_facebook_style}
      attribute's value can be found in the {@link #com_facebook_like_view} array.
         */
        public static final int com_facebook_like_view_com_facebook_style=3;
        /** Attributes that can used with a com_facebook_login_view.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <thead>
           <tr><th>Attribute</th><th>Description</th></tr>
           </thead>
           <tr><td><code>{@link #com_facebook_login_view_com_facebook_confirm_logout com_facebook_confirm_logout}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_login_view_com_facebook_login_text com_facebook_login_text}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_login_view_com_facebook_logout_text com_facebook_logout_text}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_login_view_com_facebook_tooltip_mode com_facebook_tooltip_mode}</code></td><td></td></tr>
           </table>
           @see #com_facebook_login_view_com_facebook_confirm_logout
           @see #com_facebook_login_view_com_facebook_login_text
           @see #com_facebook_login_view_com_facebook_logout_text
           @see #com_facebook_login_view_com_facebook_tooltip_mode
         */
        public static final int[] com_facebook_login_view={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#com_facebook_confirm_logout}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
         */
        public static final int com_facebook_login_view_com_facebook_confirm_logout=0;
        /**
          <p>This symbol is the offset where the {@link R.attr#com_facebook_login_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
         */
        public static final int com_facebook_login_view_com_facebook_login_text=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#com_facebook_logout_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
         */
        public static final int com_facebook_login_view_com_facebook_logout_text=2;
        /**
          <p>This symbol is the offset where the {@link R.attr#com_facebook_tooltip_mode}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
         */
        public static final int com_facebook_login_view_com_facebook_tooltip_mode=3;
        /** Attributes that can used with a com_facebook_profile_picture_view.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <thead>
         <tr><th>Attribute</th><th>Description</th></tr>
         </thead>
         <tr><td><code>{@link #com_facebook_profile_picture_view_com_facebook_preset_size com_facebook_preset_size}</code></td><td></td></tr>
         <tr><td><code>{@link #com_facebook_profile_picture_view_com_facebook_is_cropped com_facebook_is_cropped}</code></td><td></td></tr>
         </table>
         @see #com_facebook_profile_picture_view_com_facebook_preset_size
         @see #com_facebook_profile_picture_view_com_facebook_is_cropped
         */
        public static final int[] com_facebook_profile_picture_view={
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#com_facebook_is_cropped}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
         */
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=1;
        /**
          <p>This symbol is the offset where the {@link R.attr#com_facebook_preset_size}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
         */
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size=0;
    };
}
