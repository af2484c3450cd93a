/*
 * Holds integer resource identifiers as public static final fields, grouped into nested classes by
 * the kind each class name gives, along with index constants and attribute arrays for two font
 * styleables. Callers read the fields directly, and no logic runs here. Most fields are
 * compile-time constants, but a few are blank finals set in static blocks, which changes how the
 * compiler treats them. The FontFamily arrays must stay in step with their index constants and
 * with AttrRes.
 */
package unnamed;

public final class Resources2 {

	/**
	 * The same nine values reappear, in a fixed order, inside the two arrays of FontFamily, so
	 * changing a value here without changing it there breaks the match.
	 */
	public static final class AttrRes {
		public static final int font = 2130772317;
		public static final int fontProviderAuthority = 2130772310;
		public static final int fontProviderCerts = 2130772313;
		public static final int fontProviderFetchStrategy = 2130772314;
		public static final int fontProviderFetchTimeout = 2130772315;
		public static final int fontProviderPackage = 2130772311;
		public static final int fontProviderQuery = 2130772312;
		public static final int fontStyle = 2130772316;
		public static final int fontWeight = 2130772318;
	}

	public static final class BoolRes {

		public static final int abc_action_bar_embed_tabs = 2131427329;

	}

	/**
	 * As constant variables, these values are copied into every class compiled against them, so a
	 * class must be recompiled after a value changes.
	 */
	public static final class ColorRes {

		public static final int notification_action_color_filter = 2131492865;
		public static final int notification_icon_bg_color = 2131492949;
		public static final int notification_material_background_media_default_color = 2131492950;
		public static final int primary_text_default_material_dark = 2131492964;
		public static final int ripple_material_light = 2131492976;
		public static final int secondary_text_default_material_dark = 2131492981;
		public static final int secondary_text_default_material_light = 2131492982;

	}

	public static final class DimenRes {

		public static final int compat_button_inset_horizontal_material = 2131296531;
		public static final int compat_button_inset_vertical_material = 2131296532;
		public static final int compat_button_padding_horizontal_material = 2131296533;
		public static final int compat_button_padding_vertical_material = 2131296534;
		public static final int compat_control_corner_material = 2131296535;
		public static final int notification_action_icon_size = 2131296660;
		public static final int notification_action_text_size = 2131296661;
		public static final int notification_big_circle_margin = 2131296662;
		public static final int notification_content_margin_start = 2131296457;
		public static final int notification_large_icon_height = 2131296663;
		public static final int notification_large_icon_width = 2131296664;
		public static final int notification_main_column_padding_top = 2131296458;
		public static final int notification_media_narrow_margin = 2131296459;
		public static final int notification_right_icon_size = 2131296665;
		public static final int notification_right_side_padding_top = 2131296453;
		public static final int notification_small_icon_background_padding = 2131296666;
		public static final int notification_small_icon_size_as_large = 2131296667;
		public static final int notification_subtext_size = 2131296668;
		public static final int notification_top_pad = 2131296669;
		public static final int notification_top_pad_large_text = 2131296670;

	}

	/**
	 * Uses both ways of setting a final: status_bar_notification_info_maxnum has an initializer,
	 * while cancel_button_image_alpha is a blank final assigned in the static block.
	 */
	public static final class DimenOverrideRes {

		/**
		 * As a blank final this is not a constant variable. It is read at run time, which
		 * initializes this class, and it cannot serve as a switch case label or an annotation
		 * value.
		 */
		public static final int cancel_button_image_alpha;
		public static final int status_bar_notification_info_maxnum = 2131558418;

		static {
			// Runs once during class initialization and must assign each blank final exactly once,
			// or compilation fails.
			cancel_button_image_alpha = 2131558410;
		}

	}

	public static final class DrawableRes {

		public static final int notification_action_background = 2130837692;
		public static final int notification_bg = 2130837693;
		public static final int notification_bg_low = 2130837694;
		public static final int notification_bg_low_normal = 2130837695;
		public static final int notification_bg_low_pressed = 2130837696;
		public static final int notification_bg_normal = 2130837697;
		public static final int notification_bg_normal_pressed = 2130837698;
		public static final int notification_icon_background = 2130837699;
		public static final int notification_template_icon_bg = 2130837784;
		public static final int notification_template_icon_low_bg = 2130837785;
		public static final int notification_tile_bg = 2130837700;
		public static final int notify_panel_notification_icon_bg = 2130837701;

	}

	/**
	 * Each int[] lists attribute identifiers, and the int fields give positions in those arrays,
	 * so array[index] yields the matching attribute.
	 */
	public static final class FontFamily {

