package com.lanvalio.features.mar;

public final class R {
	public static final class string {

		public static final int as_needed_call_button_text = 2131951787;
		public static final int as_needed_call_button_warning = 2131951788;

		public static final int as_needed_call_dialog_title = 2131951792;
		public static final int as_needed_call_dialog_message = 2131951790;
		public static final int as_needed_call_dialog_message_with_number = 2131951791;
		public static final int as_needed_call_dialog_action = 2131951789;
		public static final int as_needed_log_failure_dialog_title = 2131951795;
		public static final int as_needed_log_failure_dialog_message = 2131951794;
		public static final int as_needed_log_failure_dialog_action = 2131951793;
		public static final int administration_error_dialog_title = 2131951728;
		public static final int administration_bad_data_error = 2131951724;
		public static final int administration_submit_failed_error = 2131951732;
		public static final int administration_validation_failed_error = 2131951737;
		public static final int administration_drug_info_error = 2131951727;
		public static final int administration_complete_message = 2131951726;
		public static final int administration_unsaved_changes_dialog_title = 2131951736;
		public static final int administration_unsaved_changes_dialog_message = 2131951733;
		public static final int administration_unsaved_changes_dialog_positive = 2131951735;
		public static final int administration_unsaved_changes_dialog_negative = 2131951734;
		public static final int administration_button_submit = 2131951725;
		public static final int administer_medication_button_label = 2131951722;
		public static final int administration_fragment_title_scheduled = 2131951731;
		public static final int administration_fragment_title_emergency = 2131951730;
		public static final int administration_fragment_title_as_needed = 2131951729;

		public static final int administered_at = 2131951723;
		public static final int refused_at = 2131953388;
		public static final int missed_at = 2131953027;
		public static final int not_applicable_at = 2131953123;

		public static final int medication_card_date_today = 2131952939;
		public static final int medication_card_dosage = 2131952940;
		public static final int medication_details_title = 2131952952;
		public static final int medication_details_not_set = 2131952950;
		public static final int medication_details_administered_label = 2131952944;
		public static final int medication_details_administration_date_label = 2131952945;
		public static final int medication_details_administration_time_label = 2131952946;
		public static final int medication_details_dosage_label = 2131952947;
		public static final int medication_details_not_applicable_label = 2131952949;
		public static final int medication_details_missed_label = 2131952948;
		public static final int medication_details_refused_label = 2131952951;
		public static final int medication_required_label = 2131952969;
		public static final int medication_additional_details_label = 2131952927;
		public static final int medication_additional_details_hint = 2131952926;
		public static final int medication_administration_details_label = 2131952928;
		public static final int medication_approval_details_label = 2131952929;
		public static final int medication_approval_details_name_label = 2131952931;
		public static final int medication_approval_details_name_hint = 2131952930;
		public static final int medication_approval_details_notes_label = 2131952933;
		public static final int medication_approval_details_notes_hint = 2131952932;
		public static final int medication_call_outcome_label = 2131952935;
		public static final int medication_call_outcome_connected = 2131952934;
		public static final int medication_call_outcome_no_answer = 2131952937;
		public static final int medication_call_outcome_wrong_number = 2131952938;
		public static final int medication_call_outcome_left_voicemail = 2131952936;
		public static final int medication_comments_label = 2131952943;
		public static final int medication_comments_hint = 2131952942;
		public static final int medication_comments_empty = 2131952941;
		public static final int medication_reason_label = 2131952968;
		public static final int medication_reason_hint = 2131952967;
		public static final int medication_follow_up_label = 2131952956;
		public static final int medication_follow_up_escalation_label = 2131952955;

