package com.code.files;

public final class R {
  private R() {
  }

  /**
   * Animation resources.
   */
  public static final class anim {
    private anim() {
    }

    public static final int fade_in = 0x7f01001c;
  }

  /**
   * Color resources.
   */
  public static final class color {
    private color() {
    }

    public static final int DarkGray = 0x7f060000;

    public static final int app_bg = 0x7f060026;

    public static final int black = 0x7f060043;

    public static final int black80 = 0x7f060044;

    public static final int card_bg = 0x7f060051;

    public static final int colorBlack80 = 0x7f060056;

    public static final int colorCardLight = 0x7f060057;

    public static final int colorPrimary = 0x7f060058;

    public static final int colorPrimaryDark = 0x7f060059;

    public static final int colorPrimaryLight = 0x7f06005a;

    public static final int colorPrimarySecond = 0x7f06005b;

    public static final int colorShimmerLoading = 0x7f06005c;

    public static final int colorTextHint = 0x7f06005d;

    public static final int colorTextPrimaryGrey = 0x7f06005e;

    public static final int color_red = 0x7f06005f;

    public static final int gray = 0x7f060099;

    /**
     * Default Ic Launcher background color
     */
    public static final int ic_launcher_background = 0x7f06009c;

    public static final int imgBg = 0x7f06009d;

    public static final int white = 0x7f06029d;
  }

  /**
   * Dimension resources.
   */
  public static final class dimen {
    private dimen() {
    }

    public static final int horizontal_card = 0x7f0700cb;
  }

  /**
   * Drawable resources.
   */
  public static final class drawable {
    private drawable() {
    }

    public static final int app_icon = 0x7f0800aa;

    public static final int bg_ad = 0x7f080106;

    public static final int bg_yojna_header = 0x7f080107;

    public static final int button_bg = 0x7f080110;

    public static final int button_round_bg = 0x7f080111;

    public static final int button_round_bg_no = 0x7f080112;

    public static final int button_round_bg_yes = 0x7f080113;

    public static final int custom_dialog_background = 0x7f080127;

    public static final int custom_progressbar = 0x7f080128;

    public static final int gradient_bg = 0x7f080130;

    public static final int ic_about = 0x7f080131;

    public static final int ic_books = 0x7f080132;

    public static final int ic_call = 0x7f080133;

    public static final int ic_category = 0x7f080134;

    public static final int ic_circle = 0x7f080135;

    public static final int ic_clock = 0x7f080136;

    public static final int ic_close = 0x7f080138;

    public static final int ic_digest = 0x7f080139;

    public static final int ic_email = 0x7f08013a;

    public static final int ic_exit = 0x7f08013b;

    public static final int ic_feedback = 0x7f08013c;

    public static final int ic_home = 0x7f08013d;

    public static final int ic_launcher_background = 0x7f08013f;

    public static final int ic_launcher_foreground = 0x7f080140;

    public static final int ic_news = 0x7f080148;

    public static final int ic_notification = 0x7f080149;

    public static final int ic_notify = 0x7f08014a;

    public static final int ic_privacy = 0x7f08014c;

    public static final int ic_question = 0x7f08014d;

    public static final int ic_rate = 0x7f08014e;

    public static final int ic_refresh = 0x7f08014f;

    public static final int ic_search = 0x7f080150;

    public static final int ic_settings = 0x7f080151;

    public static final int ic_share = 0x7f080152;

    public static final int install_btn = 0x7f080153;

    public static final int layout_bg = 0x7f080154;

    public static final int line_horizontal_grey = 0x7f080155;

    public static final int no_data_icon = 0x7f08018e;

    public static final int no_internet = 0x7f08018f;

    public static final int white_bg_rounded_border = 0x7f08019f;

    public static final int yojna_text_bg = 0x7f0801a0;
  }

  /**
   * Id resources.
   */
  public static final class id {
    private id() {
    }

    public static final int Retrybtn = 0x7f090007;

    public static final int action_notification = 0x7f090045;

    public static final int action_refresh = 0x7f090046;

    public static final int action_search = 0x7f090047;

    public static final int adCard = 0x7f09004c;

