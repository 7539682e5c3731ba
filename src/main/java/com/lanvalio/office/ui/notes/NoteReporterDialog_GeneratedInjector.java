/*
 * Declares the method a component uses to inject a NoteReporterDialog.
 */
package com.lanvalio.office.ui.notes;

public interface NoteReporterDialog_GeneratedInjector {
  void injectNoteReporterDialog(NoteReporterDialog noteReporterDialog);
}
