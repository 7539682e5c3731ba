package com.selsano.common;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_locked = 2131951781;

    public static final int app_name = 2131951782;

    public static final int background_location_disclosure = 2131951838;

    public static final int copyright = 2131952088;

    public static final int create_n_digit_pin = 2131952158;

    public static final int dialog_401_action_login = 2131952224;

    public static final int dialog_401_message = 2131952225;

    public static final int dialog_401_title = 2131952226;

    public static final int general_error = 2131952667;

    public static final int settings_log_out_confirm_message = 2131953497;

    public static final int timeout_error = 2131953653;


    private string() {
    }
  }
}
