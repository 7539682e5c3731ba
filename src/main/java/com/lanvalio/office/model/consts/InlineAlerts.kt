/*
 * Pairs each inline alert's message string with its button label string, both as resource ids that
 * the UI resolves into text later.
 */
package com.lanvalio.office.model.consts

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

enum class InlineAlerts(
    @StringRes val messageRes: Int,
    @StringRes val buttonTextRes: Int
) {
    SCHEDULE_EDIT(
        messageRes = R.string.inline_alert_schedule_message,
        buttonTextRes = R.string.inline_alert_default_button
    ),
    VISIT_EDIT(
        messageRes = R.string.inline_alert_visit_edit_message,
        buttonTextRes = R.string.inline_alert_default_button
    ),
    /**
     * HIPAA_WARNING is the only alert with its own button label; SCHEDULE_EDIT, VISIT_EDIT and
     * NOTE_EDIT all share inline_alert_default_button.
     */
    HIPAA_WARNING(
        messageRes = R.string.messages_unicom_hipaa_warning,
        buttonTextRes = R.string.messages_unicom_hipaa_warning_button
    ),
    NOTE_EDIT(
        messageRes = R.string.note_edit_hint,
        buttonTextRes = R.string.inline_alert_default_button
    )
}
