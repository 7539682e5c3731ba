/*
 * Declares the method a component uses to inject a NoteTextDialog.
 */
package com.lanvalio.office.ui.notes;

public interface NoteTextDialog_GeneratedInjector {
  void injectNoteTextDialog(NoteTextDialog noteTextDialog);
}
