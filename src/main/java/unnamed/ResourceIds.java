package unnamed;

/**
 * Holds 122 int constants whose values run from 0x7f050000 to 0x7f050079 without gaps or repeats.
 * Declarations are sorted by name in character-code order, with capitals before lowercase, not by
 * value. Json_str_version_Json_url also exists as an R.string field that DataLoader reads. Nothing
 * here links the two, so editing a number here does not change R.
 */
public final class ResourceIds {
    /**
     * This constant is listed first because capitals sort before lowercase, yet its value
     * 0x7f050013 lies mid-range. The lowest value, 0x7f050000, belongs to app_name.
     */
    public static final int Download_Manager = 0x7f050013;
    public static final int Facebook_App_Id = 0x7f050065;
    public static final int GoogleAnalyticsId = 0x7f050066;
    /**
     * The four Json_ constants take consecutive values from 0x7f050069 to 0x7f05006c. Name order
     * places Json_version_in_assets (0x7f05006a) after the two Json_str_ entries (0x7f05006b and
     * 0x7f05006c).
     */
    public static final int Json_name_in_assets = 0x7f050069;
    public static final int Json_str_Json_url = 0x7f05006b;
    /**
     * DataLoader reads the R.string field of the same name, not this constant, so changing this
     * number has no effect on its version URL.
     */
    public static final int Json_str_version_Json_url = 0x7f05006c;
    public static final int Json_version_in_assets = 0x7f05006a;
    /**
     * This constant and the sixteen abc_ constants after it fill 0x7f050001 to 0x7f050011 with no
     * gaps. Their value order differs from their name order: abc_toolbar_collapse_description,
     * listed last, is 0x7f050005.
     */
    public static final int abc_action_bar_home_description = 0x7f050002;
    public static final int abc_action_bar_home_description_format = 0x7f050006;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f050007;
    public static final int abc_action_bar_up_description = 0x7f050003;
    public static final int abc_action_menu_overflow_description = 0x7f050004;
    public static final int abc_action_mode_done = 0x7f050001;
    public static final int abc_activity_chooser_view_see_all = 0x7f05000f;
    public static final int abc_activitychooserview_choose_application = 0x7f05000e;
    public static final int abc_search_hint = 0x7f050009;
    public static final int abc_searchview_description_clear = 0x7f05000b;
    public static final int abc_searchview_description_query = 0x7f05000a;
    public static final int abc_searchview_description_search = 0x7f050008;
    public static final int abc_searchview_description_submit = 0x7f05000c;
    public static final int abc_searchview_description_voice = 0x7f05000d;
    public static final int abc_shareactionprovider_share_with = 0x7f050011;
    public static final int abc_shareactionprovider_share_with_application = 0x7f050010;
    public static final int abc_toolbar_collapse_description = 0x7f050005;
    public static final int about_Winjit = 0x7f050061;
    public static final int about_client = 0x7f050062;
    public static final int about_us = 0x7f050071;
    public static final int action_settings = 0x7f05002f;
    public static final int admob_banner_id = 0x7f050063;
    public static final int admob_interstitial_id = 0x7f050064;
    public static final int already_registered = 0x7f05004e;
    public static final int app_name = 0x7f050000;
    public static final int artist = 0x7f05004d;
    public static final int audio = 0x7f050073;
    /**
     * The six auth_client_ constants fill 0x7f050028 to 0x7f05002d. The one declared last holds
     * the lowest of these values.
     */
    public static final int auth_client_needs_enabling_title = 0x7f050029;
    public static final int auth_client_needs_installation_title = 0x7f05002a;
    public static final int auth_client_needs_update_title = 0x7f05002b;
    public static final int auth_client_play_services_err_notification_msg = 0x7f05002c;
    public static final int auth_client_requested_by_msg = 0x7f05002d;
    public static final int auth_client_using_bad_version_title = 0x7f050028;
    public static final int bitly_link = 0x7f050067;
    public static final int client_Url = 0x7f050060;
    public static final int client_name = 0x7f05005f;
    /**
     * This constant and the twenty-four after it share one prefix and fill 0x7f050030 to
     * 0x7f050048 with no gaps.
     */
    public static final int com_facebook_choose_friends = 0x7f05003f;
    public static final int com_facebook_dialogloginactivity_ok_button = 0x7f050030;
    public static final int com_facebook_internet_permission_error_message = 0x7f050043;
    public static final int com_facebook_internet_permission_error_title = 0x7f050042;
    public static final int com_facebook_loading = 0x7f050041;
    public static final int com_facebook_loginview_cancel_action = 0x7f050036;
    public static final int com_facebook_loginview_log_in_button = 0x7f050032;
    public static final int com_facebook_loginview_log_out_action = 0x7f050035;
    public static final int com_facebook_loginview_log_out_button = 0x7f050031;
    public static final int com_facebook_loginview_logged_in_as = 0x7f050033;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f050034;
    public static final int com_facebook_logo_content_description = 0x7f050037;
    public static final int com_facebook_nearby = 0x7f050040;
    public static final int com_facebook_picker_done_button_text = 0x7f05003e;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f05003c;
    public static final int com_facebook_placepicker_subtitle_format = 0x7f05003b;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f05003d;
    public static final int com_facebook_requesterror_password_changed = 0x7f050046;
    public static final int com_facebook_requesterror_permissions = 0x7f050048;
    public static final int com_facebook_requesterror_reconnect = 0x7f050047;
    public static final int com_facebook_requesterror_relogin = 0x7f050045;
    public static final int com_facebook_requesterror_web_login = 0x7f050044;
    public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f050038;
    public static final int com_facebook_usersettingsfragment_logged_in = 0x7f050039;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f05003a;
    /**
     * This constant and the next seventeen fill 0x7f050014 to 0x7f050025. The two common_signin_
     * entries that follow continue with 0x7f050026 and 0x7f050027.
     */
    public static final int common_google_play_services_enable_button = 0x7f05001a;
    public static final int common_google_play_services_enable_text = 0x7f050019;
    public static final int common_google_play_services_enable_title = 0x7f050018;
    public static final int common_google_play_services_install_button = 0x7f050017;
    public static final int common_google_play_services_install_text_phone = 0x7f050015;
    public static final int common_google_play_services_install_text_tablet = 0x7f050016;
    public static final int common_google_play_services_install_title = 0x7f050014;
    public static final int common_google_play_services_invalid_account_text = 0x7f050020;
    public static final int common_google_play_services_invalid_account_title = 0x7f05001f;
    public static final int common_google_play_services_network_error_text = 0x7f05001e;
    public static final int common_google_play_services_network_error_title = 0x7f05001d;
    public static final int common_google_play_services_unknown_issue = 0x7f050021;
    public static final int common_google_play_services_unsupported_date_text = 0x7f050024;
    public static final int common_google_play_services_unsupported_text = 0x7f050023;
    public static final int common_google_play_services_unsupported_title = 0x7f050022;
    public static final int common_google_play_services_update_button = 0x7f050025;
    public static final int common_google_play_services_update_text = 0x7f05001c;
    public static final int common_google_play_services_update_title = 0x7f05001b;
    public static final int common_signin_button_text = 0x7f050026;
    public static final int common_signin_button_text_long = 0x7f050027;
    public static final int dir_name = 0x7f05006d;
    public static final int error_player = 0x7f05005e;
    public static final int favourites = 0x7f050075;
    public static final int ga_trackingId = 0x7f050049;
    public static final int ganeshaname = 0x7f050077;
    /**
     * The six gcm_ constants fill 0x7f05004f to 0x7f050054. They sit directly after
     * already_registered (0x7f05004e) and directly before the server_ run.
     */
    public static final int gcm_deleted = 0x7f050054;
    public static final int gcm_error = 0x7f050052;
    public static final int gcm_message = 0x7f050051;
    public static final int gcm_recoverable_error = 0x7f050053;
    public static final int gcm_registered = 0x7f05004f;
    public static final int gcm_unregistered = 0x7f050050;
    public static final int hello = 0x7f050012;
    public static final int hello_world = 0x7f05002e;
    public static final int home = 0x7f050070;
    /**
     * The options_ constants hold 0x7f05005a to 0x7f05005d, right after the server_ run at
     * 0x7f050055 to 0x7f050059.
     */
    public static final int options_clear = 0x7f05005c;
    public static final int options_exit = 0x7f05005d;
    public static final int options_register = 0x7f05005a;
    public static final int options_unregister = 0x7f05005b;
    public static final int product_code = 0x7f050068;
    public static final int server_register_error = 0x7f050058;
    public static final int server_registered = 0x7f050056;
    public static final int server_registering = 0x7f050055;
    public static final int server_unregister_error = 0x7f050059;
    public static final int server_unregistered = 0x7f050057;
    public static final int share_feedback = 0x7f050072;
    public static final int shareapp = 0x7f050076;
    public static final int title = 0x7f05004c;
    /**
     * The six title_activity_ constants do not form one block. They sit in three pairs: 0x7f05004a
     * to 0x7f05004b, 0x7f05006e to 0x7f05006f, and 0x7f050078 to 0x7f050079.
     */
    public static final int title_activity_aabout_us = 0x7f05006f;
    public static final int title_activity_aaudio = 0x7f050078;
    public static final int title_activity_abase = 0x7f05004a;
    public static final int title_activity_aganesh__name = 0x7f05006e;
    public static final int title_activity_asplash = 0x7f05004b;
    public static final int title_activity_avideo = 0x7f050079;
    /**
     * video is 0x7f050074, one above audio at 0x7f050073. The highest value in the class,
     * 0x7f050079, belongs to title_activity_avideo.
     */
    public static final int video = 0x7f050074;
}
