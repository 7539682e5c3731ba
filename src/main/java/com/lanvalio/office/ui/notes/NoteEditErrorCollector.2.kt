package com.lanvalio.office.ui.notes

// The error flow is a SharedFlow, so this suspends until the calling scope is cancelled.
internal suspend fun NoteEditFragment.collectNoteEditErrors() {
    // Each emitted error goes to a listener bound to this fragment.
    noteEditViewModel.errorFlow.collect(
        NoteEditErrorListener(this)
    )
}
