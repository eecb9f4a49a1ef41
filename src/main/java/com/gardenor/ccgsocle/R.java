package com.gardenor.ccgsocle;

public final class R {
  private R() {}

  public static final class animator {
    public static int left_in = 0x7f02000d;

    public static int left_out = 0x7f02000e;

    public static int right_in = 0x7f02002c;

    public static int right_out = 0x7f02002d;

    private animator() {}
  }
  public static final class array {
    public static int showtime_filters = 0x7f03002c;

    private array() {}
  }
  public static final class attr {
    public static int backgroundColor = 0x7f040060;

    public static int checkedStateText = 0x7f040113;

    public static int clearStateText = 0x7f040131;

    public static int cutout_radius = 0x7f0401e9;

    public static int dimension_ratio = 0x7f040205;

    public static int elevation = 0x7f040231;

    public static int endColor = 0x7f040239;

    public static int gradient_bottom_position = 0x7f0402c3;

    public static int gradient_top_position = 0x7f0402c4;

    public static int image = 0x7f0402fd;

    public static int innerPadding = 0x7f040313;

    public static int paddingSide = 0x7f04047d;

    public static int radius = 0x7f0404ba;

    public static int startColor = 0x7f04053d;

    private attr() {}
  }
  public static final class color {
    public static int bgBottomBar1 = 0x7f060021;

    public static int bgBottomBar2 = 0x7f060022;

    public static int bgBottomBar3 = 0x7f060023;

    public static int bgBottomBar4 = 0x7f060024;

    public static int bgBottomBar5 = 0x7f060025;

    public static int colorAccent = 0x7f060055;

    public static int colorCell = 0x7f060056;

    public static int colorDisabled = 0x7f060057;

    public static int colorExpressFab = 0x7f060058;

    public static int colorFloatingActionButton = 0x7f060059;

    public static int colorPrimary = 0x7f06005a;

    public static int colorPrimaryDark = 0x7f06005b;

    public static int colorPrimaryFlash = 0x7f06005c;

    public static int colorPrimaryLight = 0x7f06005d;

    public static int colorRedNotif = 0x7f06005e;

    public static int colorSecondary = 0x7f06005f;

    public static int colorSecondaryLight = 0x7f060060;

    public static int colorSplashGradientBegin = 0x7f060061;

    public static int colorSplashGradientEnd = 0x7f060062;

    public static int colorTicket = 0x7f060063;

    public static int color_bottom_bar_items = 0x7f060064;

    public static int com_facebook_blue = 0x7f060065;

    public static int facebook = 0x7f0600e8;

    public static int qrcodeBackground = 0x7f060449;

    public static int selector_accent_color = 0x7f060450;

    public static int selector_primary_color = 0x7f060451;

    public static int shadow_accentuated_color = 0x7f060452;

    public static int shadow_default_color = 0x7f060453;

    public static int stars_color = 0x7f060458;

    public static int start_almost = 0x7f060459;

    public static int start_close = 0x7f06045a;

    public static int start_far = 0x7f06045b;

    public static int textColorDark = 0x7f06046f;

    public static int textColorGold = 0x7f060470;

    public static int textColorLabel = 0x7f060471;

    public static int textColorPrimary = 0x7f060472;

    public static int textColorSecondary = 0x7f060473;

    public static int textColorTicket = 0x7f060474;

    public static int textColorUnselected = 0x7f060475;

    public static int textColorUnselectedBottomBar = 0x7f060476;

    public static int textColorUnselectedLight = 0x7f060477;

    public static int viewfinder_border = 0x7f06047e;

    public static int webediads_player_action_bar_color_background = 0x7f06047f;

    public static int webediads_player_close_button_color = 0x7f060483;

    public static int webediads_player_color_seek_bar_background = 0x7f060484;

    public static int webediads_player_color_seek_bar_progress = 0x7f060485;

    public static int webediads_player_color_seek_bar_secondary_progress = 0x7f060486;

    public static int webediads_player_control_color = 0x7f060487;

    public static int webediads_player_icons_color_normal = 0x7f060489;

    public static int webediads_player_icons_color_pressed = 0x7f06048a;

    public static int webediads_player_loading_screen_text_color = 0x7f060490;

    public static int webediads_player_remaining_time_color = 0x7f060492;

    public static int webediads_player_time_text_color = 0x7f060496;

    public static int webediads_player_title_color = 0x7f060497;

    public static int windowBackground = 0x7f060498;

    private color() {}
  }
  public static final class dimen {
    public static int activity_horizontal_margin = 0x7f070051;

    public static int amenities_bottom_margin = 0x7f070052;

    public static int amenity_height = 0x7f070053;

    public static int bottom_bar_elevation = 0x7f070058;

    public static int bottom_bar_height = 0x7f070059;

    public static int bottom_bar_text_size = 0x7f07005a;

    public static int common_big_padding_side = 0x7f07008e;

    public static int common_big_padding_top_bottom = 0x7f07008f;

    public static int common_big_title_height = 0x7f070090;

    public static int common_button_height = 0x7f070091;

    public static int common_elevation = 0x7f070092;

    public static int common_medium_padding_side = 0x7f070093;

    public static int common_medium_padding_top_bottom = 0x7f070094;

    public static int common_medium_title_height = 0x7f070095;

    public static int common_padding_drawable_left = 0x7f070096;

    public static int common_padding_in_button = 0x7f070097;

    public static int common_padding_side = 0x7f070098;

    public static int common_padding_top_bottom = 0x7f070099;

    public static int common_small_padding_side = 0x7f07009a;

    public static int common_small_padding_top_bottom = 0x7f07009b;

    public static int common_spacing_between_elements = 0x7f07009c;

    public static int common_stars_inner_padding = 0x7f07009d;

    public static int common_title_height = 0x7f07009e;

    public static int content_padding_ticket = 0x7f0700a6;

    public static int default_text_size = 0x7f0700aa;

    public static int express_map_height = 0x7f070170;

    public static int express_map_height_minus_half_fab_dimen = 0x7f070171;

    public static int fab_dimensions = 0x7f070172;

    public static int home_icon_dimensions = 0x7f07017d;

    public static int margin_between_showtime_views = 0x7f0703e7;

    public static int margins_floating_action_button = 0x7f0703e8;

    public static int movie_tags_height = 0x7f070413;

    public static int padding_map = 0x7f0704f8;

    public static int shadow_accentuaded_radius = 0x7f070500;

    public static int shadow_default_radius = 0x7f070501;

    public static int shadow_default_x_translation = 0x7f070502;

    public static int shadow_default_y_translation = 0x7f070503;

    public static int text_10 = 0x7f070521;

    public static int text_11 = 0x7f070522;

    public static int text_12 = 0x7f070523;

    public static int text_13 = 0x7f070524;

    public static int text_14 = 0x7f070525;

    public static int text_15 = 0x7f070526;

    public static int text_16 = 0x7f070527;

    public static int text_17 = 0x7f070528;

    public static int text_18 = 0x7f070529;

    public static int text_19 = 0x7f07052a;

    public static int text_20 = 0x7f07052b;

    public static int text_21 = 0x7f07052c;

    public static int text_22 = 0x7f07052d;

    public static int text_6 = 0x7f07052e;

    public static int text_8 = 0x7f07052f;

    public static int text_9 = 0x7f070530;

    public static int ticket_corner_radius = 0x7f070531;

    private dimen() {}
  }
  public static final class drawable {
    public static int app_icon = 0x7f080083;

    public static int arrow_down = 0x7f080089;

    public static int arrow_up = 0x7f08008a;

    public static int back = 0x7f08008e;

    public static int background_grey_circular = 0x7f08008f;

    public static int background_qrcode_white = 0x7f080090;

    public static int background_red_circular = 0x7f080091;

    public static int baseline_settings_white_24 = 0x7f080092;

    public static int card_fidelite = 0x7f08009b;

