/*
 * Declares the method a component uses to inject a NoteDetailsFragment.
 */
package com.lanvalio.office.ui.notes;

public interface NoteDetailsFragment_GeneratedInjector {
  void injectNoteDetailsFragment(NoteDetailsFragment noteDetailsFragment);
}
