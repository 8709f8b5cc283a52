package com.google.android.gms.vision;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771999;
        public static final int adSizes = 2130772000;
        public static final int adUnitId = 2130772001;
        public static final int circleCrop = 2130772159;
        public static final int imageAspectRatio = 2130772158;
        public static final int imageAspectRatioAdjust = 2130772157;
    }
    public static final class color {
        public static final int common_action_bar_splitter = 2131427362;
        public static final int common_signin_btn_dark_text_default = 2131427363;
        public static final int common_signin_btn_dark_text_disabled = 2131427364;
        public static final int common_signin_btn_dark_text_focused = 2131427365;
        public static final int common_signin_btn_dark_text_pressed = 2131427366;
        public static final int common_signin_btn_default_background = 2131427367;
        public static final int common_signin_btn_light_text_default = 2131427368;
        public static final int common_signin_btn_light_text_disabled = 2131427369;
        public static final int common_signin_btn_light_text_focused = 2131427370;
        public static final int common_signin_btn_light_text_pressed = 2131427371;
        public static final int common_signin_btn_text_dark = 2131427431;
        public static final int common_signin_btn_text_light = 2131427432;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837606;
        public static final int common_ic_googleplayservices = 2130837607;
        public static final int common_signin_btn_icon_dark = 2130837608;
        public static final int common_signin_btn_icon_disabled_dark = 2130837609;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837610;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837611;
        public static final int common_signin_btn_icon_disabled_light = 2130837612;
        public static final int common_signin_btn_icon_focus_dark = 2130837613;
        public static final int common_signin_btn_icon_focus_light = 2130837614;
        public static final int common_signin_btn_icon_light = 2130837615;
        public static final int common_signin_btn_icon_normal_dark = 2130837616;
        public static final int common_signin_btn_icon_normal_light = 2130837617;
        public static final int common_signin_btn_icon_pressed_dark = 2130837618;
        public static final int common_signin_btn_icon_pressed_light = 2130837619;
        public static final int common_signin_btn_text_dark = 2130837620;
        public static final int common_signin_btn_text_disabled_dark = 2130837621;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837622;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837623;
        public static final int common_signin_btn_text_disabled_light = 2130837624;
        public static final int common_signin_btn_text_focus_dark = 2130837625;
        public static final int common_signin_btn_text_focus_light = 2130837626;
        public static final int common_signin_btn_text_light = 2130837627;
        public static final int common_signin_btn_text_normal_dark = 2130837628;
        public static final int common_signin_btn_text_normal_light = 2130837629;
        public static final int common_signin_btn_text_pressed_dark = 2130837630;
        public static final int common_signin_btn_text_pressed_light = 2130837631;
    }
    public static final class id {
        public static final int adjust_height = 2131492913;
        public static final int adjust_width = 2131492914;
        public static final int none = 2131492879;
        public static final int normal = 2131492875;
        public static final int wrap_content = 2131492888;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131361797;
    }
    public static final class raw {
    }
    public static final class string {
        public static final int accept = 2131099715;
        public static final int auth_google_play_services_client_facebook_display_name = 2131099719;
        public static final int auth_google_play_services_client_google_display_name = 2131099720;
        public static final int common_android_wear_notification_needs_update_text = 2131099683;
        public static final int common_android_wear_update_text = 2131099684;
        public static final int common_android_wear_update_title = 2131099685;
        public static final int common_google_play_services_api_unavailable_text = 2131099686;
        public static final int common_google_play_services_enable_button = 2131099687;
        public static final int common_google_play_services_enable_text = 2131099688;
        public static final int common_google_play_services_enable_title = 2131099689;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099690;
        public static final int common_google_play_services_install_button = 2131099691;
        public static final int common_google_play_services_install_text_phone = 2131099692;
        public static final int common_google_play_services_install_text_tablet = 2131099693;
        public static final int common_google_play_services_install_title = 2131099694;
        public static final int common_google_play_services_invalid_account_text = 2131099695;
        public static final int common_google_play_services_invalid_account_title = 2131099696;
        public static final int common_google_play_services_needs_enabling_title = 2131099697;
        public static final int common_google_play_services_network_error_text = 2131099698;
        public static final int common_google_play_services_network_error_title = 2131099699;
        public static final int common_google_play_services_notification_needs_update_title = 2131099700;
        public static final int common_google_play_services_notification_ticker = 2131099701;
        public static final int common_google_play_services_sign_in_failed_text = 2131099702;
        public static final int common_google_play_services_sign_in_failed_title = 2131099703;
        public static final int common_google_play_services_unknown_issue = 2131099704;
        public static final int common_google_play_services_unsupported_text = 2131099705;
        public static final int common_google_play_services_unsupported_title = 2131099706;
        public static final int common_google_play_services_update_button = 2131099707;
        public static final int common_google_play_services_update_text = 2131099708;
        public static final int common_google_play_services_update_title = 2131099709;
        public static final int common_google_play_services_updating_text = 2131099710;
        public static final int common_google_play_services_updating_title = 2131099711;
        public static final int common_open_on_phone = 2131099712;
        public static final int common_signin_button_text = 2131099721;
        public static final int common_signin_button_text_long = 2131099722;
        public static final int create_calendar_message = 2131099723;
        public static final int create_calendar_title = 2131099724;
        public static final int decline = 2131099725;
        public static final int store_picture_message = 2131099730;
        public static final int store_picture_title = 2131099731;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 2131296522;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {2130771999, 2130772000, 2130772001};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130772157, 2130772158, 2130772159};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