    public static int check_list = 0x7f0800d6;

    public static int circle_red_shape = 0x7f0800d7;

    public static int circle_white_shape = 0x7f0800d8;

    public static int close = 0x7f0800da;

    public static int drawer_card_lost = 0x7f080110;

    public static int drawer_conditions = 0x7f080111;

    public static int drawer_contact_us = 0x7f080112;

    public static int drawer_faq = 0x7f080113;

    public static int drawer_my_orders = 0x7f080114;

    public static int drawer_personal_infos = 0x7f080115;

    public static int drawer_picto_cards = 0x7f080116;

    public static int drawer_settings = 0x7f080117;

    public static int drawer_shop = 0x7f080118;

    public static int fab_express_reserve = 0x7f080176;

    public static int fab_location = 0x7f080177;

    public static int fr_add_google_wallet_40dp = 0x7f08017a;

    public static int gradient_white = 0x7f08017d;

    public static int ic_add_event = 0x7f080180;

    public static int ic_allocine = 0x7f080182;

    public static int ic_baseline_arrow_back_24 = 0x7f08019a;

    public static int ic_baseline_check_24 = 0x7f08019b;

    public static int ic_baseline_close_24 = 0x7f08019c;

    public static int ic_bottom_bar_agenda = 0x7f08019d;

    public static int ic_bottom_bar_cinema = 0x7f08019e;

    public static int ic_bottom_bar_flag = 0x7f08019f;

    public static int ic_bottom_bar_ticket = 0x7f0801a0;

    public static int ic_bottom_bar_video = 0x7f0801a1;

    public static int ic_carte_off = 0x7f0801a8;

    public static int ic_clock = 0x7f0801af;

    public static int ic_connection_facebook = 0x7f0801b4;

    public static int ic_connection_google = 0x7f0801b5;

    public static int ic_directions = 0x7f0801bb;

    public static int ic_drawer_cards = 0x7f0801bc;

    public static int ic_drawer_money = 0x7f0801bd;

    public static int ic_drawer_people = 0x7f0801be;

    public static int ic_drawer_settings = 0x7f0801bf;

    public static int ic_event_black = 0x7f0801c0;

    public static int ic_giftcard = 0x7f0801c4;

    public static int ic_handicape = 0x7f0801e6;

    public static int ic_info_alert = 0x7f0801e7;

    public static int ic_info_card = 0x7f0801e8;

    public static int ic_info_card_off = 0x7f0801e9;

    public static int ic_info_mail_off = 0x7f0801ea;

    public static int ic_info_mail_on = 0x7f0801eb;

    public static int ic_info_notification = 0x7f0801ec;

    public static int ic_info_people_off = 0x7f0801ed;

    public static int ic_info_people_on = 0x7f0801ee;

    public static int ic_locker = 0x7f0801f1;

    public static int ic_logo_ice = 0x7f0801f2;

    public static int ic_logo_imax = 0x7f0801f3;

    public static int ic_mon_cinema_alert = 0x7f0801ff;

    public static int ic_mon_cinema_contact = 0x7f080200;

    public static int ic_mon_cinema_location = 0x7f080201;

    public static int ic_mon_cinema_price = 0x7f080202;

    public static int ic_mon_cinema_special = 0x7f080203;

    public static int ic_notification = 0x7f08028c;

    public static int ic_peliculas = 0x7f080291;

    public static int ic_player = 0x7f080296;

    public static int ic_popcorn = 0x7f080297;

    public static int ic_rewind = 0x7f08029c;

    public static int ic_search_history = 0x7f08029e;

    public static int ic_search_white_36dp = 0x7f08029f;

    public static int ic_share = 0x7f0802a1;

    public static int ic_store_black = 0x7f0802a5;

    public static int ic_trash = 0x7f0802b6;

    public static int img_card = 0x7f0802c4;

    public static int img_placeholder = 0x7f0802c5;

    public static int img_poster_placeholder = 0x7f0802c6;

    public static int img_profil_add = 0x7f0802c7;

    public static int img_profil_ok = 0x7f0802c8;

    public static int img_search = 0x7f0802c9;

    public static int img_search_wrong = 0x7f0802ca;

    public static int img_ticket = 0x7f0802cb;

    public static int img_ticket_right = 0x7f0802cc;

    public static int img_ticket_wrong = 0x7f0802cd;

    public static int img_user = 0x7f0802ce;

    public static int line_divider = 0x7f0802cf;

    public static int logo_gardenor = 0x7f0802d0;

    public static int not_rated = 0x7f080331;

    public static int picto_cgu = 0x7f080341;

    public static int picto_contact = 0x7f080342;

    public static int picto_id = 0x7f080343;

    public static int picto_notif = 0x7f080344;

    public static int picto_privacy = 0x7f080345;

    public static int picto_recherche = 0x7f080346;

    public static int picto_reglages = 0x7f080347;

    public static int picto_share = 0x7f080348;

    public static int picto_tutoriel = 0x7f080349;

    public static int rated_g = 0x7f08037f;

    public static int rated_nc_17 = 0x7f080380;

    public static int rated_pg = 0x7f080381;

    public static int rated_pg_13 = 0x7f080382;

    public static int rated_r = 0x7f080383;

    public static int samsung_wallet_button_44dp = 0x7f080385;

    public static int splash_gradient = 0x7f080386;

    public static int splash_layer = 0x7f080387;

    public static int splashscreen = 0x7f080388;

    public static int splashscreen_bg = 0x7f080389;

    public static int stars_list_off = 0x7f08038a;

    public static int stars_note_off = 0x7f08038b;

    public static int stars_note_on = 0x7f08038c;

    public static int synch_order = 0x7f08038d;

    public static int toolbar_icon = 0x7f080396;

    public static int white_picto_cards = 0x7f0803e7;

    private drawable() {}
  }
  public static final class id {
    public static int ad_ids = 0x7f0a0051;

    public static int add_card = 0x7f0a0058;

    public static int add_google_wallet_button = 0x7f0a0059;

    public static int add_samsung_wallet_button = 0x7f0a005a;

    public static int address = 0x7f0a005d;

    public static int advice = 0x7f0a0061;

    public static int alert_button = 0x7f0a0063;

    public static int amenities_container = 0x7f0a0068;

    public static int amenity = 0x7f0a0069;

    public static int appbar_layout_scan = 0x7f0a0070;

    public static int arrow = 0x7f0a0072;

    public static int back_button = 0x7f0a0083;

    public static int back_to_home_button = 0x7f0a0084;

    public static int back_to_home_button_cancel = 0x7f0a0085;

    public static int ban_movie_tags = 0x7f0a0088;

    public static int banner = 0x7f0a0089;

    public static int barcode = 0x7f0a008c;

    public static int barcode_container = 0x7f0a008d;

    public static int barcode_str = 0x7f0a008e;

    public static int base_content = 0x7f0a0090;

    public static int base_error = 0x7f0a0091;

    public static int bg_image = 0x7f0a0097;

    public static int bottom = 0x7f0a009b;

    public static int bottom_gradient = 0x7f0a009c;

    public static int bottombar_background = 0x7f0a009d;

    public static int bottombar_background_overlay = 0x7f0a009e;

    public static int bt_add_to_calendar = 0x7f0a00a8;

    public static int bt_delete_ticket = 0x7f0a00a9;

    public static int bt_directions = 0x7f0a00aa;

    public static int bt_purchase = 0x7f0a00ab;

    public static int bt_share = 0x7f0a00ac;

    public static int bt_share_facebook = 0x7f0a00ad;

    public static int btn_back_scan = 0x7f0a00ae;

    public static int button = 0x7f0a00b0;

    public static int button_contact = 0x7f0a00b6;

    public static int button_route = 0x7f0a00da;

    public static int button_scan_fidelity_card = 0x7f0a00dc;

    public static int buy_a_gift_card = 0x7f0a00e1;

