/*
 * Declares one method that takes a VisitApplyBottomSheetDialog so its dependencies can be
 * injected.
 */
package com.selsano.client.ui.visits.screens.respond.apply;

public interface VisitApplyBottomSheetDialog_GeneratedInjector {
  void injectVisitApplyBottomSheetDialog(VisitApplyBottomSheetDialog visitApplyBottomSheetDialog);
}
