package com.obdarex.lifejokeapp;

public final class R {
    public static final class array {
        public static final int tab_list = 0x7f040000;
    }
    public static final class attr {
        /**
         * 是否显示未阅读红点
         */
        public static final int redTipsVisibility = 0x7f010000;
        /**
         * 标题文本前后的间距 两边间距都为该值
         */
        public static final int titlePadding = 0x7f010001;
        public static final int clipPadding = 0x7f010002;
        public static final int textColor = 0x7f010003;
        public static final int textSizeNormal = 0x7f010004;
        public static final int textSizeSelected = 0x7f010005;
        public static final int footerLineHeight = 0x7f010006;
        public static final int footerColor = 0x7f010007;
        public static final int footerTriangleHeight = 0x7f010008;
        public static final int border_width = 0x7f010009;
        public static final int border_color = 0x7f01000a;
    }
    public static final class color {
        public static final int accountsetting = 0x7f050067;
        public static final int actionbar_separator = 0x7f05004c;
        public static final int aliceblue = 0x7f050094;
        public static final int antiquewhite = 0x7f05008a;
        public static final int aqua = 0x7f0500ea;
        public static final int aquamarine = 0x7f0500cb;
        public static final int azure = 0x7f050092;
        public static final int backbgpressed = 0x7f050018;
        public static final int bacncolo = 0x7f050068;
        public static final int bantouming = 0x7f050061;
        public static final int barbgcolor = 0x7f05004d;
        public static final int beige = 0x7f05008f;
        public static final int bg_color = 0x7f050000;
        public static final int bgcolor = 0x7f050019;
        public static final int bgtop = 0x7f05004f;
        public static final int bisque = 0x7f050075;
        public static final int black = 0x7f0500fb;
        public static final int blanchedalmond = 0x7f050073;
        public static final int blue = 0x7f0500f5;
        public static final int blueviolet = 0x7f0500c3;
        public static final int brown = 0x7f0500b8;
        public static final int btn_pressed_green_solid = 0x7f050112;
        public static final int btnback = 0x7f050066;
        public static final int btnbgcolor = 0x7f050047;
        public static final int btnblue = 0x7f0500fa;
        public static final int burlywood = 0x7f05009c;
        public static final int busbottombg = 0x7f050051;
        public static final int cadetblue = 0x7f0500d9;
        public static final int carlocationbg = 0x7f050052;
        public static final int carnobg = 0x7f05003e;
        public static final int chartreuse = 0x7f0500cc;
        public static final int chocolate = 0x7f0500a7;
        public static final int common_blue = 0x7f050039;
        public static final int common_dark = 0x7f050031;
        public static final int common_dark_disabled = 0x7f050033;
        public static final int common_dark_shadow = 0x7f050032;
        public static final int common_green = 0x7f050038;
        public static final int common_grey = 0x7f050034;
        public static final int common_grey_disabled = 0x7f050035;
        public static final int common_red = 0x7f050036;
        public static final int common_white = 0x7f05002e;
        public static final int common_white_disabled = 0x7f050030;
        public static final int common_white_shadow = 0x7f05002f;
        public static final int common_yellow = 0x7f050037;
        public static final int contents_text = 0x7f050001;
        public static final int coral = 0x7f05007f;
        public static final int cornflowerblue = 0x7f0500d8;
        public static final int cornsilk = 0x7f05006f;
        public static final int crimson = 0x7f05009f;
        public static final int csy_bg_body = 0x7f05001d;
        public static final int csy_blue = 0x7f050022;
        public static final int csy_blue_on = 0x7f050023;
        public static final int csy_border = 0x7f05001f;
        public static final int csy_green = 0x7f050020;
        public static final int csy_green_on = 0x7f050021;
        public static final int csy_hint = 0x7f050026;
        public static final int csy_label = 0x7f050024;
        public static final int csy_row_on = 0x7f05001e;
        public static final int csy_text = 0x7f050025;
        public static final int cyan = 0x7f0500eb;
        public static final int darkblue = 0x7f0500f7;
        public static final int darkcyan = 0x7f0500f1;
        public static final int darkgoldenrod = 0x7f0500af;
        public static final int darkgray = 0x7f0500b6;
        public static final int darkgreen = 0x7f0500f4;
        public static final int darkgrey = 0x7f0500b7;
        public static final int darkkhaki = 0x7f0500ac;
        public static final int darkmagenta = 0x7f0500c1;
        public static final int darkolivegreen = 0x7f0500da;
        public static final int darkorange = 0x7f05007e;
        public static final int darkorchid = 0x7f0500ba;
        public static final int darkred = 0x7f0500c2;
        public static final int darksalmon = 0x7f050099;
        public static final int darkseagreen = 0x7f0500bf;
        public static final int darkslateblue = 0x7f0500dd;
        public static final int darkslategray = 0x7f0500e3;
        public static final int darkslategrey = 0x7f0500e4;
        public static final int darkturquoise = 0x7f0500ef;
        public static final int darkviolet = 0x7f0500bc;
        public static final int deeppink = 0x7f050083;
        public static final int deepskyblue = 0x7f0500f0;
        public static final int dialogbgs = 0x7f05002a;
        public static final int dialogbgsss = 0x7f05002b;
        public static final int diaodubg = 0x7f050041;
        public static final int diaodutxtbg = 0x7f050042;
        public static final int dimgray = 0x7f0500d5;
        public static final int dimgrey = 0x7f0500d6;
        public static final int dingweicolorbg = 0x7f050059;
        public static final int dodgerblue = 0x7f0500e8;
        public static final int encode_view = 0x7f050002;
        public static final int firebrick = 0x7f0500b0;
        public static final int floralwhite = 0x7f05006d;
        public static final int forestgreen = 0x7f0500e6;
        public static final int fuchsia = 0x7f050084;
        public static final int fulicolor = 0x7f05005b;
        public static final int gainsboro = 0x7f05009e;
        public static final int ghostwhite = 0x7f05008c;
        public static final int gold = 0x7f050079;
        public static final int goldenrod = 0x7f0500a1;
        public static final int gongservicebg = 0x7f050055;
        public static final int gray = 0x7f0500c6;
        public static final int gray_holo_dark = 0x7f05002c;
        public static final int gray_holo_light = 0x7f05002d;
        public static final int green = 0x7f0500f3;
        public static final int greenyellow = 0x7f0500b4;
        public static final int grey = 0x7f0500c7;
        public static final int greyblue = 0x7f0500f9;
        public static final int grgray = 0x7f050016;
        public static final int halftransparent = 0x7f050117;
        public static final int header = 0x7f050015;
        public static final int help_button_view = 0x7f050003;
        public static final int help_view = 0x7f050004;
        public static final int honeydew = 0x7f050093;
        public static final int hotpink = 0x7f050080;
        public static final int indianred = 0x7f0500a9;
        public static final int indigo = 0x7f0500db;
        public static final int item_sub_title = 0x7f050104;
        public static final int item_title = 0x7f050103;
        public static final int ivory = 0x7f050069;
        public static final int jiaochebg = 0x7f050057;
        public static final int khaki = 0x7f050095;
        public static final int lavender = 0x7f05009a;
        public static final int lavenderblush = 0x7f050071;
        public static final int lawngreen = 0x7f0500cd;
        public static final int leftmenu = 0x7f050065;
        public static final int lemonchiffon = 0x7f05006e;
        public static final int lightblue = 0x7f0500b5;
        public static final int lightcoral = 0x7f050096;
        public static final int lightcyan = 0x7f05009b;
        public static final int lightgoldenrodyellow = 0x7f050088;
        public static final int lightgray = 0x7f0500a4;
        public static final int lightgreen = 0x7f0500be;
        public static final int lightgrey = 0x7f0500a5;
        public static final int lightpink = 0x7f05007b;
        public static final int lightsalmon = 0x7f05007d;
        public static final int lightseagreen = 0x7f0500e7;
        public static final int lightskyblue = 0x7f0500c4;
        public static final int lightslategray = 0x7f0500cf;
        public static final int lightslategrey = 0x7f0500d0;
        public static final int lightsteelblue = 0x7f0500b2;
        public static final int lightyellow = 0x7f05006a;
        public static final int lime = 0x7f0500ed;
        public static final int limegreen = 0x7f0500e2;
        public static final int linen = 0x7f050089;
        public static final int lingcolor = 0x7f050054;
        public static final int listview_divider_line_color = 0x7f050105;
        public static final int ll_map_s = 0x7f05010a;
        public static final int logbg = 0x7f050043;
        public static final int look_more_s = 0x7f05010f;
        public static final int look_more_u = 0x7f050110;
        public static final int magenta = 0x7f050085;
        public static final int mainbg = 0x7f05004a;
        public static final int maroon = 0x7f0500ca;
        public static final int mediumaquamarine = 0x7f0500d7;
        public static final int mediumblue = 0x7f0500f6;
        public static final int mediumorchid = 0x7f0500ae;
        public static final int mediumpurple = 0x7f0500bd;
        public static final int mediumseagreen = 0x7f0500e1;
        public static final int mediumslateblue = 0x7f0500ce;
        public static final int mediumspringgreen = 0x7f0500ee;
        public static final int mediumturquoise = 0x7f0500dc;
        public static final int mediumvioletred = 0x7f0500aa;
        public static final int menutop = 0x7f050064;
        public static final int midnightblue = 0x7f0500e9;
        public static final int mintcream = 0x7f05008d;
        public static final int mistyrose = 0x7f050074;
        public static final int moccasin = 0x7f050076;
        public static final int msgnot = 0x7f05005d;
        public static final int msgpressed = 0x7f05005e;
        public static final int mycarcolor = 0x7f050053;
        public static final int navajowhite = 0x7f050077;
        public static final int navbg = 0x7f050044;
        public static final int navbg2 = 0x7f05004b;
        public static final int navy = 0x7f0500f8;
        public static final int oldlace = 0x7f050087;
        public static final int olive = 0x7f0500c8;
        public static final int olivedrab = 0x7f0500d3;
        public static final int orange = 0x7f05007c;
        public static final int orangered = 0x7f050082;
        public static final int orchid = 0x7f0500a2;
        public static final int orgagecolor = 0x7f05005c;
        public static final int page_viewer_margin_color = 0x7f05003c;
        public static final int page_viewer_margin_color1 = 0x7f05003d;
        public static final int palegoldenrod = 0x7f050097;
        public static final int palegreen = 0x7f0500bb;
        public static final int paleturquoise = 0x7f0500b3;
        public static final int palevioletred = 0x7f0500a0;
        public static final int papayawhip = 0x7f050072;
        public static final int peachpuff = 0x7f050078;
        public static final int peru = 0x7f0500a8;
        public static final int pink = 0x7f05007a;
        public static final int plum = 0x7f05009d;
        public static final int possible_result_points = 0x7f05001c;
        public static final int powderblue = 0x7f0500b1;
        public static final int price_day_time_text = 0x7f050116;
        public static final int price_detail_text = 0x7f050113;
        public static final int progress_bg_color = 0x7f05010b;
        public static final int progress_color = 0x7f05010c;
        public static final int purple = 0x7f0500c9;
        public static final int qianbaocolor = 0x7f05005a;
        public static final int red = 0x7f050086;
        public static final int red_f9 = 0x7f050017;
        public static final int register_btn_s = 0x7f050115;
        public static final int register_btn_u = 0x7f050114;
        public static final int registersuccess = 0x7f050028;
        public static final int result_image_border = 0x7f050005;
        public static final int result_minor_text = 0x7f050006;
        public static final int result_points = 0x7f050007;
        public static final int result_text = 0x7f050008;
        public static final int result_view = 0x7f05001a;
        public static final int rosybrown = 0x7f0500ad;
        public static final int royalblue = 0x7f0500df;
        public static final int saddlebrown = 0x7f0500c0;
        public static final int salmon = 0x7f05008b;
        public static final int sandybrown = 0x7f050091;
        public static final int sbc_header_text = 0x7f050009;
        public static final int sbc_header_view = 0x7f05000a;
        public static final int sbc_layout_view = 0x7f05000c;
        public static final int sbc_list_item = 0x7f05000b;
        public static final int sbc_page_number_text = 0x7f05000d;
        public static final int sbc_snippet_text = 0x7f05000e;
        public static final int seagreen = 0x7f0500e5;
        public static final int searchbtn = 0x7f050029;
        public static final int seashell = 0x7f050070;
        public static final int share_text = 0x7f05000f;
        public static final int share_view = 0x7f050010;
        public static final int sienna = 0x7f0500b9;
        public static final int silver = 0x7f0500ab;
        public static final int skyblue = 0x7f0500c5;
        public static final int slateblue = 0x7f0500d4;
        public static final int slategray = 0x7f0500d1;
        public static final int slategrey = 0x7f0500d2;
        public static final int snow = 0x7f05006c;
        public static final int springgreen = 0x7f0500ec;
        public static final int start_navigation_s = 0x7f05010d;
        public static final int start_navigation_u = 0x7f05010e;
        public static final int startcolorbg = 0x7f050040;
        public static final int status_text = 0x7f050012;
        public static final int status_view = 0x7f050011;
        public static final int statusbg = 0x7f050063;
        public static final int steelblue = 0x7f0500de;
        public static final int tab_indicator_text = 0x7f050118;
        public static final int tab_indicator_text_selected = 0x7f05003a;
        public static final int tab_indicator_text_unselected = 0x7f05003b;
        public static final int tab_item_line_color = 0x7f050102;
        public static final int tab_line_color = 0x7f050101;
        public static final int tab_text_s_color = 0x7f0500ff;
        public static final int tab_text_select = 0x7f050119;
        public static final int tab_text_u_color = 0x7f050100;
        public static final int tan = 0x7f0500a6;
        public static final int teal = 0x7f0500f2;
        public static final int text_green = 0x7f050045;
        public static final int thistle = 0x7f0500a3;
        public static final int toherebg = 0x7f050050;
        public static final int tomato = 0x7f050081;
        public static final int top_title_back_bg_color = 0x7f0500fc;
        public static final int top_title_bg_color = 0x7f0500fd;
        public static final int top_title_btn_color = 0x7f050111;
        public static final int top_title_color = 0x7f0500fe;
        public static final int trans = 0x7f05004e;
        public static final int transparent = 0x7f050027;
        public static final int turquoise = 0x7f0500e0;
        public static final int txtnotselect = 0x7f050048;
        public static final int txtselected = 0x7f050049;
        public static final int use_car_reason_bg_s_color = 0x7f050108;
        public static final int use_car_reason_bg_u_color = 0x7f050109;
        public static final int use_car_reason_text_s_color = 0x7f050106;
        public static final int use_car_reason_text_select = 0x7f05011a;
        public static final int use_car_reason_text_u_color = 0x7f050107;
        public static final int viewfinder_frame = 0x7f050013;
        public static final int viewfinder_laser = 0x7f050014;
        public static final int viewfinder_mask = 0x7f05001b;
        public static final int violet = 0x7f050098;
        public static final int waitshenhe = 0x7f05003f;
        public static final int weathernot = 0x7f05005f;
        public static final int weatherpressed = 0x7f050060;
        public static final int weishenhebg = 0x7f050062;
        public static final int wheat = 0x7f050090;
        public static final int white = 0x7f050046;
        public static final int whitesmoke = 0x7f05008e;
        public static final int yellow = 0x7f05006b;
        public static final int zuchebg = 0x7f050056;
        public static final int zuchecolorbg = 0x7f050058;

    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
        public static final int common_text_size_large = 0x7f060002;
        public static final int common_text_size_middle = 0x7f060003;
        public static final int common_text_size_middle_2 = 0x7f060004;
        public static final int common_text_size_small = 0x7f060005;
        public static final int common_text_size_small_2 = 0x7f060006;
        public static final int common_text_size_small_3 = 0x7f060007;
        public static final int logintextsize = 0x7f06000c;
        public static final int logotextsize = 0x7f060010;
        public static final int middeltextsize = 0x7f06000d;
        public static final int paddingsize = 0x7f060009;
        public static final int paddingsize2 = 0x7f06000a;
        public static final int page_margin_width = 0x7f060008;
        public static final int smalltextsize = 0x7f06000e;
        public static final int titlebarheight = 0x7f06000b;
        public static final int tosmalltextsize = 0x7f06000f;
    }
    public static final class drawable {
        public static final int b_bgpic = 0x7f020000;
        public static final int btn_back_selected = 0x7f020001;
        public static final int button_click_selected = 0x7f020002;
        public static final int button_item_click_selected = 0x7f020003;
        public static final int button_yellow_n = 0x7f02002d;
        public static final int car_easy_diaodu_car_item_bg = 0x7f020004;
        public static final int car_easy_diaodu_car_item_bg_pressed = 0x7f020005;
        public static final int car_easy_usertel = 0x7f020006;
        public static final int conner_white_bg = 0x7f020007;
        public static final int csy_arr_back = 0x7f020008;
        public static final int dx_new_bkg = 0x7f020009;
        public static final int dx_new_tips_small = 0x7f02000a;
        public static final int foot_bj = 0x7f02000b;
        public static final int home_btn_press = 0x7f02002e;
        public static final int home_green_line = 0x7f020030;
        public static final int home_tab_four = 0x7f02000c;
        public static final int home_tab_one = 0x7f02000d;
        public static final int home_tab_three = 0x7f02000e;
        public static final int home_tab_two = 0x7f02000f;
        public static final int ic_empty = 0x7f020010;
        public static final int ic_error = 0x7f020011;
        public static final int ic_launcher = 0x7f020012;
        public static final int ic_stub = 0x7f020013;
        public static final int life_joke_book_save = 0x7f020014;
        public static final int life_joke_book_save_pressed = 0x7f020015;
        public static final int life_joke_con = 0x7f020016;
        public static final int life_joke_icon = 0x7f020017;
        public static final int list_separator_line = 0x7f02002b;
        public static final int listdiver = 0x7f02002c;
        public static final int listitem_selector = 0x7f020018;
        public static final int listitem_selector_force = 0x7f020019;
        public static final int loading_icon = 0x7f02001a;
        public static final int of_btn_blue_light = 0x7f020029;
        public static final int of_line_gray_light = 0x7f02002a;
        public static final int page_loading = 0x7f02001b;
        public static final int pageload_icon1 = 0x7f02001c;
        public static final int pageload_icon2 = 0x7f02001d;
        public static final int slidemenuitem_p = 0x7f02002f;
        public static final int tab_comprehensive_icon = 0x7f02001e;
        public static final int tab_comprehensive_pressed_icon = 0x7f02001f;
        public static final int tab_found_icon = 0x7f020020;
        public static final int tab_found_pressed_icon = 0x7f020021;
        public static final int tab_me_icon = 0x7f020022;
        public static final int tab_me_pressed_icon = 0x7f020023;
        public static final int tab_move_icon = 0x7f020024;
        public static final int tab_move_pressed_icon = 0x7f020025;
        public static final int tab_textcolor_select = 0x7f020026;
        public static final int trans = 0x7f020031;
        public static final int videooverlay = 0x7f020027;
        public static final int xlistview_arrow = 0x7f020028;
    }
    public static final class id {
        public static final int alertmsg = 0x7f0a0003;
        public static final int author = 0x7f0a000f;
        public static final int bookname = 0x7f0a000e;
        public static final int btn_save = 0x7f0a000a;
        public static final int btn_title_back = 0x7f0a0008;
        public static final int content = 0x7f0a0007;
        public static final int cursor = 0x7f0a001d;
        public static final int description = 0x7f0a001f;
        public static final int fg_content = 0x7f0a0021;
        public static final int gone = 0x7f0a0000;
        public static final int health_tv_health2 = 0x7f0a001c;
        public static final int image = 0x7f0a0004;
        public static final int imageview = 0x7f0a002b;
        public static final int img = 0x7f0a0015;
        public static final int invisible = 0x7f0a0001;
        public static final int item_clear_disc_cache = 0x7f0a003c;
        public static final int item_clear_memory_cache = 0x7f0a003b;
        public static final int joke_tv_guid1 = 0x7f0a001a;
        public static final int joke_tv_pic = 0x7f0a0020;
        public static final int listView = 0x7f0a0013;
        public static final int loading = 0x7f0a0005;
        public static final int names = 0x7f0a002c;
        public static final int netexception = 0x7f0a0016;
        public static final int newComment = 0x7f0a002a;
        public static final int newTime = 0x7f0a0028;
        public static final int newTv = 0x7f0a0027;
        public static final int newsImg = 0x7f0a0026;
        public static final int nodata = 0x7f0a0017;
        public static final int pager = 0x7f0a0019;
        public static final int pagerindicator = 0x7f0a0031;
        public static final int pic = 0x7f0a000c;
        public static final int picview = 0x7f0a0018;
        public static final int qiwen_tv_guid2 = 0x7f0a001b;
        public static final int rb_comprehensive = 0x7f0a0022;
        public static final int rb_found = 0x7f0a0024;
        public static final int rb_me = 0x7f0a0025;
        public static final int rb_move = 0x7f0a0023;
        public static final int showprogress = 0x7f0a0014;
        public static final int summary = 0x7f0a0011;
        public static final int tab_title = 0x7f0a002d;
        public static final int tab_title_sum = 0x7f0a002e;
        public static final int tab_title_tips = 0x7f0a002f;
        public static final int time = 0x7f0a0010;
        public static final int title = 0x7f0a0006;
        public static final int titlebar = 0x7f0a0030;
        public static final int titlsname = 0x7f0a0009;
        public static final int todetails = 0x7f0a000d;
        public static final int top = 0x7f0a0012;
        public static final int toplayout = 0x7f0a000b;
        public static final int viewpager = 0x7f0a001e;
        public static final int visible = 0x7f0a0002;
        public static final int webView1 = 0x7f0a0029;
        public static final int xlistview_footer_content = 0x7f0a0032;
        public static final int xlistview_footer_hint_textview = 0x7f0a0034;
        public static final int xlistview_footer_progressbar = 0x7f0a0033;
        public static final int xlistview_header_arrow = 0x7f0a0039;
        public static final int xlistview_header_content = 0x7f0a0035;
        public static final int xlistview_header_hint_textview = 0x7f0a0037;
        public static final int xlistview_header_progressbar = 0x7f0a003a;
        public static final int xlistview_header_text = 0x7f0a0036;
        public static final int xlistview_header_time = 0x7f0a0038;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int item_pager_image = 0x7f030001;
        public static final int life_jock_launcher_main = 0x7f030002;
        public static final int life_joke_book_content_item = 0x7f030003;
        public static final int life_joke_book_details_title = 0x7f030004;
        public static final int life_joke_book_health = 0x7f030005;
        public static final int life_joke_book_health_details = 0x7f030006;
        public static final int life_joke_bookhealth = 0x7f030007;
        public static final int life_joke_bookhealth_content = 0x7f030008;
        public static final int life_joke_booksaved = 0x7f030009;
        public static final int life_joke_camera_picture = 0x7f03000a;
        public static final int life_joke_health = 0x7f03000b;
        public static final int life_joke_imageview = 0x7f03000c;
        public static final int life_joke_jokeitem = 0x7f03000d;
        public static final int life_joke_kaixinyixiao = 0x7f03000e;
        public static final int life_joke_life_select = 0x7f03000f;
        public static final int life_joke_life_select_item = 0x7f030010;
        public static final int life_joke_lifeselect = 0x7f030011;
        public static final int life_joke_main_fnews = 0x7f030012;
        public static final int life_joke_main_fnews_title = 0x7f030013;
        public static final int life_joke_main_joke_title = 0x7f030014;
        public static final int life_joke_main_jokeqiwen = 0x7f030015;
        public static final int life_joke_main_life_select_title = 0x7f030016;
        public static final int life_joke_maintab = 0x7f030017;
        public static final int life_joke_my_save_title = 0x7f030018;
        public static final int life_joke_mycenter = 0x7f030019;
        public static final int life_joke_newsitem = 0x7f03001a;
        public static final int life_joke_picjoke = 0x7f03001b;
        public static final int life_joke_qiwen_details = 0x7f03001c;
        public static final int life_joke_qiwenitem = 0x7f03001d;
        public static final int life_joke_qiwenleshi = 0x7f03001e;
        public static final int life_joke_showview = 0x7f03001f;
        public static final int life_joke_title = 0x7f030020;
        public static final int news_center_frg = 0x7f030021;
        public static final int news_item = 0x7f030022;
        public static final int tab_item_view = 0x7f030023;
        public static final int title_flow_indicator = 0x7f030024;
        public static final int title_flow_indicator_v2 = 0x7f030025;
        public static final int titled_fragment_tab_activity = 0x7f030026;
        public static final int xlistview_footer = 0x7f030027;
        public static final int xlistview_header = 0x7f030028;
    }
    public static final class menu {
        public static final int main = 0x7f090000;
    }
    public static final class string {
        public static final int action_settings = 0x7f070002;
        public static final int app_name = 0x7f070000;
        public static final int appexception = 0x7f070007;
        public static final int author = 0x7f070022;
        public static final int bookhealth = 0x7f070015;
        public static final int booksaved = 0x7f070027;
        public static final int camera = 0x7f07001f;
        public static final int cancelsavefail = 0x7f070026;
        public static final int cancelsavesuccess = 0x7f070025;
        public static final int exit = 0x7f07001b;
        public static final int fnews = 0x7f070014;
        public static final int ganggangstr = 0x7f070016;
        public static final int health = 0x7f070011;
        public static final int hello_world = 0x7f070001;
        public static final int joke = 0x7f07000e;
        public static final int kaixinjoke = 0x7f07001d;
        public static final int lifelequ = 0x7f070021;
        public static final int logoalert = 0x7f070003;
        public static final int logoname = 0x7f070004;
        public static final int menu_item_clear_disc_cache = 0x7f070006;
        public static final int menu_item_clear_memory_cache = 0x7f070005;
        public static final int myde = 0x7f070020;
        public static final int netexception = 0x7f070017;
        public static final int news = 0x7f070012;
        public static final int newspic = 0x7f070013;
        public static final int nodata = 0x7f070018;
        public static final int nodatashow = 0x7f070019;
        public static final int othersaved = 0x7f070028;
        public static final int picjoke = 0x7f07000f;
        public static final int picview = 0x7f070029;
        public static final int qiwen = 0x7f070010;
        public static final int savefail = 0x7f070024;
        public static final int savesuccess = 0x7f070023;
        public static final int updatetime = 0x7f07001c;
        public static final int xinwen = 0x7f07001e;
        public static final int xlistview_footer_hint_normal = 0x7f07000c;
        public static final int xlistview_footer_hint_ready = 0x7f07000d;
        public static final int xlistview_header_hint_loading = 0x7f07000a;
        public static final int xlistview_header_hint_loading2 = 0x7f07001a;
        public static final int xlistview_header_hint_normal = 0x7f070008;
        public static final int xlistview_header_hint_ready = 0x7f070009;
        public static final int xlistview_header_last_time = 0x7f07000b;
    }
    public static final class style {

