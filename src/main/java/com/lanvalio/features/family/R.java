package com.lanvalio.features.family;

public final class R {
  private R() { }

  public static final class color {
    private color() { }

    public static final int family_dark_grey=0x7f060170;

    public static final int family_extremely_light_grey=0x7f060171;

    public static final int family_grey=0x7f060172;

    public static final int family_light_grey=0x7f060173;

    public static final int family_maven_blue=0x7f060174;

    public static final int family_very_dark_grey=0x7f060175;

    public static final int family_very_light_grey=0x7f060176;

    public static final int family_white=0x7f060177;
  }

  public static final class drawable {
    private drawable() { }

    public static final int bg_circle=0x7f08009c;

    public static final int ic_avatar=0x7f080200;

    public static final int ic_baseline_volume_down_24=0x7f080202;

    public static final int ic_calendar=0x7f080203;

    public static final int ic_narrower_arrow=0x7f08026a;

    public static final int ic_outline_credit_card_24=0x7f080273;

    public static final int ic_round_chevron_right_24=0x7f08027d;

    public static final int ic_round_refresh_24=0x7f08027f;

    public static final int ic_update_check_in=0x7f0802a6;

    public static final int ic_update_check_out=0x7f0802a7;

    public static final int ic_update_photo=0x7f0802a8;

    public static final int ic_update_text=0x7f0802a9;
  }

  public static final class id {
    private id() { }

    public static final int action_check_in=0x7f0a0069;

    public static final int action_fragment_family_home_to_agendaDetailsFragment=0x7f0a0095;

    public static final int action_photo_update=0x7f0a00c5;

    public static final int action_refresh=0x7f0a00c6;

    public static final int action_text_update=0x7f0a00d5;

    public static final int agenda=0x7f0a0107;

    public static final int agendaDetailsFragment=0x7f0a0108;

    public static final int agenda_container=0x7f0a0109;

    public static final int agenda_text_container=0x7f0a010a;

    public static final int agenda_timezone_indicator=0x7f0a010b;

    public static final int ampm=0x7f0a0125;

    public static final int appBarLayout3=0x7f0a012f;

    public static final int app_bar_layout=0x7f0a0130;

    public static final int booking=0x7f0a0171;

    public static final int bottomNavigationView=0x7f0a01a9;

    public static final int bottom_progress=0x7f0a01b1;

    public static final int calendar=0x7f0a01da;

    public static final int cg=0x7f0a0219;

    public static final int checked=0x7f0a0255;

    public static final int client=0x7f0a0260;

    public static final int collapsing_toolbar=0x7f0a0293;

    public static final int constraintLayout=0x7f0a02b8;

    public static final int current_date=0x7f0a02f7;

    public static final int date=0x7f0a0304;

    public static final int description=0x7f0a0327;

    public static final int duration=0x7f0a0399;

    public static final int family_graph=0x7f0a0415;

    public static final int fragment_family_chat=0x7f0a04b1;

    public static final int fragment_family_home=0x7f0a04b2;

    public static final int fragment_family_payment_web=0x7f0a04b3;

    public static final int fragment_family_settings=0x7f0a04b4;

    public static final int hour=0x7f0a051d;

    public static final int icon=0x7f0a0534;

    public static final int imageView=0x7f0a053e;

    public static final int label=0x7f0a0578;

    public static final int label_icon=0x7f0a0579;

    public static final int minutes=0x7f0a06e4;

    public static final int nav_host_fragment=0x7f0a0723;

    public static final int parent=0x7f0a07c6;

    public static final int payment_webview=0x7f0a07d8;

    public static final int payment_webview_progress_bar=0x7f0a07d9;

    public static final int rv_details=0x7f0a087f;

    public static final int shapeableImageView=0x7f0a08e8;

    public static final int shift_person=0x7f0a08ed;

    public static final int tasksContainer=0x7f0a098d;

    public static final int time=0x7f0a09af;

    public static final int time_end=0x7f0a09b6;

    public static final int time_start=0x7f0a09c7;

    public static final int timezone_indicator=0x7f0a09d9;

    public static final int timezone_indicator_container=0x7f0a09da;

    public static final int toolbar=0x7f0a09e6;

    public static final int top_progress=0x7f0a09f1;

    public static final int view=0x7f0a0a5d;
  }

  public static final class layout {
    private layout() { }

    public static final int activity_family_app=0x7f0d0024;

    public static final int fragment_agenda_details=0x7f0d0090;

    public static final int fragment_home=0x7f0d00b8;

    public static final int fragment_payment_webview=0x7f0d00c7;

    public static final int item_agenda=0x7f0d00ed;

    public static final int item_agenda_action=0x7f0d00ee;

    public static final int item_agenda_details_event=0x7f0d00ef;

    public static final int item_agenda_details_photo=0x7f0d00f0;

    public static final int item_agenda_details_report=0x7f0d00f1;

    public static final int item_agenda_details_task=0x7f0d00f2;

    public static final int item_agenda_event=0x7f0d00f3;

    public static final int item_agenda_header=0x7f0d00f4;

    public static final int item_agenda_time=0x7f0d00f5;
  }

  public static final class menu {
    private menu() { }

    public static final int family_bottom_nav_menu=0x7f0f0002;

    public static final int family_home_menu=0x7f0f0003;
  }

  public static final class navigation {
    private navigation() { }

    public static final int family_graph=0x7f100008;
  }

  public static final class string {
    private string() { }

    public static final int action_label_check_in=0x7f130036;

    public static final int action_label_check_out=0x7f130037;

    public static final int action_label_submit_picture=0x7f130038;

    public static final int action_label_submit_text=0x7f130039;

    public static final int action_refresh=0x7f130041;

    public static final int agenda_details_time=0x7f13007a;

    public static final int date_today=0x7f13023a;

    public static final int date_tomorrow=0x7f13023b;

    public static final int date_yesterday=0x7f13023c;

    public static final int error_home_no_data=0x7f1302df;

    public static final int family_greeting=0x7f13034d;

    public static final int fragment_calendar=0x7f1303dd;

    public static final int fragment_payment=0x7f130404;

    public static final int label_agenda_details_booking_action_description=0x7f130475;

    public static final int label_agenda_details_booking_info_description=0x7f130476;

    public static final int label_cg_sent_picture=0x7f130477;

    public static final int label_no_message_provided=0x7f130483;

    public static final int shift_label_caregiver=0x7f130771;

    public static final int shift_label_client=0x7f130772;
  }
}
