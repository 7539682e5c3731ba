/*
 * Declares the method a Hilt component implements to fill in a
 * VisitRepeatBehaviorBottomSheetDialog's fields.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat;

public interface VisitRepeatBehaviorBottomSheetDialog_GeneratedInjector {
  void injectVisitRepeatBehaviorBottomSheetDialog(
      VisitRepeatBehaviorBottomSheetDialog visitRepeatBehaviorBottomSheetDialog);
}