		public static final int medication_type_scheduled_label = 2131952974;
		public static final int medication_type_as_needed_label = 2131952972;
		public static final int medication_type_emergency_label = 2131952973;
		public static final int medication_form_field_hint = 2131952957;
		public static final int medication_name_field_hint = 2131952966;
		public static final int medication_dosage_field_hint = 2131952953;
		public static final int medication_dosage_field_warning = 2131952954;
		public static final int medication_route_field_hint = 2131952970;
		public static final int medication_strength_field_hint = 2131952971;
		public static final int add_emergency_medication_button_label = 2131951709;

		public static final int medication_list_record_not_in_cache_error = 2131952964;
		public static final int medication_list_missing_visit_data_error = 2131952962;
		public static final int medication_list_null_response_error = 2131952963;
		public static final int medication_list_mar_disabled_error = 2131952961;
		public static final int medication_list_empty = 2131952960;
		public static final int medication_list_retry_button_label = 2131952965;

		public static final int medication_group_header_count = 2131952958;
		public static final int medication_group_header_today = 2131952959;
		public static final int mar_timezone_warning = 2131952902;

		public static final int drug_info_error = 2131952268;
		public static final int drug_info_retry_button = 2131952269;
		public static final int drug_info_button_label = 2131952267;

		public static final int follow_up_dialog_title = 2131952484;
		public static final int follow_up_dialog_subtitle = 2131952483;
		public static final int follow_up_dialog_hint = 2131952481;
		public static final int follow_up_dialog_blank_error = 2131952479;
		public static final int follow_up_dialog_submit_error = 2131952482;
		public static final int follow_up_dialog_button_text = 2131952480;
		public static final int followed_up_at = 2131952485;
		public static final int add_follow_up_button_label_zero = 2131951712;
		public static final int add_follow_up_button_label_one = 2131951710;
		public static final int add_follow_up_button_label_other = 2131951711;

		public static final int dosage_details_label = 2131952265;
		public static final int request_approval_button_label = 2131953410;
		public static final int drug_info_title = 2131952270;
		public static final int drug_summary_title = 2131952271;
		public static final int see_more = 2131953458;
		public static final int see_less = 2131953457;
		private string() {
		}
	}

	public static final class plurals {
		public static final int medication_approval_details_calls_attempted = 2131820554;
		private plurals() {
		}
	}

	public static final class id {
		public static final int medication_group_header_time = 2131363487;
		public static final int medication_group_header_divider = 2131363486;
		public static final int medication_group_header_count = 2131363485;
		public static final int medication_group_expand_icon = 2131363484;
		public static final int medication_badge_text = 2131363477;
		public static final int medication_badge = 2131363476;
		public static final int medication_subtitle = 2131363515;
		public static final int medication_description = 2131363480;
		public static final int medication_description_see_more = 2131363481;
		public static final int medication_emphasis = 2131363482;
		public static final int medication_title = 2131363518;
		public static final int medication_upper_container = 2131363520;

		public static final int medication_date_time_container = 2131363479;
		public static final int medication_date = 2131363478;
		public static final int medication_time = 2131363517;

		public static final int medication_administration_header = 2131363471;
		public static final int medication_administration_progress_bar = 2131363472;
		public static final int medication_administration_timezone_warning = 2131363474;
		public static final int medication_administration_call_warning = 2131363469;
		public static final int medication_administration_call_button = 2131363468;
		public static final int medication_administration_view_list = 2131363475;
		public static final int medication_administration_submit_button = 2131363473;
		public static final int medication_administration_drug_info_button = 2131363470;

		public static final int administration_error_message = 2131362054;

		public static final int medication_list_error_button = 2131363492;
		public static final int medication_list_error_message = 2131363493;
		public static final int list_item_medication_empty_text = 2131363389;
		public static final int list_item_medication_empty_icon = 2131363388;

