/*
 * Declares the method a component uses to inject a NoteMethodDialog.
 */
package com.lanvalio.office.ui.notes;

public interface NoteMethodDialog_GeneratedInjector {
  void injectNoteMethodDialog(NoteMethodDialog noteMethodDialog);
}
