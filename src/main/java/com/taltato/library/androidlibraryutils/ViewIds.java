package com.taltato.library.androidlibraryutils;

/**
 * Integer constants passed to findViewById to locate views in the directory browser layout. Like
 * the string ids, each is a fixed literal that must equal the id generated for the matching view.
 * findViewById returns null for an id that is not in the current content view. The dialog casts
 * each result to a concrete widget type, so the id must also name a view of that type, or the cast
 * throws ClassCastException.
 */
public final class ViewIds {
	public static final int action_bar = 2131034158;
	public static final int action_bar_activity_content = 2131034133;
	public static final int action_bar_container = 2131034157;
	public static final int action_bar_overlay_layout = 2131034161;
	public static final int action_bar_root = 2131034156;
	public static final int action_bar_subtitle = 2131034165;
	public static final int action_bar_title = 2131034164;
	public static final int action_context_bar = 2131034159;
	public static final int action_menu_divider = 2131034134;
	public static final int action_menu_presenter = 2131034135;
	public static final int action_mode_close_button = 2131034166;
	public static final int activity_chooser_view_content = 2131034167;
	public static final int always = 2131034123;
	public static final int beginning = 2131034129;
	public static final int checkbox = 2131034175;
	public static final int collapseActionView = 2131034125;
	public static final int default_activity_button = 2131034170;
	public static final int dialog = 2131034126;
	public static final int disableHome = 2131034120;
	public static final int dropdown = 2131034127;
	public static final int edit_query = 2131034178;
	public static final int end = 2131034131;
	public static final int expand_activities_button = 2131034168;
	public static final int expanded_menu = 2131034174;
	public static final int home = 2131034132;
	public static final int homeAsUp = 2131034117;
	public static final int icon = 2131034172;
	public static final int ifRoom = 2131034122;
	public static final int image = 2131034169;
	public static final int listMode = 2131034113;
	public static final int list_item = 2131034171;
	public static final int middle = 2131034130;
	public static final int never = 2131034121;
	public static final int none = 2131034128;
	public static final int normal = 2131034112;
	public static final int progress_circular = 2131034136;
	public static final int progress_horizontal = 2131034137;
	public static final int radio = 2131034177;
	public static final int search_badge = 2131034180;
	public static final int search_bar = 2131034179;
	public static final int search_button = 2131034181;
	public static final int search_close_btn = 2131034186;
	public static final int search_edit_frame = 2131034182;
	public static final int search_go_btn = 2131034188;
	public static final int search_mag_icon = 2131034183;
	public static final int search_plate = 2131034184;
	public static final int search_src_text = 2131034185;
	public static final int search_voice_btn = 2131034189;
	public static final int shortcut = 2131034176;
	public static final int showCustom = 2131034119;
	public static final int showHome = 2131034116;
	public static final int showTitle = 2131034118;
	public static final int split_action_bar = 2131034160;
	public static final int submit_area = 2131034187;
	public static final int tabMode = 2131034114;
	public static final int title = 2131034173;
	public static final int top_action_bar = 2131034162;
	public static final int up = 2131034163;
	public static final int useLogo = 2131034115;
	public static final int withText = 2131034124;
	public static final int container = 2131034190;
	/**
	 * Read by createFolder as the new folder's name.
	 */
	public static final int et_directory_name = 2131034212;
	/**
	 * Shown instead of the list when a directory has no subdirectories.
	 */
	public static final int tv_no_dir_found = 2131034210;
	/**
	 * Button wired to BackClickListener, which moves up one level or dismisses the dialog.
	 */
	public static final int btn_back = 2131034216;
	/**
	 * Button that returns from the create panel to the list.
	 */
	public static final int btn_cancel_creating_dir = 2131034214;
	/**
	 * Button whose click calls createFolder.
	 */
	public static final int btn_create_directory = 2131034213;
	/**
	 * New button; hidden in MODE_SELECT and disabled while the create panel is visible.
	 */
	public static final int btn_new = 2131034215;
	/**
	 * Container shown by showCreateDirPanel and hidden by showDirectoryList.
	 */
	public static final int ll_create_dir = 2131034211;
	/**
	 * List view fetched by setupDirectoryList just before the first loadDirectory call.
	 */
	public static final int lv_directories = 2131034208;
	public static final int tv_version = 2131034220;
	public static final int iv_app_logo = 2131034219;
	public static final int ib_google_plus = 2131034223;
	public static final int ib_twitter = 2131034222;
	public static final int ib_fb = 2131034221;
	public static final int ll_buttons = 2131034209;
}
