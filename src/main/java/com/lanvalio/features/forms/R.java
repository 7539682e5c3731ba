package com.lanvalio.features.forms;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int form_complete = 2131231207;

    public static final int forms_add_button_dotted_border = 2131231208;

    public static final int forms_selected_item_background = 2131231209;

    public static final int ic_forms_arrow = 2131231294;

    private drawable() {}
  }

  public static final class id {
    public static final int ICD10CodeSearchFragment = 2131361801;

    public static final int action_ICD10CodeSearchFragment_to_formICD10CodeEditFragment = 2131361866;

    public static final int action_formDetailsFragment_to_formReviewFragment = 2131361924;

    public static final int action_formDetailsFragment_to_formSectionDetailsFragment = 2131361925;

    public static final int action_formListFragment_to_formActivity = 2131361926;

    public static final int action_formSectionDetailsFragment_self = 2131361927;

    public static final int action_formSectionDetailsFragment_to_ICD10CodeSearchFragment = 2131361928;

    public static final int action_formSectionDetailsFragment_to_addressSearchFragment = 2131361929;

    public static final int action_formSectionDetailsFragment_to_formGoalEditFragment = 2131361930;

    public static final int action_formSectionDetailsFragment_to_formICD10CodeEditFragment = 2131361931;

    public static final int action_formSectionDetailsFragment_to_formMedicationOptionEditFragment = 2131361932;

    public static final int action_formSectionDetailsFragment_to_formTaskEditFragment = 2131361933;

    public static final int action_formSectionDetailsFragment_to_medicationSearchFragment = 2131361934;

    public static final int action_formSectionDetailsFragment_to_personSearchFragment = 2131361935;

    public static final int action_formSectionDetailsFragment_to_referrerOrganizationSearchFragment = 2131361936;

    public static final int action_formSectionDetailsFragment_to_referrerSearchFragment = 2131361937;

    public static final int action_formSectionDetailsFragment_to_taskSearchFragment = 2131361938;

    public static final int action_formSectionDetailsFragment_to_textQuestionInputDialog = 2131361939;

    public static final int action_medicationSearchFragment_to_formMedicationOptionEditFragment = 2131361976;

    public static final int action_taskSearchFragment_to_formTaskEditFragment = 2131362003;

    public static final int activity_form_submission_complete_guideline = 2131362029;

    public static final int addressSearchFragment = 2131362036;

    public static final int address_search_empty_view = 2131362037;

    public static final int address_search_list = 2131362038;

    public static final int address_search_text = 2131362039;

    public static final int booking_datetime_layout = 2131362182;

    public static final int dialog_form_text_question_input_cancel_button = 2131362618;

    public static final int dialog_form_text_question_input_description = 2131362619;

    public static final int dialog_form_text_question_input_done_button = 2131362620;

    public static final int dialog_form_text_question_input_value = 2131362621;

    public static final int formActivity = 2131362879;

    public static final int formDetailsFragment = 2131362880;

    public static final int formGoalEditFragment = 2131362881;

    public static final int formICD10CodeEditFragment = 2131362882;

    public static final int formListFragment = 2131362883;

    public static final int formMedicationOptionEditFragment = 2131362884;

    public static final int formReviewFragment = 2131362885;

    public static final int formSectionDetailsFragment = 2131362886;

    public static final int formTaskEditFragment = 2131362887;

    public static final int form_clear_signature_btn = 2131362888;

    public static final int form_complete_done_button = 2131362889;

    public static final int form_complete_image = 2131362890;

    public static final int form_complete_prompt = 2131362891;

    public static final int form_complete_subtext = 2131362892;

    public static final int form_details_assignee_label = 2131362893;

    public static final int form_details_back_arrow = 2131362894;

    public static final int form_details_button_container = 2131362895;

    public static final int form_details_fragment_container = 2131362896;

    public static final int form_details_progress_bar = 2131362897;

    public static final int form_details_progress_value = 2131362898;

    public static final int form_details_required_questions_count = 2131362899;

    public static final int form_details_required_questions_display = 2131362900;

    public static final int form_details_required_questions_label = 2131362901;

    public static final int form_details_review_button = 2131362902;

    public static final int form_details_section_content = 2131362903;

    public static final int form_details_section_list = 2131362904;

    public static final int form_details_title_label = 2131362905;

    public static final int form_details_upper_content = 2131362906;

    public static final int form_empty_view = 2131362907;

    public static final int form_graph = 2131362908;

    public static final int form_list = 2131362909;

    public static final int form_list_graph = 2131362910;

    public static final int form_list_swipe_refresh_layout = 2131362911;

    public static final int form_nav_host_fragment = 2131362912;

    public static final int form_question_date_day_container = 2131362913;

    public static final int form_question_date_day_edit = 2131362914;

    public static final int form_question_date_day_remove = 2131362915;

    public static final int form_question_date_day_value = 2131362916;

    public static final int form_question_date_description = 2131362917;

    public static final int form_question_date_required_asterisk = 2131362918;

    public static final int form_question_date_required_indicator = 2131362919;

    public static final int form_question_date_time_container = 2131362920;

    public static final int form_question_date_time_edit = 2131362921;

    public static final int form_question_date_time_remove = 2131362922;

    public static final int form_question_date_time_value = 2131362923;

    public static final int form_question_referrer_container = 2131362924;

    public static final int form_question_referrer_description = 2131362925;

    public static final int form_question_referrer_heading = 2131362926;

    public static final int form_question_referrer_notes_container = 2131362927;

    public static final int form_question_referrer_notes_heading = 2131362928;

    public static final int form_question_referrer_notes_value = 2131362929;

    public static final int form_question_referrer_organization_container = 2131362930;

    public static final int form_question_referrer_organization_heading = 2131362931;

    public static final int form_question_referrer_organization_notes_container = 2131362932;

    public static final int form_question_referrer_organization_notes_heading = 2131362933;

    public static final int form_question_referrer_organization_notes_value = 2131362934;

    public static final int form_question_referrer_organization_value = 2131362935;

    public static final int form_question_referrer_required_asterisk = 2131362936;

    public static final int form_question_referrer_required_indicator = 2131362937;

    public static final int form_question_referrer_value = 2131362938;

    public static final int form_question_single_select_description = 2131362939;

    public static final int form_question_single_select_edit = 2131362940;

    public static final int form_question_single_select_remove = 2131362941;

    public static final int form_question_single_select_required_asterisk = 2131362942;

    public static final int form_question_single_select_required_indicator = 2131362943;

    public static final int form_question_single_select_value = 2131362944;

    public static final int form_question_single_select_value_container = 2131362945;

    public static final int form_review_back_arrow = 2131362946;

    public static final int form_review_question_list = 2131362947;

    public static final int form_review_submit_button = 2131362948;

    public static final int form_section_details_back_arrow = 2131362949;

    public static final int form_section_details_description = 2131362950;

    public static final int form_section_details_progress_bar = 2131362951;

    public static final int form_section_details_question_list = 2131362952;

    public static final int form_section_details_required_questions_remaining_container = 2131362953;

    public static final int form_section_details_required_questions_remaining_text = 2131362954;

    public static final int form_section_details_shortcut_list = 2131362955;

    public static final int form_section_details_title = 2131362956;

    public static final int form_sign_instructions_see_more = 2131362957;

    public static final int form_sign_instructions_txt = 2131362958;

    public static final int form_signature_accept_btn = 2131362959;

    public static final int form_signature_back_btn = 2131362960;

    public static final int form_signature_frame = 2131362961;

    public static final int form_signature_pad = 2131362962;

    public static final int form_signature_pad_description = 2131362963;

    public static final int form_signature_pad_progress_bar = 2131362964;

    public static final int form_signer_name_back_button = 2131362965;

    public static final int form_signer_name_continue_button = 2131362966;

    public static final int form_signer_name_first_name_entry = 2131362967;

    public static final int form_signer_name_last_name_entry = 2131362968;

    public static final int fragment_address_prompt = 2131362970;

    public static final int fragment_address_search_empty_view_image = 2131362971;

    public static final int fragment_address_search_empty_view_text = 2131362972;

    public static final int fragment_careplan_form_back_arrow = 2131362978;

    public static final int fragment_careplan_form_display = 2131362979;

    public static final int fragment_careplan_form_header = 2131362980;

    public static final int fragment_careplan_form_title = 2131362981;

    public static final int fragment_form_goal_edit_details_field = 2131362997;

    public static final int fragment_form_goal_edit_details_label = 2131362998;

    public static final int fragment_form_goal_edit_end_date_clear_button = 2131362999;

    public static final int fragment_form_goal_edit_end_date_field = 2131363000;

    public static final int fragment_form_goal_edit_end_date_label = 2131363001;

    public static final int fragment_form_goal_edit_left_button = 2131363002;

    public static final int fragment_form_goal_edit_right_button = 2131363003;

    public static final int fragment_form_goal_edit_start_date_clear_button = 2131363004;

    public static final int fragment_form_goal_edit_start_date_field = 2131363005;

    public static final int fragment_form_goal_edit_start_date_label = 2131363006;

    public static final int fragment_form_goal_edit_status_container = 2131363007;

    public static final int fragment_form_goal_edit_status_label = 2131363008;

    public static final int fragment_form_goal_edit_status_selector = 2131363009;

    public static final int fragment_form_goal_edit_title = 2131363010;

    public static final int fragment_form_goal_edit_title_field = 2131363011;

    public static final int fragment_form_goal_edit_title_label = 2131363012;

    public static final int fragment_form_review_button_container = 2131363013;

    public static final int fragment_form_review_header = 2131363014;

    public static final int fragment_form_review_subtitle = 2131363015;

    public static final int fragment_form_review_title = 2131363016;

    public static final int fragment_form_section_details_header = 2131363017;

    public static final int fragment_form_section_details_required_questions_remaining_arrow = 2131363018;

    public static final int fragment_form_section_details_scrollable_content = 2131363019;

    public static final int fragment_form_signer_name_instructions_label = 2131363020;

    public static final int fragment_form_signer_name_prompt = 2131363021;

    public static final int fragment_medication_search_empty_view_image = 2131363022;

    public static final int fragment_medication_search_empty_view_text = 2131363023;

    public static final int fragment_medication_search_prompt = 2131363024;

    public static final int fragment_organization_prompt = 2131363030;

    public static final int fragment_organization_search_empty_view_image = 2131363031;

    public static final int fragment_organization_search_empty_view_text = 2131363032;

    public static final int fragment_person_prompt = 2131363033;

    public static final int fragment_person_search_empty_view_image = 2131363034;

    public static final int fragment_person_search_empty_view_text = 2131363035;

    public static final int fragment_referrer_prompt = 2131363039;

    public static final int fragment_referrer_search_empty_view_image = 2131363040;

    public static final int fragment_referrer_search_empty_view_text = 2131363041;

    public static final int fragment_task_prompt = 2131363047;

    public static final int fragment_task_search_add_button = 2131363048;

    public static final int fragment_task_search_empty_view = 2131363049;

    public static final int fragment_task_search_empty_view_image = 2131363050;

    public static final int fragment_task_search_empty_view_text = 2131363051;

    public static final int fragment_task_search_footer = 2131363052;

    public static final int fragment_task_search_list = 2131363053;

    public static final int fragment_task_search_quick_mode_toggle = 2131363054;

    public static final int fragment_task_search_selected_list = 2131363055;

    public static final int fragment_task_search_selected_list_title = 2131363056;

    public static final int fragment_task_search_text = 2131363057;

    public static final int icd10_code_add_button = 2131363107;

    public static final int icd10_code_details_label = 2131363108;

    public static final int icd10_code_end_date_clear_button = 2131363109;

    public static final int icd10_code_end_date_field = 2131363110;

    public static final int icd10_code_end_date_validation_warning = 2131363111;

    public static final int icd10_code_info_container = 2131363112;

    public static final int icd10_code_name_label = 2131363113;

    public static final int icd10_code_search_back_arrow = 2131363114;

    public static final int icd10_code_search_empty_view = 2131363115;

    public static final int icd10_code_search_empty_view_image = 2131363116;

    public static final int icd10_code_search_empty_view_text = 2131363117;

    public static final int icd10_code_search_list = 2131363118;

    public static final int icd10_code_search_next_button = 2131363119;

    public static final int icd10_code_search_prompt = 2131363120;

    public static final int icd10_code_search_text = 2131363121;

    public static final int icd10_code_start_date_clear_button = 2131363122;

    public static final int icd10_code_start_date_field = 2131363123;

    public static final int list_item_form_booking_button = 2131363267;

    public static final int list_item_form_category_arrow = 2131363268;

    public static final int list_item_form_category_arrow_new = 2131363269;

    public static final int list_item_form_category_content = 2131363270;

    public static final int list_item_form_category_description = 2131363271;

    public static final int list_item_form_category_description_new = 2131363272;

    public static final int list_item_form_category_divider = 2131363273;

    public static final int list_item_form_category_divider_new = 2131363274;

    public static final int list_item_form_category_header = 2131363275;

    public static final int list_item_form_category_header_new = 2131363276;

    public static final int list_item_form_category_question_list = 2131363277;

    public static final int list_item_form_category_title = 2131363278;

    public static final int list_item_form_category_title_new = 2131363279;

    public static final int list_item_form_diff_section_view = 2131363280;

    public static final int list_item_form_diff_title = 2131363281;

    public static final int list_item_form_heading_arrow = 2131363282;

    public static final int list_item_form_heading_header = 2131363283;

    public static final int list_item_form_heading_title = 2131363284;

    public static final int list_item_form_icon = 2131363285;

    public static final int list_item_form_main_content = 2131363286;

    public static final int list_item_form_progress_bar = 2131363287;

    public static final int list_item_form_progress_value = 2131363288;

    public static final int list_item_form_question_checkbox_description = 2131363289;

    public static final int list_item_form_question_checkbox_element_checkbox = 2131363290;

    public static final int list_item_form_question_checkbox_element_text = 2131363291;

    public static final int list_item_form_question_checkbox_empty_state = 2131363292;

    public static final int list_item_form_question_checkbox_list = 2131363293;

    public static final int list_item_form_question_checkbox_required_asterisk = 2131363294;

    public static final int list_item_form_question_checkbox_required_indicator = 2131363295;

    public static final int list_item_form_question_chosen_item_edit_button = 2131363296;

    public static final int list_item_form_question_chosen_item_icon = 2131363297;

    public static final int list_item_form_question_chosen_item_name = 2131363298;

    public static final int list_item_form_question_chosen_item_remove_button = 2131363299;

    public static final int list_item_form_question_chosen_item_subtext = 2131363300;

    public static final int list_item_form_question_goal_add_button = 2131363301;

    public static final int list_item_form_question_goal_description = 2131363302;

    public static final int list_item_form_question_goal_empty_state = 2131363303;

    public static final int list_item_form_question_goal_required_asterisk = 2131363304;

    public static final int list_item_form_question_goal_required_indicator = 2131363305;

    public static final int list_item_form_question_goal_selected_list = 2131363306;

    public static final int list_item_form_question_icd_10_list_add_button = 2131363307;

    public static final int list_item_form_question_icd_10_list_description = 2131363308;

    public static final int list_item_form_question_icd_10_list_empty_state = 2131363309;

    public static final int list_item_form_question_icd_10_list_required_asterisk = 2131363310;

    public static final int list_item_form_question_icd_10_list_required_indicator = 2131363311;

    public static final int list_item_form_question_icd_10_list_selected_list = 2131363312;

    public static final int list_item_form_question_image_description = 2131363313;

    public static final int list_item_form_question_image_empty_state = 2131363314;

    public static final int list_item_form_question_image_required_asterisk = 2131363315;

    public static final int list_item_form_question_image_required_indicator = 2131363316;

    public static final int list_item_form_question_image_select_images_button = 2131363317;

    public static final int list_item_form_question_image_selected_list = 2131363318;

    public static final int list_item_form_question_image_take_photo_button = 2131363319;

    public static final int list_item_form_question_instruction_description = 2131363320;

    public static final int list_item_form_question_instruction_required_asterisk = 2131363321;

    public static final int list_item_form_question_instruction_required_indicator = 2131363322;

    public static final int list_item_form_question_medication_add_button = 2131363323;

    public static final int list_item_form_question_medication_description = 2131363324;

    public static final int list_item_form_question_medication_empty_state = 2131363325;

    public static final int list_item_form_question_medication_required_asterisk = 2131363326;

    public static final int list_item_form_question_medication_required_indicator = 2131363327;

    public static final int list_item_form_question_medication_selected_list = 2131363328;

    public static final int list_item_form_question_number_description = 2131363329;

    public static final int list_item_form_question_number_required_asterisk = 2131363330;

    public static final int list_item_form_question_number_required_indicator = 2131363331;

    public static final int list_item_form_question_number_value = 2131363332;

    public static final int list_item_form_question_radio_description = 2131363333;

    public static final int list_item_form_question_radio_empty_state = 2131363334;

    public static final int list_item_form_question_radio_group = 2131363335;

    public static final int list_item_form_question_radio_required_asterisk = 2131363336;

    public static final int list_item_form_question_radio_required_indicator = 2131363337;

    public static final int list_item_form_question_selected_image_remove_button = 2131363338;

    public static final int list_item_form_question_selected_image_view = 2131363339;

    public static final int list_item_form_question_task_add_button = 2131363340;

    public static final int list_item_form_question_task_description = 2131363341;

    public static final int list_item_form_question_task_empty_state = 2131363342;

    public static final int list_item_form_question_task_required_asterisk = 2131363343;

    public static final int list_item_form_question_task_required_indicator = 2131363344;

    public static final int list_item_form_question_task_selected_list = 2131363345;

    public static final int list_item_form_question_text_description = 2131363346;

    public static final int list_item_form_question_text_required_asterisk = 2131363347;

    public static final int list_item_form_question_text_required_indicator = 2131363348;

    public static final int list_item_form_question_text_value = 2131363349;

    public static final int list_item_form_question_unknown_description = 2131363350;

    public static final int list_item_form_question_unknown_required_asterisk = 2131363351;

    public static final int list_item_form_question_unknown_required_indicator = 2131363352;

    public static final int list_item_form_question_unknown_warning = 2131363353;

    public static final int list_item_form_read_only_section_arrow = 2131363354;

    public static final int list_item_form_read_only_section_content = 2131363355;

    public static final int list_item_form_read_only_section_description = 2131363356;

    public static final int list_item_form_read_only_section_divider = 2131363357;

    public static final int list_item_form_read_only_section_header = 2131363358;

    public static final int list_item_form_read_only_section_list = 2131363359;

    public static final int list_item_form_read_only_section_number_badge = 2131363360;

    public static final int list_item_form_read_only_section_title = 2131363361;

    public static final int list_item_form_section_arrow = 2131363362;

    public static final int list_item_form_section_divider = 2131363363;

    public static final int list_item_form_section_guideline = 2131363364;

    public static final int list_item_form_section_name = 2131363365;

    public static final int list_item_form_section_progress_bar = 2131363366;

    public static final int list_item_form_section_required_questions_count = 2131363367;

    public static final int list_item_form_section_shortcut_selected_text = 2131363368;

    public static final int list_item_form_section_shortcut_text = 2131363369;

    public static final int list_item_form_send_date = 2131363370;

    public static final int list_item_form_simple_search_result_text = 2131363371;

    public static final int list_item_form_subtitle = 2131363372;

    public static final int list_item_form_task_goal_checkbox = 2131363373;

    public static final int list_item_form_task_goal_subtitle = 2131363374;

    public static final int list_item_form_task_goal_title = 2131363375;

    public static final int list_item_form_task_option_bar = 2131363376;

    public static final int list_item_form_task_option_bottom_border = 2131363377;

    public static final int list_item_form_task_option_right_border = 2131363378;

    public static final int list_item_form_task_option_title = 2131363379;

    public static final int list_item_form_task_option_top_border = 2131363380;

    public static final int list_item_form_task_selected_visit_type_remove_button = 2131363381;

    public static final int list_item_form_task_selected_visit_type_text = 2131363382;

    public static final int list_item_form_task_visit_type_label = 2131363383;

    public static final int list_item_form_template_icon = 2131363384;

    public static final int list_item_form_template_subtitle = 2131363385;

    public static final int list_item_form_template_title = 2131363386;

    public static final int list_item_form_title = 2131363387;

    public static final int list_item_search_icd10_code_arrow = 2131363395;

    public static final int list_item_search_icd10_code_arrow_container = 2131363396;

    public static final int list_item_search_icd10_code_billable_tag = 2131363397;

    public static final int list_item_search_icd10_code_description = 2131363398;

    public static final int list_item_search_icd10_code_info_container = 2131363399;

    public static final int list_item_search_icd10_code_title = 2131363400;

    public static final int list_item_search_medication_arrow = 2131363401;

    public static final int list_item_search_medication_option_details = 2131363402;

    public static final int list_item_search_medication_option_icon = 2131363403;

    public static final int list_item_search_medication_option_name = 2131363404;

    public static final int list_item_search_medication_text = 2131363405;

    public static final int list_item_task_category_search_result_list = 2131363406;

    public static final int list_item_task_category_search_result_title = 2131363407;

    public static final int list_item_task_search_result_selected_remove_button = 2131363408;

    public static final int list_item_task_search_result_selected_text = 2131363409;

    public static final int medicationSearchFragment = 2131363466;

    public static final int medication_add_button = 2131363467;

    public static final int medication_frequency_field = 2131363483;

    public static final int medication_ingredients_field = 2131363488;

    public static final int medication_manual_fields_container = 2131363495;

    public static final int medication_name_field = 2131363496;

    public static final int medication_option_container = 2131363497;

    public static final int medication_option_details_label = 2131363498;

    public static final int medication_option_edit_button = 2131363499;

    public static final int medication_option_icon = 2131363500;

    public static final int medication_option_name_label = 2131363501;

    public static final int medication_reason_field = 2131363502;

    public static final int medication_route_field = 2131363503;

    public static final int medication_search_add_button = 2131363504;

    public static final int medication_search_back_arrow = 2131363505;

    public static final int medication_search_empty_view = 2131363506;

    public static final int medication_search_list = 2131363507;

    public static final int medication_search_next_button = 2131363508;

    public static final int medication_search_text = 2131363509;

    public static final int medication_start_date_clear_button = 2131363510;

    public static final int medication_start_date_field = 2131363511;

    public static final int medication_stop_date_clear_button = 2131363512;

    public static final int medication_stop_date_field = 2131363513;

    public static final int medication_strength_field = 2131363514;

    public static final int organization_search_empty_view = 2131363765;

    public static final int organization_search_list = 2131363766;

    public static final int organization_search_text = 2131363767;

    public static final int personSearchFragment = 2131363814;

    public static final int person_search_empty_view = 2131363815;

    public static final int person_search_list = 2131363816;

    public static final int person_search_text = 2131363817;

    public static final int progress_bar = 2131363856;

    public static final int referrerOrganizationSearchFragment = 2131363893;

    public static final int referrerSearchFragment = 2131363895;

    public static final int referrer_search_empty_view = 2131363896;

    public static final int referrer_search_list = 2131363897;

    public static final int referrer_search_text = 2131363898;

    public static final int signature_pager = 2131364091;

    public static final int taskSearchFragment = 2131364206;

    public static final int task_edit_goal_container = 2131364212;

    public static final int task_edit_goal_selector = 2131364213;

    public static final int task_edit_left_button = 2131364214;

    public static final int task_edit_right_button = 2131364215;

    public static final int task_edit_scale_baseline_label = 2131364216;

    public static final int task_edit_scale_baseline_selector = 2131364217;

    public static final int task_edit_scale_bottom_dot = 2131364218;

    public static final int task_edit_scale_bottom_label = 2131364219;

    public static final int task_edit_scale_container = 2131364220;

    public static final int task_edit_scale_dot_spacer = 2131364221;

    public static final int task_edit_scale_top_dot = 2131364222;

    public static final int task_edit_scale_top_label = 2131364223;

    public static final int task_edit_selected_visit_types = 2131364224;

    public static final int task_edit_title_label = 2131364225;

    public static final int task_edit_visit_type_label = 2131364226;

    public static final int task_edit_visit_type_search_text = 2131364227;

    public static final int task_edit_visit_type_selector = 2131364228;

    public static final int task_header_label = 2131364230;

    public static final int task_instructions_field = 2131364232;

    public static final int task_time_field = 2131364234;

    public static final int task_time_field_clear_button = 2131364235;

    public static final int textQuestionInputDialog = 2131364247;

    private id() {}
  }

  public static final class layout {
    public static final int activity_form = 2131558437;

    public static final int activity_form_complete = 2131558438;

    public static final int activity_form_signing = 2131558439;

    public static final int dialog_form_text_question_input = 2131558494;

    public static final int form_goal_spinner_item = 2131558541;

    public static final int form_question_single_select = 2131558542;

    public static final int fragment_address_search = 2131558543;

    public static final int fragment_careplan_form = 2131558554;

    public static final int fragment_form_details = 2131558574;

    public static final int fragment_form_goal_edit = 2131558575;

    public static final int fragment_form_icd10_code_edit = 2131558576;

    public static final int fragment_form_list = 2131558577;

    public static final int fragment_form_medication_option_edit = 2131558578;

    public static final int fragment_form_review = 2131558579;

    public static final int fragment_form_section_details = 2131558580;

    public static final int fragment_form_signature = 2131558581;

    public static final int fragment_form_signer_name = 2131558582;

    public static final int fragment_form_task_edit = 2131558583;

    public static final int fragment_icd10_search = 2131558585;

    public static final int fragment_medication_search = 2131558590;

    public static final int fragment_person_search = 2131558600;

    public static final int fragment_referrer_organization_search = 2131558605;

    public static final int fragment_referrer_search = 2131558606;

    public static final int fragment_task_search = 2131558616;

    public static final int list_item_form = 2131558760;

    public static final int list_item_form_category = 2131558761;

    public static final int list_item_form_category_new = 2131558762;

    public static final int list_item_form_diff_section = 2131558763;

    public static final int list_item_form_group_header = 2131558764;

    public static final int list_item_form_list_empty = 2131558765;

    public static final int list_item_form_question_checkbox = 2131558766;

    public static final int list_item_form_question_checkbox_element = 2131558767;

    public static final int list_item_form_question_chosen_item = 2131558768;

    public static final int list_item_form_question_date = 2131558769;

    public static final int list_item_form_question_goal = 2131558770;

    public static final int list_item_form_question_icd10_list = 2131558771;

    public static final int list_item_form_question_image = 2131558772;

    public static final int list_item_form_question_instruction = 2131558773;

    public static final int list_item_form_question_medication = 2131558774;

    public static final int list_item_form_question_number = 2131558775;

    public static final int list_item_form_question_radio = 2131558776;

    public static final int list_item_form_question_referrer = 2131558777;

    public static final int list_item_form_question_selected_image = 2131558778;

    public static final int list_item_form_question_task = 2131558779;

    public static final int list_item_form_question_text = 2131558780;

    public static final int list_item_form_question_unknown = 2131558781;

    public static final int list_item_form_read_only_section = 2131558782;

    public static final int list_item_form_section = 2131558783;

    public static final int list_item_form_section_shortcut = 2131558784;

    public static final int list_item_form_section_shortcut_selected = 2131558785;

    public static final int list_item_form_simple_search_result = 2131558786;

    public static final int list_item_form_task_goal = 2131558787;

    public static final int list_item_form_task_option = 2131558788;

    public static final int list_item_form_task_selected_visit_type = 2131558789;

    public static final int list_item_form_task_visit_type = 2131558790;

    public static final int list_item_form_template = 2131558791;

    public static final int list_item_search_icd10_code = 2131558830;

    public static final int list_item_search_medication = 2131558831;

    public static final int list_item_search_medication_option = 2131558832;

    public static final int list_item_task_category_search_result = 2131558833;

    public static final int list_item_task_search_result_selected = 2131558834;

    private layout() {}
  }

  public static final class navigation {
    public static final int form_graph = 2131755017;

    public static final int form_list_graph = 2131755018;

    private navigation() {}
  }

  public static final class string {
    public static final int form_complete_button_text = 2131952489;

    public static final int form_complete_prompt = 2131952490;

    public static final int form_complete_subtext = 2131952491;

    public static final int form_data_missing_error = 2131952492;

    public static final int form_date_hint = 2131952493;

    public static final int form_details_back_button_description = 2131952494;

    public static final int form_details_required_questions_completed = 2131952495;

    public static final int form_details_required_questions_completed_checkmark = 2131952496;

    public static final int form_details_required_questions_remaining = 2131952497;

    public static final int form_details_submit_button_text = 2131952498;

    public static final int form_diff_title = 2131952499;

    public static final int form_diff_title_no_name = 2131952500;

    public static final int form_diff_title_no_name_single = 2131952501;

    public static final int form_diff_title_single = 2131952502;

    public static final int form_group_header_forms = 2131952503;

    public static final int form_group_header_new = 2131952504;

    public static final int form_icd10_code_billable = 2131952505;

    public static final int form_icd10_code_info_entry_add_button_text = 2131952506;

    public static final int form_icd10_code_info_entry_end_date_label = 2131952507;

    public static final int form_icd10_code_info_entry_end_date_validation_warning_end_before_start = 2131952508;

    public static final int form_icd10_code_info_entry_start_date_label = 2131952509;

    public static final int form_icd10_code_info_entry_update_button_text = 2131952510;

    public static final int form_list_item_booking_button_text = 2131952511;

    public static final int form_medication_chosen_option_format_text = 2131952512;

    public static final int form_medication_details_text = 2131952513;

    public static final int form_medication_info_entry_add_button_text = 2131952514;

    public static final int form_medication_info_entry_end_date_label = 2131952515;

    public static final int form_medication_info_entry_frequency_hint = 2131952516;

    public static final int form_medication_info_entry_frequency_label = 2131952517;

    public static final int form_medication_info_entry_ingredients_hint = 2131952518;

    public static final int form_medication_info_entry_ingredients_label = 2131952519;

    public static final int form_medication_info_entry_medication_hint = 2131952520;

    public static final int form_medication_info_entry_medication_label = 2131952521;

    public static final int form_medication_info_entry_option_edit_button_text = 2131952522;

    public static final int form_medication_info_entry_reason_hint = 2131952523;

    public static final int form_medication_info_entry_reason_label = 2131952524;

    public static final int form_medication_info_entry_route_hint = 2131952525;

    public static final int form_medication_info_entry_route_label = 2131952526;

    public static final int form_medication_info_entry_start_date_label = 2131952527;

    public static final int form_medication_info_entry_strength_hint = 2131952528;

    public static final int form_medication_info_entry_strength_label = 2131952529;

    public static final int form_medication_info_entry_update_button_text = 2131952530;

    public static final int form_medication_option_list_default_name = 2131952531;

    public static final int form_referrer_hint = 2131952532;

    public static final int form_referrer_label = 2131952533;

    public static final int form_referrer_notes_hint = 2131952534;

    public static final int form_referrer_notes_label = 2131952535;

    public static final int form_referrer_organization_hint = 2131952536;

    public static final int form_referrer_organization_label = 2131952537;

    public static final int form_referrer_organization_notes_hint = 2131952538;

    public static final int form_referrer_organization_notes_label = 2131952539;

    public static final int form_review_back_button_description = 2131952540;

    public static final int form_review_sign_and_submit_button_text = 2131952541;

    public static final int form_review_submit_button_text = 2131952542;

    public static final int form_review_subtitle = 2131952543;

    public static final int form_review_title = 2131952544;

    public static final int form_section_details_back_button_description = 2131952545;

    public static final int form_section_details_default_title = 2131952546;

    public static final int form_section_details_required_questions_incomplete = 2131952547;

    public static final int form_selected_goal_detail_template = 2131952548;

    public static final int form_selected_task_instruction_template = 2131952549;

    public static final int form_signature_instruction_default = 2131952550;

    public static final int form_signature_instructions_dialog_title = 2131952551;

    public static final int form_signature_pad_description_txt = 2131952552;

    public static final int form_signer_name_continue_button_text = 2131952553;

    public static final int form_signer_name_prompt = 2131952554;

    public static final int form_signing_accept_button_text = 2131952555;

    public static final int form_submission_error = 2131952556;

    public static final int form_text_input_dialog_cancel = 2131952557;

    public static final int form_text_input_dialog_done = 2131952558;

    public static final int forms_address_question_hint = 2131952559;

    public static final int forms_address_search_hint = 2131952560;

    public static final int forms_address_search_prompt_text = 2131952561;

    public static final int forms_day_question_default = 2131952562;

    public static final int forms_goal_add_goal = 2131952563;

    public static final int forms_icd10_active_diagnosis_dialog_message = 2131952564;

    public static final int forms_icd10_active_diagnosis_dialog_title = 2131952565;

    public static final int forms_icd10_add_icd10 = 2131952566;

    public static final int forms_icd10_code_search_hint = 2131952567;

    public static final int forms_icd10_code_search_next_button_text = 2131952568;

    public static final int forms_icd10_code_search_prompt_text = 2131952569;

    public static final int forms_image_select_images = 2131952570;

    public static final int forms_image_take_photo = 2131952571;

    public static final int forms_image_upload_failure_message = 2131952572;

    public static final int forms_medication_add_medication = 2131952573;

    public static final int forms_medication_search_hint = 2131952574;

    public static final int forms_medication_search_manual_button_text = 2131952575;

    public static final int forms_medication_search_next_button_text = 2131952576;

    public static final int forms_medication_search_prompt_text = 2131952577;

    public static final int forms_no_new_forms = 2131952578;

    public static final int forms_option_question_empty_state = 2131952579;

    public static final int forms_organization_search_hint = 2131952580;

    public static final int forms_organization_search_prompt_text = 2131952581;

    public static final int forms_person_question_hint = 2131952582;

    public static final int forms_person_search_hint = 2131952583;

    public static final int forms_person_search_prompt_text = 2131952584;

    public static final int forms_referrer_search_hint = 2131952585;

    public static final int forms_referrer_search_prompt_text = 2131952586;

    public static final int forms_required_asterisk = 2131952587;

    public static final int forms_task_add_tasks = 2131952588;

    public static final int forms_task_search_hint = 2131952589;

    public static final int forms_task_search_prompt_text = 2131952590;

    public static final int forms_text_question_default_hint = 2131952591;

    public static final int forms_time_question_default = 2131952592;

    public static final int forms_unknown_question_warning = 2131952593;

    public static final int fragment_form_goal_edit_details_hint = 2131952613;

    public static final int fragment_form_goal_edit_details_label = 2131952614;

    public static final int fragment_form_goal_edit_end_date_label = 2131952615;

    public static final int fragment_form_goal_edit_start_date_label = 2131952616;

    public static final int fragment_form_goal_edit_status_label = 2131952617;

    public static final int fragment_form_goal_edit_title = 2131952618;

    public static final int fragment_form_goal_edit_title_hint = 2131952619;

    public static final int fragment_form_goal_edit_title_label = 2131952620;

    public static final int fragment_form_item_edit_add_button_text = 2131952621;

    public static final int fragment_form_item_edit_cancel_button_text = 2131952622;

    public static final int fragment_form_item_edit_save_button_text = 2131952623;

    public static final int fragment_form_task_edit_goal_label = 2131952624;

    public static final int fragment_form_task_edit_goal_start = 2131952625;

    public static final int fragment_form_task_edit_instruction_hint = 2131952626;

    public static final int fragment_form_task_edit_instruction_label = 2131952627;

    public static final int fragment_form_task_edit_scale_bottom_label = 2131952628;

    public static final int fragment_form_task_edit_scale_section_label = 2131952629;

    public static final int fragment_form_task_edit_scale_top_label = 2131952630;

    public static final int fragment_form_task_edit_time_hint = 2131952631;

    public static final int fragment_form_task_edit_time_label = 2131952632;

    public static final int fragment_form_task_edit_title = 2131952633;

    public static final int fragment_form_task_edit_visit_type_add_duplicate = 2131952634;

    public static final int fragment_form_task_edit_visit_type_label = 2131952635;

    public static final int fragment_form_task_edit_visit_type_search = 2131952636;

    public static final int fragment_forms = 2131952637;

    public static final int fragment_task_search_add_button_text = 2131952650;

    public static final int fragment_task_search_details_mode_label = 2131952651;

    public static final int fragment_task_search_multi_add_button_text = 2131952652;

    public static final int fragment_task_search_selected_list_title_text = 2131952653;

    public static final int goal_status_in_progress = 2131952676;

    public static final int goal_status_met = 2131952677;

    public static final int goal_status_not_met = 2131952678;

    public static final int goal_status_overdue = 2131952679;

    public static final int goal_status_upcoming = 2131952680;

    public static final int search_result_empty_state_text = 2131953453;

    private string() {}
  }
}
