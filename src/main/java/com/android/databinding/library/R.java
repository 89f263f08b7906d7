package com.android.databinding.library;

public final class R {
	private R()
	{
	}

	public static final class styleable {
		private styleable()
		{
		}

		public static final int[] FontFamily = {
			0x7f0300d8, 0x7f0300d9, 0x7f0300da, 0x7f0300db, 0x7f0300dc,
			0x7f0300dd
		};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont = {
			0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
			0x7f0300d6, 0x7f0300de, 0x7f0300df, 0x7f0300e0, 0x7f0301eb
		};
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
	}

	public static final class style {
		private style()
		{
		}

		public static final int TextAppearance_Compat_Notification = 2131689749;
		public static final int TextAppearance_Compat_Notification_Info = 2131689750;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131689752;
		public static final int TextAppearance_Compat_Notification_Time = 2131689755;
		public static final int TextAppearance_Compat_Notification_Title = 2131689757;
		public static final int Widget_Compat_NotificationActionContainer = 2131689926;
		public static final int Widget_Compat_NotificationActionText = 2131689927;
	}

	public static final class string {
		private string()
		{
		}

		public static final int status_bar_notification_info_overflow = 2131624087;
	}

	public static final class layout {
		private layout()
		{
		}

		public static final int notification_action = 2131427384;
		public static final int notification_action_tombstone = 2131427385;
		public static final int notification_template_custom_big = 2131427392;
		public static final int notification_template_icon_group = 2131427393;
		public static final int notification_template_part_chronometer = 2131427397;
		public static final int notification_template_part_time = 2131427398;
	}

	public static final class integer {
		private integer()
		{
		}

		public static final int status_bar_notification_info_maxnum = 2131296276;
	}

	public static final class id {
		private id()
		{
		}

		public static final int action_container = 2131230735;
		public static final int action_divider = 2131230737;
		public static final int action_image = 2131230738;
		public static final int action_text = 2131230744;
		public static final int actions = 2131230745;
		public static final int async = 2131230756;
		public static final int blocking = 2131230759;
		public static final int chronometer = 2131230773;
		public static final int dataBinding;
		public static final int forever = 2131230811;
		public static final int icon = 2131230821;
		public static final int icon_group = 2131230822;
		public static final int info = 2131230828;
		public static final int italic = 2131230831;
		public static final int line1 = 2131230850;
		public static final int line3 = 2131230851;
		public static final int normal = 2131230873;
		public static final int notification_background = 2131230874;
		public static final int notification_main_column = 2131230875;
		public static final int notification_main_column_container = 2131230876;
		public static final int right_icon = 2131230888;
		public static final int right_side = 2131230889;
		public static final int text = 2131230949;
		public static final int text2 = 2131230950;
		public static final int time = 2131230959;
		public static final int title = 2131230961;

		static {
			dataBinding = 2131230784;
		}
	}

	public static final class drawable {
		private drawable()
		{
		}

		public static final int notification_action_background = 2131165335;
		public static final int notification_bg = 2131165336;
		public static final int notification_bg_low = 2131165337;
		public static final int notification_bg_low_normal = 2131165338;
		public static final int notification_bg_low_pressed = 2131165339;
		public static final int notification_bg_normal = 2131165340;
		public static final int notification_bg_normal_pressed = 2131165341;
		public static final int notification_icon_background = 2131165342;
		public static final int notification_template_icon_bg = 2131165343;
		public static final int notification_template_icon_low_bg = 2131165344;
		public static final int notification_tile_bg = 2131165345;
		public static final int notify_panel_notification_icon_bg = 2131165346;
	}

	public static final class dimen {
		private dimen()
		{
		}

		public static final int compat_button_inset_horizontal_material = 2131100386;
		public static final int compat_button_inset_vertical_material = 2131100387;
		public static final int compat_button_padding_horizontal_material = 2131100388;
		public static final int compat_button_padding_vertical_material = 2131100389;
		public static final int compat_control_corner_material = 2131100390;
		public static final int notification_action_icon_size = 2131100505;
		public static final int notification_action_text_size = 2131100506;
		public static final int notification_big_circle_margin = 2131100507;
		public static final int notification_content_margin_start = 2131100508;
		public static final int notification_large_icon_height = 2131100509;
		public static final int notification_large_icon_width = 2131100510;
		public static final int notification_main_column_padding_top = 2131100511;
		public static final int notification_media_narrow_margin = 2131100512;
		public static final int notification_right_icon_size = 2131100513;
		public static final int notification_right_side_padding_top = 2131100514;
		public static final int notification_small_icon_background_padding = 2131100515;
		public static final int notification_small_icon_size_as_large = 2131100516;
		public static final int notification_subtext_size = 2131100517;
		public static final int notification_top_pad = 2131100518;
		public static final int notification_top_pad_large_text = 2131100519;
	}

	public static final class color {
		private color()
		{
		}

		public static final int notification_action_color_filter = 2131034229;
		public static final int notification_icon_bg_color = 2131034230;
		public static final int ripple_material_light = 2131034241;
		public static final int secondary_text_default_material_light = 2131034243;
	}

	public static final class bool {
		private bool()
		{
		}

		public static final int abc_action_bar_embed_tabs = 2130968576;
	}

	public static final class attr {
		private attr()
		{
		}

		public static final int font = 2130903254;
		public static final int fontProviderAuthority = 2130903256;
		public static final int fontProviderCerts = 2130903257;
		public static final int fontProviderFetchStrategy = 2130903258;
		public static final int fontProviderFetchTimeout = 2130903259;
		public static final int fontProviderPackage = 2130903260;
		public static final int fontProviderQuery = 2130903261;
		public static final int fontStyle = 2130903262;
		public static final int fontWeight = 2130903264;
	}
}
