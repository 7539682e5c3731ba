/*
 * Declares the method a component uses to inject a NotesFragment.
 */
package com.lanvalio.office.ui.notes;

public interface NotesFragment_GeneratedInjector {
  void injectNotesFragment(NotesFragment notesFragment);
}
