package com.lanvalio.features.pto;

public final class R {
	private R() {}

	public static final class color {
		public static final int pto_editing_asterisk_color_selector = 0x7f0604d0;
		public static final int pto_editing_card_field_background_blue_color_selector = 0x7f0604d1;
		public static final int pto_editing_field_value_color_selector = 0x7f0604d2;
		public static final int pto_header_text_color = 0x7f0604d3;
		public static final int pto_header_tint_approved_color = 0x7f0604d4;
		public static final int pto_header_tint_cancelled_color = 0x7f0604d5;
		public static final int pto_header_tint_pending_color = 0x7f0604d6;
		public static final int pto_header_tint_rejected_color = 0x7f0604d7;
		public static final int pto_text_approved_denied_color = 0x7f0604d8;

		private color() {}
	}

	public static final class id {
		public static final int PTOListFragment = 0x7f0a000f;
		public static final int PTOLocationEditingDialog = 0x7f0a0010;
		public static final int PTOPayrollBalanceEditingDialog = 0x7f0a0011;
		public static final int PTOPolicyBottomSheetDialog = 0x7f0a0012;
		public static final int PTOReasonTextEditingDialog = 0x7f0a0013;
		public static final int PTOReasonTypeDialog = 0x7f0a0014;
		public static final int PTORequestEditingFragment = 0x7f0a0015;
		public static final int action_PTOListFragment_to_PTORequestEditingFragment = 0x7f0a004b;
		public static final int action_PTORequestEditingFragment_self = 0x7f0a004c;
		public static final int action_PTORequestEditingFragment_to_PTOLocationEditingDialog = 0x7f0a004d;
		public static final int action_PTORequestEditingFragment_to_PTOPTOReasonTypeDialog = 0x7f0a004e;
		public static final int action_PTORequestEditingFragment_to_PTOPayrollBalanceEditingDialog = 0x7f0a004f;
		public static final int action_PTORequestEditingFragment_to_PTOPolicyBottomSheetDialog = 0x7f0a0050;
		public static final int action_PTORequestEditingFragment_to_PTOReasonTextEditingDialog = 0x7f0a0051;
		public static final int action_PTORequestEditingFragment_to_amountToUseDialog = 0x7f0a0052;
		public static final int admin_note = 0x7f0a00fc;
		public static final int admin_notes = 0x7f0a00fd;
		public static final int alerts_container = 0x7f0a0116;
		public static final int amountToUseDialog = 0x7f0a011d;
		public static final int amount_hours_input = 0x7f0a0120;
		public static final int amount_to_use_asterisk = 0x7f0a0121;
		public static final int amount_to_use_container = 0x7f0a0122;
		public static final int amount_to_use_error = 0x7f0a0123;
		public static final int amount_to_use_value = 0x7f0a0124;
		public static final int approved_section = 0x7f0a013f;
		public static final int approved_text = 0x7f0a0142;
		public static final int available_payroll_balance_container = 0x7f0a015e;
		public static final int available_payroll_balance_value = 0x7f0a015f;
		public static final int balance_remaining_container = 0x7f0a0162;
		public static final int balance_remaining_value = 0x7f0a0163;
		public static final int bottom_loading_indicator = 0x7f0a01af;
		public static final int bottom_loading_indicator_container = 0x7f0a01b0;
		public static final int button_0 = 0x7f0a01c5;
		public static final int button_15 = 0x7f0a01c7;
		public static final int button_30 = 0x7f0a01ca;
		public static final int button_45 = 0x7f0a01cc;
		public static final int buttons_container = 0x7f0a01d8;
		public static final int call_office_button = 0x7f0a01dc;
		public static final int cancel_button = 0x7f0a01e7;
		public static final int cancelled_header_background = 0x7f0a01ea;
		public static final int cancelled_section = 0x7f0a01eb;
		public static final int cancelled_section_background = 0x7f0a01ec;
		public static final int cancelled_text = 0x7f0a01ee;
		public static final int caregiver_reason = 0x7f0a01fa;
		public static final int checkbox = 0x7f0a0252;
		public static final int create_request_button = 0x7f0a02f5;
		public static final int details_field = 0x7f0a0330;
		public static final int divider = 0x7f0a0370;
		public static final int duration = 0x7f0a0399;
		public static final int duration_container = 0x7f0a039a;
		public static final int duration_value = 0x7f0a039b;
		public static final int editing_list = 0x7f0a03d0;
		public static final int end_date = 0x7f0a03eb;
		public static final int end_date_asterisk = 0x7f0a03ec;
		public static final int end_date_container = 0x7f0a03ed;
		public static final int end_date_value = 0x7f0a03f0;
		public static final int end_time = 0x7f0a03f1;
		public static final int end_time_asterisk = 0x7f0a03f3;
		public static final int end_time_container = 0x7f0a03f4;
		public static final int end_time_error = 0x7f0a03f5;
		public static final int end_time_hint = 0x7f0a03f6;
		public static final int end_time_value = 0x7f0a03f8;
		public static final int footer = 0x7f0a043a;
		public static final int header = 0x7f0a050b;
		public static final int header_container = 0x7f0a050d;
		public static final int loading_indicator = 0x7f0a0656;
		public static final int loading_indicator_container = 0x7f0a0657;
		public static final int location_asterisk = 0x7f0a065a;
		public static final int location_container = 0x7f0a065b;
		public static final int materialButtonToggleGroup = 0x7f0a0673;
		public static final int nav_pto = 0x7f0a0727;
		public static final int no_data_container = 0x7f0a073f;
		public static final int no_data_message = 0x7f0a0740;
		public static final int office_name = 0x7f0a078d;
		public static final int options = 0x7f0a07b0;
		public static final int paid_time = 0x7f0a07c1;
		public static final int paid_time_policy_container = 0x7f0a07c2;
		public static final int pay_date_asterisk = 0x7f0a07d1;
		public static final int pay_date_container = 0x7f0a07d2;
		public static final int pay_date_note_container = 0x7f0a07d3;
		public static final int pay_date_value = 0x7f0a07d4;
		public static final int pay_header = 0x7f0a07d5;
		public static final int pay_request_container = 0x7f0a07d6;
		public static final int pay_section_container = 0x7f0a07d7;
		public static final int payroll_balance_asterisk = 0x7f0a07db;
		public static final int payroll_balance_container = 0x7f0a07dc;
		public static final int payroll_balance_error = 0x7f0a07dd;
		public static final int payroll_balance_value = 0x7f0a07de;
		public static final int policy = 0x7f0a07f5;
		public static final int pto_type_toggle = 0x7f0a0817;
		public static final int reason_type = 0x7f0a082a;
		public static final int recyclerView = 0x7f0a0832;
		public static final int refresh = 0x7f0a083b;
		public static final int regular_header_background = 0x7f0a083f;
		public static final int rejected_section = 0x7f0a0841;
		public static final int rejected_text = 0x7f0a0842;
		public static final int requested_amount = 0x7f0a0852;
		public static final int save_button = 0x7f0a0883;
		public static final int start_date = 0x7f0a092c;
		public static final int start_date_asterisk = 0x7f0a092d;
		public static final int start_date_container = 0x7f0a092e;
		public static final int start_date_value = 0x7f0a0931;
		public static final int start_time = 0x7f0a0933;
		public static final int start_time_asterisk = 0x7f0a0935;
		public static final int start_time_container = 0x7f0a0936;
		public static final int start_time_hint = 0x7f0a0937;
		public static final int start_time_value = 0x7f0a0939;
		public static final int status = 0x7f0a093c;
		public static final int submit_button = 0x7f0a0946;
		public static final int subtitle = 0x7f0a0949;
		public static final int temp_unavailability_button = 0x7f0a0991;
		public static final int text_input = 0x7f0a09a3;
		public static final int time_off_container = 0x7f0a09c0;
		public static final int time_off_header = 0x7f0a09c1;
		public static final int time_off_section_container = 0x7f0a09c2;
		public static final int title = 0x7f0a09dd;
		public static final int toggle_buttons_group = 0x7f0a09e4;
		public static final int type = 0x7f0a0a08;
		public static final int unavailability_type_asterisk = 0x7f0a0a09;
		public static final int unavailability_type_container = 0x7f0a0a0a;
		public static final int unavailability_type_value = 0x7f0a0a0b;
		public static final int undo_all_button = 0x7f0a0a0e;
		public static final int value = 0x7f0a0a52;