    public static final int adContainerNative = 0x7f09004d;

    public static final int adContainerView = 0x7f09004e;

    public static final int adContainerViewNative = 0x7f09004f;

    public static final int adImg = 0x7f090050;

    public static final int adTitle = 0x7f090051;

    public static final int ad_advertiser = 0x7f090052;

    public static final int ad_app_icon = 0x7f090053;

    public static final int ad_attribution = 0x7f090054;

    public static final int ad_body = 0x7f090055;

    public static final int ad_call_to_action = 0x7f090056;

    public static final int ad_headline = 0x7f090059;

    public static final int ad_media = 0x7f09005a;

    public static final int ad_price = 0x7f09005c;

    public static final int ad_stars = 0x7f09005d;

    public static final int ad_store = 0x7f09005e;

    public static final int adsLoading = 0x7f090063;

    public static final int ads_native_startapp = 0x7f090064;

    public static final int advertiser_textView = 0x7f090065;

    public static final int app_image = 0x7f09009b;

    public static final int app_name = 0x7f09009c;

    public static final int body_text_view = 0x7f0900c4;

    public static final int btnview = 0x7f0900d0;

    public static final int button = 0x7f0900d1;

    public static final int cancel_btn = 0x7f0900d6;

    public static final int close_btn = 0x7f0900e9;

    public static final int cta_button = 0x7f0900fb;

    public static final int description = 0x7f090108;

    public static final int download_progressBar = 0x7f090118;

    public static final int drawer_layout = 0x7f090121;

    public static final int eror_messege = 0x7f090131;

    public static final int exit_btn = 0x7f090133;

    public static final int fl_shadow_container = 0x7f09014b;

    public static final int fragment_container = 0x7f09014f;

    public static final int header = 0x7f09015d;

    public static final int icon = 0x7f090165;

    public static final int icon_image_view = 0x7f090167;

    public static final int icone = 0x7f090169;

    public static final int imageView_about_logo = 0x7f09016f;

    public static final int iv_nodata = 0x7f09017b;

    public static final int logo_splash = 0x7f09018c;

    public static final int lytNoInternet = 0x7f09018d;

    public static final int lytRelated = 0x7f09018e;

    public static final int lytToolbar = 0x7f09018f;

    public static final int mWebView = 0x7f090190;

    public static final int media_view_container = 0x7f0901aa;

    public static final int nav_about = 0x7f0901d4;

    public static final int nav_exit = 0x7f0901d5;

    public static final int nav_feedback = 0x7f0901d6;

    public static final int nav_home = 0x7f0901d7;

    public static final int nav_news = 0x7f0901d8;

    public static final int nav_rateapp = 0x7f0901d9;

    public static final int nav_shareapp = 0x7f0901da;

    public static final int nav_view = 0x7f0901db;

    public static final int nav_yojna = 0x7f0901dc;

    public static final int nestedScrollView = 0x7f0901e4;

    public static final int newsCard = 0x7f0901e8;

    public static final int newsDate = 0x7f0901e9;

    public static final int newsImg = 0x7f0901ea;

    public static final int newsLoading = 0x7f0901eb;

    public static final int newsTitle = 0x7f0901ec;

    public static final int noticationCard = 0x7f0901f2;

    public static final int noticationDesc = 0x7f0901f3;

    public static final int noticationImg = 0x7f0901f4;

    public static final int noticationTitle = 0x7f0901f5;

    public static final int progressBar = 0x7f09021a;

    public static final int progress_percentage = 0x7f09021d;

    public static final int recyclerView = 0x7f090222;

    public static final int recyclerViewAds = 0x7f090223;

    public static final int recyclerViewBook = 0x7f090224;

    public static final int recyclerViewNews = 0x7f090225;

    public static final int recyclerViewYojna = 0x7f090226;

    public static final int sliderLoading = 0x7f09025b;

    public static final int sliderLyt = 0x7f09025c;

    public static final int sliderView = 0x7f09025d;

    public static final int slider_img = 0x7f09025e;

    public static final int splash = 0x7f090267;

    public static final int textView_about_about = 0x7f090296;

