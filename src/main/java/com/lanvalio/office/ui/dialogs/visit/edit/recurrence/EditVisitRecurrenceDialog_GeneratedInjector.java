/*
 * Declares the method a Hilt component implements to fill in an EditVisitRecurrenceDialog's
 * fields.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence;

public interface EditVisitRecurrenceDialog_GeneratedInjector {
  void injectEditVisitRecurrenceDialog(
      EditVisitRecurrenceDialog editVisitRecurrenceDialog);
}
