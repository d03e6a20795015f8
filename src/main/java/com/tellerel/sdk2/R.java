package com.tellerel.sdk2;

public final class R {
    private R() {}

    public static final class color {
        public static final int kyzh_00 = 2130771968;
        public static final int kyzh_1CD67E = 2130771969;
        public static final int kyzh_CCCCCC = 2130771970;
        public static final int kyzh_F7F7F7 = 2130771971;
        public static final int kyzh_black = 2130771972;
        public static final int kyzh_eeeeee = 2130771973;
        public static final int kyzh_f5f5f5 = 2130771974;
        public static final int kyzh_font_33 = 2130771975;
        public static final int kyzh_font_88 = 2130771976;
        public static final int kyzh_style = 2130771977;
        public static final int kyzh_white = 2130771978;
        public static final int loadingBgColor = 2130771979;

        private color() {}
    }

    public static final class dimen {
        public static final int kyzh_10dp = 2130837504;
        public static final int kyzh_116dp = 2130837505;
        public static final int kyzh_12dp = 2130837506;
        public static final int kyzh_144dp = 2130837507;
        public static final int kyzh_14dp = 2130837508;
        public static final int kyzh_15dp = 2130837509;
        public static final int kyzh_16dp = 2130837510;
        public static final int kyzh_18dp = 2130837511;
        public static final int kyzh_1dp = 2130837512;
        public static final int kyzh_20dp = 2130837513;
        public static final int kyzh_22dp = 2130837514;
        public static final int kyzh_280dp = 2130837515;
        public static final int kyzh_30dp = 2130837516;
        public static final int kyzh_36dp = 2130837517;
        public static final int kyzh_3dp = 2130837518;
        public static final int kyzh_40dp = 2130837519;
        public static final int kyzh_44dp = 2130837520;
        public static final int kyzh_45dp = 2130837521;
        public static final int kyzh_4dp = 2130837522;
        public static final int kyzh_50dp = 2130837523;
        public static final int kyzh_57dp = 2130837524;
        public static final int kyzh_5dp = 2130837525;
        public static final int kyzh_60dp = 2130837526;
        public static final int kyzh_65dp = 2130837527;
        public static final int kyzh_6dp = 2130837528;
        public static final int kyzh_70dp = 2130837529;
        public static final int kyzh_78dp = 2130837530;
        public static final int kyzh_80dp = 2130837531;
        public static final int kyzh_82dp = 2130837532;
        public static final int kyzh_84dp = 2130837533;
        public static final int kyzh_8dp = 2130837534;

        private dimen() {}
    }

    public static final class drawable {
        public static final int kyzh_10dp = 2130903044;
        public static final int kyzh_10dp_bottom = 2130903045;
        public static final int kyzh_16dp = 2130903046;
        public static final int kyzh_27dp = 2130903047;
        public static final int kyzh_40dp = 2130903048;
        public static final int kyzh_bg = 2130903049;
        public static final int kyzh_bg_cb_pact = 2130903050;
        public static final int kyzh_bg_num = 2130903051;
        public static final int kyzh_emptyview = 2130903052;
        public static final int kyzh_ic_addsmall = 2130903053;
        public static final int kyzh_ic_agree = 2130903054;
        public static final int kyzh_ic_agree_bg = 2130903055;
        public static final int kyzh_ic_back = 2130903056;
        public static final int kyzh_ic_delect = 2130903057;
        public static final int kyzh_ic_down = 2130903058;
        public static final int kyzh_ic_enter = 2130903059;
        public static final int kyzh_ic_fastlogin = 2130903060;
        public static final int kyzh_ic_hidepassword = 2130903061;
        public static final int kyzh_ic_more = 2130903062;
        public static final int kyzh_ic_noagree = 2130903063;
        public static final int kyzh_ic_phonelogin = 2130903064;
        public static final int kyzh_ic_right = 2130903065;
        public static final int kyzh_ic_rmb = 2130903066;
        public static final int kyzh_ic_showpassword = 2130903067;
        public static final int kyzh_ic_switchaccount = 2130903068;
        public static final int kyzh_ic_userlogin = 2130903069;
        public static final int kyzh_ic_verify_success = 2130903070;
        public static final int kyzh_ic_zhuangshi = 2130903071;
        public static final int kyzh_pay_top_bg = 2130903073;
        public static final int kyzh_setting_button_thumb = 2130903074;
        public static final int kyzh_setting_button_track = 2130903075;
        public static final int kyzh_setting_off = 2130903076;
        public static final int kyzh_setting_off_track = 2130903077;
        public static final int kyzh_setting_on = 2130903078;
        public static final int kyzh_setting_on_track = 2130903079;
        public static final int kyzh_top_16dp = 2130903080;

