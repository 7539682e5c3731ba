/*
 * Declares the single method through which an AttributesDialog receives its injected members.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes;

public interface AttributesDialog_GeneratedInjector {
  void injectAttributesDialog(AttributesDialog attributesDialog);
}
