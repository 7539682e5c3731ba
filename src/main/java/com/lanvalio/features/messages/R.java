package com.lanvalio.features.messages;

/** @noinspection all*/
public final class R {
  private R() {
  }

  public static final class color {
    public static final int chat_bubble_gradient_end = 2131099884;

    public static final int chat_bubble_gradient_start = 2131099885;

    public static final int messages_badge_bg_color = 2131100745;

    public static final int messages_badge_text_color = 2131100746;

    public static final int messages_chat_bubble_stroke_color = 2131100752;

    public static final int messages_chat_bubble_text_color = 2131100753;

    public static final int messages_unicom_bubble_stroke_color = 2131100754;

    public static final int messages_unicom_bubble_text_color = 2131100755;

    public static final int unread_messages_bar_text = 2131100957;

    private color() {
    }
  }

  public static final class drawable {
    public static final int messages_chat_bubble_bg = 2131231448;

    public static final int messages_chat_gradient = 2131231449;

    public static final int messages_gray_gradient = 2131231450;

    public static final int messages_unicom_gradient = 2131231455;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_composeContactsDialog_to_messageRoomFragment = 2131361902;

    public static final int action_composeTypeFragment_to_composeContactsDialog = 2131361903;

    public static final int action_composeTypeFragment_to_messageRoomFragment = 2131361904;

    public static final int action_roomListFragment_to_composeTypeFragment = 2131361993;

    public static final int action_roomListFragment_to_messageRoomFragment = 2131361994;

    public static final int chat_internal_note_avatar_left = 2131362339;

    public static final int chat_internal_note_avatar_right = 2131362340;

    public static final int chat_internal_note_bubble = 2131362341;

    public static final int chat_internal_note_card = 2131362342;

    public static final int chat_internal_note_icon_left = 2131362343;

    public static final int chat_internal_note_icon_right = 2131362344;

    public static final int chat_internal_note_image = 2131362345;

    public static final int chat_internal_note_internal_note = 2131362346;

    public static final int chat_internal_note_link_text = 2131362347;

    public static final int chat_internal_note_name = 2131362348;

    public static final int chat_internal_note_text = 2131362349;

    public static final int chat_internal_note_time = 2131362350;

    public static final int chat_message_avatar_left = 2131362353;

    public static final int chat_message_avatar_right = 2131362354;

    public static final int chat_message_bubble = 2131362355;

    public static final int chat_message_card = 2131362356;

    public static final int chat_message_image = 2131362357;

    public static final int chat_message_link_text = 2131362358;

    public static final int chat_message_name = 2131362359;

    public static final int chat_message_read = 2131362360;

    public static final int chat_message_sent = 2131362361;

    public static final int chat_message_text = 2131362362;

    public static final int chat_message_time = 2131362363;

    public static final int composeContactsDialog = 2131362463;

    public static final int composeTypeFragment = 2131362464;

    public static final int compose_contact_chevron = 2131362465;

    public static final int compose_contact_empty_text = 2131362466;

    public static final int compose_contact_error_button = 2131362467;

    public static final int compose_contact_error_text = 2131362468;

    public static final int compose_contact_icon = 2131362469;

    public static final int compose_contact_icon_container = 2131362470;

    public static final int compose_contact_subtitle = 2131362471;

    public static final int compose_contact_title = 2131362472;

    public static final int compose_type_chevron = 2131362473;

    public static final int compose_type_icon = 2131362474;

    public static final int compose_type_icon_container = 2131362475;

    public static final int compose_type_subtitle = 2131362476;

    public static final int compose_type_title = 2131362477;

    public static final int compose_types_list = 2131362478;

    public static final int compose_types_swipe_refresh_layout = 2131362479;

    public static final int fragment_room_details_greeting_container = 2131363042;

    public static final int fragment_room_details_input = 2131363043;

    public static final int fragment_room_details_input_container = 2131363044;

    public static final int fragment_room_details_message_list = 2131363045;

    public static final int fragment_room_details_typing_indicator = 2131363046;

    public static final int list_item_message_unread_bar_text = 2131363390;

    public static final int menu_room_details_participants = 2131363525;

    public static final int menu_room_list_new = 2131363526;

    public static final int menu_room_list_refresh = 2131363527;

    public static final int messageRoomFragment = 2131363529;

    public static final int message_date_text = 2131363530;

    public static final int message_image = 2131363531;

