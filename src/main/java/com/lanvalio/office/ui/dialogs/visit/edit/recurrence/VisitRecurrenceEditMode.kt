package com.lanvalio.office.ui.dialogs.visit.edit.recurrence

/**
 * The mode of the edit dialog
 *
 * **[SINGLE_ONLY] Edit this visit only**
 *
 * **[RECURRING_ONLY] Edit all visits in group**
 *
 * **[BOTH] All of the above**
 */
enum class VisitRecurrenceEditMode {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal-based values.
     */
    BOTH,
    SINGLE_ONLY,
    RECURRING_ONLY
}