		private id() {}
	}

	public static final class layout {
		public static final int component_request_footer = 0x7f0d003e;
		public static final int component_request_header = 0x7f0d003f;
		public static final int dialog_bottomsheet_editing_amounts = 0x7f0d0053;
		public static final int dialog_bottomsheet_editing_options = 0x7f0d0054;
		public static final int dialog_bottomsheet_editing_policy = 0x7f0d0055;
		public static final int dialog_bottomsheet_editing_text = 0x7f0d0056;
		public static final int fragment_pto_request_editing = 0x7f0d00ca;
		public static final int fragment_pto_requests_list = 0x7f0d00cb;
		public static final int item_request_editing_associated_section = 0x7f0d0104;
		public static final int item_request_editing_location = 0x7f0d0105;
		public static final int item_request_editing_pay = 0x7f0d0106;
		public static final int item_request_editing_request_reason = 0x7f0d0107;
		public static final int item_request_editing_status_section = 0x7f0d0108;
		public static final int item_request_editing_temp_unavailability = 0x7f0d0109;
		public static final int item_request_paid_time = 0x7f0d010a;
		public static final int item_request_temp_unavailability = 0x7f0d010b;

		private layout() {}
	}

	public static final class menu {
		public static final int pto_list_menu = 0x7f0f0010;

