/*
 * Declares the hook that injects dependencies into a PTOLocationEditingDialog instance.
 */
package com.lanvalio.features.pto.ui.dialogs.location;

public interface PTOLocationEditingDialog_GeneratedInjector {
  void injectPTOLocationEditingDialog(PTOLocationEditingDialog pTOLocationEditingDialog);
}