    public static int cancel_filters_button = 0x7f0a00e6;

    public static int cancel_order_button = 0x7f0a00e7;

    public static int card_lost = 0x7f0a00e8;

    public static int card_number = 0x7f0a00e9;

    public static int cards_holder = 0x7f0a00ea;

    public static int cards_img = 0x7f0a00eb;

    public static int check = 0x7f0a0104;

    public static int checkbox = 0x7f0a0105;

    public static int city_name = 0x7f0a0109;

    public static int close_button = 0x7f0a010f;

    public static int code = 0x7f0a0111;

    public static int comment = 0x7f0a013a;

    public static int comment_unit = 0x7f0a013b;

    public static int common_part = 0x7f0a013c;

    public static int confirm_email_edittext = 0x7f0a0140;

    public static int confirm_password_edittext = 0x7f0a0141;

    public static int confiserie_barcode = 0x7f0a0142;

    public static int confiserie_barcode_number = 0x7f0a0143;

    public static int confiserie_items = 0x7f0a0144;

    public static int confiserie_qrcode = 0x7f0a0145;

    public static int confiserie_separator = 0x7f0a0146;

    public static int confiserie_title = 0x7f0a0147;

    public static int consent = 0x7f0a0148;

    public static int contact_us = 0x7f0a014b;

    public static int container = 0x7f0a014c;

    public static int container_of_showtimes_views = 0x7f0a0153;

    public static int container_title = 0x7f0a0154;

    public static int content = 0x7f0a0156;

    public static int controls = 0x7f0a015b;

    public static int create_account_button = 0x7f0a0160;

    public static int cross = 0x7f0a0161;

    public static int date = 0x7f0a0168;

    public static int day_tabs = 0x7f0a016a;

    public static int description = 0x7f0a0171;

    public static int design = 0x7f0a0172;

    public static int discover_button = 0x7f0a0193;

    public static int dropdown = 0x7f0a019e;

    public static int easy_list = 0x7f0a01b6;

    public static int easy_progress_bar = 0x7f0a01bb;

    public static int edittext = 0x7f0a01d7;

    public static int electronic_pass_button = 0x7f0a01d9;

    public static int email = 0x7f0a01da;

    public static int email_edittext = 0x7f0a01db;

    public static int empty_fares = 0x7f0a01de;

    public static int error_text = 0x7f0a01ed;

    public static int error_view = 0x7f0a01ee;

    public static int event_description = 0x7f0a01f0;

    public static int event_subtitle = 0x7f0a01f1;

    public static int event_title = 0x7f0a01f2;

    public static int exhibitor_comment_section = 0x7f0a01f3;

    public static int exhibitor_comment_title = 0x7f0a01f4;

    public static int exo_progress = 0x7f0a0217;

    public static int express_listing = 0x7f0a022a;

    public static int express_showtimes_background = 0x7f0a022b;

    public static int fab = 0x7f0a022c;

    public static int faq = 0x7f0a022e;

    public static int fill_fileds_tv = 0x7f0a0230;

    public static int filter_button = 0x7f0a0234;

    public static int firstname = 0x7f0a0235;

    public static int firstname_edittext = 0x7f0a0236;

    public static int five_star_view = 0x7f0a023d;

    public static int five_star_view_container = 0x7f0a023e;

    public static int fl_block_my_theatre = 0x7f0a0243;

    public static int fl_block_tarifs = 0x7f0a0244;

    public static int fl_container = 0x7f0a0245;

    public static int fl_icon = 0x7f0a0246;

    public static int fl_selector_container = 0x7f0a0247;

    public static int fontTextView = 0x7f0a024d;

    public static int footer = 0x7f0a024e;

    public static int general_sell_conditions = 0x7f0a0254;

    public static int gift_shop = 0x7f0a0257;

    public static int glasses_count = 0x7f0a0258;

    public static int grade = 0x7f0a025b;

    public static int gradient = 0x7f0a025c;

    public static int group = 0x7f0a025f;

    public static int group_settings = 0x7f0a0261;

    public static int guideline = 0x7f0a0264;

    public static int guideline3 = 0x7f0a0265;

    public static int guideline_bottom = 0x7f0a0266;

    public static int guideline_top = 0x7f0a0267;

    public static int guideline_top_title = 0x7f0a0268;

    public static int guideline_ver_middle = 0x7f0a0269;

    public static int hint = 0x7f0a0274;

    public static int home_content_container = 0x7f0a0277;

    public static int hour = 0x7f0a027b;

    public static int icon = 0x7f0a027d;

    public static int icon_container = 0x7f0a0280;

    public static int image = 0x7f0a0288;

    public static int imageView = 0x7f0a0289;

    public static int imageView2 = 0x7f0a028a;

    public static int imageView3 = 0x7f0a028b;

    public static int imageView4 = 0x7f0a028c;

    public static int image_ban = 0x7f0a028d;

    public static int image_view = 0x7f0a029e;

    public static int include = 0x7f0a02a1;

    public static int infos = 0x7f0a02a8;

    public static int items_container = 0x7f0a02b0;

    public static int iv_image = 0x7f0a02b2;

    public static int iv_pdf = 0x7f0a02b3;

    public static int iv_poster = 0x7f0a02b4;

    public static int iv_promotion = 0x7f0a02b5;

    public static int iv_theatre_photo = 0x7f0a02b8;

    public static int iv_user_profile_pic = 0x7f0a02b9;

    public static int label = 0x7f0a02bc;

    public static int layout_movie_ticket_info = 0x7f0a02c9;

    public static int left = 0x7f0a02cb;

    public static int linearLayout2 = 0x7f0a02d2;

    public static int listing = 0x7f0a02df;

    public static int listing_events = 0x7f0a02e0;

    public static int listing_to_come = 0x7f0a02e1;

    public static int ll_cinema_attributes = 0x7f0a02e8;

    public static int loader = 0x7f0a02e9;

    public static int locality_name = 0x7f0a02ee;

    public static int login_button = 0x7f0a02ef;

    public static int logout_button = 0x7f0a02f0;

    public static int main_container = 0x7f0a02f4;

    public static int manually_include = 0x7f0a02f5;

    public static int map_container = 0x7f0a02f6;

    public static int mask = 0x7f0a02f8;

    public static int more_infos_buttons = 0x7f0a031d;

    public static int movie_casting = 0x7f0a031f;

    public static int movie_informations = 0x7f0a0320;

    public static int movie_infos = 0x7f0a0321;

    public static int movie_list = 0x7f0a0322;

    public static int movie_poster = 0x7f0a0323;

    public static int movie_preview = 0x7f0a0324;

    public static int movie_realisator = 0x7f0a0325;

    public static int movie_release = 0x7f0a0326;

    public static int movie_showtimes_section = 0x7f0a0327;

    public static int movie_subtitle = 0x7f0a0328;

    public static int movie_title = 0x7f0a0329;

    public static int my_points = 0x7f0a037f;

    public static int name = 0x7f0a0380;

    public static int name_edittext = 0x7f0a0381;

    public static int next = 0x7f0a038f;

    public static int next_layout = 0x7f0a0390;

    public static int note_origin = 0x7f0a0396;

    public static int number_of_places = 0x7f0a039b;

    public static int old_tickets = 0x7f0a03a0;

    public static int or_tv = 0x7f0a03b7;

    public static int pager = 0x7f0a03bc;

    public static int password_edittext = 0x7f0a03c3;

    public static int payment_details = 0x7f0a03c7;

    public static int payment_details_title = 0x7f0a03c8;

    public static int payment_total = 0x7f0a03c9;

    public static int payment_total_label = 0x7f0a03ca;

    public static int personal_infos = 0x7f0a03cd;

    public static int poster = 0x7f0a03d4;

    public static int previous = 0x7f0a03d9;

    public static int price = 0x7f0a03da;

    public static int price_title = 0x7f0a03db;