    public static final int textView_about_appname = 0x7f090297;

    public static final int textView_about_company = 0x7f090298;

    public static final int textView_about_email = 0x7f090299;

    public static final int title = 0x7f0902a6;

    public static final int title_text_view = 0x7f0902a9;

    public static final int toolbar = 0x7f0902ac;

    public static final int toptoolbar = 0x7f0902b0;

    public static final int txtNoConnection = 0x7f0902ba;

    public static final int txtcheck = 0x7f0902bb;

    public static final int uadview = 0x7f0902bc;

    public static final int view_all_ads = 0x7f0902c6;

    public static final int view_all_news = 0x7f0902c7;

    public static final int view_all_yojna = 0x7f0902c8;

    public static final int webview = 0x7f0902d1;

    public static final int yojnaCard = 0x7f0902de;

    public static final int yojnaImg = 0x7f0902df;

    public static final int yojnaLoading = 0x7f0902e0;

    public static final int yojnaTitle = 0x7f0902e1;
  }

  /**
   * Layout resources.
   */
  public static final class layout {
    private layout() {
    }

    public static final int activity_about = 0x7f0c001c;

    public static final int activity_main = 0x7f0c001d;

    public static final int activity_news_detail = 0x7f0c001e;

    public static final int activity_splash = 0x7f0c001f;

    public static final int activity_webview = 0x7f0c0020;

    public static final int activity_yojna_pages = 0x7f0c0021;

    public static final int ads_native_admob = 0x7f0c0023;

    public static final int ads_native_max = 0x7f0c0024;

    public static final int ads_native_startapp = 0x7f0c0025;

    public static final int app_bar_main = 0x7f0c0026;

    public static final int card_imageslider = 0x7f0c003a;

    public static final int content_main = 0x7f0c003b;

    public static final int download_dialog = 0x7f0c004d;

    public static final int exit_dialog = 0x7f0c004e;

    public static final int fragment_ads = 0x7f0c004f;

    public static final int fragment_books = 0x7f0c0050;

    public static final int fragment_home = 0x7f0c0051;

    public static final int fragment_jobs = 0x7f0c0052;

    public static final int fragment_notification = 0x7f0c0053;

    public static final int fragment_yojna = 0x7f0c0054;

    public static final int item_ads = 0x7f0c0055;

    public static final int item_ads_full = 0x7f0c0056;

    public static final int item_ads_shimmer = 0x7f0c0057;

    public static final int item_banner_shimmer = 0x7f0c0058;

    public static final int item_imageslider = 0x7f0c0059;

    public static final int item_news = 0x7f0c005a;

    public static final int item_notification = 0x7f0c005b;

    public static final int item_yojna = 0x7f0c005c;

    public static final int item_yojna_pages = 0x7f0c005d;

    public static final int item_yojna_recent = 0x7f0c005e;

    public static final int item_yojna_shimmer = 0x7f0c005f;

    public static final int loading_dialog = 0x7f0c0060;

    public static final int nav_header_main = 0x7f0c00a3;

    public static final int no_internet_layout = 0x7f0c00a4;

    public static final int toolbar = 0x7f0c00b9;
  }

  /**
   * Menu resources.
   */
  public static final class menu {
    private menu() {
    }

    public static final int menu_main = 0x7f0e0002;

    public static final int menu_notification = 0x7f0e0003;

    public static final int menu_refresh = 0x7f0e0004;

    public static final int nav_items = 0x7f0e0005;
  }

  /**
   * Mipmap resources.
   */
  public static final class mipmap {
    private mipmap() {
    }

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_background = 0x7f0f0001;

    public static final int ic_launcher_foreground = 0x7f0f0002;

    public static final int ic_launcher_round = 0x7f0f0003;
  }

  /**
   * String resources.
   */
  public static final class string {
    private string() {
    }

    public static final int about = 0x7f12001b;

    public static final int about_description = 0x7f12001c;

    public static final int about_us = 0x7f12001d;

    public static final int about_us_contact = 0x7f12001e;

    public static final int about_us_contact_number = 0x7f12001f;

    public static final int about_us_developer = 0x7f120020;

