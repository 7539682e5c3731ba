/*
 * Declares the method a component uses to inject a NoteRelatedToDialog.
 */
package com.lanvalio.office.ui.notes;

public interface NoteRelatedToDialog_GeneratedInjector {
  void injectNoteRelatedToDialog(NoteRelatedToDialog noteRelatedToDialog);
}
