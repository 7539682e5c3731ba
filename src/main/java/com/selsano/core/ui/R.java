package com.selsano.core.ui;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int slide_in_left = 2130772023;

    public static final int slide_in_right = 2130772024;

    public static final int slide_out_left = 2130772025;

    public static final int slide_out_right = 2130772026;


    private anim() {
    }
  }

  public static final class attr {
    public static final int headerBackground = 2130969185;

    public static final int headerBackgroundTint = 2130969186;

    public static final int headerDividerColor = 2130969187;

    public static final int iconSize = 2130969213;

    public static final int iconSrc = 2130969215;

    public static final int iconTint = 2130969217;

    public static final int isActivated = 2130969253;

    public static final int label = 2130969297;

    public static final int labelIconSize = 2130969299;

    public static final int labelIconSrc = 2130969300;

    public static final int labelIconTint = 2130969301;

    public static final int labelTextColor = 2130969303;

    public static final int labelTextSize = 2130969304;

    public static final int labelTextStyle = 2130969305;

    public static final int subtitle = 2130969843;

    public static final int subtitleTextColor = 2130969846;

    public static final int subtitleTextSize = 2130969847;

    public static final int text = 2130969903;

    public static final int textColor = 2130969947;

    public static final int textSize = 2130969965;

    public static final int textStyle = 2130969967;

    public static final int value = 2130970069;

    public static final int valueHint = 2130970070;

    public static final int valueTextColor = 2130970071;

    public static final int valueTextSize = 2130970072;


    private attr() {
    }
  }

  public static final class color {
    public static final int viv_radio_text_color_selector = 2131100989;

    public static final int viv_time_chip_bg_color_selector = 2131100990;

    public static final int viv_time_chip_text_color_selector = 2131100991;


    private color() {
    }
  }

  public static final class dimen {
    public static final int empty_view_height = 2131165359;

    public static final int viv_radio_button_padding = 2131166057;


    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bg_header_blue = 2131230879;

    public static final int bg_header_gray = 2131230880;

    public static final int bg_header_purple = 2131230881;

    public static final int bg_viv_radio_selector = 2131230903;

    public static final int bg_viv_radio_state_checked = 2131230904;

    public static final int bg_viv_radio_state_unchecked = 2131230905;

    public static final int ic_load_next = 2131231325;

    public static final int ic_refresh_24 = 2131231354;

    public static final int ic_warning_outlined = 2131231410;

    public static final int signature_pad_background = 2131231548;


    private drawable() {
    }
  }

  public static final class id {
    public static final int bottom_border = 2131362218;

    public static final int close_button = 2131362443;

    public static final int current_value = 2131362552;

    public static final int current_value_container = 2131362553;

    public static final int current_value_label = 2131362554;

    public static final int dialog_rv_confirm_button = 2131362653;

    public static final int dialog_rv_data_container = 2131362654;

    public static final int dialog_rv_error_container = 2131362655;

    public static final int dialog_rv_header = 2131362656;

    public static final int dialog_rv_list = 2131362657;

    public static final int dialog_rv_refresh_layout = 2131362658;

    public static final int dialog_rv_search_field = 2131362659;

    public static final int drag_handle = 2131362697;

    public static final int error_description = 2131362812;

    public static final int extra_information = 2131362834;

    public static final int icon = 2131363124;

    public static final int iconImageView = 2131363125;

    public static final int label = 2131363192;

    public static final int load_next_month = 2131363412;

    public static final int message = 2131363528;

    public static final int progress = 2131363854;

    public static final int retry_btn = 2131363932;

    public static final int subtitle = 2131364169;

    public static final int textView = 2131364252;

    public static final int time = 2131364271;

    public static final int time_of_day = 2131364285;

    public static final int title = 2131364317;

    public static final int value = 2131364434;

    public static final int webview = 2131364500;

    public static final int webview_progress_bar = 2131364501;


    private id() {
    }
  }

  public static final class layout {
    public static final int dialog_bottom_sheet_rv = 2131558482;

    public static final int dropdown_list_item = 2131558526;

    public static final int item_empty_cell = 2131558650;

    public static final int item_progress_state = 2131558654;

    public static final int layout_webview = 2131558683;

    public static final int view_bottom_sheet_dialog_header = 2131558950;

    public static final int view_bottom_sheet_dialog_sticky_button = 2131558951;

    public static final int view_error_state = 2131558961;

    public static final int view_form_field = 2131558963;

    public static final int view_icon_text = 2131558964;

    public static final int view_list_header = 2131558965;

    public static final int view_no_data_state = 2131558967;

    public static final int view_viv_time = 2131558982;


    private layout() {
    }
  }

  public static final class plurals {
    public static final int duration_days = 2131820551;

    public static final int duration_hours = 2131820552;

    public static final int duration_minutes = 2131820553;


    private plurals() {
    }
  }

  public static final class string {
    public static final int action_load_next_month = 2131951676;

    public static final int action_retry = 2131951685;

    public static final int bottom_sheet_button_save = 2131951864;

    public static final int bottom_sheet_header_current_value = 2131951865;

    public static final int bottom_sheet_option_search_hint = 2131951866;

    public static final int duration_zero_minutes = 2131952275;

    public static final int error_unknown_description = 2131952367;

    public static final int error_unknown_title = 2131952368;

    public static final int reset_password_cancel_button = 2131953414;

    public static final int reset_password_confirm_new_password_hint = 2131953415;

    public static final int reset_password_current_password_hint = 2131953416;

    public static final int reset_password_dialog_title = 2131953417;

    public static final int reset_password_empty = 2131953418;

    public static final int reset_password_message = 2131953419;

    public static final int reset_password_new_password_hint = 2131953420;

    public static final int reset_password_new_password_mismatch = 2131953421;

    public static final int reset_password_ok_button = 2131953422;

    public static final int reset_password_password_invalid = 2131953423;

    public static final int reset_password_password_strength_error = 2131953424;

    public static final int reset_password_success = 2131953425;

    public static final int time_since_day_count = 2131953643;

    public static final int time_since_hour_count = 2131953644;

    public static final int time_since_minute_count = 2131953645;

    public static final int time_since_month_count = 2131953646;

    public static final int time_since_now = 2131953647;

    public static final int time_since_week_count = 2131953648;


    private string() {
    }
  }

  public static final class styleable {
    public static final int FormFieldView_label = 0;

    public static final int FormFieldView_labelIconSize = 1;

    public static final int FormFieldView_labelIconSrc = 2;

    public static final int FormFieldView_labelIconTint = 3;

    public static final int FormFieldView_labelTextColor = 4;

    public static final int FormFieldView_labelTextSize = 5;

    public static final int FormFieldView_labelTextStyle = 6;

    public static final int FormFieldView_value = 7;

    public static final int FormFieldView_valueHint = 8;

    public static final int FormFieldView_valueTextColor = 9;

    public static final int FormFieldView_valueTextSize = 10;

    public static final int IconTextView_iconSize = 0;

    public static final int IconTextView_iconSrc = 1;

    public static final int IconTextView_iconTint = 2;

    public static final int IconTextView_isActivated = 3;

    public static final int IconTextView_text = 4;

    public static final int IconTextView_textColor = 5;

    public static final int IconTextView_textSize = 6;

    public static final int IconTextView_textStyle = 7;

    public static final int ViewListHeader_headerBackground = 0;

    public static final int ViewListHeader_headerBackgroundTint = 1;

    public static final int ViewListHeader_headerDividerColor = 2;

    public static final int ViewListHeader_iconSize = 3;

    public static final int ViewListHeader_iconSrc = 4;

    public static final int ViewListHeader_iconTint = 5;

    public static final int ViewListHeader_label = 6;

    public static final int ViewListHeader_labelTextColor = 7;

    public static final int ViewListHeader_labelTextSize = 8;

    public static final int ViewListHeader_labelTextStyle = 9;

    public static final int ViewListHeader_subtitle = 10;

    public static final int ViewListHeader_subtitleTextColor = 11;

    public static final int ViewListHeader_subtitleTextSize = 12;

    public static final int[] FormFieldView = new int[] {
      2130969297, 2130969299, 2130969300, 2130969301,
      2130969303, 2130969304, 2130969305, 2130970069,
      2130970070, 2130970071, 2130970072
    };

    public static final int[] IconTextView = new int[] {
      2130969213, 2130969215, 2130969217, 2130969253,
      2130969903, 2130969947, 2130969965, 2130969967
    };

    public static final int[] ViewListHeader = new int[] {
      2130969185, 2130969186, 2130969187, 2130969213,
      2130969215, 2130969217, 2130969297, 2130969303,
      2130969304, 2130969305, 2130969843, 2130969846,
      2130969847
    };


    private styleable() {
    }
  }
}