    public static int prices_button = 0x7f0a03dc;

    public static int privacy = 0x7f0a03dd;

    public static int progress_bar = 0x7f0a03df;

    public static int progressbar = 0x7f0a03e2;

    public static int qrcode = 0x7f0a03e6;

    public static int rates_to_justify = 0x7f0a03e8;

    public static int recycler_error_view = 0x7f0a03eb;

    public static int relativeLayout = 0x7f0a03ed;

    public static int release = 0x7f0a03ee;

    public static int reload_button = 0x7f0a03ef;

    public static int remaining_time = 0x7f0a03f0;

    public static int reservation_button = 0x7f0a03f3;

    public static int right = 0x7f0a03f6;

    public static int rights = 0x7f0a03fa;

    public static int rv_families = 0x7f0a0401;

    public static int save_button = 0x7f0a0403;

    public static int scan_card_us_menu = 0x7f0a040b;

    public static int scan_include = 0x7f0a040c;

    public static int schedules_container = 0x7f0a040d;

    public static int search = 0x7f0a0418;

    public static int selector = 0x7f0a042b;

    public static int separator_black = 0x7f0a042c;

    public static int separator_cell_color = 0x7f0a042d;

    public static int settings = 0x7f0a042e;

    public static int settings_logo_ac = 0x7f0a042f;

    public static int share = 0x7f0a0430;

    public static int share_button = 0x7f0a0431;

    public static int showtime_container = 0x7f0a0438;

    public static int signup_button = 0x7f0a043c;

    public static int snackbar_container = 0x7f0a0442;

    public static int source_allocine = 0x7f0a0446;

    public static int special_offers = 0x7f0a044d;

    public static int subtitle = 0x7f0a0473;

    public static int summary_title = 0x7f0a0475;

    public static int switch_alert_movie_out = 0x7f0a0479;

    public static int switch_alert_special_events = 0x7f0a047a;

    public static int switch_begining_of_showtime = 0x7f0a047b;

    public static int switch_root = 0x7f0a047f;

    public static int switcher = 0x7f0a0480;

    public static int synch_button = 0x7f0a0485;

    public static int synch_info_text = 0x7f0a0486;

    public static int synopsis_text = 0x7f0a0487;

    public static int tabs = 0x7f0a048b;

    public static int technic_details = 0x7f0a04ce;

    public static int text = 0x7f0a04cf;

    public static int textView = 0x7f0a04d9;

    public static int text_container = 0x7f0a04db;

    public static int text_empty = 0x7f0a051e;

    public static int text_not_cancellable = 0x7f0a052b;

    public static int text_time = 0x7f0a0543;

    public static int text_view_cancel_ok = 0x7f0a054a;

    public static int theater = 0x7f0a0555;

    public static int theater_address = 0x7f0a0556;

    public static int theater_name = 0x7f0a0557;

    public static int theater_of_agglo_id = 0x7f0a0558;

    public static int theater_pager = 0x7f0a0559;

    public static int theater_phone = 0x7f0a055a;

    public static int theater_tabs = 0x7f0a055b;

    public static int ticket_content = 0x7f0a055c;

    public static int ticket_layout = 0x7f0a055d;

    public static int ticket_listing = 0x7f0a055e;

    public static int time_remaining_sticker = 0x7f0a0560;

    public static int title = 0x7f0a0561;

    public static int title_comment_unit = 0x7f0a0565;

    public static int title_order_saved = 0x7f0a0566;

    public static int title_scan_your_fidelity_card = 0x7f0a0567;

    public static int toolbar_view = 0x7f0a056e;

    public static int top_gradient = 0x7f0a0574;

    public static int trailer_button = 0x7f0a0576;

    public static int tv_amenities = 0x7f0a0582;

    public static int tv_amenity_description = 0x7f0a0583;

    public static int tv_certificate = 0x7f0a0584;

    public static int tv_error_message = 0x7f0a0585;

    public static int tv_name = 0x7f0a0587;

    public static int tv_notification_count = 0x7f0a0588;

    public static int tv_point_count = 0x7f0a0589;

    public static int tv_points = 0x7f0a058a;

    public static int tv_reward_points_title = 0x7f0a058b;

    public static int tv_tarifs = 0x7f0a058c;

    public static int tv_time = 0x7f0a058d;

    public static int tv_warning_movie_tag = 0x7f0a058e;

    public static int type = 0x7f0a058f;

    public static int validate_button = 0x7f0a059d;

    public static int value = 0x7f0a059e;

    public static int version = 0x7f0a05c3;

    public static int video_view = 0x7f0a05c7;

    public static int view_photo_background = 0x7f0a05d6;

    public static int view_shadow = 0x7f0a05e0;

    public static int warning_movie_tags = 0x7f0a05ea;

    public static int warning_title = 0x7f0a05eb;

    public static int webview = 0x7f0a061e;

    public static int white_foreground = 0x7f0a0621;

    public static int year = 0x7f0a0630;

    public static int zxing_barcode_scanner = 0x7f0a0633;

    public static int zxing_barcode_surface = 0x7f0a0634;

    public static int zxing_status_view = 0x7f0a063d;

    public static int zxing_viewfinder_view = 0x7f0a063e;

    private id() {}
  }
  public static final class integer {
    public static int banner_format_id = 0x7f0b0003;

    public static int express_animation_duration = 0x7f0b0011;

    public static int inter_format_id = 0x7f0b0014;

    public static int shadow_accentuated_alpha = 0x7f0b0058;

    public static int shadow_default_alpha = 0x7f0b0059;

    public static int splash_gradient_angle = 0x7f0b005b;

    public static int splashscreenGradientType = 0x7f0b005c;

    private integer() {}
  }
  public static final class layout {
    public static int activity_current_order_stub = 0x7f0d001d;

    public static int activity_home = 0x7f0d001e;

    public static int activity_movie_trailer = 0x7f0d001f;

    public static int activity_pdf_viewer = 0x7f0d0020;

    public static int activity_scan_fidelity_card = 0x7f0d0021;

    public static int bottom_bar = 0x7f0d0025;

    public static int bottom_bar_item = 0x7f0d0026;

    public static int custom_barcode_scanner = 0x7f0d003a;

    public static int error_happened = 0x7f0d00c7;

    public static int fragment_add_fidelity_card = 0x7f0d00d4;

    public static int fragment_base_movie = 0x7f0d00d5;

    public static int fragment_card_details = 0x7f0d00d6;

    public static int fragment_cards_holder = 0x7f0d00d7;

    public static int fragment_concessions = 0x7f0d00d8;

    public static int fragment_current_tickets = 0x7f0d00d9;

    public static int fragment_events = 0x7f0d00da;

    public static int fragment_express_reservation = 0x7f0d00db;

    public static int fragment_home_on_display = 0x7f0d00dc;

    public static int fragment_home_to_come = 0x7f0d00dd;

    public static int fragment_login = 0x7f0d00de;

    public static int fragment_modify_personal_infos = 0x7f0d00df;

    public static int fragment_my_tickets = 0x7f0d00e0;

    public static int fragment_my_tickets_stub = 0x7f0d00e1;

    public static int fragment_not_paged_my_theater = 0x7f0d00e2;

    public static int fragment_old_tickets = 0x7f0d00e3;

    public static int fragment_old_tickets_stub = 0x7f0d00e4;

    public static int fragment_order_details = 0x7f0d00e5;

    public static int fragment_order_details_stub = 0x7f0d00e6;

    public static int fragment_order_verso_details_stub = 0x7f0d00e7;

    public static int fragment_paged_my_theater = 0x7f0d00e8;

    public static int fragment_pager_ice = 0x7f0d00e9;

    public static int fragment_pager_prices = 0x7f0d00ea;

    public static int fragment_pdf_renderer_basic = 0x7f0d00eb;

    public static int fragment_personal_infos = 0x7f0d00ec;

