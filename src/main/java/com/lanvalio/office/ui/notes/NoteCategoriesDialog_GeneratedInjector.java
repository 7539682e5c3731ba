/*
 * Declares the method a component uses to inject a NoteCategoriesDialog.
 */
package com.lanvalio.office.ui.notes;

public interface NoteCategoriesDialog_GeneratedInjector {
  void injectNoteCategoriesDialog(NoteCategoriesDialog noteCategoriesDialog);
}