		private menu() {}
	}

	public static final class navigation {
		public static final int pto_graph = 0x7f10000f;

		private navigation() {}
	}

	public static final class string {
		public static final int action_call_office_to_change = 0x7f130023;
		public static final int action_cancel_request = 0x7f130025;
		public static final int action_confirm_changes = 0x7f13002b;
		public static final int action_refresh = 0x7f130041;
		public static final int action_request_pay = 0x7f130043;
		public static final int action_request_time_off = 0x7f130044;
		public static final int action_save_request = 0x7f130047;
		public static final int action_submit_request = 0x7f13004c;
		public static final int action_undo_all = 0x7f130050;
		public static final int admin_action_approved = 0x7f130066;
		public static final int admin_action_cancelled = 0x7f130067;
		public static final int admin_action_denied = 0x7f130068;
		public static final int admin_action_pending = 0x7f130069;
		public static final int alert_cancel_pay_with_associated_unavailability_message = 0x7f130097;
		public static final int alert_cancel_request_message = 0x7f130098;
		public static final int alert_cancel_unavailability_with_associated_pay_message = 0x7f130099;
		public static final int alert_request_cannot_be_changed_message = 0x7f13009a;
		public static final int alert_request_cannot_be_changed_title = 0x7f13009b;
		public static final int alert_switch_request_action_yes = 0x7f13009c;
		public static final int alert_switch_request_message = 0x7f13009d;
		public static final int alert_switch_request_title = 0x7f13009e;
		public static final int cancel_confirmation_action_yes = 0x7f13010b;
		public static final int cancel_confirmation_title = 0x7f13010c;
		public static final int error_config_fetch_failed = 0x7f1302dc;
		public static final int dialog_title_pto_policy = 0x7f130270;
		public static final int error_balance_remaining_negative = 0x7f1302da;
		public static final int error_end_time_before_start_time = 0x7f1302dd;
		public static final int error_inline_field_required = 0x7f1302e1;
		public static final int error_inline_no_payroll_balance_available = 0x7f1302e2;
		public static final int error_no_data_pay_request = 0x7f1302e6;
		public static final int error_no_data_time_off = 0x7f1302e7;
		public static final int fragment_paid_time_off = 0x7f130403;
		public static final int fragment_title_pto_creation = 0x7f130410;
		public static final int fragment_title_pto_editing = 0x7f130411;
		public static final int fragment_title_pto_editing_pay_request = 0x7f130412;
		public static final int header_label_time_off = 0x7f13042f;
		public static final int label_change_made_today = 0x7f130479;
		public static final int label_change_made_x_days_ago = 0x7f13047a;
		public static final int label_change_made_yesterday = 0x7f13047b;
		public static final int paid_request_update_success = 0x7f13062f;
		public static final int paid_time_request_creation_success = 0x7f130630;
		public static final int pto_editing_amount_to_use_dialog_label_hours = 0x7f1306ba;
		public static final int pto_editing_amount_to_use_dialog_label_minutes = 0x7f1306bb;
		public static final int pto_editing_hint_amount_to_use = 0x7f1306bc;
		public static final int pto_editing_hint_date = 0x7f1306bd;
		public static final int pto_editing_hint_select_location = 0x7f1306be;
		public static final int pto_editing_hint_select_payroll_balance = 0x7f1306bf;
		public static final int pto_editing_hint_time = 0x7f1306c0;
		public static final int pto_editing_hint_type = 0x7f1306c1;
		public static final int pto_editing_label_amount_to_use = 0x7f1306c2;
		public static final int pto_editing_label_available_balance = 0x7f1306c3;
		public static final int pto_editing_label_balance_remaining = 0x7f1306c4;
		public static final int pto_editing_label_duration = 0x7f1306c5;
		public static final int pto_editing_label_edit_amount_to_use = 0x7f1306c6;
		public static final int pto_editing_label_end_date = 0x7f1306c7;
		public static final int pto_editing_label_end_time = 0x7f1306c8;
		public static final int pto_editing_label_location = 0x7f1306c9;
		public static final int pto_editing_label_location_dialog = 0x7f1306ca;
		public static final int pto_editing_label_note = 0x7f1306cb;
		public static final int pto_editing_label_paid_policy = 0x7f1306cc;
		public static final int pto_editing_label_pay = 0x7f1306cd;
		public static final int pto_editing_label_pay_checkbox = 0x7f1306ce;
		public static final int pto_editing_label_pay_date = 0x7f1306cf;
		public static final int pto_editing_label_payroll_balance = 0x7f1306d0;
		public static final int pto_editing_label_reason_for_request = 0x7f1306d1;
		public static final int pto_editing_label_set_balance = 0x7f1306d2;
		public static final int pto_editing_label_start_date = 0x7f1306d3;
		public static final int pto_editing_label_start_time = 0x7f1306d4;
		public static final int pto_editing_label_time_off_request = 0x7f1306d5;
		public static final int pto_editing_label_type = 0x7f1306d6;
		public static final int pto_editing_request_reason_hint = 0x7f1306d7;
		public static final int pto_label_required = 0x7f1306d8;
		public static final int pto_unavailability_type = 0x7f1306d9;
		public static final int request_cancelled_successfully = 0x7f130703;
		public static final int request_created_date = 0x7f130704;
		public static final int temp_unavailability_reason_type_medical_restrictions = 0x7f1307d7;
		public static final int temp_unavailability_reason_type_other = 0x7f1307d8;
		public static final int temp_unavailability_reason_type_personal = 0x7f1307d9;
		public static final int temp_unavailability_reason_type_sick_time = 0x7f1307da;
		public static final int temp_unavailability_reason_type_vacation = 0x7f1307db;
		public static final int temp_unavailability_request_creation_success = 0x7f1307dc;
		public static final int temp_unavailability_request_update_success = 0x7f1307dd;
		public static final int toggle_action_paid_time = 0x7f1307ff;
		public static final int toggle_action_temp_unavailability = 0x7f130800;

		private string() {}
	}

}
