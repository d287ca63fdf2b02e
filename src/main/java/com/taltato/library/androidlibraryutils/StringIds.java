/*
 * Integer constants passed to Context.getString by the dialogs in this package to fetch their
 * texts. Each value is a fixed literal, so it must equal the id of a string resource in the app's
 * compiled resources. getString throws Resources.NotFoundException for an id that has no resource.
 * Changing the resources without updating these values therefore breaks every lookup that uses
 * them.
 */
package com.taltato.library.androidlibraryutils;

public final class StringIds {
	public static final int abc_action_bar_home_description = 2131361793;
	public static final int abc_action_bar_up_description = 2131361794;
	public static final int abc_action_menu_overflow_description = 2131361795;
	public static final int abc_action_mode_done = 2131361792;
	public static final int abc_activity_chooser_view_see_all = 2131361802;
	public static final int abc_activitychooserview_choose_application = 2131361801;
	public static final int abc_searchview_description_clear = 2131361798;
	public static final int abc_searchview_description_query = 2131361797;
	public static final int abc_searchview_description_search = 2131361796;
	public static final int abc_searchview_description_submit = 2131361799;
	public static final int abc_searchview_description_voice = 2131361800;
	public static final int abc_shareactionprovider_share_with = 2131361804;
	public static final int abc_shareactionprovider_share_with_application = 2131361803;
	/**
	 * Shared by all three promotion dialogs as the negative button label.
	 */
	public static final int later = 2131361843;
	/**
	 * Shown by loadDirectory in a toast just before it dismisses the dialog.
	 */
	public static final int no_directories_found = 2131361837;
	public static final int app_name = 2131361858;
	public static final int enter_folder_name = 2131361844;
	public static final int error_while_creating_folder = 2131361845;
	public static final int folder_created_successfully = 2131361846;
	/**
	 * Shown as a toast when the directory dialog opens in any mode other than MODE_SELECT.
	 */
	public static final int perform_long_click_to_select_folder = 2131361847;
	public static final int unknown = 2131361850;
	public static final int check_for_updates = 2131361849;
	public static final int no_internet = 2131361851;
	public static final int google_plus = 2131361861;
	public static final int twitter = 2131361860;
	public static final int facebook = 2131361859;
	public static final int more_options = 2131361856;
	public static final int rate_5_stars = 2131361841;
	public static final int share_this_app = 2131361848;
	public static final int share = 2131361839;
	public static final int rate_now = 2131361842;
	public static final int send_feedback = 2131361840;
	public static final int about = 2131361857;
	public static final int share_message = 2131361838;
	public static final int our_other_applications = 2131361855;
	public static final int new_application = 2131361853;
	public static final int try_it_now = 2131361854;
	/**
	 * Toast text for a long-clicked path containing a space.
	 */
	public static final int path_cannot_contain_space = 2131361852;
}