    public static final int about_us_developer_name = 0x7f120021;

    public static final int about_us_email = 0x7f120022;

    public static final int about_us_email_text = 0x7f120023;

    public static final int admob_app_id = 0x7f120024;

    public static final int advertisement = 0x7f120025;

    public static final int all_yojna = 0x7f12005c;

    public static final int app_name = 0x7f12005e;

    /**
     * ===========================
     APPLOVIN Settings
     ===========================
     */
    public static final int applovin_sdk_key = 0x7f12007d;

    public static final int bottom_nav_title_1 = 0x7f12007f;

    public static final int bottom_nav_title_2 = 0x7f120080;

    public static final int bottom_nav_title_3 = 0x7f120081;

    public static final int default_web_client_id = 0x7f12009f;

    public static final int download_file = 0x7f1200a0;

    public static final int download_title = 0x7f1200a1;

    public static final int downloading = 0x7f1200a2;

    public static final int error = 0x7f1200a3;

    public static final int exit = 0x7f1200a6;

    public static final int exit_dialog_text = 0x7f1200a7;

    public static final int feedback = 0x7f1200af;

    public static final int gcm_defaultSenderId = 0x7f1200b0;

    public static final int google_api_key = 0x7f1200b1;

    public static final int google_app_id = 0x7f1200b2;

    public static final int google_crash_reporting_api_key = 0x7f1200b3;

    public static final int google_storage_bucket = 0x7f1200b4;

    public static final int home = 0x7f1200b6;

    public static final int image = 0x7f1200b8;

    public static final int image_content = 0x7f1200b9;

    public static final int latest_news = 0x7f1200bb;

    public static final int latest_yojna = 0x7f1200bc;

    public static final int loading = 0x7f1200bd;

    public static final int navigation_drawer_close = 0x7f12011c;

    public static final int navigation_drawer_open = 0x7f12011d;

    public static final int news = 0x7f12011e;

    public static final int no = 0x7f12011f;

    public static final int no_data_msg = 0x7f120120;

    public static final int no_internet_connection = 0x7f120121;

    public static final int notifications = 0x7f120124;

    public static final int permission_granted = 0x7f120131;

    public static final int privacy_policy = 0x7f120135;

    public static final int project_id = 0x7f120136;

    public static final int rate_app = 0x7f120137;

    public static final int retry = 0x7f120138;

    public static final int share_app = 0x7f120141;

    public static final int share_app_text = 0x7f120142;

    public static final int something_went_wrong = 0x7f120143;

    public static final int storage_permission_msg = 0x7f120145;

    public static final int try_again_msg = 0x7f120146;

    public static final int view_all = 0x7f120147;

    public static final int whoops = 0x7f120149;

    public static final int yes = 0x7f12014a;

    public static final int you_may_also_like_this = 0x7f12014b;
  }

  /**
   * Style resources.
   */
  public static final class style {
    private style() {
    }

    public static final int Alert_Button_Neutral = 0x7f130000;

    public static final int Alert_Button_Positive = 0x7f130001;

    public static final int AppTheme = 0x7f13002d;

    public static final int AppTheme_AppBarOverlay = 0x7f13002e;

    public static final int AppTheme_NoActionBar = 0x7f13002f;

    public static final int AppTheme_PopupOverlay = 0x7f130030;

    public static final int AppTheme_SplashActionBar = 0x7f130031;

    public static final int App_ToolbarMenuItem = 0x7f130009;

    /**
     * ToolBar
     */
    public static final int App_ToolbarStyle = 0x7f13000a;

    public static final int App_ToolbarTitleTex = 0x7f13000b;

    public static final int DialogAnimation = 0x7f13013c;

    /**
     * ===========================
     AlertDialog
     ===========================
     */
    public static final int MaterialAlertDialog = 0x7f13013e;

    public static final int NegativeButtonStyle = 0x7f130152;

    public static final int PositiveButtonStyle = 0x7f130161;

    public static final int ProgressBarStyle = 0x7f130162;

    public static final int Smaller_Drawable = 0x7f1301a2;

    public static final int ThemeDialog = 0x7f130281;
  }
}