        private drawable() {}
    }

    public static final class id {
        public static final int cbTips = 2130968578;
        public static final int cbphone = 2130968579;
        public static final int close = 2130968580;
        public static final int edtCode = 2130968581;
        public static final int edtIDCard = 2130968582;
        public static final int edtMoney = 2130968583;
        public static final int edtName = 2130968584;
        public static final int edtNum = 2130968585;
        public static final int edtPhone = 2130968586;
        public static final int edtPsd = 2130968587;
        public static final int edtPsw = 2130968588;
        public static final int edtPwd = 2130968589;
        public static final int edtUser = 2130968590;
        public static final int empty = 2130968591;
        public static final int frame = 2130968598;
        public static final int frame_content = 2130968599;
        public static final int grid = 2130968600;
        public static final int grid1 = 2130968601;
        public static final int grid2 = 2130968602;
        public static final int grid3 = 2130968603;
        public static final int grid4 = 2130968604;
        public static final int gridMoney = 2130968605;
        public static final int gridPayWay = 2130968606;
        public static final int head = 2130968607;
        public static final int icon = 2130968608;
        public static final int iv = 2130968609;
        public static final int iv1 = 2130968610;
        public static final int ivBG = 2130968611;
        public static final int ivBack = 2130968612;
        public static final int ivFastLogin = 2130968613;
        public static final int ivHead = 2130968614;
        public static final int ivIcon = 2130968615;
        public static final int ivSelect = 2130968620;
        public static final int iv_content = 2130968621;
        public static final int linAppLogin = 2130968622;
        public static final int linCard = 2130968623;
        public static final int linCoin = 2130968624;
        public static final int linName = 2130968625;
        public static final int linPack = 2130968626;
        public static final int linPsd = 2130968627;
        public static final int linPwd = 2130968628;
        public static final int linRoot = 2130968629;
        public static final int linSelect = 2130968630;
        public static final int linTips = 2130968631;
        public static final int linWeal = 2130968632;
        public static final int listSmall = 2130968633;
        public static final int listView = 2130968634;
        public static final int payIcon = 2130968636;
        public static final int pb1 = 2130968637;
        public static final int progress = 2130968638;
        public static final int reRoot = 2130968639;
        public static final int rev = 2130968640;
        public static final int rev_money = 2130968641;
        public static final int rl_content = 2130968642;
        public static final int sw = 2130968643;
        public static final int tip = 2130968644;
        public static final int title = 2130968645;
        public static final int titleBar = 2130968646;
        public static final int titleView = 2130968647;
        public static final int tv1 = 2130968648;
        public static final int tv10 = 2130968649;
        public static final int tv2 = 2130968650;
        public static final int tv3 = 2130968651;
        public static final int tv4 = 2130968652;
        public static final int tvAccount = 2130968653;
        public static final int tvAccountTip = 2130968654;
        public static final int tvAdd = 2130968655;
        public static final int tvBb = 2130968656;
        public static final int tvBind = 2130968657;
        public static final int tvBindEnter = 2130968658;
        public static final int tvBindName = 2130968659;
        public static final int tvCode = 2130968660;
        public static final int tvCoid = 2130968661;
        public static final int tvCoidTips = 2130968662;
        public static final int tvCoin = 2130968663;
        public static final int tvCoinEnter = 2130968664;
        public static final int tvCoinName = 2130968665;
        public static final int tvContent = 2130968666;
        public static final int tvEdit = 2130968667;
        public static final int tvEnter = 2130968668;
        public static final int tvFastLogin = 2130968669;
        public static final int tvId = 2130968670;
        public static final int tvLogin = 2130968671;
        public static final int tvMoren = 2130968672;
        public static final int tvName = 2130968673;
        public static final int tvNum = 2130968674;
        public static final int tvPayHistory = 2130968675;
        public static final int tvPayMoney = 2130968676;
        public static final int tvPayName = 2130968677;
        public static final int tvPayWay = 2130968678;
        public static final int tvPhone = 2130968679;
        public static final int tvPhoneLogin = 2130968680;
        public static final int tvPtb = 2130968681;
        public static final int tvRegister = 2130968682;
        public static final int tvRight = 2130968683;
        public static final int tvSubmit = 2130968684;
        public static final int tvSure = 2130968685;
        public static final int tvSwitch = 2130968686;
        public static final int tvTag = 2130968687;
        public static final int tvText = 2130968688;
        public static final int tvText1 = 2130968689;
        public static final int tvTime = 2130968690;
        public static final int tvTips = 2130968691;
        public static final int tvTitle = 2130968692;
        public static final int tvTitle1 = 2130968693;
        public static final int tvUserLogin = 2130968694;
        public static final int tvVerifyDetail = 2130968695;
        public static final int v1 = 2130968696;
        public static final int view = 2130968697;
        public static final int web = 2130968698;
        public static final int webView = 2130968699;
        public static final int webview = 2130968700;

