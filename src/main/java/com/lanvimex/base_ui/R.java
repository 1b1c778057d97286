package com.lanvimex.base_ui;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_left_in = 2130772016;
        public static int slide_left_out = 2130772017;
        public static int slide_right_in = 2130772018;
        public static int slide_right_out = 2130772019;
        public static int ui_enter = 2130772020;
        public static int ui_exit = 2130772021;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131099682;
        public static int lighter_gray = 2131099752;
        public static int white = 2131100415;

        private color() {
        }
    }

    public static final class dimen {
        public static int design_bottom_navigation_margin = 2131165288;
        public static int dp0_5 = 2131165328;
        public static int dp1 = 2131165329;
        public static int dp10 = 2131165330;
        public static int dp100 = 2131165331;
        public static int dp1000 = 2131165332;
        public static int dp108 = 2131165333;
        public static int dp11 = 2131165334;
        public static int dp110 = 2131165335;
        public static int dp12 = 2131165336;
        public static int dp120 = 2131165337;
        public static int dp13 = 2131165338;
        public static int dp130 = 2131165339;
        public static int dp14 = 2131165340;
        public static int dp140 = 2131165341;
        public static int dp15 = 2131165342;
        public static int dp150 = 2131165343;
        public static int dp156 = 2131165344;
        public static int dp16 = 2131165345;
        public static int dp160 = 2131165346;
        public static int dp17 = 2131165347;
        public static int dp170 = 2131165348;
        public static int dp18 = 2131165349;
        public static int dp180 = 2131165350;
        public static int dp19 = 2131165351;
        public static int dp2 = 2131165352;
        public static int dp20 = 2131165353;
        public static int dp200 = 2131165354;
        public static int dp22 = 2131165355;
        public static int dp220 = 2131165356;
        public static int dp23 = 2131165357;
        public static int dp24 = 2131165358;
        public static int dp240 = 2131165359;
        public static int dp250 = 2131165360;
        public static int dp26 = 2131165361;
        public static int dp260 = 2131165362;
        public static int dp270 = 2131165363;
        public static int dp28 = 2131165364;
        public static int dp280 = 2131165365;
        public static int dp29 = 2131165366;
        public static int dp3 = 2131165367;
        public static int dp30 = 2131165368;
        public static int dp300 = 2131165369;
        public static int dp306 = 2131165370;
        public static int dp312 = 2131165371;
        public static int dp32 = 2131165372;
        public static int dp320 = 2131165373;
        public static int dp330 = 2131165374;
        public static int dp34 = 2131165375;
        public static int dp340 = 2131165376;
        public static int dp350 = 2131165377;
        public static int dp36 = 2131165378;
        public static int dp360 = 2131165379;
        public static int dp380 = 2131165380;
        public static int dp4 = 2131165381;
        public static int dp40 = 2131165382;
        public static int dp400 = 2131165383;
        public static int dp42 = 2131165384;
        public static int dp420 = 2131165385;
        public static int dp43 = 2131165386;
        public static int dp44 = 2131165387;
        public static int dp46 = 2131165388;
        public static int dp460 = 2131165389;
        public static int dp48 = 2131165390;
        public static int dp480 = 2131165391;
        public static int dp5 = 2131165392;
        public static int dp50 = 2131165393;
        public static int dp500 = 2131165394;
        public static int dp52 = 2131165395;
        public static int dp54 = 2131165396;
        public static int dp56 = 2131165397;
        public static int dp560 = 2131165398;
        public static int dp6 = 2131165399;
        public static int dp60 = 2131165400;
        public static int dp600 = 2131165401;
        public static int dp64 = 2131165402;
        public static int dp640 = 2131165403;
        public static int dp70 = 2131165404;
        public static int dp700 = 2131165405;
        public static int dp72 = 2131165406;
        public static int dp720 = 2131165407;
        public static int dp76 = 2131165408;
        public static int dp8 = 2131165409;
        public static int dp80 = 2131165410;
        public static int dp800 = 2131165411;
        public static int dp9 = 2131165412;
        public static int dp90 = 2131165413;
        public static int dp900 = 2131165414;
        public static int dp92 = 2131165415;
        public static int dp96 = 2131165416;
        public static int sp10 = 2131166061;
        public static int sp12 = 2131166062;
        public static int sp13 = 2131166063;
        public static int sp14 = 2131166064;
        public static int sp15 = 2131166065;
        public static int sp16 = 2131166066;
        public static int sp17 = 2131166067;
        public static int sp18 = 2131166068;
        public static int sp20 = 2131166069;
        public static int sp22 = 2131166070;
        public static int sp24 = 2131166071;
        public static int sp26 = 2131166072;
        public static int sp28 = 2131166073;
        public static int sp30 = 2131166074;
        public static int sp8 = 2131166075;
        public static int status_bar_height = 2131166076;
        public static int status_bar_height_landscape = 2131166077;
        public static int status_bar_height_portrait = 2131166078;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_baseline_loading = 2131230893;
        public static int ic_launcher_background = 2131230906;
        public static int ic_launcher_foreground = 2131230907;
        public static int toast_bg_black = 2131231015;

        private drawable() {
        }
    }

    public static final class id {
        public static int loading_img = 2131296624;
        public static int loading_txt = 2131296627;

        private id() {
        }
    }

    public static final class layout {
        public static int loading_dialog = 2131492935;
        public static int toast_layout = 2131493028;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623941;
        public static int ic_launcher_round = 2131623942;

        private mipmap() {
        }
    }

    public static final class style {
        public static int Animation_Activity = 2131951627;
        public static int Base_Theme_LanviMexSortingApp = 2131951737;
        public static int LoadingDialog = 2131951909;
        public static int SnackBarTextView = 2131952024;
        public static int Theme_LanviMexSortingApp = 2131952249;

        private style() {
        }
    }

}
