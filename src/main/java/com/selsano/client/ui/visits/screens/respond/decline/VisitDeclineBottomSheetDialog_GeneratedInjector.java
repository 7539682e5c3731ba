/*
 * Hilt component entry point that fills a VisitDeclineBottomSheetDialog's injected fields.
 */
package com.selsano.client.ui.visits.screens.respond.decline;

public interface VisitDeclineBottomSheetDialog_GeneratedInjector {
  void injectVisitDeclineBottomSheetDialog(
      VisitDeclineBottomSheetDialog visitDeclineBottomSheetDialog);
}