    public static final int message_link_text = 2131363532;

    public static final int message_system_text = 2131363533;

    public static final int messages_graph = 2131363542;

    public static final int participants_sheet = 2131363787;

    public static final int roomListFragment = 2131363944;

    public static final int room_chevron = 2131363945;

    public static final int room_chevron_text = 2131363946;

    public static final int room_icon = 2131363947;

    public static final int room_icon_container = 2131363948;

    public static final int room_list = 2131363949;

    public static final int room_list_progress_indicator = 2131363951;

    public static final int room_list_search_text = 2131363952;

    public static final int room_subtitle = 2131363953;

    public static final int room_title = 2131363954;

    public static final int room_type_card = 2131363955;

    public static final int room_type_text = 2131363956;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_compose_types = 2131558567;

    public static final int fragment_room_details = 2131558608;

    public static final int fragment_room_list = 2131558609;

    public static final int list_item_compose_contact = 2131558745;

    public static final int list_item_compose_contact_empty = 2131558746;

    public static final int list_item_compose_contact_error = 2131558747;

    public static final int list_item_compose_type = 2131558748;

    public static final int list_item_compose_type_empty = 2131558749;

    public static final int list_item_compose_type_error = 2131558750;

    public static final int list_item_message_bubble = 2131558798;

    public static final int list_item_message_date = 2131558799;

    public static final int list_item_message_empty = 2131558800;

    public static final int list_item_message_image = 2131558801;

    public static final int list_item_message_initial_error = 2131558802;

    public static final int list_item_message_internal_note = 2131558803;

    public static final int list_item_message_link = 2131558804;

    public static final int list_item_message_page_error = 2131558805;

    public static final int list_item_message_system = 2131558806;

    public static final int list_item_message_unread_bar = 2131558807;

    public static final int list_item_room = 2131558822;

    public static final int list_item_room_empty = 2131558823;

    public static final int list_item_room_error = 2131558824;

    private layout() {
    }
  }

  public static final class menu {
    public static final int menu_room_details = 2131689479;

    public static final int menu_room_list = 2131689480;

    private menu() {
    }
  }

  public static final class navigation {
    public static final int messages_graph = 2131755021;

    private navigation() {
    }
  }

  public static final class string {
    public static final int compose_contact_list_empty = 2131952063;

    public static final int compose_contact_list_error = 2131952064;

    public static final int compose_contact_retry = 2131952065;

    public static final int compose_type_list_empty = 2131952066;

    public static final int compose_type_list_error = 2131952067;

    public static final int empty_message_content = 2131952332;

    public static final int error = 2131952341;

    public static final int menu_compose = 2131952977;

    public static final int menu_participants = 2131952978;

    public static final int messages_auth_error_dialog_text = 2131952980;

    public static final int messages_chat_empty = 2131952983;

    public static final int messages_chat_error = 2131952984;

    public static final int messages_chat_greeting_subtitle = 2131952985;

    public static final int messages_chat_greeting_subtitle_default = 2131952986;

    public static final int messages_chat_greeting_title = 2131952987;

    public static final int messages_chat_input_hint = 2131953001;

    public static final int messages_chat_room_default_title = 2131953002;

    public static final int messages_disconnected = 2131953005;

    public static final int messages_internal_note = 2131953007;

    public static final int messages_page_error = 2131953009;

    public static final int messages_read = 2131953010;

    public static final int messages_read_by = 2131953011;

    public static final int messages_sent = 2131953012;

    public static final int messages_today = 2131953016;

    public static final int messages_typing_indicator = 2131953017;

    public static final int messages_typing_indicator_default = 2131953018;

    public static final int messages_user_removed_dialog_text = 2131953025;

    public static final int messages_you = 2131953026;

    public static final int nav_compose_options = 2131953097;

    public static final int nav_messages = 2131953098;

    public static final int okay_short = 2131953191;

    public static final int participants_empty = 2131953201;

    public static final int participants_title = 2131953202;

    public static final int room_item_no_message = 2131953428;

    public static final int room_item_private_chat = 2131953429;

    public static final int room_list_empty = 2131953430;

    public static final int room_list_error = 2131953431;

    public static final int room_list_menu_refresh = 2131953432;

    public static final int room_list_search_hint = 2131953433;

    public static final int unread_messages_bar = 2131953692;

    private string() {
    }
  }
}
