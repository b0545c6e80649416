/*
 * Maps names to fixed int values, with one static final field per entry and no methods or instance
 * state. Most fields are initialized inline, which makes them compile-time constants that the Java
 * compiler copies into any class that refers to them. The rest are blank finals filled in by the
 * static initializer at the end, so reading one of them triggers class initialization and loads
 * the value at run time. Taken in declaration order the values rise strictly, so no two fields
 * share a value.
 */
package app.resources;

/**
 * Declared final and holding only static members, so it works as a constant holder: callers read
 * fields directly as DimenRes.name and never need an instance.
 */
public final class DimenRes {
	/**
	 * Inline values form runs that increase by one per field in declaration order, for example
	 * 2131165852 here and 2131165860 eight fields later. Nothing in this class checks for
	 * collisions, so a new value has to be unique by hand.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165852;
	public static final int abc_action_bar_content_inset_with_nav = 2131165853;
	public static final int abc_action_bar_default_height_material = 2131165854;
	public static final int abc_action_bar_default_padding_end_material = 2131165855;
	public static final int abc_action_bar_default_padding_start_material = 2131165856;
	public static final int abc_action_bar_elevation_material = 2131165857;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165858;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165859;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165860;
	/**
	 * This blank final has no initializer and receives 2131165861 in the static block, filling the
	 * gap between 2131165860 above and 2131165863 below. Because it is not a constant variable, it
	 * cannot serve as a switch case label or an annotation value, and callers read it at run time
	 * instead of having the number copied in.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * The inline constants resume here. If one of these values changes, classes compiled against
	 * the old value keep the old number until they are recompiled, which does not happen with the
	 * blank finals assigned in the static block.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165863;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165864;
	public static final int abc_action_button_min_height_material = 2131165865;
	public static final int abc_action_button_min_width_material = 2131165866;
	public static final int abc_action_button_min_width_overflow_material = 2131165867;
	public static final int abc_alert_dialog_button_bar_height = 2131165868;
	public static final int abc_alert_dialog_button_dimen = 2131165869;
	public static final int abc_button_inset_horizontal_material = 2131165870;
	public static final int abc_button_inset_vertical_material = 2131165871;
	public static final int abc_button_padding_horizontal_material = 2131165872;
	public static final int abc_button_padding_vertical_material = 2131165873;
	/**
	 * This is another pair of blank finals, set to 2131165874 and 2131165875 in the static block,
	 * the two values skipped between 2131165873 above and 2131165876 below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 2131165876;
	public static final int abc_control_inset_material = 2131165877;
	public static final int abc_control_padding_material = 2131165878;
	public static final int abc_dialog_corner_radius_material = 2131165879;
	public static final int abc_dialog_fixed_height_major = 2131165880;
	public static final int abc_dialog_fixed_height_minor = 2131165881;
	public static final int abc_dialog_fixed_width_major = 2131165882;
	public static final int abc_dialog_fixed_width_minor = 2131165883;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165884;
	public static final int abc_dialog_list_padding_top_no_title = 2131165885;
	public static final int abc_dialog_min_width_major = 2131165886;
	public static final int abc_dialog_min_width_minor = 2131165887;
	public static final int abc_dialog_padding_material = 2131165888;
	public static final int abc_dialog_padding_top_material = 2131165889;
	public static final int abc_dialog_title_divider_material = 2131165890;
	public static final int abc_disabled_alpha_material_dark = 2131165891;
	public static final int abc_disabled_alpha_material_light = 2131165892;
	/**
	 * Only the first two dropdown-item fields are blank finals, getting 2131165893 and 2131165894.
	 * abc_dropdownitem_text_padding_right stays inline at 2131165895, right after them.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 2131165895;
	public static final int abc_edit_text_inset_bottom_material = 2131165896;
	public static final int abc_edit_text_inset_horizontal_material = 2131165897;
	public static final int abc_edit_text_inset_top_material = 2131165898;
	public static final int abc_floating_window_z = 2131165899;
	public static final int abc_list_item_height_large_material = 2131165900;
	public static final int abc_list_item_height_material = 2131165901;
	public static final int abc_list_item_height_small_material = 2131165902;
	public static final int abc_list_item_padding_horizontal_material = 2131165903;
	public static final int abc_panel_menu_list_width = 2131165904;
	public static final int abc_progress_bar_height_material = 2131165905;
	/**
	 * The search-view pair takes 2131165906 and 2131165907 from the static block, bridging the
	 * inline 2131165905 and 2131165908.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 2131165908;
	public static final int abc_seekbar_track_progress_height_material = 2131165909;
	public static final int abc_select_dialog_padding_start_material = 2131165910;
	public static final int abc_switch_padding = 2131165911;
	public static final int abc_text_size_body_1_material = 2131165912;
	public static final int abc_text_size_body_2_material = 2131165913;
	public static final int abc_text_size_button_material = 2131165914;
	public static final int abc_text_size_caption_material = 2131165915;
	public static final int abc_text_size_display_1_material = 2131165916;
	public static final int abc_text_size_display_2_material = 2131165917;
	public static final int abc_text_size_display_3_material = 2131165918;
	public static final int abc_text_size_display_4_material = 2131165919;
	public static final int abc_text_size_headline_material = 2131165920;
	public static final int abc_text_size_large_material = 2131165921;
	public static final int abc_text_size_medium_material = 2131165922;
	public static final int abc_text_size_menu_header_material = 2131165923;
	public static final int abc_text_size_menu_material = 2131165924;
	public static final int abc_text_size_small_material = 2131165925;
	public static final int abc_text_size_subhead_material = 2131165926;
	public static final int abc_text_size_subtitle_material_toolbar = 2131165927;
	public static final int abc_text_size_title_material = 2131165928;
	public static final int abc_text_size_title_material_toolbar = 2131165929;
	/**
	 * The sequence jumps here from 2131165929 to 2131165944, and it jumps again later, for example
	 * from 2131165950 to 2131166001. The skipped numbers belong to no field in this class.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165944;
	public static final int compat_button_inset_vertical_material = 2131165945;
	public static final int compat_button_padding_horizontal_material = 2131165946;
	public static final int compat_button_padding_vertical_material = 2131165947;
	public static final int compat_control_corner_material = 2131165948;
	public static final int compat_notification_large_icon_max_height = 2131165949;
	public static final int compat_notification_large_icon_max_width = 2131165950;
	public static final int disabled_alpha_material_dark = 2131166001;
	public static final int disabled_alpha_material_light = 2131166002;
	public static final int highlight_alpha_material_colored = 2131166011;
	public static final int highlight_alpha_material_dark = 2131166012;
	public static final int highlight_alpha_material_light = 2131166013;
	public static final int hint_alpha_material_dark = 2131166014;
	public static final int hint_alpha_material_light = 2131166015;
	public static final int hint_pressed_alpha_material_dark = 2131166016;
	public static final int hint_pressed_alpha_material_light = 2131166017;
	public static final int notification_action_icon_size = 2131166251;
	public static final int notification_action_text_size = 2131166252;
	public static final int notification_big_circle_margin = 2131166253;
	public static final int notification_content_margin_start = 2131166254;
	public static final int notification_large_icon_height = 2131166255;
	public static final int notification_large_icon_width = 2131166256;
	public static final int notification_main_column_padding_top = 2131166257;
	public static final int notification_media_narrow_margin = 2131166258;
	public static final int notification_right_icon_size = 2131166259;
	public static final int notification_right_side_padding_top = 2131166260;
	public static final int notification_small_icon_background_padding = 2131166261;
	public static final int notification_small_icon_size_as_large = 2131166262;
	public static final int notification_subtext_size = 2131166263;
	public static final int notification_top_pad = 2131166264;
	public static final int notification_top_pad_large_text = 2131166265;
	/**
	 * In the tooltip group, four blank finals sit around inline values. 2131166292 and 2131166293
	 * follow tooltip_margin's 2131166291, 2131166294 stays inline, and 2131166295 and 2131166296
	 * come last.
	 */
	public static final int tooltip_corner_radius = 2131166289;
	public static final int tooltip_horizontal_padding = 2131166290;
	public static final int tooltip_margin = 2131166291;
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 2131166294;
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// Runs once, when the class is first initialized, for example on the first read of a field
		// assigned here. The language requires each blank final to be assigned exactly once in
		// this block, so dropping a line or adding a second assignment fails compilation.
		abc_action_bar_stacked_max_height = 2131165861;
		abc_action_bar_stacked_tab_max_width = 2131165862;
		abc_cascading_menus_min_smallest_width = 2131165874;
		abc_config_prefDialogWidth = 2131165875;
		abc_dropdownitem_icon_width = 2131165893;
		abc_dropdownitem_text_padding_left = 2131165894;
		abc_search_view_preferred_height = 2131165906;
		abc_search_view_preferred_width = 2131165907;
		// The last four assignments give the tooltip fields the values that keep the whole table
		// ascending. Reordering these lines changes no value, since each one is a plain constant
		// store.
		tooltip_precise_anchor_extra_offset = 2131166292;
		tooltip_precise_anchor_threshold = 2131166293;
		tooltip_y_offset_non_touch = 2131166295;
		tooltip_y_offset_touch = 2131166296;
	}
}
