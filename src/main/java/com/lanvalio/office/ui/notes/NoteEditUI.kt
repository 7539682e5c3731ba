package com.lanvalio.office.ui.notes

/**
 * How the note edit screen lays out its fields. There is one layout today.
 */
sealed class NoteEditUI {
    data object StandardDisplay : NoteEditUI()
}
