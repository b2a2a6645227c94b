package com;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int in_activity = 0x7f010000;
        public static final int out_activity = 0x7f010001;

        private anim() {
        }
    }

    public static final class attr {
        public static final int ClearBorderRadius = 0x7f020000;
        public static final int ClearBorderStyle = 0x7f020001;
        public static final int ClearBorderWidth = 0x7f020002;
        public static final int ClearBtnWidth = 0x7f020003;
        public static final int ClearIcon = 0x7f020004;
        public static final int ClearStyleColor = 0x7f020005;
        public static final int PasswordBorderRadius = 0x7f020006;
        public static final int PasswordBorderStyle = 0x7f020007;
        public static final int PasswordBorderWidth = 0x7f020008;
        public static final int PasswordBtnSpacing = 0x7f020009;
        public static final int PasswordBtnWidth = 0x7f02000a;
        public static final int PasswordInvisibleIcon = 0x7f02000b;
        public static final int PasswordStyleColor = 0x7f02000c;
        public static final int PasswordVisibleIcon = 0x7f02000d;

        private attr() {
        }
    }

    public static final class color {
        public static final int black_font = 0x7f030000;
        public static final int gray = 0x7f030001;
        public static final int gray_font = 0x7f030002;
        public static final int gray_line = 0x7f030003;
        public static final int login_background = 0x7f030004;
        public static final int login_font = 0x7f030005;
        public static final int pay_amount_background = 0x7f030006;
        public static final int pay_amount_background1 = 0x7f030007;
        public static final int pay_font_black = 0x7f030008;
        public static final int pay_font_gray = 0x7f030009;
        public static final int pay_font_orange = 0x7f03000a;
        public static final int pay_qr_code_red = 0x7f03000b;
        public static final int red = 0x7f03000c;
        public static final int shallow_gray = 0x7f03000d;
        public static final int verification_code_button = 0x7f03000e;
        public static final int verification_code_button_font = 0x7f03000f;
        public static final int white = 0x7f030010;

        private color() {
        }
    }

    public static final class drawable {
        public static final int black_333333_radius10 = 0x7f040000;
        public static final int blue_42bcf6_radius15 = 0x7f040001;
        public static final int gray_a9a9a9_radius15 = 0x7f040002;
        public static final int pay_amount_background = 0x7f040003;
        public static final int pay_font_orange = 0x7f040004;
        public static final int radio_style = 0x7f040005;
        public static final int white_ffffff_radius20 = 0x7f040006;
        public static final int yy_round_dialog_ani = 0x7f040007;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_determine = 0x7f050000;
        public static final int btn_exit_cancel = 0x7f050001;
        public static final int btn_exit_confirm = 0x7f050002;
        public static final int btn_heartbeat_event_quit_game = 0x7f050003;
        public static final int btn_heartbeat_event_real_name = 0x7f050004;
        public static final int btn_login = 0x7f050005;
        public static final int btn_mandatory_real_name_determine = 0x7f050006;
        public static final int btn_modify_information_determine = 0x7f050007;
        public static final int btn_modify_information_sms_code = 0x7f050008;
        public static final int btn_phone_login_sms_code = 0x7f050009;
        public static final int btn_registered = 0x7f05000a;
        public static final int btn_registered_verification_code = 0x7f05000b;
        public static final int btn_try_the_game = 0x7f05000c;
        public static final int btn_update_download = 0x7f05000d;
        public static final int edit_login_code_input_box = 0x7f05000e;
        public static final int edit_mandatory_real_name = 0x7f05000f;
        public static final int edit_mandatory_real_name_identification_number = 0x7f050010;
        public static final int edit_modify_information_identification_number = 0x7f050011;
        public static final int edit_modify_information_name = 0x7f050012;
        public static final int edit_modify_information_password = 0x7f050013;
        public static final int edit_modify_information_password1 = 0x7f050014;
        public static final int edit_modify_information_phone = 0x7f050015;
        public static final int edit_modify_information_sms_code = 0x7f050016;
        public static final int edit_new_password = 0x7f050017;
        public static final int edit_password = 0x7f050018;
        public static final int edit_password_registered = 0x7f050019;
        public static final int edit_phone_login = 0x7f05001a;
        public static final int edit_phone_number = 0x7f05001b;
        public static final int edit_user_name = 0x7f05001c;
        public static final int edit_user_name_registered = 0x7f05001d;
        public static final int edit_verification_code_input_box = 0x7f05001e;
        public static final int iv_game = 0x7f05001f;
        public static final int iv_item_optional_account_delete_view = 0x7f050020;
        public static final int iv_mandatory_real_name_return = 0x7f050021;
        public static final int iv_modify_information_return = 0x7f050022;
        public static final int iv_pay_details_icon = 0x7f050023;
        public static final int iv_pay_return = 0x7f050024;
        public static final int iv_phone_icon = 0x7f050025;
        public static final int iv_popup_close = 0x7f050026;
        public static final int iv_return = 0x7f050027;
        public static final int iv_return1 = 0x7f050028;
        public static final int iv_return2 = 0x7f050029;
        public static final int iv_sw_icon = 0x7f05002a;
        public static final int iv_wx_icon = 0x7f05002b;
        public static final int iv_yy_qr_code = 0x7f05002c;
        public static final int iv_yy_qr_return = 0x7f05002d;
        public static final int iv_yy_red_envelope = 0x7f05002e;
        public static final int iv_yy_red_envelope_return = 0x7f05002f;
        public static final int lin_float_view_layout = 0x7f050030;
        public static final int lin_float_window_detailed_background = 0x7f050031;
        public static final int lin_modify_information_bind_phone_layout = 0x7f050032;
        public static final int lin_modify_information_change_password_layout = 0x7f050033;
        public static final int lin_modify_information_verified_layout = 0x7f050034;
        public static final int lin_pay_detail_immediately = 0x7f050035;
        public static final int lin_pay_details_layout = 0x7f050036;
        public static final int lin_phone_login_box = 0x7f050037;
        public static final int lin_reset_password = 0x7f050038;
        public static final int lin_user_agreement = 0x7f050039;
        public static final int lin_user_login_box = 0x7f05003a;
        public static final int lin_user_name_registered = 0x7f05003b;
        public static final int lin_visitor_login = 0x7f05003c;
        public static final int progressBar1 = 0x7f05003d;
        public static final int rbtn_login_privacy_optional_box = 0x7f05003e;
        public static final int rbtn_pay_details_icon_optional_box = 0x7f05003f;
        public static final int rl_customer_service_background = 0x7f050040;
        public static final int rl_floating_window_background = 0x7f050041;
        public static final int rl_floating_window_detailed_item = 0x7f050042;
        public static final int rl_heartbeat_event_quit_game_layout = 0x7f050043;
        public static final int rl_heartbeat_event_real_name_layout = 0x7f050044;
        public static final int rl_item_optional_account_layout = 0x7f050045;
        public static final int rv_floating_window_detailed = 0x7f050046;
        public static final int rv_optional_account = 0x7f050047;
        public static final int rv_pay_details_list = 0x7f050048;
        public static final int tipTextView = 0x7f050049;
        public static final int tv_automatic_user_name = 0x7f05004a;
        public static final int tv_countdown = 0x7f05004b;
        public static final int tv_exit_message = 0x7f05004c;
        public static final int tv_floating_user_id = 0x7f05004d;
        public static final int tv_floating_window_detailed_item_user_name1 = 0x7f05004e;
        public static final int tv_floating_window_detailed_item_user_name2 = 0x7f05004f;
        public static final int tv_forget_password = 0x7f050050;
        public static final int tv_heartbeat_event_message = 0x7f050051;
        public static final int tv_item_optional_account_user_name = 0x7f050052;
        public static final int tv_login_privacy_policy = 0x7f050053;
        public static final int tv_login_user_agreement = 0x7f050054;
        public static final int tv_mandatory_real_name_header = 0x7f050055;
        public static final int tv_modify_information_header = 0x7f050056;
        public static final int tv_pay_details_amount = 0x7f050057;
        public static final int tv_pay_details_discount_amount = 0x7f050058;
        public static final int tv_pay_details_goods_name = 0x7f050059;
        public static final int tv_pay_details_icon_name = 0x7f05005a;
        public static final int tv_pay_discount = 0x7f05005b;
        public static final int tv_pay_method = 0x7f05005c;
        public static final int tv_privacy_policy = 0x7f05005d;
        public static final int tv_progress = 0x7f05005e;
        public static final int tv_screenshot_account = 0x7f05005f;
        public static final int tv_screenshot_message = 0x7f050060;
        public static final int tv_screenshot_password = 0x7f050061;
        public static final int tv_screenshot_show_account = 0x7f050062;
        public static final int tv_screenshot_show_password = 0x7f050063;
        public static final int tv_sign_up_now = 0x7f050064;
        public static final int tv_switch_account = 0x7f050065;
        public static final int tv_title = 0x7f050066;
        public static final int tv_update_message = 0x7f050067;
        public static final int tv_user_agreement = 0x7f050068;
        public static final int tv_user_agreement_title = 0x7f050069;
        public static final int tv_yy_qr_time = 0x7f05006a;
        public static final int wv_customer_service_page = 0x7f05006b;
        public static final int wv_pay = 0x7f05006c;
        public static final int wv_popup_view = 0x7f05006d;
        public static final int wv_user_agreement = 0x7f05006e;

        private id() {
        }
    }

    public static final class layout {
        public static final int automatic_login_layout = 0x7f060000;
        public static final int float_view_layout = 0x7f060001;
        public static final int floating_window_detailed_customer_service_landscape_layout = 0x7f060002;
        public static final int floating_window_detailed_customer_service_portrait_layout = 0x7f060003;
        public static final int floating_window_detailed_landscape_layout = 0x7f060004;
        public static final int floating_window_detailed_portrait_layout = 0x7f060005;
        public static final int heartbeat_event_enforcement_layout = 0x7f060006;
        public static final int item_floating_window_detailed_layout = 0x7f060007;
        public static final int item_optional_account_layout = 0x7f060008;
        public static final int item_pay_details_layout = 0x7f060009;
        public static final int login_landscape_layout = 0x7f06000a;
        public static final int login_portrait_layout = 0x7f06000b;
        public static final int mandatory_rea_name_layout = 0x7f06000c;
        public static final int modify_information_layout = 0x7f06000d;
        public static final int notify_download = 0x7f06000e;
        public static final int optional_account_layout = 0x7f06000f;
        public static final int pay_details_landscape_layout = 0x7f060010;
        public static final int pay_details_portrait_layout = 0x7f060011;
        public static final int pay_layout = 0x7f060012;
        public static final int round_dialog_layout = 0x7f060013;
        public static final int screenshot_layout = 0x7f060014;
        public static final int screenshot_show_layout = 0x7f060015;
        public static final int yy_exit_layout = 0x7f060016;
        public static final int yy_popup_layout = 0x7f060017;
        public static final int yy_qr_code_layout = 0x7f060018;
        public static final int yy_red_envelope_layout = 0x7f060019;
        public static final int yy_update_download_layout = 0x7f06001a;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int automatic_login_background = 0x7f070000;
        public static final int clear_all = 0x7f070001;
        public static final int floating_window_avatar_icon = 0x7f070002;
        public static final int floating_window_background = 0x7f070003;
        public static final int invisible = 0x7f070004;
        public static final int iv_sw_icon = 0x7f070005;
        public static final int login_button_background = 0x7f070006;
        public static final int pay_radio_button1 = 0x7f070007;
        public static final int pay_radio_button2 = 0x7f070008;
        public static final int phone = 0x7f070009;
        public static final int visible = 0x7f07000a;
        public static final int visitor_login = 0x7f07000b;
        public static final int yy_down_arrow = 0x7f07000c;
        public static final int yy_down_bottom = 0x7f07000d;
        public static final int yy_login_icon = 0x7f07000e;
        public static final int yy_pay_button_background = 0x7f07000f;
        public static final int yy_popup_close = 0x7f070010;
        public static final int yy_red_envelope = 0x7f070011;
        public static final int yy_red_envelope_float = 0x7f070012;
        public static final int yy_red_envelope_return = 0x7f070013;
        public static final int yy_return = 0x7f070014;
        public static final int yy_right_arrow = 0x7f070015;
        public static final int yy_round_dialog = 0x7f070016;
        public static final int yy_try_the_game = 0x7f070017;
        public static final int yy_user_login_icon = 0x7f070018;
        public static final int yy_weixin_icon = 0x7f070019;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int and = 0x7f080000;
        public static final int authenticate_now = 0x7f080001;
        public static final int change_password = 0x7f080002;
        public static final int cipher_text = 0x7f080003;
        public static final int determine = 0x7f080004;
        public static final int forget_password = 0x7f080005;
        public static final int identification_number = 0x7f080006;
        public static final int login = 0x7f080007;
        public static final int name = 0x7f080008;
        public static final int new_password = 0x7f080009;
        public static final int other_login = 0x7f08000a;
        public static final int password = 0x7f08000b;
        public static final int password1 = 0x7f08000c;
        public static final int password_registered = 0x7f08000d;
        public static final int pay = 0x7f08000e;
        public static final int pay_immediately = 0x7f08000f;
        public static final int phone_number = 0x7f080010;
        public static final int phone_number1 = 0x7f080011;
        public static final int privacy_policy = 0x7f080012;
        public static final int quit = 0x7f080013;
        public static final int quit_game = 0x7f080014;
        public static final int quit_game_cancel = 0x7f080015;
        public static final int quit_game_confirm = 0x7f080016;
        public static final int quit_game_message = 0x7f080017;
        public static final int real_name = 0x7f080018;
        public static final int recharge_record = 0x7f080019;
        public static final int registered = 0x7f08001a;
        public static final int registration_success = 0x7f08001b;
        public static final int reset_password = 0x7f08001c;
        public static final int screenshot = 0x7f08001d;
        public static final int select_payment_method = 0x7f08001e;
        public static final int sign_up_now = 0x7f08001f;
        public static final int sign_up_to_agree = 0x7f080020;
        public static final int switch_account = 0x7f080021;
        public static final int user_agreement = 0x7f080022;
        public static final int user_agreement1 = 0x7f080023;
        public static final int user_name = 0x7f080024;
        public static final int user_name_registered = 0x7f080025;
        public static final int user_name_registered1 = 0x7f080026;
        public static final int verification_code_button = 0x7f080027;
        public static final int verification_code_input_box = 0x7f080028;
        public static final int verified = 0x7f080029;
        public static final int visitor_login = 0x7f08002a;
        public static final int brabevel_try_the_game = 0x7f08002b;
        public static final int yy_download = 0x7f08002c;
        public static final int yy_qr_message1 = 0x7f08002d;
        public static final int yy_qr_message2 = 0x7f08002e;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseDialog = 0x7f090000;
        public static final int CustomRadioTheme = 0x7f090001;
        public static final int common_dialog = 0x7f090002;
        public static final int loading_dialog = 0x7f090003;
        public static final int transparent_activity = 0x7f090004;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ClearButtonEditText_ClearBorderRadius = 0;
        public static final int ClearButtonEditText_ClearBorderStyle = 1;
        public static final int ClearButtonEditText_ClearBorderWidth = 2;
        public static final int ClearButtonEditText_ClearBtnWidth = 3;
        public static final int ClearButtonEditText_ClearIcon = 4;
        public static final int ClearButtonEditText_ClearStyleColor = 5;
        public static final int PasswordEditText_PasswordBorderRadius = 0;
        public static final int PasswordEditText_PasswordBorderStyle = 1;
        public static final int PasswordEditText_PasswordBorderWidth = 2;
        public static final int PasswordEditText_PasswordBtnSpacing = 3;
        public static final int PasswordEditText_PasswordBtnWidth = 4;
        public static final int PasswordEditText_PasswordInvisibleIcon = 5;
        public static final int PasswordEditText_PasswordStyleColor = 6;
        public static final int PasswordEditText_PasswordVisibleIcon = 7;
        public static final int[] ClearButtonEditText = {0x7f020000, 0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004, 0x7f020005};
        public static final int[] PasswordEditText = {0x7f020006, 0x7f020007, 0x7f020008, 0x7f020009, 0x7f02000a, 0x7f02000b, 0x7f02000c, 0x7f02000d};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f0b0000;

        private xml() {
        }
    }
}