		public static final int emergency_administered_toggle = 2131362780;
		public static final int emergency_administered_label = 2131362777;
		public static final int emergency_administered_time_container = 2131362778;
		public static final int emergency_administered_time_field = 2131362779;
		public static final int emergency_administered_date_container = 2131362775;
		public static final int emergency_administered_date_field = 2131362776;
		public static final int emergency_medication_required_label = 2131362784;
		public static final int emergency_medication_name_field = 2131362783;
		public static final int emergency_medication_form_field = 2131362782;
		public static final int emergency_medication_dosage_field = 2131362781;
		public static final int emergency_medication_strength_field = 2131362786;
		public static final int emergency_medication_route_field = 2131362785;

		public static final int scheduled_buttons_radio_group = 2131363981;
		public static final int administered_button = 2131362046;
		public static final int not_applicable_button = 2131363656;
		public static final int refused_button = 2131363902;
		public static final int missed_button = 2131363558;

		public static final int administration_details_required_label = 2131362051;
		public static final int administration_details_dosage_field = 2131362050;
		public static final int administration_details_dosage_container = 2131362049;
		public static final int administration_details_date_field = 2131362048;
		public static final int administration_details_date_container = 2131362047;
		public static final int administration_details_time_field = 2131362053;
		public static final int administration_details_time_container = 2131362052;

		public static final int medication_interaction_chevron = 2131363490;
		public static final int medication_interaction_button = 2131363489;

		public static final int reason_required_label = 2131363880;
		public static final int reason_field = 2131363879;

		public static final int medicationAdministrationFragment = 2131363465;
		public static final int mar_graph = 2131363436;
		public static final int action_medicationAdministrationFragment_to_drugInfoFragment = 2131361975;
		public static final int drugInfoFragment = 2131362700;

		public static final int scheduled_administered_time_field = 2131363980;
		public static final int scheduled_administered_time_container = 2131363979;
		public static final int scheduled_administered_date_field = 2131363978;
		public static final int scheduled_administered_date_container = 2131363977;
		public static final int scheduled_medication_instructions = 2131363986;
		public static final int scheduled_medication_instructions_see_more = 2131363987;
		public static final int scheduled_medication_emphasis = 2131363985;
		public static final int scheduled_medication_subtitle = 2131363988;
		public static final int scheduled_medication_date = 2131363983;
		public static final int scheduled_medication_time = 2131363989;
		public static final int scheduled_medication_title = 2131363990;
		public static final int scheduled_medication_date_time_container = 2131363984;

		public static final int dialog_follow_up_header = 2131362617;
		public static final int dialog_follow_up_field = 2131362616;
		public static final int follow_up_text = 2131362872;
		public static final int follow_up_time_label = 2131362873;
		public static final int follow_up_progress_bar = 2131362871;

		public static final int carousel_item_container = 2131362305;
		public static final int drug_image = 2131362701;
		public static final int approval_details_notes_field = 2131362108;
		public static final int approval_details_required_label = 2131362109;
		public static final int approval_details_name_field = 2131362107;
		public static final int call_outcome_value_label = 2131362274;
		public static final int call_outcome_radio_container = 2131362272;
		public static final int call_outcome_radio_group = 2131362273;
		public static final int call_outcome_wrong_number = 2131362275;
		public static final int call_outcome_left_voicemail = 2131362270;
		public static final int call_outcome_no_answer = 2131362271;
		public static final int call_outcome_connected = 2131362269;
		public static final int comments_field = 2131362457;
		public static final int drug_summary_see_more = 2131362711;
		public static final int drug_summary_body = 2131362710;
		public static final int drug_instructions_subtitle = 2131362708;
		public static final int drug_instructions_body = 2131362707;
		public static final int drug_instructions_title = 2131362709;
		public static final int drug_info_retry_button = 2131362706;
		public static final int drug_info_progress_bar = 2131362705;
		public static final int drug_info_content = 2131362702;
		public static final int drug_info_error_display = 2131362703;
		public static final int drug_info_image_list = 2131362704;
		public static final int add_emergency_medication_button = 2131362031;
		private id() {
		}
	}