        private id() {}
    }

    public static final class layout {
        public static final int kyzh_activity_browser = 2131034113;
        public static final int kyzh_activity_login = 2131034114;
        public static final int kyzh_activity_pay = 2131034115;
        public static final int kyzh_activity_pay_land = 2131034116;
        public static final int kyzh_activity_weal = 2131034118;
        public static final int kyzh_activity_weal_land = 2131034119;
        public static final int kyzh_dialog_gonggao = 2131034120;
        public static final int kyzh_dialog_notice = 2131034121;
        public static final int kyzh_dialog_quick = 2131034122;
        public static final int kyzh_dialog_smalladd = 2131034123;
        public static final int kyzh_dialog_usertips = 2131034124;
        public static final int kyzh_dialog_verify = 2131034125;
        public static final int kyzh_emptyview = 2131034126;
        public static final int kyzh_fragment_addnum = 2131034127;
        public static final int kyzh_fragment_addnumlogin = 2131034128;
        public static final int kyzh_fragment_ball = 2131034129;
        public static final int kyzh_fragment_changenum = 2131034130;
        public static final int kyzh_fragment_changepsw = 2131034131;
        public static final int kyzh_fragment_fastlogin = 2131034132;
        public static final int kyzh_fragment_loginresult = 2131034133;
        public static final int kyzh_fragment_notice = 2131034134;
        public static final int kyzh_fragment_noticedetail = 2131034135;
        public static final int kyzh_fragment_pay = 2131034136;
        public static final int kyzh_fragment_payrecord = 2131034137;
        public static final int kyzh_fragment_phone = 2131034138;
        public static final int kyzh_fragment_phonelogin = 2131034139;
        public static final int kyzh_fragment_register = 2131034140;
        public static final int kyzh_fragment_small = 2131034141;
        public static final int kyzh_fragment_userlogin = 2131034142;
        public static final int kyzh_fragment_verify = 2131034143;
        public static final int kyzh_item_account = 2131034144;
        public static final int kyzh_item_ball_smalllist = 2131034145;
        public static final int kyzh_item_ball_smalllist_old = 2131034146;
        public static final int kyzh_item_ball_type1 = 2131034147;
        public static final int kyzh_item_ball_type2 = 2131034148;
        public static final int kyzh_item_ball_type3 = 2131034149;
        public static final int kyzh_item_ball_type4 = 2131034150;
        public static final int kyzh_item_news = 2131034151;
        public static final int kyzh_item_payhistory = 2131034152;
        public static final int kyzh_item_paymoney = 2131034153;
        public static final int kyzh_item_payway = 2131034154;
        public static final int kyzh_item_smalllist = 2131034155;
        public static final int kyzh_loading_view = 2131034156;
        public static final int kyzh_loadmore = 2131034157;
        public static final int kyzh_pop_float = 2131034158;
        public static final int kyzh_round_view = 2131034159;
        public static final int kyzh_titleview = 2131034160;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int clickMore = 2131099649;
        public static final int empty_data = 2131099650;
        public static final int moren = 2131099651;

        private string() {}
    }

    public static final class style {
        public static final int KyzhAppTheme = 2131165184;
        public static final int KyzhSDKTransparent = 2131165185;
        public static final int KyzhWealAppTheme = 2131165186;
        public static final int TranslucentTheme = 2131165187;
        public static final int kyzhLoadingDialog = 2131165188;
        public static final int kyzhPactDialog = 2131165189;

        private style() {}
    }
}
