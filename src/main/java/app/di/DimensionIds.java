/*
 * Holds a flat table of named integer identifiers as public static fields of an abstract class,
 * with no methods and no instance state. Other code reads a field by name to get its number. Every
 * value is distinct, and the values rise strictly in declaration order, so a number can be traced
 * back to its name by scanning. The fields are not final, so they are shared mutable state: an
 * assignment anywhere changes what every later reader sees.
 */
package app.di;

/**
 * Being abstract, the class cannot be created with new and serves only as a namespace for its
 * static fields. The fields are set once, when the class is first initialized.
 */
public abstract class DimensionIds {
  /**
   * Without final, these ints are not compile-time constants. The compiler does not inline them
   * into other classes, they cannot be case labels in a switch, and each read fetches the field's
   * current value.
   */
  public static int WheelIndicatorSize = 2131165184;
  public static int WheelItemSpace = 2131165185;
  public static int WheelItemTextSize = 2131165186;
  /**
   * Values come in consecutive blocks. The three Wheel fields take 2131165184 to 2131165186, and
   * the next block restarts at 2131165269. The numbers in between belong to no field here.
   */
  public static int attendance_back_btn_text = 2131165269;
  public static int attendance_mode_checkbox_scale = 2131165270;
  public static int attendance_mode_lb_margin = 2131165271;
  public static int attendance_mode_spacing = 2131165272;
  public static int auth_btn_conner_radius = 2131165273;
  public static int auth_btn_padding = 2131165274;
  public static int auth_btn_text_size = 2131165275;
  public static int auth_edt_drawable_padding = 2131165276;
  public static int auth_edt_padding = 2131165277;
  public static int auth_edt_text_size = 2131165278;
  public static int auth_screen_padding = 2131165279;
  public static int auth_text_size = 2131165280;
  public static int auth_view_margin_top = 2131165281;
  /**
   * There is a gap of one here: auth_view_margin_top is 2131165281 and board_column_width is
   * 2131165283. No field holds 2131165282, so a lookup by that number finds nothing.
   */
  public static int board_column_width = 2131165283;
  public static int board_spacing = 2131165284;
  public static int bottle_receipt_edt = 2131165285;
  public static int bottle_receipt_lb = 2131165286;
  public static int btn_main_size = 2131165289;
  public static int btn_pop_up_main_padding = 2131165290;
  public static int calendar_view_empty_height1 = 2131165291;
  public static int calendar_view_empty_height2 = 2131165292;
  public static int calendar_view_empty_margin1 = 2131165293;
  public static int calendar_view_empty_margin2 = 2131165294;
  public static int calendar_view_empty_radius = 2131165295;
  public static int child_detail_food_ic = 2131165299;
  public static int child_detail_icon = 2131165300;
  public static int child_detail_imv_profile = 2131165301;
  public static int child_detail_spacing = 2131165302;
  public static int contact_tv_info = 2131165311;
  public static int contact_tv_name = 2131165312;
  public static int cup_image = 2131165313;
  public static int daily_report_list_padding = 2131165314;
  public static int detail_progress = 2131165364;
  public static int detail_view_left_view = 2131165365;
  public static int detail_view_right_column = 2131165366;
  public static int dev_sum_drawable = 2131165367;
  public static int dialog_attendance_padding = 2131165368;
  public static int document_detail_lb = 2131165371;
  public static int document_detail_media_size = 2131165372;
  public static int gallery_image_selected_padding = 2131165411;
  public static int home_item_spacing = 2131165419;
  public static int home_list_spacing = 2131165420;
  public static int home_portfolio_text = 2131165421;
  public static int ic_roster_size = 2131165422;
  public static int ic_time_sheet_icon_size = 2131165423;
  public static int injury_view_side_spacing = 2131165424;
  public static int injury_view_spacing = 2131165425;
  public static int instruct_text = 2131165426;
  public static int item_attendance_child = 2131165427;
  public static int item_attendance_imv = 2131165428;
  public static int item_attendance_padding = 2131165429;
  public static int item_attendance_parent = 2131165430;
  public static int item_child_document_type = 2131165431;
  public static int item_curriculum_avatar = 2131165432;
  public static int item_curriculum_avatar_all = 2131165433;
  public static int item_day_availability = 2131165434;
  public static int item_diary_assigned_staff = 2131165435;
  public static int item_event_date = 2131165436;
  public static int item_event_note = 2131165437;
  public static int item_event_time = 2131165438;
  public static int item_excursion_title = 2131165439;
  public static int item_home_time = 2131165440;
  public static int item_like_type = 2131165441;
  public static int item_list_content = 2131165442;
  public static int item_list_title = 2131165443;
  public static int item_menu_royalty = 2131165444;
  public static int item_notification_imv = 2131165445;
  public static int item_notification_spacing = 2131165446;
  public static int item_notification_tv_padding = 2131165447;
  public static int item_people_imv = 2131165448;
  public static int item_program_detail_avatar = 2131165449;
  public static int item_refection_member = 2131165450;
  public static int item_report_daily_text = 2131165451;
  public static int item_report_listing_padding = 2131165452;
  public static int item_report_listing_text = 2131165453;
  public static int item_responsive_person_imv = 2131165454;
  public static int item_roster_rp = 2131165455;
  public static int item_spacing = 2131165456;
  public static int item_staff_news_content = 2131165457;
  public static int item_staff_news_title = 2131165458;
  public static int item_time_sheet_profile = 2131165459;
  public static int item_top_icon = 2131165460;
  /**
   * Names are in ASCII order, which puts underscore before lowercase letters. That is why
   * list_item_bottom_decoration_offset comes before listing_drawable_size, and values still rise
   * with it, 2131165464 before 2131165465. A new field placed by name should get a value that
   * keeps both orders.
   */
  public static int list_item_bottom_decoration_offset = 2131165464;
  public static int listing_drawable_size = 2131165465;
  public static int listing_worked_time = 2131165466;
  public static int locked_out_size = 2131165467;
  /**
   * Values jump from 2131165467 to 2131165952 here, the widest gap in the sequence. Adjacent
   * fields therefore do not always differ by one, and code must not step from one field's value to
   * the next by adding one.
   */
  public static int menu_icon = 2131165952;
  public static int menu_ratio_number = 2131165953;
  public static int private_note_media = 2131166167;
  public static int report_edt_max_width = 2131166168;
  public static int report_edt_min_width = 2131166169;
  public static int roster_spacing = 2131166170;
  public static int screen_spacing = 2131166171;
  public static int setting_icon_size = 2131166172;
  public static int setting_imv_profile = 2131166173;
  public static int setting_item_padding = 2131166174;
  public static int setting_item_text = 2131166175;
  public static int signature_close = 2131166176;
  public static int signature_pad_height = 2131166177;
  /**
   * Between signature_pad_height (2131166177) and spn_daily_max_width (2131166186), eight values,
   * 2131166178 to 2131166185, hold no field.
   */
  public static int spn_daily_max_width = 2131166186;
  public static int toolbar_imv_size = 2131166188;
  public static int toolbar_portfolio_text = 2131166189;
  public static int toolbar_txt_title = 2131166190;
  public static int upload_imv_size = 2131166199;
  public static int upload_tagged_tv = 2131166200;
  public static int upload_view_spacing = 2131166201;
  public static int v_sep_top_spacing = 2131166202;
  public static int view_calendar_date = 2131166203;
  public static int view_calendar_item = 2131166204;
  public static int view_calendar_item_padding = 2131166205;
  public static int view_calendar_padding_size = 2131166206;
  public static int view_calendar_title = 2131166207;
  public static int view_calendar_title_padding = 2131166208;
  public static int viewpager_current_item_horizontal_margin = 2131166209;
  public static int viewpager_next_item_visible = 2131166210;
  public static int wait_list_view_spacing = 2131166211;
  /**
   * This name sorts last while WheelIndicatorSize sorts first, because uppercase letters come
   * before lowercase in ASCII. It holds the largest value in the table, 2131166212.
   */
  public static int wheelSelectorHeight = 2131166212;
}
