/*
 * Maps names to int values through public static fields, which other code reads as Color2.name.
 * Nothing here computes; the class is only a table, and its abstract modifier stops direct
 * instantiation. The fields are not final, so they are not compile-time constants: the compiler
 * does not inline them into readers, they cannot serve as switch case labels, and an assignment
 * anywhere changes the value every later reader sees. Values rise strictly with the names in
 * string order, so no two fields here share a value.
 */
package app.res;

/**
 * Declared abstract with no members other than static fields, so no instance is needed and all
 * access goes through the class name.
 */
public abstract class Color2 {

	/**
	 * Values in this class run from 2131099648 here up to 2131100561 in the last field, a range
	 * that does not overlap Drawable2, Id, Layout or Str, so an int from this table matches none
	 * of theirs.
	 */
	public static int abc_background_cache_hint_selector_material_dark = 2131099648;
	public static int abc_background_cache_hint_selector_material_light = 2131099649;
	public static int abc_btn_colored_borderless_text_material = 2131099650;
	public static int abc_btn_colored_text_material = 2131099651;
	public static int abc_color_highlight_material = 2131099652;
	public static int abc_decor_view_status_guard = 2131099653;
	public static int abc_decor_view_status_guard_light = 2131099654;
	public static int abc_hint_foreground_material_dark = 2131099655;
	public static int abc_hint_foreground_material_light = 2131099656;
	public static int abc_primary_text_disable_only_material_dark = 2131099657;
	public static int abc_primary_text_disable_only_material_light = 2131099658;
	public static int abc_primary_text_material_dark = 2131099659;
	public static int abc_primary_text_material_light = 2131099660;
	public static int abc_search_url_text = 2131099661;
	public static int abc_search_url_text_normal = 2131099662;
	public static int abc_search_url_text_pressed = 2131099663;
	public static int abc_search_url_text_selected = 2131099664;
	public static int abc_secondary_text_material_dark = 2131099665;
	public static int abc_secondary_text_material_light = 2131099666;
	public static int abc_tint_btn_checkable = 2131099667;
	public static int abc_tint_default = 2131099668;
	public static int abc_tint_edittext = 2131099669;
	public static int abc_tint_seek_thumb = 2131099670;
	public static int abc_tint_spinner = 2131099671;
	public static int abc_tint_switch_track = 2131099672;
	public static int accent_material_dark = 2131099673;
	public static int accent_material_light = 2131099674;
	public static int androidx_core_ripple_material_light = 2131099675;
	public static int androidx_core_secondary_text_default_material_light = 2131099676;
	/**
	 * The run from 2131099648 ends at 2131099676 above and this value is 2131099678, so numbering
	 * is not contiguous and one value cannot be derived by adding an offset to another.
	 */
	public static int background_floating_material_dark = 2131099678;
	public static int background_floating_material_light = 2131099679;
	public static int background_material_dark = 2131099680;
	public static int background_material_light = 2131099681;
	public static int bright_foreground_disabled_material_dark = 2131099691;
	public static int bright_foreground_disabled_material_light = 2131099692;
	public static int bright_foreground_inverse_material_dark = 2131099693;
	public static int bright_foreground_inverse_material_light = 2131099694;
	public static int bright_foreground_material_dark = 2131099695;
	public static int bright_foreground_material_light = 2131099696;
	public static int button_material_dark = 2131099701;
	public static int button_material_light = 2131099702;
	/**
	 * The dim_ entries start at 2131099787, 86 above button_material_light's 2131099701.
	 */
	public static int dim_foreground_disabled_material_dark = 2131099787;
	public static int dim_foreground_disabled_material_light = 2131099788;
	public static int dim_foreground_material_dark = 2131099789;
	public static int dim_foreground_material_light = 2131099790;
	public static int error_color_material_dark = 2131099792;
	public static int error_color_material_light = 2131099793;
	public static int foreground_material_dark = 2131099803;
	public static int foreground_material_light = 2131099804;
	public static int highlighted_text_material_dark = 2131099810;
	public static int highlighted_text_material_light = 2131099811;
	/**
	 * Here the values jump from 2131099811 to 2131100256 while still following name order.
	 */
	public static int material_blue_grey_800 = 2131100256;
	public static int material_blue_grey_900 = 2131100257;
	public static int material_blue_grey_950 = 2131100258;
	public static int material_deep_teal_200 = 2131100260;
	public static int material_deep_teal_500 = 2131100261;
	public static int material_grey_100 = 2131100336;
	public static int material_grey_300 = 2131100337;
	/**
	 * Order is by character, not by number: material_grey_50 follows material_grey_300 because '5'
	 * sorts after '3', and its value 2131100338 is one above that field's 2131100337.
	 */
	public static int material_grey_50 = 2131100338;
	public static int material_grey_600 = 2131100339;
	public static int material_grey_800 = 2131100340;
	public static int material_grey_850 = 2131100341;
	public static int material_grey_900 = 2131100342;
	public static int notification_action_color_filter = 2131100519;
	public static int notification_icon_bg_color = 2131100520;
	/**
	 * nullColor lies between notification_icon_bg_color (2131100520) and
	 * primary_dark_material_dark (2131100529), matching where its name falls in that order.
	 */
	public static int nullColor = 2131100522;
	public static int primary_dark_material_dark = 2131100529;
	public static int primary_dark_material_light = 2131100530;
	public static int primary_material_dark = 2131100531;
	public static int primary_material_light = 2131100532;
	public static int primary_text_default_material_dark = 2131100533;
	public static int primary_text_default_material_light = 2131100534;
	public static int primary_text_disabled_material_dark = 2131100535;
	public static int primary_text_disabled_material_light = 2131100536;
	public static int ripple_material_dark = 2131100540;
	public static int ripple_material_light = 2131100541;
	public static int secondary_text_default_material_dark = 2131100543;
	public static int secondary_text_default_material_light = 2131100544;
	public static int secondary_text_disabled_material_dark = 2131100545;
	public static int secondary_text_disabled_material_light = 2131100546;
	public static int switch_thumb_disabled_material_dark = 2131100547;
	public static int switch_thumb_disabled_material_light = 2131100548;
	public static int switch_thumb_material_dark = 2131100549;
	public static int switch_thumb_material_light = 2131100550;
	public static int switch_thumb_normal_material_dark = 2131100551;
	public static int switch_thumb_normal_material_light = 2131100552;
	public static int tooltip_background_dark = 2131100560;
	/**
	 * Last and highest value in this class.
	 */
	public static int tooltip_background_light = 2131100561;
}
