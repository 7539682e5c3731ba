/*
 * Declares the one method that hands a LanguageDialogFragment its injected dependencies.
 */
package com.lanvalio.features.shared.ui.settings.language;

public interface LanguageDialogFragment_GeneratedInjector {
  void injectLanguageDialogFragment(LanguageDialogFragment languageDialogFragment);
}