        public static final int AppBaseTheme = 0x7f080000;

        public static final int AppTheme = 0x7f080001;
        public static final int MyListViewHasDivider = 0x7f080004;
        public static final int MyWidget = 0x7f080002;
        public static final int MyWidget_TabText = 0x7f080003;
        public static final int home_tab_bottom = 0x7f080005;

    }
    public static final class styleable {
        /**
        *Attributes for {@code TitleIndicator}
        *
         */
        public static final int[] TitleIndicator = { 0x7f010001,
                0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
                0x7f010007, 0x7f010008 };

        /**
        * <p>This symbol is the offset where the {@link attr#titlePadding}
        attribute's value can be found in the array.
         */
        public static final int TitleIndicator_titlePadding = 0;

        /**
        * <p>This symbol is the offset where the {@link attr#clipPadding}
        attribute's value can be found in the array.
         */
        public static final int TitleIndicator_clipPadding = 1;
        public static final int RedTipTextView_redTipsVisibility = 0;
        public final static int CircleImageView_border_width = 0;
        public final static int CircleImageView_border_color = 1;
        public static final int TitleIndicator_textSizeNormal = 3;
        public static final int TitleIndicator_textColor = 2;
        public static final int TitleIndicator_textSizeSelected = 4;
        public static final int TitleIndicator_footerLineHeight = 5;
        public static final int TitleIndicator_footerColor = 6;
        public static final int TitleIndicator_footerTriangleHeight = 7;
        public static final int[] RedTipTextView = {
            0x7f010000
    	};


        public static final int[] CircleImageView ={
            //设置边框
            R.attr.border_width,
            //设置边框的颜色
            R.attr.border_color,
        };
    }
}
