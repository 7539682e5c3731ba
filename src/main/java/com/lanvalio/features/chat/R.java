package com.lanvalio.features.chat;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int action_info;
        public static final int chat_list;
        public static final int chat_sliding_tabs;
        public static final int chat_subview;
        public static final int chat_view;
        public static final int chat_view_pager;
        public static final int dots;
        public static final int fragment_chat_contacts_empty_state;
        public static final int fragment_chat_contacts_list;
        public static final int fragment_recent_chats_empty_state;
        public static final int fragment_recent_chats_list;
        public static final int header;
        public static final int input_bar;
        public static final int input_edit_text;
        public static final int input_frame;
        public static final int layoutAnchor;
        public static final int list_item_chat_contact_icon;
        public static final int list_item_chat_contact_text;
        public static final int list_item_recent_chat_icon;
        public static final int list_item_recent_chat_last_message_date;
        public static final int list_item_recent_chat_subtitle;
        public static final int list_item_recent_chat_title;
        public static final int message_text_view;
        public static final int new_message;
        public static final int room_list;
        public static final int room_list_empty_state;
        public static final int room_vertical_line;
        public static final int sendButton;
        public static final int space;
        public static final int textView3;
        public static final int timestamp_text_view;
        public static final int user_name;

        static {
            action_info = 2131361972;
            chat_list = 2131362351;
            chat_sliding_tabs = 2131362376;
            chat_subview = 2131362377;
            chat_view = 2131362378;
            chat_view_pager = 2131362379;
            dots = 2131362688;
            fragment_chat_contacts_empty_state = 2131362984;
            fragment_chat_contacts_list = 2131362985;
            fragment_recent_chats_empty_state = 2131363037;
            fragment_recent_chats_list = 2131363038;
            header = 2131363083;
            input_bar = 2131363159;
            input_edit_text = 2131363160;
            input_frame = 2131363161;
            layoutAnchor = 2131363229;
            list_item_chat_contact_icon = 2131363246;
            list_item_chat_contact_text = 2131363247;
            list_item_recent_chat_icon = 2131363391;
            list_item_recent_chat_last_message_date = 2131363392;
            list_item_recent_chat_subtitle = 2131363393;
            list_item_recent_chat_title = 2131363394;
            message_text_view = 2131363535;
            new_message = 2131363638;
            room_list = 2131363949;
            room_list_empty_state = 2131363950;
            room_vertical_line = 2131363957;
            sendButton = 2131364066;
            space = 2131364116;
            textView3 = 2131364254;
            timestamp_text_view = 2131364310;
            user_name = 2131364409;
        }
    }

    public static final class layout {
        private layout() {}
        public static final int activity_chat_messages;
        public static final int activity_chat_room_list;
        public static final int chat_group_header;
        public static final int chat_item_rcv;
        public static final int chat_item_sent;
        public static final int chat_view;
        public static final int fragment_chat_contacts;
        public static final int fragment_chat_tabstrip;
        public static final int fragment_recent_chats;
        public static final int list_item_chat_contact;
        public static final int list_item_recent_chat;
        public static final int new_message;
        public static final int room_list_item_colored;

        static {
            activity_chat_messages = 2131558432;
            activity_chat_room_list = 2131558433;
            chat_group_header = 2131558458;
            chat_item_rcv = 2131558459;
            chat_item_sent = 2131558460;
            chat_view = 2131558461;
            fragment_chat_contacts = 2131558558;
            fragment_chat_tabstrip = 2131558560;
            fragment_recent_chats = 2131558604;
            list_item_chat_contact = 2131558727;
            list_item_recent_chat = 2131558821;
            new_message = 2131558906;
            room_list_item_colored = 2131558941;
        }
    }

    public static final class menu {
        private menu() {}
        public static final int menu_chat;

        static {
            menu_chat = 2131689478;
        }
    }

    public static final class string {
        private string() {}
        public static final int activity_chat;
        public static final int activity_rooms;
        public static final int chat_family_heading;
        public static final int chat_group_discussions_heading;
        public static final int chat_role_admin;
        public static final int chat_role_caregiver;
        public static final int chat_role_family;
        public static final int chat_sending;
        public static final int chat_sending_failed;
        public static final int chats_for;
        public static final int default_input_hint = 2131952211;
        public static final int fragment_chat = 2131952607;
        public static final int fragment_chat_contacts_empty_state_text = 2131952608;
        public static final int fragment_recent_chats_empty_state_text = 2131952646;
        public static final int info = 2131952707;
        public static final int me = 2131952925;
        public static final int new_messages = 2131953102;
        public static final int typingMessage;
        public static final int you_do_not_have_any_clients = 2131953961;

        static {
            activity_chat = 2131951704;
            activity_rooms = 2131951706;
            chat_family_heading = 2131951961;
            chat_group_discussions_heading = 2131951962;
            chat_role_admin = 2131951963;
            chat_role_caregiver = 2131951964;
            chat_role_family = 2131951965;
            chat_sending = 2131951966;
            chat_sending_failed = 2131951967;
            chats_for = 2131951968;
            typingMessage = 2131953680;
        }
    }
}