    public static int fragment_reservation_webview = 0x7f0d00ed;

    public static int fragment_settings = 0x7f0d00ee;

    public static int fragment_showtime_detail = 0x7f0d00ef;

    public static int fragment_signup = 0x7f0d00f1;

    public static int fragment_theatre_webview = 0x7f0d00f2;

    public static int fragment_ticket_cancelled = 0x7f0d00f3;

    public static int fragment_ticket_saved = 0x7f0d00f4;

    public static int fragment_validation = 0x7f0d00f5;

    public static int include_manual_fidelity = 0x7f0d00fa;

    public static int include_scan_fidelity = 0x7f0d00fb;

    public static int item_agglo_header = 0x7f0d00fc;

    public static int item_all_theaters_of_agglo = 0x7f0d00fd;

    public static int item_amenities_filter = 0x7f0d00fe;

    public static int item_concession_family = 0x7f0d00ff;

    public static int item_current_order = 0x7f0d0100;

    public static int item_current_tickets_empty = 0x7f0d0101;

    public static int item_empty_cards_holder = 0x7f0d0102;

    public static int item_empty_fare = 0x7f0d0103;

    public static int item_empty_special_offers = 0x7f0d0104;

    public static int item_event = 0x7f0d0105;

    public static int item_event_as_landscape = 0x7f0d0106;

    public static int item_events_empty = 0x7f0d0107;

    public static int item_express_cinema_infos = 0x7f0d0108;

    public static int item_express_empty = 0x7f0d0109;

    public static int item_express_movie_showtime = 0x7f0d010a;

    public static int item_fare = 0x7f0d010b;

    public static int item_fidelity_card = 0x7f0d010c;

    public static int item_horizontal_movie_with_casting = 0x7f0d010d;

    public static int item_horizontal_movie_with_preview_warning = 0x7f0d010e;

    public static int item_horizontal_movie_with_rating_and_casting = 0x7f0d010f;

    public static int item_most_waited_movies = 0x7f0d0110;

    public static int item_movie_showtimes = 0x7f0d0111;

    public static int item_old_order = 0x7f0d0112;

    public static int item_old_order_stub = 0x7f0d0113;

    public static int item_old_orders_empty = 0x7f0d0114;

    public static int item_search_result = 0x7f0d0115;

    public static int item_showtimes_empty = 0x7f0d0116;

    public static int item_special_offer = 0x7f0d0117;

    public static int item_tabs = 0x7f0d0118;

    public static int item_theater = 0x7f0d0119;

    public static int item_theater_of_agglo = 0x7f0d011a;

    public static int item_ticket_footer = 0x7f0d011b;

    public static int item_ticket_header = 0x7f0d011c;

    public static int item_ticket_line = 0x7f0d011d;

    public static int item_ticket_separator = 0x7f0d011e;

    public static int item_title = 0x7f0d011f;

    public static int item_title_colored = 0x7f0d0120;

    public static int item_upcoming_event = 0x7f0d0121;

    public static int item_vertical_movie = 0x7f0d0122;

    public static int no_result_with_filters = 0x7f0d016f;

    public static int override_loader_base_fragment = 0x7f0d0180;

    public static int player_controllers_view = 0x7f0d0181;

    public static int toolbar_home = 0x7f0d01a6;

    public static int vertical_listing = 0x7f0d01a8;

    public static int vertical_listing_binding = 0x7f0d01a9;

    public static int view_account_edittext = 0x7f0d01aa;

    public static int view_amenity = 0x7f0d01ab;

    public static int view_common_block_my_theater = 0x7f0d01ac;

    public static int view_drawer_header_login = 0x7f0d01ad;

    public static int view_drawer_header_logout = 0x7f0d01ae;

    public static int view_editable_personal_info = 0x7f0d01af;

    public static int view_error_card_details = 0x7f0d01b0;

    public static int view_exhibitor_comment = 0x7f0d01b1;

    public static int view_exhibitor_comment_container = 0x7f0d01b2;

    public static int view_facebook_login_button = 0x7f0d01b3;

    public static int view_google_login_button = 0x7f0d01b4;

    public static int view_locality_selector_opener = 0x7f0d01b5;

    public static int view_movie_allocine_link = 0x7f0d01b6;

    public static int view_movie_certificate = 0x7f0d01b7;

    public static int view_movie_details = 0x7f0d01b8;

    public static int view_movie_details_fiche = 0x7f0d01b9;

    public static int view_movie_header = 0x7f0d01ba;

    public static int view_movie_note = 0x7f0d01bb;

    public static int view_movie_note_container = 0x7f0d01bc;

    public static int view_movie_showtimes = 0x7f0d01bd;

    public static int view_movie_synopsis = 0x7f0d01be;

    public static int view_movie_tags = 0x7f0d01bf;

    public static int view_movie_theater_title = 0x7f0d01c0;

    public static int view_notification_switch = 0x7f0d01c1;

    public static int view_personal_info = 0x7f0d01c2;

    public static int view_rounded_button = 0x7f0d01c3;

    public static int view_search_result_empty = 0x7f0d01c4;

    public static int view_separator = 0x7f0d01c5;

    public static int view_showtime = 0x7f0d01c6;

    public static int view_showtimes_container = 0x7f0d01c7;

    public static int view_ticket = 0x7f0d01c8;

    private layout() {}
  }
  public static final class menu {
    public static int drawer_view_login_with_fid = 0x7f0f0001;

    public static int drawer_view_login_without_fid = 0x7f0f0002;

    public static int drawer_view_logout = 0x7f0f0003;

    public static int menu_view_private_policy = 0x7f0f0004;

    public static int movie_details_share = 0x7f0f0005;

    public static int settings_no_ticketing = 0x7f0f0006;

    public static int toolbar_search = 0x7f0f0008;

    private menu() {}
  }
  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;

