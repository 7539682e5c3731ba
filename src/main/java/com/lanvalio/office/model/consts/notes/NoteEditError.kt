/*
 * Enumerates the failure reasons a note create or edit can report.
 */
package com.lanvalio.office.model.consts.notes

enum class NoteEditError {
    MISSING_DATA,
    BAD_DATA,
    REQUIRED_FIELDS_MISSING,
    CREATE_FAILED,
    EDIT_FAILED
}
