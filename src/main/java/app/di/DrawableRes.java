/*
 * Holds a flat table of named int identifiers as public static fields, with no methods and no
 * behaviour of its own. Callers read a field by name to get its number and pass that number on to
 * whatever code consumes it. Every value is distinct, and the values rise strictly in declaration
 * order, but not by one each time, so gaps appear between neighbours. The fields are not final, so
 * the table is shared mutable state: there is one copy per loaded class, and any code in the
 * program can read it or write to it.
 */
package app.di;

/**
 * Being abstract with no abstract members, the class cannot be created with new and serves only as
 * a namespace for its static fields. A subclass could be instantiated, but it would still share
 * these same static fields rather than get copies of its own.
 */
public abstract class DrawableRes {

	/**
	 * Each field is a plain static int rather than a static final constant, so the compiler never
	 * inlines these values. Every read fetches the field at run time, and none of them may appear
	 * as a switch case label or an annotation argument, because both require compile-time
	 * constants.
	 */
	public static int background = 2131230844;
	/**
	 * Neighbouring values are not always one apart: 2131230844 above is followed by 2131230846
	 * here, so 2131230845 belongs to no field. Computing one identifier from another by adding an
	 * offset can land on a number this table does not hold.
	 */
	public static int bg_app_border_corner = 2131230846;
	/**
	 * From bg_app_border_corner through btn_centre_check_in the values rise by exactly one per
	 * field. The span 2131230846 to 2131230901 covers 56 values across 56 fields, so within that
	 * stretch declaration order and value order match one for one.
	 */
	public static int bg_border_grey_only = 2131230847;
	public static int bg_border_only = 2131230848;
	public static int bg_btn_cancel = 2131230849;
	public static int bg_btn_chatgpt = 2131230850;
	public static int bg_btn_submit = 2131230851;
	public static int bg_button_vacant_bid = 2131230852;
	public static int bg_camera_tab = 2131230853;
	public static int bg_check_in_border_blue = 2131230854;
	public static int bg_circle_app_color = 2131230855;
	public static int bg_circle_white = 2131230856;
	public static int bg_day_availability = 2131230857;
	public static int bg_excursion_sv = 2131230858;
	public static int bg_grey_top_corner20 = 2131230859;
	public static int bg_hazard_status = 2131230860;
	public static int bg_hazard_status_left = 2131230861;
	public static int bg_hazard_status_right = 2131230862;
	public static int bg_home_menu = 2131230863;
	public static int bg_item_casual_calendar_booked = 2131230864;
	public static int bg_item_casual_calendar_disable = 2131230865;
	public static int bg_item_casual_calendar_event = 2131230866;
	public static int bg_item_casual_calendar_normal = 2131230867;
	public static int bg_item_product_filter_sort = 2131230868;
	public static int bg_library_item = 2131230869;
	public static int bg_media_selected = 2131230870;
	public static int bg_menu_people = 2131230871;
	public static int bg_pin_code_ll = 2131230872;
	public static int bg_pin_ll = 2131230873;
	public static int bg_pin_loading = 2131230874;
	public static int bg_pin_next = 2131230875;
	public static int bg_popup_border_corner = 2131230876;
	public static int bg_popup_border_corner_10 = 2131230877;
	public static int bg_popup_round_5 = 2131230878;
	public static int bg_red_radius_5 = 2131230879;
	public static int bg_red_radius_7 = 2131230880;
	public static int bg_room_tag = 2131230881;
	public static int bg_round_top_white_5 = 2131230882;
	public static int bg_rsvp_btn = 2131230883;
	public static int bg_staff_new_text = 2131230884;
	public static int bg_status_completed = 2131230885;
	public static int bg_tag_casual_booking = 2131230886;
	public static int bg_time_locked_out = 2131230887;
	public static int bg_total_child_attendances = 2131230888;
	public static int bg_upcoming_casual = 2131230889;
	public static int bg_upcoming_signature = 2131230890;
	public static int bg_white_border = 2131230891;
	public static int bg_white_border_corner10 = 2131230892;
	public static int bg_white_border_corner20 = 2131230893;
	public static int bg_white_border_corner30 = 2131230894;
	public static int bg_white_border_corner_25 = 2131230895;
	public static int bg_white_border_only = 2131230896;
	public static int bg_white_corner_top_20_with_shadow = 2131230897;
	public static int book_shelf_no_base = 2131230898;
	public static int btn_auth_drawable = 2131230899;
	public static int btn_casual_booking = 2131230900;
	public static int btn_centre_check_in = 2131230901;
	/**
	 * The run breaks here: btn_media_play jumps from 2131230901 to 2131230906, skipping four
	 * numbers, and cat below jumps again to 2131230911. A value between those bounds is therefore
	 * not necessarily one of these fields.
	 */
	public static int btn_media_play = 2131230906;
	public static int cat = 2131230911;
	/**
	 * This field and the two after it take 2131230912 through 2131230914, three consecutive values
	 * directly after cat, so those four fields form one unbroken stretch.
	 */
	public static int cb_upload_announcement = 2131230912;
	public static int cb_upload_comment = 2131230913;
	public static int cb_upload_private = 2131230914;
	/**
	 * The largest gap so far opens here: going from 2131230914 to 2131230946 leaves 31 numbers
	 * unused. This matters to any range check, because a value between the lowest and highest
	 * field may still match no field at all.
	 */
	public static int divider_line = 2131230946;
	public static int divider_line_8dp = 2131230947;
	public static int divider_line_primary = 2131230948;
	/**
	 * This field sits at 2131230950, two past divider_line_primary, and the next five fields run
	 * 2131230951 to 2131230955 without a break.
	 */
	public static int drawable_gallery_checkbox = 2131230950;
	public static int edt_cursor_primary = 2131230951;
	public static int edt_cursor_white = 2131230952;
	public static int edt_menu_bg = 2131230953;
	public static int edt_report_bg = 2131230954;
	public static int edt_underline = 2131230955;
	/**
	 * Declaration order follows the numbers, not the spelling: this field comes before the next
	 * one although it sorts after it alphabetically, because 2131231037 is smaller than
	 * 2131231038. Placing any new field in value order keeps the sequence strictly rising.
	 */
	public static int eyes = 2131231037;
	public static int evvelin_app_icon = 2131231038;
	/**
	 * From here down through ic_add_price_state the values climb by one for every field, from
	 * 2131231041 to 2131231098. That is 58 values for 58 fields, the longest unbroken run in the
	 * table.
	 */
	public static int ic_acecqa_exceeding = 2131231041;
	public static int ic_acecqa_excellent = 2131231042;
	public static int ic_acecqa_meeting = 2131231043;
	public static int ic_acecqa_working = 2131231044;
	public static int ic_across_service_check = 2131231045;
	public static int ic_across_service_green = 2131231046;
	public static int ic_across_service_x = 2131231047;
	/**
	 * Because each value is strictly greater than the one before it, no two fields share a number,
	 * so comparing two of these fields with == tells whether they are the same entry, as long as
	 * none has been reassigned.
	 */
	public static int ic_action_add = 2131231048;
	public static int ic_action_back = 2131231049;
	public static int ic_action_barcode = 2131231050;
	public static int ic_action_browser = 2131231051;
	public static int ic_action_change = 2131231052;
	public static int ic_action_check = 2131231053;
	public static int ic_action_clock = 2131231054;
	public static int ic_action_close = 2131231055;
	public static int ic_action_close_black = 2131231056;
	public static int ic_action_comment = 2131231057;
	public static int ic_action_down = 2131231058;
	public static int ic_action_download = 2131231059;
	public static int ic_action_edit = 2131231060;
	public static int ic_action_edit_22 = 2131231061;
	/**
	 * The fields are neither final nor volatile, so a value reassigned on one thread is not
	 * guaranteed to be visible to reads on another thread without separate synchronization.
	 */
	public static int ic_action_emergency = 2131231062;
	public static int ic_action_eye_20 = 2131231063;
	public static int ic_action_feedback = 2131231064;
	public static int ic_action_filter = 2131231065;
	public static int ic_action_forward = 2131231066;
	public static int ic_action_hazard = 2131231067;
	public static int ic_action_immu_clear = 2131231068;
	public static int ic_action_in = 2131231069;
	public static int ic_action_info = 2131231070;
	public static int ic_action_information = 2131231071;
	public static int ic_action_less = 2131231072;
	public static int ic_action_library = 2131231073;
	public static int ic_action_like = 2131231074;
	public static int ic_action_like_border = 2131231075;
	public static int ic_action_liked = 2131231076;
	public static int ic_action_menu = 2131231077;
	public static int ic_action_more = 2131231078;
	public static int ic_action_more_36 = 2131231079;
	public static int ic_action_nappy = 2131231080;
	public static int ic_action_note = 2131231081;
	public static int ic_action_out = 2131231082;
	public static int ic_action_pdf = 2131231083;
	public static int ic_action_push = 2131231084;
	public static int ic_action_read = 2131231085;
	public static int ic_action_remove = 2131231086;
	public static int ic_action_schooling = 2131231087;
	public static int ic_action_send = 2131231088;
	public static int ic_action_sort_alphabet = 2131231089;
	public static int ic_action_sort_num = 2131231090;
	public static int ic_action_sun = 2131231091;
	public static int ic_action_tag = 2131231092;
	public static int ic_action_temperature = 2131231093;
	public static int ic_add_child_to_waitlist = 2131231094;
	public static int ic_add_medication = 2131231095;
	public static int ic_add_price = 2131231096;
	public static int ic_add_price_disable = 2131231097;
	public static int ic_add_price_state = 2131231098;
	/**
	 * Two numbers, 2131231099 and 2131231100, fall between ic_add_price_state and ic_arrow_down
	 * and belong to no field.
	 */
	public static int ic_arrow_down = 2131231101;
	public static int ic_arrow_forward = 2131231102;
	public static int ic_arrow_left = 2131231103;
	public static int ic_arrow_right = 2131231104;
	public static int ic_attach_money_24 = 2131231105;
	public static int ic_attendance_add = 2131231106;
	public static int ic_attendance_note_detail = 2131231107;
	public static int ic_baseline_arrow_drop_down = 2131231108;
	public static int ic_baseline_business_24 = 2131231109;
	public static int ic_baseline_check_box_24 = 2131231110;
	public static int ic_baseline_live_help = 2131231111;
	public static int ic_baseline_location_mini = 2131231112;
	public static int ic_baseline_login = 2131231113;
	public static int ic_baseline_logout = 2131231114;
	public static int ic_baseline_none = 2131231115;
	public static int ic_baseline_notes_mini = 2131231116;
	public static int ic_btn_main = 2131231117;
	public static int ic_calendar_centre_closed = 2131231118;
	public static int ic_calendar_event = 2131231119;
	public static int ic_calendar_event_absent = 2131231120;
	public static int ic_calendar_event_casual = 2131231121;
	public static int ic_calendar_event_up_coming = 2131231122;
	public static int ic_calendar_today = 2131231123;
	/**
	 * ic_calendar_today at 2131231123 and ic_camera_record at 2131231130 leave six unused numbers
	 * between them, another gap that a range test alone would accept.
	 */
	public static int ic_camera_record = 2131231130;
	public static int ic_camera_setting = 2131231131;
	public static int ic_camera_switch = 2131231132;
	public static int ic_cart = 2131231133;
	public static int ic_casual_agreement_info = 2131231134;
	public static int ic_casual_calendar_today = 2131231135;
	public static int ic_casual_notifications = 2131231136;
	public static int ic_cbx_checked = 2131231137;
	public static int ic_cbx_uncheck = 2131231138;
	public static int ic_centre_in_out = 2131231139;
	public static int ic_centre_qip = 2131231140;
	public static int ic_check = 2131231141;
	public static int ic_check_in_checkout = 2131231142;
	public static int ic_checklist_overpass = 2131231143;
	public static int ic_child_birthday = 2131231144;
	/**
	 * ic_child_birthday ends at 2131231144 and ic_close starts at 2131231147, skipping two values.
	 */
	public static int ic_close = 2131231147;
	public static int ic_coffee = 2131231148;
	public static int ic_collection_add = 2131231149;
	public static int ic_contact_address = 2131231150;
	public static int ic_contact_clock = 2131231151;
	public static int ic_contact_home = 2131231152;
	public static int ic_contact_mail = 2131231153;
	public static int ic_contact_phone = 2131231154;
	public static int ic_cup_connection = 2131231155;
	public static int ic_cup_freedom = 2131231156;
	public static int ic_cup_fun = 2131231157;
	public static int ic_cup_mastery = 2131231158;
	public static int ic_cup_safety = 2131231159;
	public static int ic_curriculum_program = 2131231160;
	public static int ic_custom_program_tooltips = 2131231161;
	public static int ic_daily_allergy = 2131231162;
	public static int ic_delete_24 = 2131231163;
	public static int ic_detail_check = 2131231164;
	public static int ic_dev_summary_check = 2131231165;
	public static int ic_dev_summary_education = 2131231166;
	public static int ic_dev_summary_educator = 2131231167;
	public static int ic_dev_summary_football = 2131231168;
	public static int ic_dev_summary_friends = 2131231169;
	public static int ic_dev_summary_goal = 2131231170;
	public static int ic_dev_summary_media = 2131231171;
	/**
	 * The values are assigned by the class's static initializer when the class is first
	 * initialized, so the first read of any field triggers that initialization, and later reads
	 * see the stored numbers.
	 */
	public static int ic_dev_summary_star = 2131231172;
	public static int ic_document_print = 2131231173;
	public static int ic_dropdown = 2131231174;
	public static int ic_edt_password = 2131231175;
	public static int ic_edt_profile = 2131231176;
	public static int ic_event_add = 2131231177;
	public static int ic_event_details = 2131231178;
	public static int ic_expand_less = 2131231179;
	public static int ic_expand_more = 2131231180;
	public static int ic_facebook = 2131231181;
	public static int ic_favorite = 2131231182;
	public static int ic_filter = 2131231183;
	public static int ic_filter_dropdown = 2131231184;
	public static int ic_filter_dropdown2 = 2131231185;
	public static int ic_flash_off = 2131231186;
	public static int ic_flash_on = 2131231187;
	/**
	 * 2131231188 is skipped between ic_flash_on and ic_food_25. The six food entries that follow
	 * take six consecutive values, 2131231189 to 2131231194.
	 */
	public static int ic_food_25 = 2131231189;
	public static int ic_food_50 = 2131231190;
	public static int ic_food_75 = 2131231191;
	public static int ic_food_full = 2131231192;
	public static int ic_food_na = 2131231193;
	public static int ic_food_refused = 2131231194;
	public static int ic_friends = 2131231195;
	public static int ic_gallery_normal = 2131231196;
	public static int ic_gallery_play = 2131231197;
	public static int ic_gallery_selected = 2131231198;
	public static int ic_home_menu_close = 2131231199;
	public static int ic_image_holder = 2131231200;
	public static int ic_incident_viewed = 2131231201;
	public static int ic_item_cbx = 2131231202;
	public static int ic_item_rdb_cerulean = 2131231203;
	/**
	 * A single number, 2131231204, is unused between ic_item_rdb_cerulean and ic_library_book.
	 */
	public static int ic_library_book = 2131231205;
	public static int ic_like = 2131231206;
	public static int ic_listing_attend = 2131231207;
	public static int ic_listing_bottle = 2131231208;
	public static int ic_listing_bottle_receipt = 2131231209;
	public static int ic_listing_check_in = 2131231210;
	public static int ic_listing_check_list = 2131231211;
	public static int ic_listing_curriculum = 2131231212;
	public static int ic_listing_diary = 2131231213;
	public static int ic_listing_dietary = 2131231214;
	public static int ic_listing_feedback = 2131231215;
	public static int ic_listing_form = 2131231216;
	public static int ic_listing_hazard = 2131231217;
	public static int ic_listing_incident = 2131231218;
	public static int ic_listing_info = 2131231219;
	public static int ic_listing_library = 2131231220;
	public static int ic_listing_market = 2131231221;
	public static int ic_listing_meeting = 2131231222;
	public static int ic_listing_msg = 2131231223;
	public static int ic_listing_nappy = 2131231224;
	public static int ic_listing_qip = 2131231225;
	public static int ic_listing_report = 2131231226;
	public static int ic_listing_room = 2131231227;
	public static int ic_listing_roster = 2131231228;
	public static int ic_listing_schooling = 2131231229;
	public static int ic_listing_sleep = 2131231230;
	public static int ic_listing_staft_time_sheet = 2131231231;
	public static int ic_listing_sunscreen = 2131231232;
	public static int ic_listing_thermometer = 2131231233;
	public static int ic_logo_sector = 2131231234;
	/**
	 * ic_logo_sector at 2131231234 and ic_market_add at 2131231238 leave three values unused.
	 */
	public static int ic_market_add = 2131231238;
	public static int ic_media_mp3 = 2131231239;
	public static int ic_media_pdf = 2131231240;
	public static int ic_media_view_pdf = 2131231241;
	public static int ic_menu = 2131231242;
	public static int ic_menu_allergies = 2131231243;
	public static int ic_menu_arrow_right = 2131231244;
	public static int ic_menu_medication = 2131231245;
	public static int ic_menu_severe = 2131231246;
	public static int ic_message_check = 2131231247;
	public static int ic_message_new = 2131231248;
	public static int ic_message_read = 2131231249;
	/**
	 * Four values, 2131231250 to 2131231253, are skipped before ic_nappy_select_time.
	 */
	public static int ic_nappy_select_time = 2131231254;
	public static int ic_nappy_sleep = 2131231255;
	public static int ic_nappy_toilet = 2131231256;
	public static int ic_next = 2131231257;
	public static int ic_no_tag = 2131231258;
	public static int ic_online_library = 2131231259;
	/**
	 * 2131231260 is skipped here. From ic_outline_cancel through ic_roster_shift the values then
	 * run unbroken from 2131231261 to 2131231308, 48 fields in a row.
	 */
	public static int ic_outline_cancel = 2131231261;
	public static int ic_outline_content_copy_18 = 2131231262;
	public static int ic_owna_moon = 2131231263;
	public static int ic_parent_view_more = 2131231264;
	public static int ic_password_eye = 2131231265;
	public static int ic_password_eye_off = 2131231266;
	public static int ic_photo_id = 2131231267;
	public static int ic_pop_up_learning = 2131231268;
	public static int ic_popup_booking = 2131231269;
	public static int ic_popup_gallery = 2131231270;
	public static int ic_popup_handover = 2131231271;
	public static int ic_popup_mic = 2131231272;
	public static int ic_popup_missing = 2131231273;
	public static int ic_popup_not_tag = 2131231274;
	public static int ic_popup_picture = 2131231275;
	public static int ic_popup_text = 2131231276;
	public static int ic_popup_video = 2131231277;
	public static int ic_post_portfolio = 2131231278;
	public static int ic_post_view = 2131231279;
	public static int ic_previous = 2131231280;
	public static int ic_private_checked = 2131231281;
	public static int ic_private_uncheck = 2131231282;
	public static int ic_profile = 2131231283;
	public static int ic_public_mode_document = 2131231284;
	public static int ic_public_mode_icon = 2131231285;
	public static int ic_public_rp = 2131231286;
	/**
	 * Each of the two sizes, 18 and 30 in the names, has three separate entries, a plain one plus
	 * empty and filled variants, and each entry has its own number. The 18 entries take 2131231287
	 * to 2131231289, and the 30 entries take 2131231290 to 2131231292.
	 */
	public static int ic_rb_yellow_18 = 2131231287;
	public static int ic_rb_yellow_18_empty = 2131231288;
	public static int ic_rb_yellow_18_filled = 2131231289;
	public static int ic_rb_yellow_30 = 2131231290;
	public static int ic_rb_yellow_30_empty = 2131231291;
	public static int ic_rb_yellow_30_filled = 2131231292;
	public static int ic_rdb_checked_cerulean = 2131231293;
	public static int ic_rdb_uncheck = 2131231294;
	public static int ic_report_add = 2131231295;
	public static int ic_report_check = 2131231296;
	public static int ic_report_cream = 2131231297;
	public static int ic_report_remove = 2131231298;
	public static int ic_responsible_person = 2131231299;
	public static int ic_room_check_in = 2131231300;
	public static int ic_roster_aid = 2131231301;
	public static int ic_roster_anaphylaxis = 2131231302;
	public static int ic_roster_astma = 2131231303;
	public static int ic_roster_education = 2131231304;
	public static int ic_roster_lunch = 2131231305;
	public static int ic_roster_lunch_24 = 2131231306;
	public static int ic_roster_room = 2131231307;
	public static int ic_roster_shift = 2131231308;
	/**
	 * ic_roster_shift ends at 2131231308 and this field starts at 2131231311, so two values go
	 * unused. 2131231313 is skipped again just below, before ic_setting_about.
	 */
	public static int ic_schooling_online_logo = 2131231311;
	public static int ic_search = 2131231312;
	public static int ic_setting_about = 2131231314;
	public static int ic_setting_help = 2131231315;
	public static int ic_setting_logout = 2131231316;
	public static int ic_setting_password = 2131231317;
	public static int ic_setting_pin = 2131231318;
	public static int ic_setting_staff = 2131231319;
	public static int ic_setting_warning = 2131231320;
	public static int ic_setting_website = 2131231321;
	public static int ic_share_fb = 2131231322;
	public static int ic_share_pinterest = 2131231323;
	public static int ic_share_x = 2131231324;
	/**
	 * 2131231325 is skipped. From ic_staff_directory down to ic_zoom_in the values run unbroken
	 * from 2131231326 to 2131231378, 53 fields in a row.
	 */
	public static int ic_staff_directory = 2131231326;
	public static int ic_staff_document = 2131231327;
	public static int ic_staff_notification_comment = 2131231328;
	public static int ic_staff_notification_like = 2131231329;
	public static int ic_stat_onesignal_default = 2131231330;
	public static int ic_sub_price = 2131231331;
	public static int ic_swap_shop = 2131231332;
	public static int ic_tab_calendar = 2131231333;
	public static int ic_tab_centre = 2131231334;
	public static int ic_tab_children = 2131231335;
	public static int ic_tab_evvelin = 2131231336;
	public static int ic_tab_home = 2131231337;
	public static int ic_tab_notification = 2131231338;
	public static int ic_tab_setting = 2131231339;
	public static int ic_time_sheet_check_in = 2131231340;
	public static int ic_time_sheet_roster = 2131231341;
	public static int ic_time_sheet_roster_hour = 2131231342;
	public static int ic_time_sheet_roster_hour_24 = 2131231343;
	public static int ic_time_sheet_total = 2131231344;
	public static int ic_time_sheet_total_24 = 2131231345;
	public static int ic_timeline_draft = 2131231346;
	public static int ic_timeline_info = 2131231347;
	public static int ic_timeline_pin = 2131231348;
	public static int ic_timeline_private = 2131231349;
	public static int ic_timeline_read = 2131231350;
	public static int ic_timeline_tag = 2131231351;
	public static int ic_trello_board = 2131231352;
	public static int ic_type_image = 2131231353;
	public static int ic_unlike = 2131231354;
	public static int ic_up_coming_in = 2131231355;
	public static int ic_up_coming_out = 2131231356;
	public static int ic_upload_announcement = 2131231357;
	public static int ic_upload_announcement_full = 2131231358;
	public static int ic_upload_child_goal = 2131231359;
	public static int ic_upload_comment = 2131231360;
	public static int ic_upload_draft = 2131231361;
	public static int ic_upload_hashtag = 2131231362;
	public static int ic_upload_no_comment = 2131231363;
	public static int ic_upload_people = 2131231364;
	public static int ic_upload_portfolio = 2131231365;
	public static int ic_upload_related = 2131231366;
	public static int ic_upload_seven = 2131231367;
	public static int ic_upload_staff = 2131231368;
	public static int ic_upload_tagging = 2131231369;
	public static int ic_uv_alert = 2131231370;
	public static int ic_vacant_clock = 2131231371;
	public static int ic_vacant_room = 2131231372;
	public static int ic_vacant_shifts = 2131231373;
	public static int ic_visitor = 2131231374;
	public static int ic_visitor_sign_in = 2131231375;
	public static int ic_visitor_sign_out = 2131231376;
	public static int ic_wand_magic = 2131231377;
	public static int ic_zoom_in = 2131231378;
	/**
	 * 2131231379 goes unused. The imv fields then take 2131231380 to 2131231398, nineteen
	 * consecutive values.
	 */
	public static int imv_app_logo = 2131231380;
	public static int imv_kbc_art_expression = 2131231381;
	public static int imv_kbc_build_it = 2131231382;
	public static int imv_kbc_connections = 2131231383;
	public static int imv_kbc_five_senses = 2131231384;
	public static int imv_kbc_healthy_bodies = 2131231385;
	public static int imv_kbc_kidz_lab = 2131231386;
	public static int imv_kbc_let_pretend = 2131231387;
	public static int imv_kbc_letters = 2131231388;
	public static int imv_kbc_myself = 2131231389;
	public static int imv_kbc_number = 2131231390;
	public static int imv_kbc_rhythm = 2131231391;
	public static int imv_kbc_world_envi = 2131231392;
	public static int imv_locked_out = 2131231393;
	public static int imv_login_bg = 2131231394;
	public static int imv_login_logo = 2131231395;
	public static int imv_placeholder_rec = 2131231396;
	public static int imv_placeholder_square = 2131231397;
	public static int imv_splash = 2131231398;
	/**
	 * The tail of the table is sparse: 2131231398 jumps to 2131231413, then to 2131231433 through
	 * 2131231435, then to 2131231490, so most numbers in these last stretches belong to no field.
	 */
	public static int main_bottom_shadow = 2131231413;
	public static int menu_ratio_bg_green = 2131231433;
	public static int menu_ratio_bg_red = 2131231434;
	public static int mouse = 2131231435;
	public static int splash_animated_icon = 2131231490;
	/**
	 * The last four fields run 2131231496 to 2131231499, which makes 2131231499 the largest value
	 * here and 2131230844 the smallest. Both are positive and well below the int maximum of
	 * 2147483647, so storing them as int never overflows.
	 */
	public static int view_bg_child_detail = 2131231496;
	public static int view_calendar_empty = 2131231497;
	public static int view_calendar_white_empty = 2131231498;
	public static int view_item_calendar = 2131231499;

}
