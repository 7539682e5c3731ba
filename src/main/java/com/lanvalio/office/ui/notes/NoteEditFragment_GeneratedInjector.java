/*
 * Declares the method a component uses to inject a NoteEditFragment.
 */
package com.lanvalio.office.ui.notes;

public interface NoteEditFragment_GeneratedInjector {
  void injectNoteEditFragment(NoteEditFragment noteEditFragment);
}