    private mipmap() {}
  }
  public static final class plurals {
    public static int X_filters_selected = 0x7f110000;

    public static int X_seats = 0x7f110001;

    public static int X_seats_colon_Y = 0x7f110002;

    public static int X_subscribe_cards = 0x7f110003;

    public static int credit_X_seats = 0x7f110004;

    public static int in_X_day = 0x7f110007;

    public static int in_X_hour = 0x7f110008;

    public static int in_X_min = 0x7f110009;

    public static int in_X_month = 0x7f11000a;

    public static int in_X_week = 0x7f11000b;

    public static int in_X_year = 0x7f11000c;

    public static int points = 0x7f11000e;

    public static int since_X_day = 0x7f11000f;

    public static int since_X_hour = 0x7f110010;

    public static int since_X_min = 0x7f110011;

    public static int since_X_month = 0x7f110012;

    public static int since_X_week = 0x7f110013;

    public static int since_X_year = 0x7f110014;

    private plurals() {}
  }
  public static final class string {
    public static int D_minus_X = 0x7f130000;

    public static int H_minus_X = 0x7f130001;

    public static int X_coma_X_space_X = 0x7f130002;

    public static int X_coma_break_X_space_X = 0x7f130003;

    public static int X_dash_X = 0x7f130004;

    public static int X_euros = 0x7f130005;

    public static int X_min = 0x7f130006;

    public static int X_rooms = 0x7f130007;

    public static int account_blocked = 0x7f130023;

    public static int account_creation = 0x7f130024;

    public static int activate_card_on_site_and_access_fidelity = 0x7f130025;

    public static int activation_code = 0x7f130026;

    public static int add_subscribe_card = 0x7f130027;

    public static int add_to_calendar = 0x7f130028;

    public static int advertising_ids = 0x7f130029;

    public static int alert_begining_of_showtime = 0x7f13002a;

    public static int alert_me = 0x7f13002b;

    public static int alert_me_one_hour_before = 0x7f13002c;

    public static int alert_movie_out = 0x7f13002d;

    public static int alert_special_events = 0x7f13002e;

    public static int alerted = 0x7f13002f;

    public static int all_rights_reserved = 0x7f130030;

    public static int all_rooms_X = 0x7f130031;

    public static int annuler = 0x7f130035;

    public static int another_topic = 0x7f130036;

    public static int app_name = 0x7f130037;

    public static int atmos = 0x7f130052;

    public static int atmos_room = 0x7f130053;

    public static int available_in_vip = 0x7f130056;

    public static int back = 0x7f130057;

    public static int back_to_home = 0x7f130059;

    public static int back_to_tickets = 0x7f13005a;

    public static int barcode_not_available = 0x7f13005b;

    public static int batch_installation_id_clipboard = 0x7f13005c;

    public static int batch_installation_id_notifications_push = 0x7f13005d;

    public static int buy = 0x7f130063;

    public static int buy_a_card = 0x7f130064;

    public static int buy_tickets = 0x7f130065;

    public static int buy_tickets_unavailable = 0x7f130066;

    public static int buy_wv = 0x7f130067;

    public static int buy_your_tickets = 0x7f130068;

    public static int cancel = 0x7f130070;

    public static int cancelation_impossible = 0x7f130071;

    public static int cant_make_phonecall = 0x7f130072;

    public static int card_X = 0x7f130073;

    public static int card_bought_confirmation = 0x7f130074;

    public static int card_lost = 0x7f130075;

    public static int card_name = 0x7f130076;

    public static int card_not_valid = 0x7f130077;

    public static int card_number = 0x7f130078;

    public static int cards_holder = 0x7f130079;

    public static int certificate_warning_text = 0x7f1300e4;

    public static int certificate_warning_title = 0x7f1300e5;

    public static int cgr_card = 0x7f1300e6;

    public static int cgu = 0x7f1300e7;

    public static int cinema_X = 0x7f1300eb;

    public static int cinemas_near_you = 0x7f1300ec;

    public static int cinemax = 0x7f1300ed;

    public static int com_crashlytics_android_build_id = 0x7f1300f5;

    public static int concerts = 0x7f13011f;

    public static int concession = 0x7f130120;

    public static int confirm = 0x7f130121;

    public static int connect_or_register = 0x7f130122;

    public static int connect_through_brower_or_inapp = 0x7f130123;

    public static int connect_via_email = 0x7f130124;

    public static int connect_via_social_network = 0x7f130125;

    public static int consent_settings = 0x7f130126;

    public static int contact = 0x7f130127;

    public static int contact_and_infos = 0x7f130128;

    public static int contact_us_dialog_title = 0x7f13012a;

    public static int contact_us_fid = 0x7f13012b;

    public static int content_description_barcode = 0x7f13012c;

    public static int content_description_icon = 0x7f13012d;

    public static int content_description_most_waited_movies = 0x7f13012e;

    public static int content_description_movie_poster = 0x7f13012f;

    public static int content_description_theatre_image = 0x7f130130;

    public static int content_description_to_come_listing = 0x7f130131;

    public static int content_description_user_profile_pic = 0x7f130132;

    public static int create_account = 0x7f13013f;

    public static int credit_my_card = 0x7f130140;

    public static int current_buy = 0x7f130141;

    public static int current_reservations = 0x7f130142;

    public static int currently = 0x7f130143;

    public static int currently_in_theater = 0x7f130144;

    public static int deactivated_account = 0x7f130145;

    public static int deconnect = 0x7f130146;

    public static int default_web_client_id = 0x7f130149;

    public static int delete = 0x7f13014a;

    public static int delete_card = 0x7f13014b;

    public static int delete_ticket = 0x7f13014c;

    public static int didomi_api_key = 0x7f13015b;

    public static int directions = 0x7f13020f;

    public static int discover = 0x7f130210;

    public static int dolby_atmos = 0x7f130211;

    public static int download_my_ticket = 0x7f130214;

    public static int duration = 0x7f130216;

    public static int edit = 0x7f130231;

    public static int email_address = 0x7f130232;

    public static int email_already_used = 0x7f130233;

    public static int email_not_the_same = 0x7f130234;

    public static int email_not_valid = 0x7f130235;

    public static int end_estimated = 0x7f130236;

    public static int error = 0x7f130237;

    public static int error_dialog_title = 0x7f130239;

    public static int error_happened_during_buy = 0x7f13023a;

    public static int error_happened_player = 0x7f13023b;

    public static int error_happened_try_again = 0x7f13023c;

    public static int error_happened_when_saving_ticket = 0x7f13023d;

    public static int error_no_internet_connection = 0x7f130241;

    public static int error_on_displayprepre = 0x7f130242;

    public static int error_recup_order = 0x7f130243;

    public static int error_to_come = 0x7f130244;

    public static int error_try_again_later = 0x7f130245;

    public static int estimated_end_time = 0x7f130246;

    public static int events = 0x7f130247;

    public static int exhibitor_comment = 0x7f130248;

    public static int express_showtime = 0x7f130281;

    public static int faq = 0x7f130288;

    public static int fares = 0x7f130289;

    public static int fares_not_existing = 0x7f13028a;

    public static int fidelity = 0x7f13028c;

    public static int fidelity_card = 0x7f13028d;

    public static int fidelity_card_number = 0x7f13028e;

    public static int field_contains_only_alpha = 0x7f13028f;

    public static int fill_the_form = 0x7f130290;

    public static int filter_shows = 0x7f130291;

    public static int filter_showtimes = 0x7f130292;

    public static int find_it_in_cardholder = 0x7f130293;

    public static int find_your_tickets_here = 0x7f130294;

    public static int firebase_database_url = 0x7f130295;

    public static int firstname = 0x7f130296;

    public static int font_roboto_bold = 0x7f130297;

    public static int font_roboto_light = 0x7f130298;

    public static int font_roboto_medium = 0x7f130299;

    public static int font_roboto_regular = 0x7f13029a;

    public static int foreign_version = 0x7f13029b;

    public static int french_version = 0x7f13029c;

    public static int from_X_to_X = 0x7f13029d;

    public static int gcm_defaultSenderId = 0x7f13029e;

    public static int general_sell_conditions = 0x7f1302a0;

    public static int gifts = 0x7f1302a1;

    public static int glasses_colon = 0x7f1302a2;

    public static int google_api_key = 0x7f1302a3;

    public static int google_app_id = 0x7f1302a4;

    public static int google_crash_reporting_api_key = 0x7f1302a5;

    public static int google_storage_bucket = 0x7f1302a6;

    public static int handicap_access = 0x7f1302a7;

    public static int how_to_activate_card_tip = 0x7f1302a9;

    public static int ice = 0x7f1302ab;

    public static int ice_room = 0x7f1302ac;

    public static int in_X_hour_X_min = 0x7f1302b0;

    public static int in_X_hour_X_min_talkback = 0x7f1302b1;

    public static int in_X_min = 0x7f1302b2;

    public static int in_X_min_talkback = 0x7f1302b3;

    public static int in_progress = 0x7f1302b4;

    public static int informations_techniques = 0x7f1302b6;

    public static int log_in = 0x7f1302ba;

    public static int login = 0x7f1302bb;

    public static int login_error_happened = 0x7f1302bc;

    public static int login_fail = 0x7f1302bd;

    public static int login_to_access_your_infos = 0x7f1302be;

    public static int media_unavailable = 0x7f1302e7;

    public static int modify_infos = 0x7f1302e8;

    public static int more_infos = 0x7f1302e9;

    public static int movie = 0x7f1302ea;

    public static int movie_details_of = 0x7f1302eb;

    public static int movie_details_opens_on = 0x7f1302ec;

    public static int movie_details_released_on = 0x7f1302ed;

    public static int movie_details_with = 0x7f1302ee;

    public static int my_account = 0x7f130353;

    public static int my_cards = 0x7f130354;

    public static int my_fidelity_card = 0x7f130355;

    public static int my_points = 0x7f130356;

    public static int my_theater = 0x7f130357;

    public static int my_tickets = 0x7f130358;

    public static int my_tickets_advice = 0x7f130359;

    public static int name = 0x7f13035a;

    public static int next = 0x7f130361;

    public static int next_showtime_in = 0x7f130362;

    public static int no_account_yet = 0x7f130364;

    public static int no_available_informations = 0x7f130365;

    public static int no_buy_available = 0x7f130366;

    public static int no_cards_added_yet = 0x7f130367;

    public static int no_events_programmed = 0x7f130368;

    public static int no_movies_for_next_90_min = 0x7f130369;

    public static int no_reservation_available = 0x7f13036a;

    public static int no_search_results = 0x7f13036b;

    public static int no_showtimes_programmed = 0x7f13036c;

    public static int no_showtimes_programmed_yet = 0x7f13036d;

    public static int no_showtimes_with_research = 0x7f13036e;

    public static int no_upcoming_programmed_yet = 0x7f130370;

    public static int not_rated = 0x7f130371;

    public static int notification_channel_promo_description = 0x7f130374;

    public static int notification_channel_release_description = 0x7f130375;

    public static int notification_channel_tickets_buy_description = 0x7f130376;

    public static int notification_channel_tickets_description = 0x7f130377;

    public static int notification_reminder_requires_permissions = 0x7f130378;

    public static int notification_reminder_text = 0x7f130379;

    public static int notifications = 0x7f13037a;

    public static int now_subscribed_to_theater_alert = 0x7f13037e;

    public static int of_X = 0x7f13037f;

    public static int ok = 0x7f130389;

    public static int ok_dont_ask_anymore = 0x7f13038a;

    public static int old_buy = 0x7f13038b;

    public static int old_reservations = 0x7f13038c;

    public static int on_display = 0x7f13038e;

    public static int online_sell_not_log_in_message = 0x7f13038f;

    public static int oops_login_fail = 0x7f130390;

    public static int oops_signup_fail = 0x7f130391;

    public static int open = 0x7f130392;

    public static int or = 0x7f130393;

    public static int order_cancelled = 0x7f130394;

    public static int order_cancelled_title = 0x7f130395;

    public static int order_saved = 0x7f130396;

    public static int order_summary = 0x7f130397;

    public static int order_synch_successful = 0x7f130398;

    public static int original_version = 0x7f130399;

    public static int other_cinemas = 0x7f13039a;

    public static int our_prices = 0x7f13039b;

    public static int out_on_X = 0x7f13039c;

    public static int password = 0x7f1303b5;

    public static int password_forgotten = 0x7f1303b6;

    public static int password_forgotten_q = 0x7f1303b7;

    public static int password_not_the_same = 0x7f1303b8;

    public static int password_not_valid = 0x7f1303b9;

    public static int payment_details = 0x7f1303bf;

    public static int payment_total = 0x7f1303c0;

    public static int payment_ways = 0x7f1303c1;

    public static int personal_infos = 0x7f1303c2;

    public static int place_barcode_to_scan = 0x7f1303c3;

    public static int place_qrcode_to_scan = 0x7f1303c4;

    public static int premium_filter_ice_off = 0x7f1303c6;

    public static int premium_filter_ice_on = 0x7f1303c7;

    public static int premium_filter_imax_off = 0x7f1303c8;

    public static int premium_filter_imax_on = 0x7f1303c9;

    public static int press = 0x7f1303ca;

    public static int preview = 0x7f1303cb;

    public static int previous = 0x7f1303cc;

    public static int prices = 0x7f1303cd;

    public static int privacy_policy = 0x7f1303ce;

    public static int profile = 0x7f1303cf;

    public static int project_id = 0x7f1303d0;

    public static int qrcode_not_available = 0x7f1303d1;

    public static int rate_popup_contact = 0x7f1303d4;

    public static int rated_g = 0x7f1303d5;

    public static int rated_nc_17 = 0x7f1303d6;

    public static int rated_pg = 0x7f1303d7;

    public static int rated_pg_13 = 0x7f1303d8;

    public static int rated_r = 0x7f1303d9;

    public static int rechargeable = 0x7f1303da;

    public static int request_error_happened = 0x7f1303db;

    public static int request_error_happened_check_connection = 0x7f1303dc;

    public static int request_error_happened_check_connection_on_display = 0x7f1303dd;

    public static int request_error_happened_check_connection_upcoming_movies = 0x7f1303de;

    public static int reservation = 0x7f1303df;

    public static int reserve = 0x7f1303e0;

    public static int reserve_your_tickets = 0x7f1303e1;

    public static int retry = 0x7f1303e2;

    public static int reward_points_title = 0x7f1303e3;

    public static int route = 0x7f1303e4;

    public static int save = 0x7f1303ec;

    public static int save_the_date = 0x7f1303ed;

    public static int scan = 0x7f1303ee;

    public static int scan_your_fidelity_card = 0x7f1303ef;

    public static int schedules = 0x7f1303f0;

    public static int search = 0x7f1303f3;

    public static int search_a_movie = 0x7f1303f4;

    public static int service_charge = 0x7f1303fa;

    public static int settings = 0x7f1303fb;

    public static int settings_address = 0x7f1303fc;

    public static int settings_design = 0x7f1303fd;

    public static int settings_rights = 0x7f1303fe;

    public static int settings_society = 0x7f1303ff;

    public static int share = 0x7f130400;

    public static int share_mail_body = 0x7f130401;

    public static int share_movie_message = 0x7f130402;

    public static int share_on_facebook = 0x7f130403;

    public static int share_order_default_message = 0x7f130404;

    public static int share_order_mail_object = 0x7f130405;

    public static int share_order_message = 0x7f130406;

    public static int share_showtime = 0x7f130407;

    public static int share_showtime_message = 0x7f130408;

    public static int show = 0x7f130409;

    public static int show_details = 0x7f13040a;

    public static int shows = 0x7f13040b;

    public static int showtime = 0x7f13040c;

    public static int showtime_at = 0x7f13040d;

    public static int showtime_share_subject = 0x7f13040e;

    public static int showtimes_in_3D = 0x7f13040f;

    public static int signin_signup = 0x7f130412;

    public static int signup = 0x7f130413;

    public static int sites_error_message = 0x7f130414;

    public static int source_allocine = 0x7f130415;

    public static int special_nights = 0x7f130416;

    public static int special_offers = 0x7f130417;

    public static int special_offers_not_existing = 0x7f130418;

    public static int spectators = 0x7f130419;

    public static int start_end_time = 0x7f13041b;

    public static int start_on_X = 0x7f13041c;

    public static int subscribe_self = 0x7f13041e;

    public static int subscribe_to_alerts = 0x7f13041f;

    public static int subscribe_to_alerts_and_be_aware = 0x7f130420;

    public static int subscribe_to_alerts_requires_permissions = 0x7f130421;

    public static int subscribed_to_alerts = 0x7f130422;

    public static int subtotal = 0x7f130423;

    public static int support_mail_object = 0x7f130426;

    public static int synch = 0x7f130427;

    public static int synch_order_to_current_account = 0x7f130428;

    public static int synopsis = 0x7f130429;

    public static int the_magazine = 0x7f13044d;

    public static int the_most_waited = 0x7f13044e;

    public static int theater_contact_fid_subject = 0x7f13044f;

    public static int theater_contact_subject = 0x7f130450;

    public static int theater_equipped_with = 0x7f130451;

    public static int three_d = 0x7f130452;

    public static int ticket = 0x7f130453;

    public static int ticket_bought_successfully = 0x7f130454;

    public static int ticket_line = 0x7f130455;

    public static int ticket_line_talkback = 0x7f130456;

    public static int ticket_synch_error = 0x7f130457;

    public static int title_version = 0x7f130458;

    public static int to_come = 0x7f130459;

    public static int today = 0x7f13045a;

    public static int trailer = 0x7f130462;

    public static int transition_express = 0x7f130463;

    public static int try_again = 0x7f130464;

    public static int unsupported_operation = 0x7f130465;

    public static int until_X = 0x7f130466;

    public static int valid_until_X = 0x7f130469;

    public static int validate = 0x7f13046a;

    public static int validate_my_signup = 0x7f13046b;

    public static int validation = 0x7f13046c;

    public static int validation_text = 0x7f13046d;

    public static int version = 0x7f13046e;

    public static int vf = 0x7f13046f;

    public static int vip_price = 0x7f130470;

    public static int vo = 0x7f130471;

    public static int week_release_label = 0x7f13047d;

    public static int with_facebook = 0x7f13047e;

    public static int with_google = 0x7f13047f;

    public static int your_account_has_been_created = 0x7f130481;

    public static int your_movie_is_out_in_theaters = 0x7f130482;

    public static int your_request_concerns = 0x7f130483;

    public static int your_theater_room = 0x7f130484;

    private string() {}
  }
  public static final class style {
    public static int AccentButton = 0x7f140000;

    public static int AccentButtonText = 0x7f140001;

    public static int AppTheme = 0x7f14000e;

    public static int AppTheme_Checkbox = 0x7f14000f;

    public static int AppTheme_EditText = 0x7f140010;

    public static int BasicButton = 0x7f14012a;

    public static int BasicButtonText = 0x7f14012c;

    public static int BasicButton_Big = 0x7f14012b;

    public static int BasicSubtitle = 0x7f14012d;

    public static int BasicText = 0x7f14012e;

    public static int BasicText_Label = 0x7f14012f;

    public static int BasicText_PrimaryColor = 0x7f140130;

    public static int BasicText_VeryBig = 0x7f140131;

    public static int BasicText_VeryBig_PrimaryColor = 0x7f140132;

    public static int BigBasicSubTitle = 0x7f140133;

    public static int BigBasicText = 0x7f140134;

    public static int Block = 0x7f140135;

    public static int BoldTitle = 0x7f140136;

    public static int CardDetailsTitle = 0x7f140139;

    public static int ConcessionItem = 0x7f140140;

    public static int DayTabs = 0x7f140142;

    public static int DialogStyle = 0x7f140144;

    public static int EventPosterView = 0x7f140173;

    public static int EventTypeText = 0x7f140174;

    public static int ExpressMovieInformations = 0x7f140195;

    public static int ExpressMovieInfos = 0x7f140196;

    public static int ExpressMovieName = 0x7f140197;

    public static int GoldText = 0x7f14019f;

    public static int HorizontalMovieCell = 0x7f1401a0;

    public static int ItemListTitle = 0x7f1401a1;

    public static int ItemTitle = 0x7f1401a2;

    public static int LightSubTitle = 0x7f1401a3;

    public static int LightSubTitle_Small = 0x7f1401a4;

    public static int LoginButton = 0x7f1401a5;

    public static int MediumBasicSubTitle = 0x7f1401ba;

    public static int MediumBasicText = 0x7f1401bb;

    public static int MyStubsTheme = 0x7f1401c2;

    public static int MyTheaterRoomCount = 0x7f1401c3;

    public static int MyTheaterTabs = 0x7f1401c4;

    public static int MyTicketTitleMovie = 0x7f1401c5;

    public static int MyTicketsHour = 0x7f1401c6;

    public static int NeutralThemeForDatePicker = 0x7f1401c7;

    public static int ParagraphText = 0x7f1401c9;

    public static int PassbookButton = 0x7f1401ca;

    public static int PersonalInfosText = 0x7f1401cb;

    public static int PopupTheme = 0x7f1401da;

    public static int PosterView = 0x7f1401db;

    public static int PrimaryDarkButton = 0x7f1401fb;

    public static int RatesToJustify = 0x7f1401fc;

    public static int SecondaryButton = 0x7f14020e;

    public static int SecondaryButton_Big = 0x7f14020f;

    public static int SettingsSwitch = 0x7f140210;

    public static int Showtime = 0x7f14026c;

    public static int ShowtimeText = 0x7f14026d;

    public static int ShowtimesContainer = 0x7f14026e;

    public static int ShowtimesContainerBackground = 0x7f14026f;

    public static int SmallBasicText = 0x7f140270;

    public static int SmallSubTitleEvent = 0x7f140271;

    public static int SmallWarningText = 0x7f140272;

    public static int SpecialOfferDescription = 0x7f140273;

    public static int SplashTheme = 0x7f140274;

    public static int SubTitleEvent = 0x7f140275;

    public static int SubTitleMovie = 0x7f140276;

    public static int SubtitleSpecialOffer = 0x7f140277;

    public static int TheaterSelectorOpenerText = 0x7f140322;

    public static int TicketAdviceText = 0x7f140410;

    public static int TimeRemainingTicketStickerText = 0x7f140411;

    public static int TitleAccent = 0x7f140412;

    public static int TitleConnection = 0x7f140413;

    public static int TitleEventItem = 0x7f140414;

    public static int TitleMovie = 0x7f140415;

    public static int TitleMovieItem = 0x7f140417;

    public static int TitleMovieSmall = 0x7f140418;

    public static int TitleMovie_White = 0x7f140416;

    public static int TitleSection = 0x7f140419;

    public static int TitleSectionSmall = 0x7f14041a;

    public static int TitleSpecialOfferItem = 0x7f14041b;

    public static int TitleTheaterInMovie = 0x7f14041c;

    public static int WarningText = 0x7f14041d;

    private style() {}
  }
  public static final class styleable {
    public static int[] AutoAlertButton = { R.attr.checkedStateText, R.attr.clearStateText };

    public static int AutoAlertButton_checkedStateText = 0;

    public static int AutoAlertButton_clearStateText = 1;

    public static int[] FiveStarsView = { R.attr.innerPadding };

    public static int FiveStarsView_innerPadding = 0;

    public static int[] IconedEditText = { android.R.attr.hint, android.R.attr.inputType, R.attr.image };

    public static int IconedEditText_android_hint = 0;

    public static int IconedEditText_android_inputType = 1;

    public static int IconedEditText_image = 2;

    public static int[] RoundedButton = { android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text, android.R.attr.drawableLeft, R.attr.backgroundColor, R.attr.paddingSide };

    public static int RoundedButton_android_drawableLeft = 3;

    public static int RoundedButton_android_text = 2;

    public static int RoundedButton_android_textColor = 1;

    public static int RoundedButton_android_textSize = 0;

    public static int RoundedButton_backgroundColor = 4;

    public static int RoundedButton_paddingSide = 5;

    public static int[] ShapedLayout = { android.R.attr.layout_width, android.R.attr.layout_height, R.attr.elevation };

    public static int ShapedLayout_android_layout_height = 1;

    public static int ShapedLayout_android_layout_width = 0;

    public static int ShapedLayout_elevation = 2;

    public static int[] TicketLayout = { R.attr.cutout_radius, R.attr.dimension_ratio, R.attr.gradient_bottom_position, R.attr.gradient_top_position, R.attr.radius };

    public static int TicketLayout_cutout_radius = 0;

    public static int TicketLayout_dimension_ratio = 1;

    public static int TicketLayout_gradient_bottom_position = 2;

    public static int TicketLayout_gradient_top_position = 3;

    public static int TicketLayout_radius = 4;

    public static int[] TintTransition = { R.attr.endColor, R.attr.startColor };

    public static int TintTransition_endColor = 0;

    public static int TintTransition_startColor = 1;

    private styleable() {}
  }
  public static final class transition {
    public static int close_express_transition = 0x7f160000;

    public static int open_express_transition = 0x7f160003;

    private transition() {}
  }
  public static final class xml {
    public static int file_paths = 0x7f170001;

    private xml() {}
  }
}
