package com.lanvalio.core.security;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int security_pin_secondary_size = 2131166025;

    public static final int security_pin_size = 2131166026;

    public static final int security_screen_left_guideline_margin = 2131166027;

    public static final int security_screen_right_guideline_margin = 2131166028;

    public static final int security_screen_top_guideline_margin = 2131166029;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_round_backspace_24 = 2131231356;

    public static final int ic_round_fingerprint_24 = 2131231358;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_biometricsConfirmPinFragment_to_biometricsFragment = 2131361883;

    public static final int action_confirmPinFragment_to_biometricsFragment = 2131361905;

    public static final int action_createPinFragment_to_confirmPinFragment = 2131361913;

    public static final int action_forgetPinVerifyUserFragment_to_create_pin_graph = 2131361923;

    public static final int appBarLayout = 2131362094;

    public static final int authenticate_pin_graph = 2131362133;

    public static final int biometrics = 2131362155;

    public static final int biometricsConfirmPinFragment = 2131362156;

    public static final int biometricsFragment = 2131362157;

    public static final int biometrics_graph = 2131362158;

    public static final int buttons_container = 2131362264;

    public static final int confirmPinFragment = 2131362482;

    public static final int createPinFragment = 2131362543;

    public static final int create_pin_graph = 2131362548;

    public static final int delete = 2131362594;

    public static final int enable = 2131362791;

    public static final int forgetPinVerifyUserFragment = 2131362876;

    public static final int forgot_pin = 2131362878;

    public static final int guideline4 = 2131363079;

    public static final int guideline5 = 2131363080;

    public static final int imageView2 = 2131363135;

    public static final int indicators = 2131363151;

    public static final int nav_host_fragment = 2131363619;

    public static final int number_0 = 2131363705;

    public static final int number_1 = 2131363706;

    public static final int number_2 = 2131363707;

    public static final int number_3 = 2131363708;

    public static final int number_4 = 2131363709;

    public static final int number_5 = 2131363710;

    public static final int number_6 = 2131363711;

    public static final int number_7 = 2131363712;

    public static final int number_8 = 2131363713;

    public static final int number_9 = 2131363714;

    public static final int reset_pin_graph = 2131363929;

    public static final int skip = 2131364103;

    public static final int textView = 2131364252;

    public static final int textView2 = 2131364253;

    public static final int title = 2131364317;

    public static final int verifyPinFragment = 2131364442;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_security = 2131558445;

    public static final int fragment_biometrics = 2131558549;

    public static final int fragment_security = 2131558612;

    private layout() {
    }
  }

  public static final class navigation {
    public static final int biometrics_with_confirm_graph = 2131755009;

    public static final int create_pin_graph = 2131755015;

    public static final int reset_pin_graph = 2131755024;

    public static final int verify_pin_graph = 2131755027;

    private navigation() {
    }
  }

  public static final class string {
    public static final int action_biometrics_enable = 2131951649;

    public static final int action_biometrics_skip = 2131951650;

    public static final int action_cancel = 2131951652;

    public static final int action_forgot_pin = 2131951668;

    public static final int action_use_biometrics = 2131951697;

    public static final int biometrics_not_enrolled_message = 2131951843;

    public static final int biometrics_not_enrolled_positive = 2131951844;

    public static final int biometrics_not_enrolled_title = 2131951845;

    public static final int biometrics_prompt_description = 2131951846;

    public static final int biometrics_prompt_title = 2131951847;

    public static final int enter_n_digit_pin = 2131952339;

    public static final int fragment_biometrics_description = 2131952599;

    public static final int fragment_biometrics_label_main = 2131952600;

    public static final int pin_entry_action_forget = 2131953217;

    public static final int pin_entry_error_thrown = 2131953218;

    public static final int pin_entry_logout = 2131953219;

    public static final int pin_entry_logout_message = 2131953220;

    public static final int pin_entry_title = 2131953221;

    public static final int pin_expired_message = 2131953222;

    public static final int pin_expired_title = 2131953223;

    public static final int pin_fingerprint_failed = 2131953224;

    public static final int pin_invalid = 2131953225;

    public static final int pin_verify_failed = 2131953226;

    public static final int verify_n_digit_pin = 2131953740;

    private string() {
    }
  }
}
