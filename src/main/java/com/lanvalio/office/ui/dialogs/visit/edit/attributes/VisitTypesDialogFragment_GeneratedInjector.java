/*
 * Declares the single method through which a Dagger component injects dependencies into a
 * VisitTypesDialogFragment.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes;

public interface VisitTypesDialogFragment_GeneratedInjector {
  void injectVisitTypesDialogFragment(VisitTypesDialogFragment visitTypesDialogFragment);
}
