package com.lanvalio.features.ai;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ai_chat_bubble_bg = 0x7f08008e;
        public static final int ai_chat_bubble_gradient_active = 0x7f08008f;
        public static final int ai_chat_bubble_gradient_gray = 0x7f080090;

        private drawable() {
        }
    }

    public static final class id {
        public static final int vivAIChatFragment = 0x7f0a0a86;
        public static final int ai_chat_graph = 0x7f0a0114;

        public static final int menu_ai_chat_new_conversation = 0x7f0a06c3;
        public static final int menu_ai_chat_voice_input = 0x7f0a06c4;

        public static final int fragment_ai_chat_input_container = 0x7f0a049e;
        public static final int fragment_ai_chat_message_list = 0x7f0a049f;
        public static final int fragment_ai_chat_input = 0x7f0a049d;
        public static final int fragment_ai_chat_typing_indicator = 0x7f0a04a1;
        public static final int fragment_ai_chat_progress_spinner = 0x7f0a04a0;

        public static final int ai_chat_bubble_card = 0x7f0a010c;
        public static final int ai_chat_bubble_container = 0x7f0a010d;
        public static final int ai_chat_bubble_spacer_left = 0x7f0a0110;
        public static final int ai_chat_bubble_text = 0x7f0a0112;
        public static final int ai_chat_bubble_link_text = 0x7f0a010f;
        public static final int ai_chat_bubble_image = 0x7f0a010e;
        public static final int ai_chat_bubble_time = 0x7f0a0113;
        public static final int ai_chat_bubble_spacer_right = 0x7f0a0111;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_viv_ai_chat = 0x7f0d00e8;
        public static final int list_item_ai_chat_bubble = 0x7f0d012e;
        public static final int list_item_ai_chat_empty = 0x7f0d012f;
        public static final int list_item_ai_chat_error = 0x7f0d0130;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_ai_chat = 0x7f0f0004;

        private menu() {
        }
    }

    public static final class navigation {
        public static final int ai_chat_graph = 0x7f100000;

        private navigation() {
        }
    }

    public static final class color {
        public static final int ai_chat_bubble_bg_gradient_start = 0x7f060023;
        public static final int ai_chat_bubble_bg_gradient_end = 0x7f060022;
        public static final int ai_chat_bubble_stroke = 0x7f060024;
        public static final int ai_chat_bubble_text = 0x7f060025;

        private color() {
        }
    }

    public static final class string {
        public static final int ai_chat_title = 0x7f130091;
        public static final int ai_chat_input_hint = 0x7f13007d;
        public static final int ai_chat_send_error = 0x7f130086;
        public static final int ai_chat_typing_indicator = 0x7f130093;
        public static final int ai_chat_voice_input_title = 0x7f130096;
        public static final int ai_chat_new_badge = 0x7f13007f;
        public static final int ai_chat_conversation_error_title = 0x7f13007c;
        public static final int ai_chat_conversation_error_message = 0x7f13007b;
        public static final int ai_chat_speech_busy = 0x7f130087;
        public static final int ai_chat_speech_no_match = 0x7f13008a;
        public static final int ai_chat_tts_error = 0x7f130092;
        public static final int ai_chat_new_conversation_title = 0x7f130081;
        public static final int ai_chat_new_conversation_message = 0x7f130080;
        public static final int ai_chat_speech_download_request_title = 0x7f130089;
        public static final int ai_chat_speech_download_request_message = 0x7f130088;
        public static final int ai_chat_speech_recognizer_init_error_title = 0x7f13008c;
        public static final int ai_chat_speech_recognizer_init_error_message = 0x7f13008b;
        public static final int ai_chat_speech_support_check_error_title = 0x7f13008e;
        public static final int ai_chat_speech_support_check_error_message = 0x7f13008d;
        public static final int ai_chat_speech_support_language_error_title = 0x7f130090;
        public static final int ai_chat_speech_support_language_error_message = 0x7f13008f;
        public static final int ai_chat_voice_input_not_supported_title = 0x7f130095;
        public static final int ai_chat_voice_input_not_supported_message = 0x7f130094;
        public static final int ai_chat_record_audio_rationale_title = 0x7f130083;
        public static final int ai_chat_record_audio_rationale_message = 0x7f130082;
        public static final int ai_chat_record_audio_rejected_title = 0x7f130085;
        public static final int ai_chat_record_audio_rejected_message = 0x7f130084;
        public static final int ai_chat_list_empty = 0x7f13007e;

        private string() {
        }
    }
}
