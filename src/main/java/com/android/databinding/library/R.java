package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427343;

        private integer() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165284;
        public static final int compat_button_inset_vertical_material = 2131165285;
        public static final int compat_button_padding_horizontal_material = 2131165286;
        public static final int compat_button_padding_vertical_material = 2131165287;
        public static final int compat_control_corner_material = 2131165288;
        public static final int notification_action_icon_size = 2131165421;
        public static final int notification_action_text_size = 2131165422;
        public static final int notification_big_circle_margin = 2131165423;
        public static final int notification_content_margin_start = 2131165424;
        public static final int notification_large_icon_height = 2131165425;
        public static final int notification_large_icon_width = 2131165426;
        public static final int notification_main_column_padding_top = 2131165427;
        public static final int notification_media_narrow_margin = 2131165428;
        public static final int notification_right_icon_size = 2131165429;
        public static final int notification_right_side_padding_top = 2131165430;
        public static final int notification_small_icon_background_padding = 2131165431;
        public static final int notification_small_icon_size_as_large = 2131165432;
        public static final int notification_subtext_size = 2131165433;
        public static final int notification_top_pad = 2131165434;
        public static final int notification_top_pad_large_text = 2131165435;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558495;
        public static final int notification_action_tombstone = 2131558496;
        public static final int notification_template_custom_big = 2131558503;
        public static final int notification_template_icon_group = 2131558504;
        public static final int notification_template_part_chronometer = 2131558508;
        public static final int notification_template_part_time = 2131558509;

        private layout() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099809;
        public static final int notification_icon_bg_color = 2131099810;
        public static final int ripple_material_light = 2131099825;
        public static final int secondary_text_default_material_light = 2131099827;

        private color() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231212;
        public static final int notification_bg = 2131231214;
        public static final int notification_bg_low = 2131231215;
        public static final int notification_bg_low_normal = 2131231216;
        public static final int notification_bg_low_pressed = 2131231217;
        public static final int notification_bg_normal = 2131231218;
        public static final int notification_bg_normal_pressed = 2131231219;
        public static final int notification_icon_background = 2131231220;
        public static final int notification_template_icon_bg = 2131231221;
        public static final int notification_template_icon_low_bg = 2131231222;
        public static final int notification_tile_bg = 2131231223;
        public static final int notify_panel_notification_icon_bg = 2131231224;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361808;
        public static final int action_divider = 2131361810;
        public static final int action_image = 2131361811;
        public static final int action_text = 2131361817;
        public static final int actions = 2131361818;
        public static final int async = 2131361833;
        public static final int blocking = 2131361846;
        public static final int chronometer = 2131361880;
        public static final int dataBinding = 2131361927;
        public static final int forever = 2131361967;
        public static final int icon = 2131361987;
        public static final int icon_group = 2131361988;
        public static final int info = 2131361993;
        public static final int italic = 2131361999;
        public static final int line1 = 2131362010;
        public static final int line3 = 2131362011;
        public static final int normal = 2131362049;
        public static final int notification_background = 2131362050;
        public static final int notification_main_column = 2131362052;
        public static final int notification_main_column_container = 2131362053;
        public static final int right_icon = 2131362121;
        public static final int right_side = 2131362122;
        public static final int text = 2131362211;
        public static final int text2 = 2131362212;
        public static final int time = 2131362223;
        public static final int title = 2131362224;

        private id() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755458;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820879;
        public static final int TextAppearance_Compat_Notification_Info = 2131820880;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820882;
        public static final int TextAppearance_Compat_Notification_Time = 2131820885;
        public static final int TextAppearance_Compat_Notification_Title = 2131820887;
        public static final int Widget_Compat_NotificationActionContainer = 2131821058;
        public static final int Widget_Compat_NotificationActionText = 2131821059;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830};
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
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968822, 2130968831, 2130968832, 2130968833, 2130969138};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }

    public static final class attr {
        public static final int font = 2130968822;
        public static final int fontProviderAuthority = 2130968825;
        public static final int fontProviderCerts = 2130968826;
        public static final int fontProviderFetchStrategy = 2130968827;
        public static final int fontProviderFetchTimeout = 2130968828;
        public static final int fontProviderPackage = 2130968829;
        public static final int fontProviderQuery = 2130968830;
        public static final int fontStyle = 2130968831;
        public static final int fontWeight = 2130968833;

        private attr() {
        }
    }
}
