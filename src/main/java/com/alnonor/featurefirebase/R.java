package com.alnonor.featurefirebase;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755312;
        public static final int TextAppearance_Compat_Notification_Info = 2131755313;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755314;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755315;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755316;
        public static final int TextAppearance_Compat_Notification_Media = 2131755317;
        public static final int TextAppearance_Compat_Notification_Time = 2131755318;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755319;
        public static final int TextAppearance_Compat_Notification_Title = 2131755320;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755321;
        public static final int Widget_Compat_NotificationActionContainer = 2131755439;
        public static final int Widget_Compat_NotificationActionText = 2131755440;

        private style() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131689545;
        public static final int common_google_play_services_enable_text = 2131689546;
        public static final int common_google_play_services_enable_title = 2131689547;
        public static final int common_google_play_services_install_button = 2131689548;
        public static final int common_google_play_services_install_text = 2131689549;
        public static final int common_google_play_services_install_title = 2131689550;
        public static final int common_google_play_services_notification_channel_name = 2131689551;
        public static final int common_google_play_services_notification_ticker = 2131689552;
        public static final int common_google_play_services_unknown_issue = 2131689553;
        public static final int common_google_play_services_unsupported_text = 2131689554;
        public static final int common_google_play_services_update_button = 2131689555;
        public static final int common_google_play_services_update_text = 2131689556;
        public static final int common_google_play_services_update_title = 2131689557;
        public static final int common_google_play_services_updating_text = 2131689558;
        public static final int common_google_play_services_wear_update_text = 2131689559;
        public static final int common_open_on_phone = 2131689560;
        public static final int common_signin_button_text = 2131689561;
        public static final int common_signin_button_text_long = 2131689562;
        public static final int fcm_fallback_notification_channel_label = 2131689566;
        public static final int status_bar_notification_info_overflow = 2131689678;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492957;
        public static final int notification_action_tombstone = 2131492958;
        public static final int notification_media_action = 2131492959;
        public static final int notification_media_cancel_action = 2131492960;
        public static final int notification_template_big_media = 2131492961;
        public static final int notification_template_big_media_custom = 2131492962;
        public static final int notification_template_big_media_narrow = 2131492963;
        public static final int notification_template_big_media_narrow_custom = 2131492964;
        public static final int notification_template_custom_big = 2131492965;
        public static final int notification_template_icon_group = 2131492966;
        public static final int notification_template_lines_media = 2131492967;
        public static final int notification_template_media = 2131492968;
        public static final int notification_template_media_custom = 2131492969;
        public static final int notification_template_part_chronometer = 2131492970;
        public static final int notification_template_part_time = 2131492971;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427334;
        public static final int google_play_services_version = 2131427337;
        public static final int status_bar_notification_info_maxnum = 2131427346;

        private integer() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361802;
        public static final int action_container = 2131361810;
        public static final int action_divider = 2131361812;
        public static final int action_image = 2131361813;
        public static final int action_text = 2131361819;
        public static final int actions = 2131361820;
        public static final int adjust_height = 2131361823;
        public static final int adjust_width = 2131361824;
        public static final int async = 2131361829;
        public static final int auto = 2131361830;
        public static final int blocking = 2131361849;
        public static final int cancel_action = 2131361885;
        public static final int chronometer = 2131361892;
        public static final int dark = 2131361917;
        public static final int end_padder = 2131361932;
        public static final int forever = 2131361950;
        public static final int icon = 2131361969;
        public static final int icon_group = 2131361970;
        public static final int icon_only = 2131361971;
        public static final int info = 2131361982;
        public static final int italic = 2131361986;
        public static final int light = 2131362000;
        public static final int line1 = 2131362001;
        public static final int line3 = 2131362002;
        public static final int media_actions = 2131362024;
        public static final int none = 2131362036;
        public static final int normal = 2131362037;
        public static final int notification_background = 2131362038;
        public static final int notification_main_column = 2131362039;
        public static final int notification_main_column_container = 2131362040;
        public static final int right_icon = 2131362089;
        public static final int right_side = 2131362090;
        public static final int standard = 2131362148;
        public static final int status_bar_latest_event_content = 2131362150;
        public static final int text = 2131362163;
        public static final int text2 = 2131362164;
        public static final int time = 2131362172;
        public static final int title = 2131362173;
        public static final int wide = 2131362253;

        private id() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230855;
        public static final int common_google_signin_btn_icon_dark = 2131230856;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230857;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230858;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230859;
        public static final int common_google_signin_btn_icon_disabled = 2131230860;
        public static final int common_google_signin_btn_icon_light = 2131230861;
        public static final int common_google_signin_btn_icon_light_focused = 2131230862;
        public static final int common_google_signin_btn_icon_light_normal = 2131230863;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230864;
        public static final int common_google_signin_btn_text_dark = 2131230865;
        public static final int common_google_signin_btn_text_dark_focused = 2131230866;
        public static final int common_google_signin_btn_text_dark_normal = 2131230867;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230868;
        public static final int common_google_signin_btn_text_disabled = 2131230869;
        public static final int common_google_signin_btn_text_light = 2131230870;
        public static final int common_google_signin_btn_text_light_focused = 2131230871;
        public static final int common_google_signin_btn_text_light_normal = 2131230872;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230873;
        public static final int googleg_disabled_color_18 = 2131230890;
        public static final int googleg_standard_color_18 = 2131230891;
        public static final int notification_action_background = 2131230948;
        public static final int notification_bg = 2131230949;
        public static final int notification_bg_low = 2131230950;
        public static final int notification_bg_low_normal = 2131230951;
        public static final int notification_bg_low_pressed = 2131230952;
        public static final int notification_bg_normal = 2131230953;
        public static final int notification_bg_normal_pressed = 2131230954;
        public static final int notification_icon_background = 2131230955;
        public static final int notification_template_icon_bg = 2131230956;
        public static final int notification_template_icon_low_bg = 2131230957;
        public static final int notification_tile_bg = 2131230958;
        public static final int notify_panel_notification_icon_bg = 2131230959;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165281;
        public static final int compat_button_inset_vertical_material = 2131165282;
        public static final int compat_button_padding_horizontal_material = 2131165283;
        public static final int compat_button_padding_vertical_material = 2131165284;
        public static final int compat_control_corner_material = 2131165285;
        public static final int notification_action_icon_size = 2131165376;
        public static final int notification_action_text_size = 2131165377;
        public static final int notification_big_circle_margin = 2131165378;
        public static final int notification_content_margin_start = 2131165379;
        public static final int notification_large_icon_height = 2131165380;
        public static final int notification_large_icon_width = 2131165381;
        public static final int notification_main_column_padding_top = 2131165382;
        public static final int notification_media_narrow_margin = 2131165383;
        public static final int notification_right_icon_size = 2131165384;
        public static final int notification_right_side_padding_top = 2131165385;
        public static final int notification_small_icon_background_padding = 2131165386;
        public static final int notification_small_icon_size_as_large = 2131165387;
        public static final int notification_subtext_size = 2131165388;
        public static final int notification_top_pad = 2131165389;
        public static final int notification_top_pad_large_text = 2131165390;

        private dimen() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099736;
        public static final int common_google_signin_btn_text_dark_default = 2131099737;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099738;
        public static final int common_google_signin_btn_text_dark_focused = 2131099739;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099740;
        public static final int common_google_signin_btn_text_light = 2131099741;
        public static final int common_google_signin_btn_text_light_default = 2131099742;
        public static final int common_google_signin_btn_text_light_disabled = 2131099743;
        public static final int common_google_signin_btn_text_light_focused = 2131099744;
        public static final int common_google_signin_btn_text_light_pressed = 2131099745;
        public static final int common_google_signin_btn_tint = 2131099746;
        public static final int notification_action_color_filter = 2131099800;
        public static final int notification_icon_bg_color = 2131099801;
        public static final int notification_material_background_media_default_color = 2131099802;
        public static final int primary_text_default_material_dark = 2131099807;
        public static final int ripple_material_light = 2131099812;
        public static final int secondary_text_default_material_dark = 2131099813;
        public static final int secondary_text_default_material_light = 2131099814;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int buttonSize = 2130968658;
        public static final int circleCrop = 2130968680;
        public static final int colorScheme = 2130968697;
        public static final int font = 2130968772;
        public static final int fontProviderAuthority = 2130968774;
        public static final int fontProviderCerts = 2130968775;
        public static final int fontProviderFetchStrategy = 2130968776;
        public static final int fontProviderFetchTimeout = 2130968777;
        public static final int fontProviderPackage = 2130968778;
        public static final int fontProviderQuery = 2130968779;
        public static final int fontStyle = 2130968780;
        public static final int fontWeight = 2130968781;
        public static final int imageAspectRatio = 2130968797;
        public static final int imageAspectRatioAdjust = 2130968798;
        public static final int scopeUris = 2130969040;

        private attr() {
        }
    }
}
