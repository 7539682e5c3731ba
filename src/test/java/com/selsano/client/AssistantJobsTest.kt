/*
 * Drives the assistant chat screen through its UI, for a caregiver reached from the drawer and an
 * office user reached from a tab. The ask helper types a question and taps the send icon, then
 * polls until the question has gone and the reply shows. The tests then check the message roles
 * stored in the backend's single conversation.
 */
package com.selsano.client

import backend.AssistantState
import com.google.android.material.textfield.TextInputLayout
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The AI assistant's chat (A1), for a caregiver (drawer) and an office user (tab). */
class AssistantJobsTest : AppStart() {

    private val send = com.google.android.material.R.id.text_input_end_icon

    /**
     * single() throws if the assistant area holds no conversation or more than one, so every
     * assertion on it also checks that exactly one conversation was made.
     */
    private fun conversation() = backend.data.area("assistant") { AssistantState() }.conversations.values.single()

    /** Asks [question]; the field empties as it is sent and the reply shows. */
    private fun ask(question: String, replyHas: String) {
        type(R.id.fragment_ai_chat_input, question)
        tap(send)
        // Both conditions must hold: the field can empty before the answer arrives, so waiting on
        // it alone would return too early.
        waitUntil("the reply") {
            find<TextInputLayout>(R.id.fragment_ai_chat_input)?.editText?.text.isNullOrEmpty() && texts().any { replyHas in it }
        }
    }

    @Test
    fun a1CaregiverAsksTheAssistant() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_caregiver_ai_chat)
        waitForText("Hello Carol, what can I help you with?")
        ask("How can I prevent falls?", "Preventing falls at home")
        // Three messages are stored: the greeting, the user's question and the reply.
        assertEquals(listOf("assistant", "user", "assistant"), conversation().messages.map { it["role"] })
    }

    @Test
    fun a1OfficeAsksTheAssistant() {
        startUnlocked(olivia)
        tapMenuItem(R.id.nav_office_ai_chat)
        waitForText("Hello Olivia, what can I help you with?")
        ask("Is there advice on drinking water?", "Drinking enough water")
    }

    @Test
    fun a1AnEmptyQuestionIsNotSent() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_caregiver_ai_chat)
        waitForText("Hello Carol, what can I help you with?")
        type(R.id.fragment_ai_chat_input, "   ")
        tap(send)
        // Only "Thanks" is stored as a user message, so the role list below stays at three only if
        // the blank question was never sent.
        ask("Thanks", "I found nothing in the knowledge centre about \"Thanks\"")
        assertEquals(listOf("assistant", "user", "assistant"), conversation().messages.map { it["role"] })
    }
}