		/**
		 * FontFamily_ values index the FontFamily array. For example,
		 * FontFamily_fontProviderAuthority is 0 and FontFamily[0] is 2130772310, which equals
		 * AttrRes.fontProviderAuthority; FontFamily_fontProviderCerts is 3 and FontFamily[3] is
		 * 2130772313, which equals AttrRes.fontProviderCerts.
		 */
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 3;
		public static final int FontFamily_fontProviderFetchStrategy = 4;
		public static final int FontFamily_fontProviderFetchTimeout = 5;
		public static final int FontFamily_fontProviderPackage = 1;
		public static final int FontFamily_fontProviderQuery = 2;
		/**
		 * Indexes FontFamilyFont, not FontFamily, so this field and FontFamily_fontProviderPackage
		 * can both be 1 without clashing: FontFamilyFont[1] is 2130772317, which equals
		 * AttrRes.font.
		 */
		public static final int FontFamilyFont_font = 1;

		public static final int FontFamilyFont_fontStyle = 0;
		public static final int FontFamilyFont_fontWeight = 2;

		/**
		 * Entry i must equal the AttrRes field whose FontFamily_ index is i. Reordering the array
		 * without renumbering those indices makes lookups return the wrong attribute.
		 */
		public static final int[] FontFamily =
				{2130772310, 2130772311, 2130772312, 2130772313, 2130772314, 2130772315};

		/**
		 * Holds fontStyle, font and fontWeight at indices 0, 1 and 2, matching the FontFamilyFont_
		 * constants.
		 */
		public static final int[] FontFamilyFont = {2130772316, 2130772317, 2130772318};

	}

	/**
	 * Five identifiers here are blank finals assigned in the static block below; the rest are
	 * compile-time constants.
	 */
	public static final class IdRes {

		public static final int action0;
		public static final int action_container = 2131690074;
		public static final int action_divider = 2131690081;
		public static final int action_image = 2131690075;
		public static final int action_text = 2131690076;
		public static final int actions = 2131690089;
		public static final int async = 2131689588;
		public static final int blocking = 2131689589;
		public static final int cancel_action;
		public static final int chronometer = 2131690085;
		public static final int end_padder;
		public static final int forever = 2131689590;
		public static final int icon = 2131689533;
		public static final int icon_group = 2131690090;
		public static final int info = 2131690086;
		public static final int italic = 2131689591;
		public static final int line1 = 2131689492;
		public static final int line3 = 2131689493;
		public static final int media_actions;
		public static final int normal = 2131689529;
		public static final int notification_background = 2131690087;
		public static final int notification_main_column = 2131690083;
		public static final int notification_main_column_container = 2131690082;
		public static final int right_icon = 2131690088;
		public static final int right_side = 2131690084;
		public static final int status_bar_latest_event_content;
		public static final int text = 2131689510;
		public static final int text2 = 2131689511;
		public static final int time = 2131689926;
		public static final int title = 2131689514;

		static {
			// Reading any of these five from another class first triggers initialization of IdRes,
			// so that class gets the assigned value.
			action0 = 2131690077;
			cancel_action = 2131690078;
			end_padder = 2131690091;
			media_actions = 2131690080;
			status_bar_latest_event_content = 2131690079;
		}

	}

	/**
	 * Seven layout identifiers are blank finals assigned in the static block instead of at their
	 * declarations.
	 */
	public static final class LayoutRes {

		public static final int notification_action = 2130903244;
		public static final int notification_action_tombstone = 2130903245;
		public static final int notification_media_action;
		public static final int notification_media_cancel_action = 2130903247;
		public static final int notification_template_big_media;
		public static final int notification_template_big_media_custom;
		public static final int notification_template_big_media_narrow;
		public static final int notification_template_big_media_narrow_custom;
		public static final int notification_template_custom_big = 2130903252;
		public static final int notification_template_icon_group = 2130903253;
		public static final int notification_template_lines_media = 2130903254;
		public static final int notification_template_media;
		public static final int notification_template_media_custom;
		public static final int notification_template_part_chronometer = 2130903257;
		public static final int notification_template_part_time = 2130903258;

		static {
			// The assignments need not follow declaration order; each blank final only needs
			// exactly one assignment in this block.
			notification_template_media = 2130903255;
			notification_template_media_custom = 2130903256;
			notification_media_action = 2130903246;
			notification_template_big_media = 2130903248;
			notification_template_big_media_narrow = 2130903250;
			notification_template_big_media_custom = 2130903249;
			notification_template_big_media_narrow_custom = 2130903251;
		}

	}

	public static final class StringRes {

		public static final int status_bar_notification_info_overflow = 2131230757;

	}

	public static final class TextAppearanceStyles {

		public static final int TextAppearance_Compat_Notification = 2131361982;
		public static final int TextAppearance_Compat_Notification_Info = 2131361983;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131361984;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131362349;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131362350;
		public static final int TextAppearance_Compat_Notification_Media = 2131361985;
		public static final int TextAppearance_Compat_Notification_Time = 2131361986;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131361987;
		public static final int TextAppearance_Compat_Notification_Title = 2131361988;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131361989;
		public static final int Widget_Compat_NotificationActionContainer = 2131361991;
		public static final int Widget_Compat_NotificationActionText = 2131361992;

	}
}
