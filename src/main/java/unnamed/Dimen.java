/*
 * Holds a fixed table of named int constants that other code reads by name; the class has no
 * methods and no state beyond these values. Every value lies between 2131230720 and 2131230811,
 * and the 92 fields take each number in that range exactly once, so no two names share a value and
 * the range has no gaps. Declarations are alphabetical by name, not numeric, so a field's position
 * says nothing about its value, and finding a name from a number means scanning all fields. Each
 * field is a static final int set from a literal, so the Java compiler copies the number into
 * every class that reads it, and a changed value reaches those classes only when they are
 * recompiled.
 */
package unnamed;

/**
 * Final, so it cannot be subclassed; the public fields can be read from any package without
 * creating an instance.
 */
public final class Dimen {
    /**
     * These two fields hold the two highest values in the range, 2131230810 and 2131230811, so a
     * new field given 2131230812 would extend the range by one without colliding. The spelling of
     * the second name has to stay as it is, because renaming a public field breaks any code that
     * names it.
     */
    public static final int Gridimage_size = 2131230810;
    public static final int Gridimage_size_hight = 2131230811;
    /**
     * The action bar fields are spread over 2131230755 to 2131230764 in an order unrelated to
     * their declarations; for example the default height field, declared second, has 2131230755,
     * which is lower than the 2131230757 of the content inset field above it.
     */
    public static final int abc_action_bar_content_inset_material = 2131230757;
    public static final int abc_action_bar_default_height_material = 2131230755;
    public static final int abc_action_bar_default_padding_material = 2131230756;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230760;
    public static final int abc_action_bar_navigation_padding_start_material = 2131230758;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230759;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230764;
    /**
     * These three run downward as declared, 2131230725, 2131230724, 2131230723, which shows that
     * reading the lines in order does not give rising values.
     */
    public static final int abc_action_bar_progress_bar_size = 2131230725;
    public static final int abc_action_bar_stacked_max_height = 2131230724;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230723;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230762;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230761;
    public static final int abc_action_button_min_height_material = 2131230767;
    public static final int abc_action_button_min_width_material = 2131230766;
    public static final int abc_action_button_min_width_overflow_material = 2131230765;
    /**
     * Lies between the two toolbar text size values (2131230753, 2131230754) and the dialog
     * padding values (2131230747, 2131230748), while its alphabetical neighbours below have
     * 2131230737 to 2131230739.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230749;
    public static final int abc_button_inset_horizontal_material = 2131230737;
    public static final int abc_button_inset_vertical_material = 2131230736;
    public static final int abc_button_padding_horizontal_material = 2131230739;
    public static final int abc_button_padding_vertical_material = 2131230738;
    /**
     * Third lowest value in the class; only the two disabled alpha fields near the end of the
     * class, at 2131230720 and 2131230721, sit below it.
     */
    public static final int abc_config_prefDialogWidth = 2131230722;
    public static final int abc_control_corner_material = 2131230742;
    public static final int abc_control_inset_material = 2131230740;
    public static final int abc_control_padding_material = 2131230741;
    public static final int abc_dialog_list_padding_vertical_material = 2131230750;
    public static final int abc_dialog_min_width_major = 2131230751;
    public static final int abc_dialog_min_width_minor = 2131230752;
    public static final int abc_dialog_padding_material = 2131230747;
    public static final int abc_dialog_padding_top_material = 2131230748;
    /**
     * These two values, 2131230785 and 2131230784, are separate from the similarly named pair near
     * the end of the class, which holds 2131230721 and 2131230720.
     */
    public static final int abc_disabled_alpha_material_dark = 2131230785;
    public static final int abc_disabled_alpha_material_light = 2131230784;
    public static final int abc_dropdownitem_icon_width = 2131230731;
    public static final int abc_dropdownitem_text_padding_left = 2131230729;
    public static final int abc_dropdownitem_text_padding_right = 2131230730;
    public static final int abc_edit_text_inset_bottom_material = 2131230745;
    public static final int abc_edit_text_inset_horizontal_material = 2131230743;
    public static final int abc_edit_text_inset_top_material = 2131230744;
    public static final int abc_floating_window_z = 2131230783;
    public static final int abc_list_item_padding_horizontal_material = 2131230763;
    public static final int abc_panel_menu_list_width = 2131230726;
    public static final int abc_search_view_preferred_width = 2131230728;
    public static final int abc_search_view_text_min_width = 2131230727;
    public static final int abc_switch_padding = 2131230746;
    /**
     * Apart from the two toolbar variants at 2131230753 and 2131230754, the 15 text size fields
     * fill 2131230768 through 2131230782 with no gaps; the four display fields count down as
     * declared, from 2131230771 for display_1 to 2131230768 for display_4.
     */
    public static final int abc_text_size_body_1_material = 2131230777;
    public static final int abc_text_size_body_2_material = 2131230776;
    public static final int abc_text_size_button_material = 2131230779;
    public static final int abc_text_size_caption_material = 2131230778;
    public static final int abc_text_size_display_1_material = 2131230771;
    public static final int abc_text_size_display_2_material = 2131230770;
    public static final int abc_text_size_display_3_material = 2131230769;
    public static final int abc_text_size_display_4_material = 2131230768;
    public static final int abc_text_size_headline_material = 2131230772;
    public static final int abc_text_size_large_material = 2131230780;
    public static final int abc_text_size_medium_material = 2131230781;
    public static final int abc_text_size_menu_material = 2131230775;
    public static final int abc_text_size_small_material = 2131230782;
    public static final int abc_text_size_subhead_material = 2131230774;
    public static final int abc_text_size_subtitle_material_toolbar = 2131230754;
    public static final int abc_text_size_title_material = 2131230773;
    public static final int abc_text_size_title_material_toolbar = 2131230753;
    /**
     * The two activity margin fields hold 2131230786 and 2131230787, the two values just above the
     * 2131230785 of the dark disabled alpha field.
     */
    public static final int activity_horizontal_margin = 2131230786;
    public static final int activity_vertical_margin = 2131230787;
    /**
     * The six login view fields fill 2131230799 through 2131230804; numerically the order is left,
     * right, top, bottom, then compound drawable padding and text size, which differs from the
     * alphabetical declaration order.
     */
    public static final int com_facebook_loginview_compound_drawable_padding = 2131230803;
    public static final int com_facebook_loginview_padding_bottom = 2131230802;
    public static final int com_facebook_loginview_padding_left = 2131230799;
    public static final int com_facebook_loginview_padding_right = 2131230800;
    public static final int com_facebook_loginview_padding_top = 2131230801;
    public static final int com_facebook_loginview_text_size = 2131230804;
    public static final int com_facebook_picker_divider_width = 2131230796;
    public static final int com_facebook_picker_place_image_size = 2131230795;
    /**
     * The three preset size fields count down as declared, 2131230807, 2131230806, 2131230805, so
     * large has the highest value and small the lowest.
     */
    public static final int com_facebook_profilepictureview_preset_size_large = 2131230807;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131230806;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131230805;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131230798;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131230797;
    public static final int cover_height = 2131230809;
    public static final int cover_width = 2131230808;
    /**
     * Declared height first, but the width fields hold the lower pair, 2131230732 and 2131230733,
     * and the height fields the next two, 2131230734 and 2131230735.
     */
    public static final int dialog_fixed_height_major = 2131230734;
    public static final int dialog_fixed_height_minor = 2131230735;
    public static final int dialog_fixed_width_major = 2131230732;
    public static final int dialog_fixed_width_minor = 2131230733;
    /**
     * Lowest two values in the whole class, 2131230721 and 2131230720, which is the bottom end of
     * the range given above.
     */
    public static final int disabled_alpha_material_dark = 2131230721;
    public static final int disabled_alpha_material_light = 2131230720;
    public static final int progress_bar_height = 2131230792;
    public static final int progress_bar_width = 2131230791;
    /**
     * Declared high, medium, small, but numbered 2131230790, 2131230789, 2131230788, so the values
     * fall as the lines go down.
     */
    public static final int textSizeHigh = 2131230790;
    public static final int textSizeMedium = 2131230789;
    public static final int textSizeSmall = 2131230788;
    public static final int text_large = 2131230794;
    public static final int text_medium = 2131230793;

    /**
     * No-argument constructor; an instance has no instance fields, so every value is reached
     * through the class rather than through an object.
     */
    public Dimen() {
    }
}
