/*
 * Android resource ids written out as fixed int literals and grouped into nested holder classes,
 * mostly for notification templates and font-provider attributes. Each literal matches a resource
 * only while the packaged resources assign that same number, because no value here is taken from
 * the generated R class. FontFamilyAttrs pairs two attribute-id arrays with index constants that
 * give each attribute's position in its array. The array elements repeat values from AttrIds, so
 * AttrIds, the arrays and the indices must change together.
 */
package unnamed;

public final class AppResourceIds {

    /**
     * Attribute ids. The six font provider entries appear in FontFamily, and font, fontStyle and
     * fontWeight are the three entries of FontFamilyFont.
     */
    public static final class AttrIds {

        public static final int fontProviderAuthority = 0x7f010156;
        public static final int fontProviderPackage = 0x7f010157;
        public static final int fontProviderQuery = 0x7f010158;
        public static final int font = 0x7f01015d;
        public static final int fontProviderCerts = 0x7f010159;
        public static final int fontProviderFetchStrategy = 0x7f01015a;
        public static final int fontProviderFetchTimeout = 0x7f01015b;
        public static final int fontStyle = 0x7f01015c;
        public static final int fontWeight = 0x7f01015e;
    }

    /**
     * A single layout id, kept apart from the notification ids in NotificationIds.
     */
    public static final class LayoutIds {

        public static final int abc_action_bar_embed_tabs = 0x7f0b0001;
    }

    public static final class NotificationColorIds {

        public static final int notification_action_color_filter = 0x7f0c0001;
        public static final int notification_icon_bg_color = 0x7f0c0055;
        public static final int ripple_material_light = 0x7f0c0070;
        public static final int secondary_text_default_material_light = 0x7f0c0076;
    }

    /**
     * The literals are in neither name order nor numeric order, so look each one up by name.
     */
    public static final class NotificationDimenIds {

        public static final int notification_big_circle_margin = 0x7f090196;
        public static final int notification_content_margin_start = 0x7f0900c9;
        public static final int notification_large_icon_width = 0x7f090198;
        public static final int notification_main_column_padding_top = 0x7f0900ca;
        public static final int notification_media_narrow_margin = 0x7f0900cb;
        public static final int notification_right_icon_size = 0x7f090199;
        public static final int notification_right_side_padding_top = 0x7f0900c5;
        public static final int notification_small_icon_background_padding = 0x7f09019a;
        public static final int notification_small_icon_size_as_large = 0x7f09019b;
        public static final int notification_subtext_size = 0x7f09019c;
        public static final int notification_top_pad_large_text = 0x7f09019e;
        public static final int notification_top_pad = 0x7f09019d;
        public static final int compat_button_inset_vertical_material = 0x7f090114;
        public static final int compat_button_padding_horizontal_material = 0x7f090115;
        public static final int compat_button_padding_vertical_material = 0x7f090116;
        public static final int compat_button_inset_horizontal_material = 0x7f090113;
        public static final int compat_control_corner_material = 0x7f090117;
        public static final int notification_action_icon_size = 0x7f090194;
        public static final int notification_action_text_size = 0x7f090195;
        public static final int notification_large_icon_height = 0x7f090197;
    }

    public static final class NotificationDrawableIds {

        public static final int notification_bg_low_pressed = 0x7f0200c0;
        public static final int notification_icon_background = 0x7f0200c3;
        public static final int notification_action_background = 0x7f0200bc;
        public static final int notification_template_icon_bg = 0x7f020118;
        public static final int notification_template_icon_low_bg = 0x7f020119;
        public static final int notification_tile_bg = 0x7f0200c4;
        public static final int notify_panel_notification_icon_bg = 0x7f0200c5;
        public static final int notification_bg = 0x7f0200bd;
        public static final int notification_bg_low = 0x7f0200be;
        public static final int notification_bg_low_normal = 0x7f0200bf;
        public static final int notification_bg_normal = 0x7f0200c1;
        public static final int notification_bg_normal_pressed = 0x7f0200c2;
    }

    /**
     * A call to findViewById with one of these returns a view only if the inflated layout declares
     * the same id.
     */
    public static final class ViewIds {

        public static final int action_divider = 0x7f0f0261;
        public static final int blocking = 0x7f0f0075;
        public static final int forever = 0x7f0f0076;
        public static final int italic = 0x7f0f0077;
        public static final int notification_main_column = 0x7f0f0263;
        public static final int text = 0x7f0f0026;
        public static final int title = 0x7f0f002a;
        public static final int icon = 0x7f0f003d;
        public static final int normal = 0x7f0f0039;
        public static final int text2 = 0x7f0f0027;
        public static final int right_side = 0x7f0f0264;
        public static final int action_image = 0x7f0f025b;
        public static final int action_text = 0x7f0f025c;
        public static final int actions = 0x7f0f0269;
        public static final int notification_background = 0x7f0f0267;
        public static final int async = 0x7f0f0074;
        public static final int notification_main_column_container = 0x7f0f0262;
        public static final int line3 = 0x7f0f0015;
        public static final int icon_group = 0x7f0f026a;
        public static final int chronometer = 0x7f0f0265;
        public static final int time = 0x7f0f01c6;
        public static final int action_container = 0x7f0f025a;
        public static final int right_icon = 0x7f0f0268;
        public static final int line1 = 0x7f0f0014;
        public static final int info = 0x7f0f0266;
    }

    public static final class StatusBarIds {

        public static final int status_bar_notification_info_overflow = 0x7f080025;
    }

    public static final class StatusBarMaxIds {

        public static final int status_bar_notification_info_maxnum = 0x7f0d0012;
    }

    public static final class NotificationIds {

        public static final int notification_action = 0x7f0300cc;
        public static final int notification_template_custom_big = 0x7f0300d4;
        public static final int notification_action_tombstone = 0x7f0300cd;
        public static final int notification_template_icon_group = 0x7f0300d5;
        public static final int notification_template_part_chronometer = 0x7f0300d9;
        public static final int notification_template_part_time = 0x7f0300da;
    }

    /**
     * Style ids; the dots in a style's name become underscores in these field names.
     */
    public static final class TextAppearanceIds {

        public static final int TextAppearance_Compat_Notification = 0x7f0a00be;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0a00bf;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0a00c2;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0a00c4;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0a00c7;
        public static final int Widget_Compat_NotificationActionText = 0x7f0a00c8;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0a022d;
    }

    public static final class FontFamilyAttrs {

        /**
         * Attribute ids in the order the FontFamily_* indices address:
         * FontFamily[FontFamily_fontProviderFetchStrategy] is FontFamily[4], the same number as
         * AttrIds.fontProviderFetchStrategy.
         */
        public static final int[] FontFamily = new int[]{
                0x7f010156, 0x7f010157, 0x7f010158, 0x7f010159, 0x7f01015a, 0x7f01015b
        };
        /**
         * Each index is a position in its array. A TypedArray obtained with FontFamily is read at
         * these indices, so reordering either the array or an index breaks the other.
         */
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        /**
         * The FontFamilyFont_* indices point into FontFamilyFont: 0 is fontStyle, 1 is font and 2
         * is fontWeight, matching AttrIds.
         */
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * Three attribute ids, in the order fixed by the FontFamilyFont_* indices.
         */
        public static final int[] FontFamilyFont = new int[]{
                0x7f01015c, 0x7f01015d, 0x7f01015e
        };
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
    }
}
