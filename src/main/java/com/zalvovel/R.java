package com.zalvovel;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f050021;

    public static int ic_launcher_background = 0x7f050041;

    public static int purple_200 = 0x7f050058;

    public static int purple_500 = 0x7f050059;

    public static int purple_700 = 0x7f05005a;

    public static int teal_200 = 0x7f050067;

    public static int teal_700 = 0x7f050068;

    public static int white = 0x7f05006d;
  }

  public static final class drawable {
    private drawable() {}

    public static int add_square = 0x7f07004f;

    public static int arrow_left_svgrepo_com_2 = 0x7f070050;

    public static int arrow_right = 0x7f070051;

    public static int arrow_right_svgrepo_com = 0x7f070052;

    public static int avatar_user = 0x7f070053;

    public static int barcode = 0x7f070054;

    public static int baseline_edit_24 = 0x7f070055;

    public static int bg = 0x7f070056;

    public static int box = 0x7f070057;

    public static int box_add_svgrepo_com = 0x7f070058;

    public static int box_search = 0x7f070059;

    public static int broken___essentional__ui___danger_triang = 0x7f07005a;

    public static int broom_outlined = 0x7f07005b;

    public static int building = 0x7f070064;

    public static int calendar_add = 0x7f070065;

    public static int cargo = 0x7f070066;

    public static int category_2 = 0x7f070067;

    public static int clear_svgrepo_com = 0x7f070068;

    public static int clock = 0x7f070069;

    public static int delivery = 0x7f07007d;

    public static int delivery_return = 0x7f07007e;

    public static int direct = 0x7f07007f;

    public static int direct_normal = 0x7f070080;

    public static int direction_right_2 = 0x7f070081;

    public static int edit = 0x7f070082;

    public static int equal = 0x7f070083;

    public static int fast_delivery = 0x7f070084;

    public static int fluent_barcode_scanner_20_regular = 0x7f070085;

    public static int hashtag = 0x7f070088;

    public static int home_02 = 0x7f070089;

    public static int ic_picture = 0x7f070090;

    public static int integeration = 0x7f070091;

    public static int inventory = 0x7f070092;

    public static int inventory_management = 0x7f070093;

    public static int invoice = 0x7f070094;

    public static int keyboard = 0x7f070095;

    public static int keyboard2 = 0x7f070096;

    public static int zalvovel = 0x7f070097;

    public static int line_horizontal_1_svgrepo_com = 0x7f070098;

    public static int location = 0x7f070099;

    public static int lock = 0x7f07009a;

    public static int logo_zalvovel_w = 0x7f07009b;

    public static int logout_01 = 0x7f07009c;

    public static int manual_putaway = 0x7f07009d;

    public static int note = 0x7f07009e;

    public static int notes = 0x7f07009f;

    public static int notification = 0x7f0700a0;

    public static int packaging_arrow_down = 0x7f0700ae;

    public static int pallet = 0x7f0700af;

    public static int parcel = 0x7f0700b0;

    public static int parcel_stock = 0x7f0700b1;

    public static int picking_icon = 0x7f0700b2;

    public static int price_tag_svgrepo_com = 0x7f0700b3;

    public static int profile_2user = 0x7f0700b4;

    public static int proof_of_delivery = 0x7f0700b5;

    public static int put_icon = 0x7f0700b6;

    public static int putaway = 0x7f0700b7;

    public static int receipt_2 = 0x7f0700b8;

    public static int refresh = 0x7f0700b9;

    public static int reset = 0x7f0700ba;

    public static int row_svgrepo_com = 0x7f0700bb;

    public static int rs = 0x7f0700bc;

    public static int scanner = 0x7f0700bd;

    public static int search = 0x7f0700be;

    public static int shield_warning = 0x7f0700bf;

    public static int status = 0x7f0700c0;

    public static int task = 0x7f0700c1;

    public static int tick = 0x7f0700c3;

    public static int trash = 0x7f0700c6;

    public static int trolley = 0x7f0700c7;

    public static int trolley_check = 0x7f0700c8;

    public static int truck_fast = 0x7f0700c9;

    public static int truck_next = 0x7f0700ca;

    public static int unlock_3 = 0x7f0700cb;

    public static int user = 0x7f0700cc;

    public static int user_prof = 0x7f0700cd;

    public static int user_square = 0x7f0700ce;

    public static int user_svgrepo_com = 0x7f0700cf;

    public static int video = 0x7f0700d0;

    public static int vuesax_bold_home_2 = 0x7f0700d1;

    public static int vuesax_bold_quote_up = 0x7f0700d2;

    public static int vuesax_bulk_box = 0x7f0700d3;

    public static int vuesax_bulk_box_search = 0x7f0700d4;

    public static int vuesax_bulk_broom = 0x7f0700d5;

    public static int vuesax_bulk_convert_3d_cube = 0x7f0700d6;

    public static int vuesax_bulk_direct_inbox = 0x7f0700d7;

    public static int vuesax_bulk_direct_send = 0x7f0700d8;

    public static int vuesax_bulk_dropbox = 0x7f0700d9;

    public static int vuesax_bulk_eye_slash = 0x7f0700da;

    public static int vuesax_bulk_frame = 0x7f0700db;

    public static int vuesax_bulk_group = 0x7f0700dc;

    public static int vuesax_bulk_note = 0x7f0700dd;

    public static int vuesax_linear_box = 0x7f0700de;

    public static int vuesax_linear_calendar_2 = 0x7f0700df;

    public static int vuesax_linear_calendar_add = 0x7f0700e0;

    public static int vuesax_linear_card_remove = 0x7f0700e1;

    public static int vuesax_linear_global = 0x7f0700e2;

    public static int vuesax_linear_info_circle = 0x7f0700e3;

    public static int vuesax_linear_logout = 0x7f0700e4;

    public static int vuesax_linear_search_normal = 0x7f0700e5;

    public static int vuesax_linear_sort = 0x7f0700e6;

    public static int vuesax_linear_user = 0x7f0700e7;

    public static int vuesax_linear_user_tag = 0x7f0700e8;

    public static int vuesax_outline_3d_cube_scan = 0x7f0700e9;

    public static int vuesax_outline_box_tick = 0x7f0700ea;

    public static int vuesax_outline_truck_tick = 0x7f0700eb;

    public static int warehouse = 0x7f0700ec;
  }

  public static final class font {
    private font() {}

    public static int poppingslation_black = 0x7f080000;

    public static int poppingslation_bold = 0x7f080001;

    public static int poppingslation_extrabold = 0x7f080002;

    public static int poppingslation_extralight = 0x7f080003;

    public static int poppingslation_italic = 0x7f080004;

    public static int poppingslation_light = 0x7f080005;

    public static int poppingslation_medium = 0x7f080006;

    public static int poppingslation_regular = 0x7f080007;

    public static int poppingslation_semibold = 0x7f080008;

    public static int poppingslation_thin = 0x7f080009;

    public static int roboto_black = 0x7f08000a;

    public static int roboto_black_italic = 0x7f08000b;

    public static int roboto_bold = 0x7f08000c;

    public static int roboto_bold_italic = 0x7f08000d;

    public static int roboto_italic = 0x7f08000e;

    public static int roboto_light = 0x7f08000f;

    public static int roboto_light_italic = 0x7f080010;

    public static int roboto_medium = 0x7f080011;

    public static int roboto_medium_italic = 0x7f080012;

    public static int roboto_regular = 0x7f080013;

    public static int roboto_thin = 0x7f080014;

    public static int roboto_thin_italic = 0x7f080015;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_background = 0x7f0d0001;

    public static int ic_launcher_foreground = 0x7f0d0002;

    public static int ic_launcher_round = 0x7f0d0003;
  }

  public static final class raw {
    private raw() {}

    public static int certum_root_ca = 0x7f0e0000;

    public static int server_cert = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static int address_change_notice = 0x7f0f001b;

    public static int app_name = 0x7f0f001d;

    public static int barcode = 0x7f0f001f;

    public static int barcode_asc = 0x7f0f0020;

    public static int barcode_desc = 0x7f0f0021;

    public static int batch_number = 0x7f0f0022;

    public static int cancel = 0x7f0f002a;

    public static int change_domain = 0x7f0f002b;

    public static int checking = 0x7f0f002c;

    public static int close_app = 0x7f0f002d;

    public static int complete_success = 0x7f0f0042;

    public static int continue_txt = 0x7f0f0043;

    public static int count = 0x7f0f0044;

    public static int counting = 0x7f0f0045;

    public static int counting_complete_confirm = 0x7f0f0046;

    public static int counting_inception = 0x7f0f0047;

    public static int counting_notice = 0x7f0f0048;

    public static int current_version = 0x7f0f0049;

    public static int customer_code = 0x7f0f004a;

    public static int customer_code_asc = 0x7f0f004b;

    public static int customer_code_desc = 0x7f0f004c;

    public static int customer_name_asc = 0x7f0f004d;

    public static int customer_name_desc = 0x7f0f004e;

    public static int dashboard = 0x7f0f004f;

    public static int empty_pallet_barcode_error = 0x7f0f0054;

    public static int empty_quantity_error = 0x7f0f0055;

    public static int exp_date = 0x7f0f0056;

    public static int failed = 0x7f0f0057;

    public static int from = 0x7f0f0058;

    public static int invalid_address = 0x7f0f005b;

    public static int location = 0x7f0f0065;

    public static int login = 0x7f0f0066;

    public static int login_notice = 0x7f0f0067;

    public static int match_pallet_error = 0x7f0f00a1;

    public static int new_version = 0x7f0f00a3;

    public static int no = 0x7f0f00a4;

    public static int of = 0x7f0f00a6;

    public static int orderer = 0x7f0f00a7;

    public static int pack = 0x7f0f00a8;

    public static int packing = 0x7f0f00a9;

    public static int packing_notice = 0x7f0f00aa;

    public static int pallet = 0x7f0f00ab;

    public static int pallet_status = 0x7f0f00ac;

    public static int pallet_status_list = 0x7f0f00ad;

    public static int pallet_type = 0x7f0f00ae;

    public static int pallet_type_list = 0x7f0f00af;

    public static int password = 0x7f0f00b0;

    public static int pcb = 0x7f0f00b1;

    public static int picking = 0x7f0f00b2;

    public static int picking_notice = 0x7f0f00b3;

    public static int product_code = 0x7f0f00b4;

    public static int product_code_asc = 0x7f0f00b5;

    public static int product_code_desc = 0x7f0f00b6;

    public static int product_name = 0x7f0f00b7;

    public static int product_name_asc = 0x7f0f00b8;

    public static int product_name_desc = 0x7f0f00b9;

    public static int product_type = 0x7f0f00ba;

    public static int putaway = 0x7f0f00bb;

    public static int putaway_notice = 0x7f0f00bc;

    public static int qty = 0x7f0f00bd;

    public static int quantity = 0x7f0f00be;

    public static int receiving_date = 0x7f0f00c1;

    public static int reference_no = 0x7f0f00c2;

    public static int reference_no_asc = 0x7f0f00c3;

    public static int reference_no_desc = 0x7f0f00c4;

    public static int remember_me = 0x7f0f00c5;

    public static int remove_confirm = 0x7f0f00c6;

    public static int save = 0x7f0f00c7;

    public static int scan = 0x7f0f00c8;

    public static int search_keyword = 0x7f0f00c9;

    public static int select_pallet_status_error = 0x7f0f00cb;

    public static int select_pallet_type_error = 0x7f0f00cc;

    public static int shipping = 0x7f0f00ce;

    public static int shipping_notice = 0x7f0f00cf;

    public static int sort_by = 0x7f0f00d0;

    public static int supplier = 0x7f0f00d5;

    public static int total = 0x7f0f00db;

    public static int update = 0x7f0f00dc;

    public static int update_app_notice = 0x7f0f00dd;

    public static int username = 0x7f0f00de;

    public static int version = 0x7f0f00df;

    public static int warehouse_name = 0x7f0f00e0;

    public static int waybill = 0x7f0f00e1;

    public static int weight = 0x7f0f00e2;

    public static int yes = 0x7f0f00e3;
  }

  public static final class style {
    private style() {}

    public static int Theme_JayWarehouse = 0x7f10010f;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f120000;

    public static int data_extraction_rules = 0x7f120001;

    public static int file_pathes = 0x7f120002;

    public static int network_security_config = 0x7f120003;
  }
}
