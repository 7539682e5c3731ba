/*
 * Lists the ways a note's contact took place, each paired with a label string and an icon, and
 * turns free text into an entry by its name, ignoring case.
 */
package com.lanvalio.office.model.consts.notes

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvalio.feature.office.R
import com.selsano.core.designsystem.R as DesignSystemR

enum class NoteMethod(@StringRes val textRes: Int, @DrawableRes val iconRes: Int) {
    FAX(
        R.string.notes_medium_fax,
        DesignSystemR.drawable.fa_print_regular,
    ),
    EMAIL(
        R.string.notes_medium_email,
        DesignSystemR.drawable.fa_envelope_regular,
    ),
    PHONE(
        R.string.notes_medium_phone,
        DesignSystemR.drawable.fa_phone_regular,
    ),
    TEXT(
        R.string.notes_medium_text,
        DesignSystemR.drawable.fa_messages_regular,
    ),
    IN_PERSON(
        R.string.notes_medium_in_person,
        DesignSystemR.drawable.fa_user_group_simple_regular,
    ),
    CHAT(
        R.string.notes_medium_chat,
        R.drawable.ic_note_medium_chat,
    ),
    OTHER(
        R.string.notes_medium_other,
        DesignSystemR.drawable.fa_mailbox_regular,
    ),
    ;

    companion object {
        /**
         * Matches by name after uppercase(), which ignores the device locale, so "email" or
         * "Email" both give EMAIL; an empty string, or "in person" whose space does not match the
         * underscore, makes valueOf throw IllegalArgumentException, which is caught to return
         * null.
         */
        fun valueOfOrNull(value: String): NoteMethod? {
            return try {
                valueOf(value.uppercase())
            } catch (_: IllegalArgumentException) {
                null
            }
        }
    }
}
