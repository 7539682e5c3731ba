package com.lanvalio.features.shared;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int hideArrows = 2130969195;
    }

    public static final class dimen {
        private dimen() {}

        public static final int calendar_item_size = 2131165271;

        public static final int date_picker_size = 2131165286;

        public static final int task_v2_state_icon_size = 2131166040;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_settings = 2131231366;

        public static final int ic_settings_check = 2131231367;

        public static final int ic_settings_fingerprint = 2131231368;

        public static final int ic_settings_language = 2131231369;

        public static final int ic_settings_logout = 2131231370;

        public static final int ic_settings_privacy = 2131231371;

        public static final int ic_settings_shield = 2131231372;

        public static final int ic_settings_shield_lock = 2131231373;

        public static final int ic_settings_star = 2131231374;

        public static final int ic_settings_third_party = 2131231375;
    }

    public static final class id {
        private id() {}

        public static final int action_global_resetPasswordDialog = 2131361964;

        public static final int action_settings_fragment_to_locationDisclosureFragment = 2131362000;

        public static final int action_settings_fragment_to_troubleshootingFragment = 2131362001;

        public static final int action_settings_fragment_to_webViewFragment = 2131362002;

        public static final int am = 2131362075;

        public static final int android_version_text = 2131362086;

        public static final int app_version_text = 2131362100;

        public static final int battery_status = 2131362150;

        public static final int bottom_layout = 2131362222;

        public static final int calendar = 2131362266;

        public static final int cancel_button = 2131362279;

        public static final int chips_group = 2131362393;

        public static final int confirm_button = 2131362483;

        public static final int confirm_button_layout = 2131362484;

        public static final int connection_status = 2131362486;

        public static final int container = 2131362501;

        public static final int data_status_text = 2131362563;

        public static final int date_btn = 2131362565;

        public static final int day_names_container = 2131362578;

        public static final int day_number = 2131362579;

        public static final int expand = 2131362823;

        public static final int header = 2131363083;

        public static final int image = 2131363132;

        public static final int indicators = 2131363151;

        public static final int language_default = 2131363222;

        public static final int language_english = 2131363223;

        public static final int language_spanish = 2131363224;

        public static final int last_sync_time_container = 2131363226;

        public static final int last_sync_time_text = 2131363227;

        public static final int loading_indicator = 2131363414;

        public static final int loading_indicator_container = 2131363415;

        public static final int locationDisclosureFragment = 2131363417;

        public static final int location_container = 2131363419;

        public static final int location_label = 2131363422;

        public static final int location_text = 2131363423;

        public static final int location_time_text = 2131363424;

        public static final int memory_used_text = 2131363522;

        public static final int next = 2131363640;

        public static final int pm = 2131363823;

        public static final int power_saving_value = 2131363833;

        public static final int previous = 2131363835;

        public static final int radio_group = 2131363865;

        public static final int remaining_storage_text = 2131363908;

        public static final int resetPasswordDialog = 2131363924;

        public static final int reset_password_confirm_new_password_field = 2131363925;

        public static final int reset_password_current_password_field = 2131363926;

        public static final int reset_password_new_password_field = 2131363927;

        public static final int reset_password_ok_button = 2131363928;

        public static final int rv_days = 2131363966;

        public static final int settings_fragment = 2131364069;

        public static final int settings_graph = 2131364070;

        public static final int settings_progress_bar = 2131364071;

        public static final int sync_container = 2131364178;

        public static final int sync_queue_container = 2131364179;

        public static final int sync_queue_text = 2131364180;

        public static final int sync_status = 2131364181;

        public static final int time_eight = 2131364276;

        public static final int time_eleven = 2131364277;

        public static final int time_five = 2131364280;

        public static final int time_four = 2131364281;

        public static final int time_nine = 2131364284;

        public static final int time_of_day_group = 2131364286;

        public static final int time_one = 2131364291;

        public static final int time_seven = 2131364293;

        public static final int time_six = 2131364294;

        public static final int time_ten = 2131364296;

        public static final int time_three = 2131364298;

        public static final int time_twelve = 2131364299;

        public static final int time_two = 2131364300;

        public static final int troubleshooting_map = 2131364354;

        public static final int troubleshooting_organization_text = 2131364355;

        public static final int troubleshooting_permissions_text = 2131364356;

        public static final int troubleshootingFragment = 2131364353;

        public static final int viv_logo = 2131364488;

        public static final int webview = 2131364500;

        public static final int webview_progress_bar = 2131364501;

        public static final int webViewFragment = 2131364499;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_image_viewer = 2131558440;

        public static final int dialog_date_time_picker = 2131558492;

        public static final int dialog_language = 2131558497;

        public static final int dialog_reset_password = 2131558509;

        public static final int fragment_location_disclosure = 2131558587;

        public static final int fragment_settings = 2131558615;

        public static final int fragment_troubleshooting = 2131558620;

        public static final int fragment_webview = 2131558634;

        public static final int item_calendar_date_v2 = 2131558648;

        public static final int item_date = 2131558649;

        public static final int view_calendar = 2131558957;

        public static final int view_calendar_v2 = 2131558958;
    }

    public static final class navigation {
        private navigation() {}

        public static final int settings_graph = 2131755025;
    }

    public static final class string {
        private string() {}

        public static final int about_text = 2131951643;

        public static final int about_title = 2131951644;

        public static final int action_change_language = 2131951655;

        public static final int action_location_settings = 2131951677;

        public static final int androidVersionMessage = 2131951777;

        public static final int android_version_label = 2131951778;

        public static final int app_version_label = 2131951783;

        public static final int attach_gallery = 2131951797;

        public static final int back_button = 2131951837;

        public static final int battery_info_label = 2131951840;

        public static final int call_button_label = 2131951872;

        public static final int camera_capture_failed = 2131951881;

        public static final int cancel = 2131951882;

        public static final int clear_signature_btn_txt = 2131951999;

        public static final int client_details_new_badge = 2131952017;

        public static final int data_status_default = 2131952176;

        public static final int data_status_label = 2131952177;

        public static final int default_notification_channel_id = 2131952212;

        public static final int default_notification_channel_name = 2131952213;

        public static final int dialog_confirm_password_reset_message = 2131952228;

        public static final int dialog_disable_biometrics_action_disable = 2131952231;

        public static final int dialog_disable_biometrics_message = 2131952232;

        public static final int dialog_disable_biometrics_title = 2131952233;

        public static final int disabled = 2131952248;

        public static final int done = 2131952264;

        public static final int enabled = 2131952334;

        public static final int end_date = 2131952335;

        public static final int end_time = 2131952337;

        public static final int error = 2131952341;

        public static final int fragment_location_disclosure_title = 2131952640;

        public static final int fragment_setting_contact_us = 2131952647;

        public static final int fragment_setting_troubleshooting = 2131952648;

        public static final int fragment_settings = 2131952649;

        public static final int gps_status_label = 2131952686;

        public static final int hint_first_name = 2131952689;

        public static final int hint_last_name = 2131952690;

        public static final int label_date_time_picker = 2131952764;

        public static final int label_date_time_picker_time = 2131952765;

        public static final int landing_booking_list_empty_view_image_description = 2131952791;

        public static final int language_choice_default = 2131952806;

        public static final int language_selection_message = 2131952807;

        public static final int language_selection_title = 2131952808;

        public static final int last_sync_time_label = 2131952809;

        public static final int location_label = 2131952817;

        public static final int log_out_title = 2131952819;

        public static final int memory_usage_label = 2131952975;

        public static final int memory_usage_message = 2131952976;

        public static final int no = 2131953104;

        public static final int no_thanks = 2131953118;

        public static final int none = 2131953121;

        public static final int numberWithPercent = 2131953178;

        public static final int okay = 2131953190;

        public static final int okay_short = 2131953191;

        public static final int photo_upload_failed = 2131953216;

        public static final int privacy_webview_title = 2131953260;

        public static final int proceed_btn_txt = 2131953261;

        public static final int save = 2131953440;

        public static final int send_button_label = 2131953483;

        public static final int setting_about = 2131953486;

        public static final int setting_language = 2131953487;

        public static final int setting_location_disclosure = 2131953488;

        public static final int setting_logout = 2131953489;

        public static final int setting_privacy = 2131953490;

        public static final int setting_reset_password = 2131953491;

        public static final int setting_reset_pin = 2131953492;

        public static final int setting_terms = 2131953493;

        public static final int setting_theme = 2131953494;

        public static final int setting_third_party = 2131953495;

        public static final int settings_dialog_button_ok = 2131953496;

        public static final int settings_log_out_error_message = 2131953498;

        public static final int settings_log_out_error_title = 2131953499;

        public static final int settings_log_out_unsynced_items_confirm_message = 2131953500;

        public static final int settings_log_out_unsynced_items_title = 2131953501;

        public static final int settings_offline_mode_dialog_am_online = 2131953502;

        public static final int settings_offline_mode_dialog_body = 2131953503;

        public static final int settings_offline_mode_dialog_title = 2131953504;

        public static final int settings_online_mode_dialog_body = 2131953505;

        public static final int settings_online_mode_dialog_title = 2131953506;

        public static final int settings_password_reset_unsynced_items_confirm_message = 2131953507;

        public static final int settings_server_status_checking = 2131953509;

        public static final int settings_server_status_offline = 2131953510;

        public static final int settings_server_status_online = 2131953511;

        public static final int settings_server_status_syncing = 2131953512;

        public static final int settings_server_status_try_to_connect = 2131953513;

        public static final int settings_sync_status_checking = 2131953514;

        public static final int settings_sync_status_offline = 2131953515;

        public static final int settings_sync_status_online = 2131953516;

        public static final int settings_sync_status_pending_multiple = 2131953517;

        public static final int settings_sync_status_pending_single = 2131953518;

        public static final int settings_sync_status_syncing_multiple = 2131953519;

        public static final int settings_sync_status_syncing_single = 2131953520;

        public static final int sign_btn_txt = 2131953526;

        public static final int sign_later_btn_text = 2131953528;

        public static final int signature_instructions_dialog_title = 2131953529;

        public static final int signature_instructions_see_more = 2131953530;

        public static final int signature_lower_description_text_caregiver = 2131953531;

        public static final int signature_lower_description_text_client = 2131953532;

        public static final int signature_pad_description_txt = 2131953533;

        public static final int signature_page_count_txt = 2131953534;

        public static final int signature_prompt_greeting_txt = 2131953535;

        public static final int signature_prompt_multiple_handoff_txt = 2131953536;

        public static final int signature_prompt_multiple_no_handoff_txt = 2131953537;

        public static final int signature_prompt_single_handoff_txt = 2131953538;

        public static final int signature_prompt_single_no_handoff_txt = 2131953539;

        public static final int signature_submit_error = 2131953540;

        public static final int signatures_default_caregiver_name = 2131953541;

        public static final int signatures_default_client_name = 2131953542;

        public static final int start_date = 2131953547;

        public static final int start_time = 2131953549;

        public static final int storage_usage_message = 2131953554;

        public static final int submit = 2131953555;

        public static final int sync_pending_notification_message = 2131953567;

        public static final int sync_pending_notification_title = 2131953568;

        public static final int sync_queue_label = 2131953569;

        public static final int take_photo = 2131953571;

        public static final int tbd = 2131953622;

        public static final int text_update_failure = 2131953636;

        public static final int text_update_success = 2131953637;

        public static final int troubleshooting_app_info_label = 2131953667;

        public static final int troubleshooting_default_value = 2131953668;

        public static final int troubleshooting_device_info_label = 2131953669;

        public static final int troubleshooting_location_default = 2131953670;

        public static final int troubleshooting_organization_label = 2131953671;

        public static final int troubleshooting_permissions_fine_location = 2131953672;

        public static final int troubleshooting_permissions_label = 2131953673;

        public static final int troubleshooting_permissions_none = 2131953674;

        public static final int troubleshooting_permissions_push_notifications = 2131953675;

        public static final int troubleshooting_power_saving_label = 2131953676;

        public static final int troubleshooting_storage_label = 2131953677;

        public static final int troubleshooting_storage_version_warning = 2131953678;

        public static final int visit_details_timezone_help = 2131953876;

        public static final int yes = 2131953958;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] VivCalendarView = { 2130969195 };

        public static final int VivCalendarView_hideArrows = 0;
    }

    public static final class xml {
        private xml() {}

        public static final int settings_caregiver = 2132148230;

        public static final int settings_default = 2132148231;

        public static final int settings_family = 2132148232;

        public static final int settings_office = 2132148233;
    }
}
