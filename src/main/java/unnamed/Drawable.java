/*
 * Holds a fixed table of 208 named int constants whose values run from 2130837504 to 2130837711,
 * each number used exactly once. Declarations are alphabetical, and the values rise by one per
 * line, with one field that takes the top number of the range instead of its place in the
 * sequence. The whole range lies below the range of the sibling dimension table, whose lowest
 * value 2131230720 is above 2130837711, so a value from one table never equals a value from the
 * other. The fields are static final ints set from literals, so the compiler copies each number
 * into the classes that read it, and a changed value reaches them only when they are recompiled.
 */
package unnamed;

/**
 * Final, so it cannot be subclassed; every field is public and static, so any class can read a
 * value by name without an instance.
 */
public final class Drawable {
    /**
     * The first field sets the base 2130837504, and each later line adds one, so down to the
     * picker list divider line a field's value is the base plus its zero-based position; for
     * example the third field, at position 2, holds 2130837506.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    /**
     * Like the check and radio pairs above, the two switch fields take consecutive values, here
     * 2130837515 and 2130837516, because they sit next to each other alphabetically.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The base background field and its four density-suffixed variants take five consecutive
     * values, 2130837563 through 2130837567, in declaration order.
     */
    public static final int appbg = 2130837563;
    public static final int appbg_hdpi = 2130837564;
    public static final int appbg_mdpi = 2130837565;
    public static final int appbg_xhdpi = 2130837566;
    public static final int appbg_xxhdpi = 2130837567;
    public static final int appicon = 2130837568;
    public static final int back_btn = 2130837569;
    public static final int background = 2130837570;
    public static final int bottombar = 2130837571;
    public static final int btnbg = 2130837572;
    public static final int btnbgtextvw = 2130837573;
    public static final int cancel_icon = 2130837574;
    public static final int circular_progress_bar = 2130837575;
    public static final int clear = 2130837576;
    /**
     * The blue button group starts at 2130837577, and the values keep rising by one through the
     * grey and close fields.
     */
    public static final int com_facebook_button_blue = 2130837577;
    public static final int com_facebook_button_blue_focused = 2130837578;
    public static final int com_facebook_button_blue_normal = 2130837579;
    public static final int com_facebook_button_blue_pressed = 2130837580;
    public static final int com_facebook_button_check = 2130837581;
    public static final int com_facebook_button_check_off = 2130837582;
    public static final int com_facebook_button_check_on = 2130837583;
    public static final int com_facebook_button_grey_focused = 2130837584;
    public static final int com_facebook_button_grey_normal = 2130837585;
    public static final int com_facebook_button_grey_pressed = 2130837586;
    public static final int com_facebook_close = 2130837587;
    public static final int com_facebook_inverse_icon = 2130837588;
    public static final int com_facebook_list_divider = 2130837589;
    public static final int com_facebook_list_section_header_background = 2130837590;
    public static final int com_facebook_loginbutton_silver = 2130837591;
    public static final int com_facebook_logo = 2130837592;
    /**
     * The only field out of sequence: it holds 2130837711, the highest value in the class, while
     * the fields just above and below hold the adjacent 2130837592 and 2130837593. Renumbering by
     * position alone would give it 2130837593, which the next field already uses.
     */
    public static final int com_facebook_picker_default_separator_color = 2130837711;
    /**
     * From this line on, the value is the base plus the zero-based position minus one, because the
     * field above took the top value instead of this slot; for example the launcher icon field at
     * position 145 holds 2130837504 + 145 - 1 = 2130837648.
     */
    public static final int com_facebook_picker_item_background = 2130837593;
    public static final int com_facebook_picker_list_focused = 2130837594;
    public static final int com_facebook_picker_list_longpressed = 2130837595;
    public static final int com_facebook_picker_list_pressed = 2130837596;
    public static final int com_facebook_picker_list_selector = 2130837597;
    public static final int com_facebook_picker_list_selector_background_transition = 2130837598;
    public static final int com_facebook_picker_list_selector_disabled = 2130837599;
    public static final int com_facebook_picker_magnifier = 2130837600;
    public static final int com_facebook_picker_top_button = 2130837601;
    public static final int com_facebook_place_default_icon = 2130837602;
    public static final int com_facebook_profile_default_icon = 2130837603;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837604;
    public static final int com_facebook_profile_picture_blank_square = 2130837605;
    public static final int com_facebook_top_background = 2130837606;
    public static final int com_facebook_top_button = 2130837607;
    public static final int com_facebook_usersettingsfragment_background_gradient = 2130837608;
    /**
     * The sign-in button group covers 24 consecutive values, 2130837609 through 2130837632,
     * following the minus-one rule above: the first field, at position 106, gives 2130837504 + 106
     * - 1 = 2130837609.
     */
    public static final int common_signin_btn_icon_dark = 2130837609;
    public static final int common_signin_btn_icon_disabled_dark = 2130837610;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837611;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837612;
    public static final int common_signin_btn_icon_disabled_light = 2130837613;
    public static final int common_signin_btn_icon_focus_dark = 2130837614;
    public static final int common_signin_btn_icon_focus_light = 2130837615;
    public static final int common_signin_btn_icon_light = 2130837616;
    public static final int common_signin_btn_icon_normal_dark = 2130837617;
    public static final int common_signin_btn_icon_normal_light = 2130837618;
    public static final int common_signin_btn_icon_pressed_dark = 2130837619;
    public static final int common_signin_btn_icon_pressed_light = 2130837620;
    public static final int common_signin_btn_text_dark = 2130837621;
    public static final int common_signin_btn_text_disabled_dark = 2130837622;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837623;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837624;
    public static final int common_signin_btn_text_disabled_light = 2130837625;
    public static final int common_signin_btn_text_focus_dark = 2130837626;
    public static final int common_signin_btn_text_focus_light = 2130837627;
    public static final int common_signin_btn_text_light = 2130837628;
    public static final int common_signin_btn_text_normal_dark = 2130837629;
    public static final int common_signin_btn_text_normal_light = 2130837630;
    public static final int common_signin_btn_text_pressed_dark = 2130837631;
    public static final int common_signin_btn_text_pressed_light = 2130837632;
    public static final int cover_selector = 2130837633;
    public static final int currupt_file = 2130837634;
    public static final int custom_border = 2130837635;
    public static final int dialog_bg = 2130837636;
    public static final int download_progress = 2130837637;
    public static final int dwnload_list_ic = 2130837638;
    public static final int facebook = 2130837639;
    public static final int facebook_pushnotification = 2130837640;
    /**
     * The plain and hover variants of the folder, home and later settings and stats fields sit
     * next to each other alphabetically, so each plain field and its hover field differ by one,
     * such as 2130837642 and 2130837643.
     */
    public static final int favorite = 2130837641;
    public static final int folder = 2130837642;
    public static final int folder_blue_hover = 2130837643;
    public static final int good_smiley = 2130837644;
    public static final int home = 2130837645;
    public static final int home_blue_hover = 2130837646;
    public static final int home_ic = 2130837647;
    public static final int ic_launcher = 2130837648;
    public static final int ic_plusone_medium_off_client = 2130837649;
    public static final int ic_plusone_small_off_client = 2130837650;
    public static final int ic_plusone_standard_off_client = 2130837651;
    public static final int ic_plusone_tall_off_client = 2130837652;
    public static final int iclauncher = 2130837653;
    public static final int icn_dm_app_icon = 2130837654;
    /**
     * These fields keep the one-per-line sequence, 2130837655 through 2130837658, so a field added
     * in alphabetical order here would push every later value up by one.
     */
    public static final int icn_minimize = 2130837655;
    public static final int label_background = 2130837656;
    public static final int loop_ic = 2130837657;
    public static final int loop_ic_sel = 2130837658;
    public static final int medium_smiley = 2130837659;
    public static final int next_ic = 2130837660;
    public static final int pause_all = 2130837661;
    public static final int pause_ic = 2130837662;
    public static final int pause_icon = 2130837663;
    public static final int pause_list_ic = 2130837664;
    public static final int play_ic = 2130837665;
    public static final int play_list_ic = 2130837666;
    public static final int play_video_ic = 2130837667;
    public static final int poor_smiley = 2130837668;
    public static final int prev_ic = 2130837669;
    public static final int progress = 2130837670;
    public static final int push_rectangle_shape_bg = 2130837671;
    public static final int push_rectangle_shape_bgpressed = 2130837672;
    public static final int push_rectangle_shape_foreground = 2130837673;
    public static final int radio_btn_normal = 2130837674;
    public static final int radio_btn_selected = 2130837675;
    public static final int rating_custom_bar = 2130837676;
    public static final int register = 2130837677;
    public static final int resume_icon = 2130837678;
    public static final int rounded_button_border = 2130837679;
    public static final int rounded_button_normal = 2130837680;
    public static final int selector = 2130837681;
    public static final int selector_radiobtn = 2130837682;
    public static final int setting_blue_hover = 2130837683;
    public static final int settings = 2130837684;
    public static final int shuffle_ic = 2130837685;
    public static final int shuffle_ic_sel = 2130837686;
    /**
     * The splash field and its four density variants take 2130837687 through 2130837691, matching
     * the layout of the background group earlier.
     */
    public static final int splash = 2130837687;
    public static final int splash_hdpi = 2130837688;
    public static final int splash_mdpi = 2130837689;
    public static final int splash_xhdpi = 2130837690;
    public static final int splash_xxhdpi = 2130837691;
    /**
     * The five star fields fill 2130837692 through 2130837696 in declaration order.
     */
    public static final int star = 2130837692;
    public static final int star_blank = 2130837693;
    public static final int star_blank_img = 2130837694;
    public static final int star_filled = 2130837695;
    public static final int star_not_full = 2130837696;
    public static final int stats = 2130837697;
    public static final int stats_blue_hover = 2130837698;
    public static final int swipe_gesture = 2130837699;
    public static final int thumb_slider = 2130837700;
    public static final int title_orange = 2130837701;
    public static final int title_text = 2130837702;
    public static final int top_bar_logo = 2130837703;
    public static final int topbar = 2130837704;
    public static final int videoimag = 2130837705;
    /**
     * The last five fields end at 2130837710, one below the out-of-sequence separator field, which
     * together with it closes the range with no gaps.
     */
    public static final int winjit_logo = 2130837706;
    public static final int winjitlogo_hdpi = 2130837707;
    public static final int winjitlogo_mdpi = 2130837708;
    public static final int winjitlogo_xhdpi = 2130837709;
    public static final int winjitlogo_xxhdpi = 2130837710;

    /**
     * No-argument constructor; an instance carries no state, since all the data lives in the
     * static fields above.
     */
    public Drawable() {
    }
}
