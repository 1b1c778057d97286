package com.lanvimex.sorting;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int label_key = 2130903040;

    public static int label_print_value = 2130903041;

    public static int label_test_values = 2130903042;

    public static int label_value = 2130903043;
  }

  public static final class color {
    private color() {}

    public static int bg_bright = 2131099681;

    public static int black = 2131099682;

    public static int dark_primary = 2131099695;

    public static int divider = 2131099738;

    public static int error = 2131099739;

    public static int home_customer_sorting = 2131099746;

    public static int home_shortage_sorting = 2131099747;

    public static int home_weight_sorting = 2131099748;

    public static int light_light = 2131099749;

    public static int light_light_primary = 2131099750;

    public static int light_primary = 2131099751;

    public static int orange = 2131100379;

    public static int primary = 2131100380;

    public static int transparent = 2131100403;

    public static int transparent15 = 2131100404;

    public static int transparent15_black = 2131100405;

    public static int transparent20 = 2131100406;

    public static int transparent20_black = 2131100407;

    public static int transparent30 = 2131100408;

    public static int transparent40 = 2131100409;

    public static int transparent60 = 2131100410;

    public static int transparent70 = 2131100411;

    public static int transparent80 = 2131100412;

    public static int txt_sub = 2131100413;

    public static int ui_bg = 2131100414;

    public static int white = 2131100415;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_small_8_white = 2131230842;

    public static int bg_small_black = 2131230843;

    public static int bg_small_enabled = 2131230844;

    public static int bg_small_left_light = 2131230845;

    public static int bg_small_left_light_primary = 2131230846;

    public static int bg_small_left_primary = 2131230847;

    public static int bg_small_orange = 2131230848;

    public static int bg_small_primary = 2131230849;

    public static int bg_small_right_white = 2131230850;

    public static int bg_small_top_primary = 2131230851;

    public static int bg_small_white = 2131230852;

    public static int bg_sorting_history = 2131230853;

    public static int border_bottom = 2131230854;

    public static int border_primary = 2131230855;

    public static int border_right = 2131230856;

    public static int check_gray_selector = 2131230865;

    public static int check_selector = 2131230866;

    public static int check_white_selector = 2131230867;

    public static int divider_primary = 2131230873;

    public static int gray_button = 2131230874;

    public static int gray_button_normal = 2131230875;

    public static int gray_orange_button = 2131230876;

    public static int ic_add = 2131230877;

    public static int ic_add_circle = 2131230878;

    public static int ic_add_gray = 2131230879;

    public static int ic_add_primary = 2131230880;

    public static int ic_arrow_down = 2131230882;

    public static int ic_arrow_downward = 2131230883;

    public static int ic_arrow_drop_down = 2131230884;

    public static int ic_arrow_drop_down_black = 2131230885;

    public static int ic_arrow_upward = 2131230886;

    public static int ic_baseline_bluetooth_gray = 2131230887;

    public static int ic_baseline_cable = 2131230888;

    public static int ic_baseline_cable_primary = 2131230889;

    public static int ic_baseline_cancel = 2131230890;

    public static int ic_baseline_close = 2131230891;

    public static int ic_baseline_drag = 2131230892;

    public static int ic_baseline_pwd = 2131230894;

    public static int ic_baseline_settings = 2131230895;

    public static int ic_baseline_shopping = 2131230896;

    public static int ic_baseline_user = 2131230897;

    public static int ic_baseline_username = 2131230898;

    public static int ic_check_false = 2131230899;

    public static int ic_check_true = 2131230900;

    public static int ic_check_white_true = 2131230901;

    public static int ic_close = 2131230904;

    public static int ic_launcher_background = 2131230906;

    public static int ic_launcher_foreground = 2131230907;

    public static int ic_next = 2131230915;

    public static int ic_print = 2131230916;

    public static int ic_print_gray = 2131230917;

    public static int ic_print_primary = 2131230918;

    public static int ic_radio_false = 2131230919;

    public static int ic_radio_white_false = 2131230920;

    public static int ic_subtract = 2131230922;

    public static int ic_toggle_off = 2131230923;

    public static int ic_toggle_on = 2131230924;

    public static int login_btn = 2131230925;

    public static int radio_color_selector = 2131230998;

    public static int radio_selector = 2131230999;

    public static int ripple_border = 2131231000;

    public static int ripple_bottom_border = 2131231001;

    public static int ripple_button_light = 2131231002;

    public static int ripple_button_white = 2131231003;

    public static int ripple_divider_item = 2131231004;

    public static int ripple_gray = 2131231005;

    public static int ripple_sorting_customer = 2131231006;

    public static int ripple_sorting_primary = 2131231007;

    public static int ripple_sorting_right = 2131231008;

    public static int ripple_sorting_shortage = 2131231009;

    public static int ripple_sorting_standard = 2131231010;

    public static int ripple_sorting_weight = 2131231011;

    public static int sorting_category_checked = 2131231012;

    public static int switch_selector = 2131231013;
  }

  public static final class id {
    private id() {}

    public static int action_firstFragment_to_loginFragment = 2131296321;

    public static int action_loginFragment = 2131296323;

    public static int all_check = 2131296337;

    public static int bluetooth_connect_ll = 2131296357;

    public static int bluetooth_connect_top = 2131296358;

    public static int bluetooth_print_btn = 2131296359;

    public static int bluetooth_print_status = 2131296360;

    public static int bluetooth_print_test = 2131296361;

    public static int bluetooth_steelyard_btn = 2131296362;

    public static int bluetooth_steelyard_status = 2131296363;

    public static int bluetooth_steelyard_value = 2131296364;

    public static int box_item_del = 2131296370;

    public static int box_item_name = 2131296371;

    public static int box_item_num = 2131296372;

    public static int box_layout = 2131296373;

    public static int btn_batch_print = 2131296374;

    public static int btn_box = 2131296375;

    public static int btn_cancel = 2131296376;

    public static int btn_clear = 2131296377;

    public static int btn_confirm = 2131296378;

    public static int btn_del = 2131296379;

    public static int btn_delete = 2131296380;

    public static int btn_input = 2131296381;

    public static int btn_operation = 2131296382;

    public static int btn_print = 2131296383;

    public static int btn_reset = 2131296384;

    public static int btn_search = 2131296385;

    public static int btn_shortage_finish = 2131296386;

    public static int btn_shortage_part = 2131296387;

    public static int btn_sorting = 2131296388;

    public static int btn_sorting_customer = 2131296389;

    public static int btn_sorting_product = 2131296390;

    public static int btn_today = 2131296391;

    public static int btn_tomorrow = 2131296392;

    public static int checkbox = 2131296406;

    public static int child_recyclerView = 2131296408;

    public static int connect_status_tv = 2131296421;

    public static int connect_top = 2131296422;

    public static int container_view = 2131296425;

    public static int dialog_basket_name = 2131296451;

    public static int dialog_basket_weight = 2131296452;

    public static int dialog_batch_num = 2131296453;

    public static int dialog_batch_value = 2131296454;

    public static int dialog_box_name = 2131296455;

    public static int dialog_box_num = 2131296456;

    public static int dialog_et_content = 2131296458;

    public static int dialog_et_dose = 2131296459;

    public static int dialog_et_name = 2131296460;

    public static int dialog_et_num = 2131296461;

    public static int dialog_label_title = 2131296462;

    public static int dialog_ll_part = 2131296463;

    public static int dialog_ll_print = 2131296464;

    public static int dialog_ll_shortage = 2131296465;

    public static int dialog_recycler = 2131296466;

    public static int dialog_shortage_tip = 2131296467;

    public static int dialog_tip = 2131296468;

    public static int dialog_title = 2131296469;

    public static int empty_ll_view = 2131296494;

    public static int empty_tv_msg = 2131296495;

    public static int empty_view = 2131296496;

    public static int expand_img = 2131296503;

    public static int firstFragment = 2131296510;

    public static int img_close = 2131296546;

    public static int item_expand_ll = 2131296554;

    public static int item_expand_ll_top = 2131296555;

    public static int item_group_divider = 2131296556;

    public static int item_img = 2131296557;

    public static int item_img_status = 2131296558;

    public static int item_ll_num = 2131296559;

    public static int item_ll_progress = 2131296560;

    public static int item_ll_remark = 2131296561;

    public static int item_ll_total = 2131296562;

    public static int item_ll_weight = 2131296563;

    public static int item_num_storing = 2131296564;

    public static int item_right_menu = 2131296565;

    public static int item_tv_basket = 2131296567;

    public static int item_tv_name = 2131296568;

    public static int item_tv_num = 2131296569;

    public static int item_tv_num_tip = 2131296570;

    public static int item_tv_order_quantity = 2131296571;

    public static int item_tv_part_tip = 2131296572;

    public static int item_tv_planned_quantity = 2131296573;

    public static int item_tv_printed = 2131296574;

    public static int item_tv_progress = 2131296575;

    public static int item_tv_progress_tip = 2131296576;

    public static int item_tv_range = 2131296577;

    public static int item_tv_remark = 2131296578;

    public static int item_tv_status = 2131296579;

    public static int item_tv_tip_num = 2131296580;

    public static int item_tv_weight = 2131296581;

    public static int keyboard_0 = 2131296584;

    public static int keyboard_00 = 2131296585;

    public static int keyboard_1 = 2131296586;

    public static int keyboard_2 = 2131296587;

    public static int keyboard_3 = 2131296588;

    public static int keyboard_4 = 2131296589;

    public static int keyboard_5 = 2131296590;

    public static int keyboard_6 = 2131296591;

    public static int keyboard_7 = 2131296592;

    public static int keyboard_8 = 2131296593;

    public static int keyboard_9 = 2131296594;

    public static int keyboard_dot = 2131296595;

    public static int keyboard_ll_confirm = 2131296596;

    public static int keyboard_tv_num = 2131296597;

    public static int line_print_btn = 2131296605;

    public static int line_print_status = 2131296606;

    public static int line_print_test = 2131296607;

    public static int line_steelyard_btn = 2131296608;

    public static int line_steelyard_status = 2131296609;

    public static int line_steelyard_value = 2131296610;

    public static int line_steelyard_zero = 2131296611;

    public static int ll_back = 2131296615;

    public static int ll_connect = 2131296616;

    public static int ll_expand = 2131296617;

    public static int ll_left = 2131296618;

    public static int ll_logout = 2131296619;

    public static int loginFragment = 2131296629;

    public static int login_btn = 2131296630;

    public static int login_code = 2131296631;

    public static int login_error_tip = 2131296632;

    public static int login_img = 2131296633;

    public static int login_language = 2131296634;

    public static int login_name = 2131296635;

    public static int login_navigation = 2131296636;

    public static int login_password = 2131296637;

    public static int login_remember = 2131296638;

    public static int login_title = 2131296639;

    public static int main = 2131296642;

    public static int main_btn_today = 2131296643;

    public static int main_btn_tomorrow = 2131296644;

    public static int main_customer_sorting_tv = 2131296645;

    public static int main_drawer_layout = 2131296646;

    public static int main_end_date = 2131296647;

    public static int main_img = 2131296648;

    public static int main_ll_connect_print = 2131296649;

    public static int main_ll_connect_steelyard = 2131296650;

    public static int main_ll_customer_sorting = 2131296651;

    public static int main_ll_group = 2131296652;

    public static int main_ll_menu = 2131296653;

    public static int main_ll_pre = 2131296654;

    public static int main_ll_right0 = 2131296655;

    public static int main_ll_right1 = 2131296656;

    public static int main_ll_right2 = 2131296657;

    public static int main_ll_setting = 2131296658;

    public static int main_ll_shortage_sorting = 2131296659;

    public static int main_ll_split = 2131296660;

    public static int main_ll_standard_sorting = 2131296661;

    public static int main_ll_weight_sorting = 2131296662;

    public static int main_menu_edit = 2131296663;

    public static int main_menu_exit = 2131296664;

    public static int main_menu_print = 2131296665;

    public static int main_menu_setting = 2131296666;

    public static int main_menu_steelyard = 2131296667;

    public static int main_shortage_sorting_tv = 2131296668;

    public static int main_sorting_history = 2131296669;

    public static int main_standard_sorting_tv = 2131296670;

    public static int main_start_date = 2131296671;

    public static int main_top = 2131296672;

    public static int main_tv_name = 2131296673;

    public static int main_tv_warehouse = 2131296674;

    public static int main_user_edit = 2131296675;

    public static int main_user_img = 2131296676;

    public static int main_user_ll = 2131296677;

    public static int main_user_name = 2131296678;

    public static int main_weight_sorting_tv = 2131296679;

    public static int not_data = 2131296756;

    public static int password_tv_new0 = 2131296788;

    public static int password_tv_new1 = 2131296789;

    public static int password_tv_old = 2131296790;

    public static int popup_add = 2131296796;

    public static int popup_item_name = 2131296797;

    public static int popup_item_update = 2131296798;

    public static int pre_item_already = 2131296801;

    public static int pre_item_img = 2131296802;

    public static int pre_item_not = 2131296803;

    public static int pre_item_not_sorting = 2131296804;

    public static int pre_item_order = 2131296805;

    public static int pre_item_sorting = 2131296806;

    public static int pre_item_tv_actual = 2131296807;

    public static int pre_item_tv_sorting = 2131296808;

    public static int pre_item_tv_status = 2131296809;

    public static int pre_ll_value = 2131296810;

    public static int print_add_label = 2131296812;

    public static int print_content = 2131296813;

    public static int print_item_barcode = 2131296814;

    public static int print_item_code = 2131296815;

    public static int print_item_edit = 2131296816;

    public static int print_item_font = 2131296817;

    public static int print_item_label = 2131296818;

    public static int print_label_layout = 2131296819;

    public static int print_ll_font = 2131296820;

    public static int print_status_tv = 2131296821;

    public static int print_test = 2131296822;

    public static int print_tv_height = 2131296823;

    public static int print_tv_left = 2131296824;

    public static int print_tv_top = 2131296825;

    public static int print_tv_width = 2131296826;

    public static int radio_0 = 2131296830;

    public static int radio_1 = 2131296831;

    public static int radio_2 = 2131296832;

    public static int radio_3 = 2131296833;

    public static int radio_4 = 2131296834;

    public static int radio_all = 2131296835;

    public static int radio_bluetooth = 2131296836;

    public static int radio_bold_0 = 2131296837;

    public static int radio_bold_1 = 2131296838;

    public static int radio_g = 2131296839;

    public static int radio_group = 2131296840;

    public static int radio_group_bold = 2131296841;

    public static int radio_group_size = 2131296842;

    public static int radio_group_spacing = 2131296843;

    public static int radio_kg = 2131296844;

    public static int radio_part = 2131296845;

    public static int radio_serial_port = 2131296846;

    public static int radio_size_1 = 2131296847;

    public static int radio_size_2 = 2131296848;

    public static int radio_size_3 = 2131296849;

    public static int radio_size_4 = 2131296850;

    public static int radio_size_5 = 2131296851;

    public static int radio_spacing_0 = 2131296852;

    public static int radio_spacing_1 = 2131296853;

    public static int radio_spacing_2 = 2131296854;

    public static int radio_usb = 2131296855;

    public static int radio_usb_port = 2131296856;

    public static int recyclerView = 2131296859;

    public static int recycler_box = 2131296860;

    public static int recycler_category = 2131296861;

    public static int recycler_child = 2131296862;

    public static int recycler_fixed = 2131296863;

    public static int recycler_left = 2131296864;

    public static int recycler_product = 2131296865;

    public static int rl_left = 2131296872;

    public static int scrollView = 2131296886;

    public static int search_btn = 2131296890;

    public static int setting_app_info = 2131296902;

    public static int setting_ll_edit = 2131296903;

    public static int setting_ll_test = 2131296904;

    public static int setting_ll_update = 2131296905;

    public static int setting_show_btn0 = 2131296906;

    public static int setting_show_btn1 = 2131296907;

    public static int setting_show_btn10 = 2131296908;

    public static int setting_show_btn2 = 2131296909;

    public static int setting_show_btn3 = 2131296910;

    public static int setting_show_btn4 = 2131296911;

    public static int setting_show_btn5 = 2131296912;

    public static int setting_show_btn6 = 2131296913;

    public static int setting_show_btn7 = 2131296914;

    public static int setting_show_btn8 = 2131296915;

    public static int setting_show_btn9 = 2131296916;

    public static int setting_show_spinner0 = 2131296917;

    public static int setting_show_spinner1 = 2131296918;

    public static int sorting_add_box = 2131296935;

    public static int sorting_all_check = 2131296936;

    public static int sorting_auto_check = 2131296937;

    public static int sorting_basket_tv = 2131296938;

    public static int sorting_btn = 2131296939;

    public static int sorting_btn_batch_print = 2131296940;

    public static int sorting_btn_batch_reset = 2131296941;

    public static int sorting_btn_confirm = 2131296942;

    public static int sorting_btn_manual = 2131296943;

    public static int sorting_btn_more = 2131296944;

    public static int sorting_btn_shortage = 2131296945;

    public static int sorting_check_all = 2131296946;

    public static int sorting_check_num = 2131296947;

    public static int sorting_detail_bottom = 2131296948;

    public static int sorting_detail_category = 2131296949;

    public static int sorting_detail_current_img = 2131296950;

    public static int sorting_detail_group = 2131296951;

    public static int sorting_detail_ll_img = 2131296952;

    public static int sorting_detail_ll_num = 2131296953;

    public static int sorting_detail_ll_unit = 2131296954;

    public static int sorting_detail_range = 2131296955;

    public static int sorting_detail_search = 2131296956;

    public static int sorting_detail_sort = 2131296957;

    public static int sorting_detail_sub_customer = 2131296958;

    public static int sorting_detail_tv_num = 2131296959;

    public static int sorting_detail_tv_total = 2131296960;

    public static int sorting_detail_tv_unit = 2131296961;

    public static int sorting_img_check = 2131296962;

    public static int sorting_img_show = 2131296963;

    public static int sorting_ll_basket = 2131296964;

    public static int sorting_ll_bottom = 2131296965;

    public static int sorting_ll_bottom0 = 2131296966;

    public static int sorting_ll_date = 2131296967;

    public static int sorting_ll_search = 2131296968;

    public static int sorting_ll_sel = 2131296969;

    public static int sorting_ll_select = 2131296970;

    public static int sorting_ll_status = 2131296971;

    public static int sorting_ll_weight = 2131296972;

    public static int sorting_pre_auto = 2131296973;

    public static int sorting_pre_date0 = 2131296974;

    public static int sorting_pre_date1 = 2131296975;

    public static int sorting_pre_ll_weight = 2131296976;

    public static int sorting_pre_range = 2131296977;

    public static int sorting_pre_tip = 2131296978;

    public static int sorting_pre_value0 = 2131296979;

    public static int sorting_pre_value1 = 2131296980;

    public static int sorting_pre_value2 = 2131296981;

    public static int sorting_pre_weight = 2131296982;

    public static int sorting_product_img = 2131296983;

    public static int sorting_spinner_basket = 2131296984;

    public static int sorting_spinner_line = 2131296985;

    public static int sorting_spinner_order = 2131296986;

    public static int sorting_spinner_status = 2131296987;

    public static int sorting_spinner_user = 2131296988;

    public static int sorting_split_ll = 2131296989;

    public static int sorting_split_ll_add = 2131296990;

    public static int sorting_status_img = 2131296991;

    public static int spinner_popup_view = 2131296998;

    public static int steelyard_btn = 2131297015;

    public static int steelyard_status_tv = 2131297016;

    public static int steelyard_value = 2131297017;

    public static int steelyard_value_tv = 2131297018;

    public static int swipe_refresh = 2131297024;

    public static int textView = 2131297046;

    public static int title_layout = 2131297059;

    public static int tv_add = 2131297073;

    public static int tv_box_name = 2131297074;

    public static int tv_box_num = 2131297075;

    public static int tv_child_name = 2131297076;

    public static int tv_customer_name = 2131297077;

    public static int tv_delivery_basket = 2131297078;

    public static int tv_end_date = 2131297079;

    public static int tv_end_time = 2131297080;

    public static int tv_expand = 2131297081;

    public static int tv_goods_name = 2131297082;

    public static int tv_item_code = 2131297083;

    public static int tv_item_customer_code = 2131297084;

    public static int tv_item_date = 2131297085;

    public static int tv_item_num = 2131297086;

    public static int tv_item_num_tip = 2131297087;

    public static int tv_item_quantity = 2131297088;

    public static int tv_item_remark = 2131297089;

    public static int tv_item_shortage_status = 2131297090;

    public static int tv_item_total = 2131297091;

    public static int tv_item_weight = 2131297092;

    public static int tv_name = 2131297093;

    public static int tv_num = 2131297094;

    public static int tv_short_name = 2131297096;

    public static int tv_start_date = 2131297097;

    public static int tv_start_time = 2131297098;

    public static int tv_subtract = 2131297099;

    public static int tv_title = 2131297100;

    public static int welcome_img = 2131297115;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131492892;

    public static int bluetooth_connect_activity = 2131492893;

    public static int category_sorting_checked_item = 2131492895;

    public static int connect_print_activity = 2131492896;

    public static int connect_steelyard_activity = 2131492897;

    public static int connect_steelyard_test_activity = 2131492898;

    public static int costomer_sorting_box_item = 2131492899;

    public static int customer_sorting_activity = 2131492901;

    public static int customer_sorting_detail_activity = 2131492902;

    public static int customer_sorting_item = 2131492903;

    public static int customer_sorting_right_item = 2131492904;

    public static int dialog_add_print_label = 2131492920;

    public static int dialog_basket_add = 2131492921;

    public static int dialog_box_list_item = 2131492922;

    public static int dialog_box_operation = 2131492923;

    public static int dialog_number_keyboard = 2131492924;

    public static int dialog_operation_list = 2131492925;

    public static int dialog_pre_batch_print = 2131492926;

    public static int dialog_select_list = 2131492927;

    public static int expand_item = 2131492928;

    public static int expand_item_sorting = 2131492929;

    public static int group_sorting_activity = 2131492930;

    public static int group_sorting_child_item = 2131492931;

    public static int group_sorting_item = 2131492932;

    public static int line_connect_activity = 2131492933;

    public static int loading_activity = 2131492934;

    public static int login_fragment = 2131492936;

    public static int main_menu_layout = 2131492942;

    public static int popup_basket_item = 2131492995;

    public static int popup_basket_layout = 2131492996;

    public static int popup_list_check_item = 2131492997;

    public static int popup_list_group_check_item = 2131492998;

    public static int popup_list_item = 2131492999;

    public static int popup_list_layout = 2131493000;

    public static int popup_two_list_layout = 2131493001;

    public static int pre_list_item = 2131493002;

    public static int pre_record_item = 2131493003;

    public static int pre_sku_item = 2131493004;

    public static int print_box_layout = 2131493005;

    public static int print_edit_activity = 2131493006;

    public static int print_item_eidt = 2131493007;

    public static int print_label_barcode = 2131493008;

    public static int print_label_code = 2131493009;

    public static int product_split_item = 2131493010;

    public static int product_split_record_item = 2131493011;

    public static int recyclerview_data_layout = 2131493012;

    public static int recyclerview_refresh_layout = 2131493013;

    public static int setting_activity = 2131493017;

    public static int sorting_detail_activity = 2131493018;

    public static int sorting_detail_left_item = 2131493019;

    public static int sorting_detail_right_item = 2131493020;

    public static int sorting_pre_activity = 2131493021;

    public static int sorting_pre_list_activity = 2131493022;

    public static int sorting_split_activity = 2131493023;

    public static int sorting_weight_activity = 2131493024;

    public static int sorting_weight_item = 2131493025;

    public static int title_layout = 2131493027;

    public static int user_update_activity = 2131493029;

    public static int welcome_fragment = 2131493030;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int barcode = 2131623936;

    public static int bg_home = 2131623937;

    public static int delete = 2131623938;

    public static int edit_primary = 2131623939;

    public static int edit_white = 2131623940;

    public static int ic_launcher = 2131623941;

    public static int ic_launcher_round = 2131623942;

    public static int icon_back = 2131623943;

    public static int icon_bg = 2131623944;

    public static int icon_bluetooth_connect = 2131623945;

    public static int icon_company = 2131623946;

    public static int icon_group_sorting = 2131623947;

    public static int icon_line_connect = 2131623948;

    public static int icon_pre_sorting = 2131623949;

    public static int icon_print_connect = 2131623950;

    public static int icon_product_split = 2131623951;

    public static int icon_sorting_basket = 2131623952;

    public static int icon_switch_off = 2131623953;

    public static int icon_switch_on = 2131623954;

    public static int icon_weight_connect = 2131623955;

    public static int icon_weight_sorting = 2131623956;

    public static int icon_wired = 2131623957;

    public static int loading_fg = 2131623958;

    public static int loading_hj = 2131623959;

    public static int loading_linli = 2131623960;

    public static int loading_nfb = 2131623961;

    public static int loading_lanvimex = 2131623962;

    public static int loading_rongyida = 2131623963;

    public static int loading_ssmc = 2131623964;

    public static int loading_ys = 2131623965;

    public static int login_white_bg = 2131623966;

    public static int logo_hj_sorting = 2131623967;

    public static int logo_lanvimex_sorting = 2131623968;

    public static int mine = 2131623969;

    public static int not_data = 2131623970;

    public static int qr_code = 2131623971;

    public static int task_states_finish = 2131623972;
  }

  public static final class navigation {
    private navigation() {}

    public static int login_navigation = 2131689472;
  }

  public static final class string {
    private string() {}

    public static int actual = 2131886107;

    public static int add_field_labels = 2131886108;

    public static int all = 2131886109;

    public static int all_choose = 2131886110;

    public static int all_choose_zero = 2131886111;

    public static int all_num = 2131886112;

    public static int all_shortage = 2131886113;

    public static int all_total = 2131886114;

    public static int app_name = 2131886116;

    public static int app_name_fg = 2131886117;

    public static int app_name_hj = 2131886118;

    public static int app_name_lin = 2131886119;

    public static int app_name_nfb = 2131886120;

    public static int app_name_ryd = 2131886121;

    public static int app_name_ssh = 2131886122;

    public static int app_name_ys = 2131886123;

    public static int app_not_activated = 2131886124;

    public static int append_weight = 2131886127;

    public static int attention = 2131886128;

    public static int attention_content = 2131886129;

    public static int auto_sorting = 2131886130;

    public static int auto_sorting_tip = 2131886131;

    public static int back = 2131886132;

    public static int bar_code = 2131886133;

    public static int basket_add = 2131886134;

    public static int basket_edit = 2131886135;

    public static int basket_name = 2131886136;

    public static int basket_num_sort = 2131886137;

    public static int basket_weight = 2131886138;

    public static int basket_weight_unit = 2131886139;

    public static int batch_print = 2131886140;

    public static int batch_print_label = 2131886141;

    public static int batch_reset = 2131886142;

    public static int big = 2131886143;

    public static int bit = 2131886144;

    public static int bluetooth = 2131886145;

    public static int bluetooth_available = 2131886146;

    public static int bluetooth_connect = 2131886147;

    public static int bluetooth_connect_device = 2131886148;

    public static int box = 2131886155;

    public static int box_num = 2131886156;

    public static int box_sure = 2131886157;

    public static int cancel = 2131886162;

    public static int category = 2131886163;

    public static int category_sel = 2131886164;

    public static int category_total = 2131886165;

    public static int cb_open_double_click_sorting = 2131886166;

    public static int change_port = 2131886167;

    public static int change_ports = 2131886168;

    public static int chines = 2131886172;

    public static int choose_connect_device = 2131886173;

    public static int choose_customer_count = 2131886174;

    public static int choose_one = 2131886175;

    public static int choose_one_box_product = 2131886176;

    public static int choose_one_customer = 2131886177;

    public static int choose_one_not_sorting = 2131886178;

    public static int choose_one_sorting_product = 2131886179;

    public static int choose_operation = 2131886180;

    public static int choose_pre_sorting_product = 2131886181;

    public static int choose_product_count = 2131886182;

    public static int clear = 2131886183;

    public static int click_invalid = 2131886185;

    public static int complete_count = 2131886186;

    public static int confirm = 2131886187;

    public static int confirm_password = 2131886188;

    public static int confirm_weight = 2131886189;

    public static int connect = 2131886190;

    public static int connect_failed = 2131886191;

    public static int connect_success = 2131886192;

    public static int connected = 2131886193;

    public static int connected_device = 2131886194;

    public static int connecting = 2131886195;

    public static int continue_print = 2131886196;

    public static int copies = 2131886197;

    public static int count = 2131886198;

    public static int current_pre_product = 2131886199;

    public static int current_split_product = 2131886200;

    public static int customer_code = 2131886201;

    public static int customer_code_sort = 2131886202;

    public static int customer_group = 2131886203;

    public static int customer_group_sel = 2131886204;

    public static int customer_not_sub = 2131886205;

    public static int customer_sel_sorting = 2131886206;

    public static int customer_sorting = 2131886207;

    public static int date = 2131886208;

    public static int date_gt = 2131886209;

    public static int date_lt = 2131886210;

    public static int default_size = 2131886211;

    public static int default_sort = 2131886212;

    public static int delete = 2131886214;

    public static int delete_box = 2131886215;

    public static int delivery_date = 2131886216;

    public static int delivery_time = 2131886217;

    public static int detection_usb = 2131886219;

    public static int deviation_left = 2131886220;

    public static int deviation_top = 2131886221;

    public static int device_search = 2131886222;

    public static int disconnect = 2131886223;

    public static int disconnected = 2131886224;

    public static int dose = 2131886225;

    public static int dot = 2131886226;

    public static int edit_field_labels = 2131886227;

    public static int edit_print_label_style = 2131886228;

    public static int edition_info = 2131886229;

    public static int eight = 2131886230;

    public static int english = 2131886231;

    public static int expand = 2131886234;

    public static int fast_sorting = 2131886238;

    public static int filter_zero_tip = 2131886239;

    public static int five = 2131886240;

    public static int font_1 = 2131886241;

    public static int font_2 = 2131886242;

    public static int font_3 = 2131886243;

    public static int font_4 = 2131886244;

    public static int font_5 = 2131886245;

    public static int font_size = 2131886246;

    public static int font_size_tip = 2131886247;

    public static int four = 2131886248;

    public static int g = 2131886249;

    public static int group_sorting = 2131886250;

    public static int group_sorting_hint = 2131886251;

    public static int has_sorted = 2131886252;

    public static int head_portrait = 2131886253;

    public static int height = 2131886254;

    public static int img_mode = 2131886257;

    public static int input = 2131886258;

    public static int input_company_code_hint = 2131886259;

    public static int input_customer_name = 2131886260;

    public static int input_label_content = 2131886261;

    public static int input_label_name = 2131886262;

    public static int input_manually = 2131886263;

    public static int input_name = 2131886264;

    public static int input_number = 2131886265;

    public static int input_password_hint = 2131886266;

    public static int input_phone_num_hint = 2131886267;

    public static int input_please = 2131886268;

    public static int input_print_copies = 2131886269;

    public static int input_product_name = 2131886270;

    public static int input_query_customer = 2131886271;

    public static int input_weight = 2131886272;

    public static int item = 2131886273;

    public static int kg = 2131886275;

    public static int kg_unit = 2131886276;

    public static int label_content = 2131886277;

    public static int label_name = 2131886278;

    public static int language_change_tip = 2131886279;

    public static int lb = 2131886280;

    public static int line = 2131886290;

    public static int line_connect = 2131886291;

    public static int line_connect_device = 2131886292;

    public static int line_sel = 2131886293;

    public static int loading = 2131886294;

    public static int login = 2131886295;

    public static int login_load = 2131886296;

    public static int login_rework = 2131886297;

    public static int logout = 2131886298;

    public static int logout_tip = 2131886299;

    public static int look_out_range_sorting = 2131886300;

    public static int manual_confirm_weight = 2131886317;

    public static int manually_open_bluetooth = 2131886318;

    public static int mark_box = 2131886319;

    public static int mark_shortage = 2131886320;

    public static int match_data = 2131886321;

    public static int max_5 = 2131886344;

    public static int mid = 2131886345;

    public static int min_0 = 2131886346;

    public static int more = 2131886347;

    public static int multiply = 2131886410;

    public static int my_info = 2131886411;

    public static int net_weight = 2131886414;

    public static int new_edition = 2131886415;

    public static int new_password = 2131886416;

    public static int new_split_in_stock = 2131886417;

    public static int nickname = 2131886418;

    public static int nine = 2131886419;

    public static int none = 2131886420;

    public static int not = 2131886421;

    public static int not_basket = 2131886422;

    public static int not_data = 2131886423;

    public static int not_query_customer = 2131886424;

    public static int not_sorting = 2131886425;

    public static int not_sorting_customer = 2131886426;

    public static int not_sorting_data = 2131886427;

    public static int not_sorting_product = 2131886428;

    public static int not_sorting_record = 2131886429;

    public static int not_supported = 2131886430;

    public static int not_weight = 2131886431;

    public static int nullify = 2131886432;

    public static int number = 2131886433;

    public static int numerical = 2131886434;

    public static int oblique = 2131886435;

    public static int old_password = 2131886436;

    public static int one = 2131886437;

    public static int open_bluetooth = 2131886438;

    public static int open_bluetooth_permission = 2131886439;

    public static int open_box = 2131886440;

    public static int open_hidden_reset_button = 2131886441;

    public static int open_new_task_notice = 2131886442;

    public static int open_standard_print_count_by_order_count = 2131886443;

    public static int open_sync_print_label = 2131886444;

    public static int open_sync_print_label_detail = 2131886445;

    public static int open_voice_search = 2131886446;

    public static int open_weight_print_count_by_order_count = 2131886447;

    public static int operation = 2131886448;

    public static int order_attribute = 2131886449;

    public static int order_attribute_sel = 2131886450;

    public static int order_num = 2131886451;

    public static int order_number = 2131886452;

    public static int order_sort = 2131886453;

    public static int oz = 2131886454;

    public static int packaged_not_pre_total = 2131886455;

    public static int packaged_total = 2131886456;

    public static int paired_device = 2131886457;

    public static int part_shortage = 2131886458;

    public static int part_sorting = 2131886459;

    public static int part_sorting_tip = 2131886460;

    public static int password_success = 2131886461;

    public static int password_update_tip = 2131886463;

    public static int permission_fail = 2131886468;

    public static int permission_partial = 2131886469;

    public static int permission_refuse = 2131886470;

    public static int phone_num = 2131886471;

    public static int piece = 2131886472;

    public static int please_choose_weight_basket = 2131886473;

    public static int pre_cancel_error = 2131886474;

    public static int pre_date = 2131886475;

    public static int pre_error = 2131886476;

    public static int pre_sorting = 2131886477;

    public static int pre_sorting_already = 2131886478;

    public static int pre_sorting_code = 2131886479;

    public static int pre_success = 2131886480;

    public static int pre_tip = 2131886481;

    public static int print = 2131886482;

    public static int print_label = 2131886483;

    public static int print_number = 2131886484;

    public static int print_sure = 2131886485;

    public static int print_test = 2131886486;

    public static int printed = 2131886487;

    public static int printer = 2131886488;

    public static int printer_connect = 2131886489;

    public static int printer_connect_mode = 2131886490;

    public static int printer_disconnect = 2131886491;

    public static int printer_disconnect_not_show = 2131886492;

    public static int printer_not_connect = 2131886493;

    public static int printer_product = 2131886494;

    public static int problem = 2131886495;

    public static int problem_and_solve = 2131886496;

    public static int product_name = 2131886497;

    public static int product_num = 2131886498;

    public static int product_shortage_num = 2131886499;

    public static int product_sorting = 2131886500;

    public static int product_sorting_input = 2131886501;

    public static int product_sorting_sel = 2131886502;

    public static int product_split = 2131886503;

    public static int product_total = 2131886504;

    public static int progress = 2131886505;

    public static int qsb_com = 2131886506;

    public static int range = 2131886507;

    public static int range_big = 2131886508;

    public static int read = 2131886509;

    public static int read_gt = 2131886510;

    public static int remark = 2131886511;

    public static int remark_order = 2131886512;

    public static int remember_password = 2131886513;

    public static int reset = 2131886514;

    public static int reset_sure = 2131886515;

    public static int reset_zero = 2131886516;

    public static int revoke = 2131886517;

    public static int save = 2131886518;

    public static int scan_device = 2131886519;

    public static int search = 2131886520;

    public static int select_device_connect = 2131886525;

    public static int semicolon = 2131886526;

    public static int serial_port = 2131886527;

    public static int setting = 2131886528;

    public static int seven = 2131886529;

    public static int shortage = 2131886530;

    public static int shortage_sorting = 2131886531;

    public static int shortage_sorting_end = 2131886532;

    public static int shortage_sure = 2131886533;

    public static int shortage_tip = 2131886534;

    public static int show_basket_num = 2131886535;

    public static int show_customer_code = 2131886536;

    public static int show_customer_short_name = 2131886537;

    public static int show_img = 2131886538;

    public static int show_product_total = 2131886539;

    public static int show_sorting_basket = 2131886540;

    public static int show_sorting_img = 2131886541;

    public static int show_steelyard_unit = 2131886542;

    public static int shrink = 2131886543;

    public static int six = 2131886546;

    public static int size = 2131886547;

    public static int small = 2131886548;

    public static int smj = 2131886549;

    public static int sorted_bottom = 2131886550;

    public static int sorting_basket = 2131886551;

    public static int sorting_current = 2131886552;

    public static int sorting_finish = 2131886553;

    public static int sorting_gt = 2131886554;

    public static int sorting_history = 2131886555;

    public static int sorting_max_range = 2131886556;

    public static int sorting_min_range = 2131886557;

    public static int sorting_num = 2131886558;

    public static int sorting_num_input = 2131886559;

    public static int sorting_number = 2131886560;

    public static int sorting_progress = 2131886561;

    public static int sorting_select_error = 2131886562;

    public static int sorting_show_field = 2131886563;

    public static int sorting_status_sel = 2131886564;

    public static int sorting_sure = 2131886565;

    public static int sorting_total = 2131886566;

    public static int sorting_total_progress = 2131886567;

    public static int space2 = 2131886568;

    public static int space3 = 2131886569;

    public static int spacing = 2131886570;

    public static int split_history = 2131886571;

    public static int split_num = 2131886572;

    public static int split_num_lg = 2131886573;

    public static int split_total = 2131886574;

    public static int standard_sorting = 2131886575;

    public static int start_pre_sorting = 2131886576;

    public static int start_sorting_by_customer = 2131886577;

    public static int start_sorting_by_product = 2131886578;

    public static int status = 2131886579;

    public static int steelyard = 2131886581;

    public static int steelyard_connect = 2131886582;

    public static int steelyard_connect_mode = 2131886583;

    public static int steelyard_data = 2131886584;

    public static int steelyard_debug = 2131886585;

    public static int steelyard_error = 2131886586;

    public static int steelyard_not_connect = 2131886587;

    public static int steelyard_origin_data = 2131886588;

    public static int steelyard_port_not_connect = 2131886589;

    public static int steelyard_unit = 2131886590;

    public static int sub_customers = 2131886591;

    public static int success = 2131886592;

    public static int success_operate = 2131886593;

    public static int thickness = 2131886594;

    public static int three = 2131886595;

    public static int time_end = 2131886596;

    public static int time_gt = 2131886597;

    public static int time_lt = 2131886598;

    public static int time_zero = 2131886599;

    public static int tip = 2131886600;

    public static int today = 2131886601;

    public static int tomorrow = 2131886602;

    public static int total = 2131886603;

    public static int traditional = 2131886604;

    public static int two = 2131886605;

    public static int unit = 2131886606;

    public static int unknown_tip = 2131886607;

    public static int update_password = 2131886608;

    public static int usb = 2131886609;

    public static int usb_port = 2131886610;

    public static int wait_sorting = 2131886611;

    public static int warehouse = 2131886612;

    public static int weight = 2131886613;

    public static int weight_basket = 2131886614;

    public static int weight_gt = 2131886615;

    public static int weight_gt_range = 2131886616;

    public static int weight_product_sorting = 2131886617;

    public static int weight_sorting = 2131886618;

    public static int width = 2131886619;

    public static int xxx = 2131886620;

    public static int zero = 2131886621;

    public static int zero_zero = 2131886622;
  }

  public static final class style {
    private style() {}

    public static int BaseDialog = 2131951905;

    public static int Base_Theme_LanviMexSortingApp = 2131951737;

    public static int MyCheckBox = 2131951930;

    public static int SplashTheme = 2131952025;

    public static int Splash_Animation_Activity = 2131952026;

    public static int Theme_LanviMexSortingApp = 2131952249;

    public static int editStyle = 2131952740;

    public static int keyboard_tv = 2131952741;

    public static int ll_padding_12 = 2131952742;

    public static int ll_padding_64 = 2131952743;

    public static int ll_padding_x_24 = 2131952744;

    public static int ll_padding_y_16 = 2131952745;

    public static int ll_padding_y_20 = 2131952746;

    public static int main_btn = 2131952747;

    public static int main_menu = 2131952748;

    public static int main_menu_right = 2131952749;

    public static int radioStyle = 2131952750;

    public static int radioStyle_wrap = 2131952751;

    public static int sorting_btn = 2131952752;

    public static int sorting_btn_v2 = 2131952753;

    public static int switch_style = 2131952754;

    public static int weight_tv = 2131952755;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int file_paths = 2132082690;

    public static int locales_config = 2132082691;

    public static int usb = 2132082692;
  }
}