	public static final class layout {
		public static final int fragment_medication_administration = 2131558589;
		public static final int list_item_medication_header = 2131558797;
		public static final int list_item_medication_empty = 2131558795;
		public static final int list_item_medication_error = 2131558796;
		public static final int list_item_medication = 2131558793;
		public static final int list_item_medication_emergency_button = 2131558794;
		public static final int list_item_administration_as_needed_medication = 2131558692;
		public static final int list_item_administration_scheduled_medication = 2131558701;
		public static final int list_item_administration_emergency_medication = 2131558697;
		public static final int list_item_administration_error = 2131558698;

		public static final int list_item_administration_details = 2131558695;
		public static final int list_item_administration_approval_instructions = 2131558691;
		public static final int list_item_administration_call_outcome = 2131558693;
		public static final int list_item_administration_comments = 2131558694;
		public static final int list_item_administration_reason = 2131558700;
		public static final int list_item_administration_drug_summary = 2131558696;
		public static final int list_item_administration_follow_up = 2131558699;

		public static final int list_item_drug_image = 2131558756;
		public static final int fragment_drug_info = 2131558570;
		public static final int fragment_follow_up_dialog = 2131558573;

		private layout() {
		}
	}

	public static final class navigation {
		public static final int mar_graph = 2131755020;
		private navigation() {
		}
	}

	public static final class color {
		public static final int administration_text_entry_icon = 2131099681;
		public static final int as_needed_call_warning_icon = 2131099690;

		public static final int administration_list_interactable = 2131099680;
		public static final int administration_action_button = 2131099677;
		public static final int administration_header_label_text = 2131099678;
		public static final int administration_header_value_text = 2131099679;

		public static final int medication_result_warning_background = 2131100743;
		public static final int medication_result_warning_foreground = 2131100744;

		public static final int medication_result_not_applicable_background = 2131100739;
		public static final int medication_result_not_applicable_foreground = 2131100740;

		public static final int medication_result_positive_background = 2131100741;
		public static final int medication_result_positive_foreground = 2131100742;

		public static final int medication_result_negative_background = 2131100737;
		public static final int medication_result_negative_foreground = 2131100738;

		public static final int medication_card_stroke = 2131100719;
		public static final int medication_list_interactable = 2131100736;
		public static final int medication_list_background = 2131100723;
		public static final int medication_list_date_time = 2131100724;
		public static final int medication_list_dosage = 2131100725;
		public static final int medication_list_empty_view_icon = 2131100726;
		public static final int medication_list_header_count_text_default = 2131100727;

		public static final int medication_form_icon_as_needed = 2131100720;
		public static final int medication_form_icon_emergency = 2131100721;
		public static final int medication_form_icon_scheduled = 2131100722;

		public static final int medication_list_header_divider_complete = 2131100728;
		public static final int medication_list_header_divider_default = 2131100729;
		public static final int medication_list_header_divider_passed = 2131100730;
		public static final int medication_list_header_divider_urgent = 2131100731;
		public static final int medication_list_header_text_complete = 2131100732;
		public static final int medication_list_header_text_default = 2131100733;
		public static final int medication_list_header_text_passed = 2131100734;
		public static final int medication_list_header_text_urgent = 2131100735;

		public static final int mar_timezone_warning_icon = 2131100553;
		public static final int add_emergency_medication_button = 2131099676;
		private color() {
		}
	}

	public static final class drawable {
		public static final int medication_list_header_gradient_passed = 2131231446;
		public static final int medication_list_header_gradient_complete = 2131231444;
		public static final int medication_list_header_gradient_urgent = 2131231447;
		public static final int medication_list_header_gradient_default = 2131231445;
		private drawable() {
		}
	}

	public static final class dimen {
		public static final int medication_card_stroke_width_complete = 2131165799;
		public static final int medication_card_stroke_width_default = 2131165800;
		private dimen() {
		}
	}

	private R() {
	}
}
