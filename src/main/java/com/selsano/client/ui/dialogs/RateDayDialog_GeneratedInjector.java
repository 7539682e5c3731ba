/*
 * Declares the single call a component uses to inject a RateDayDialog.
 */
package com.selsano.client.ui.dialogs;

public interface RateDayDialog_GeneratedInjector {
  void injectRateDayDialog(RateDayDialog rateDayDialog);
}
