/*
 * Declares the single method a Dagger component implements to inject an
 * EVVReasonsBottomSheetDialogFragment.
 */
package com.lanvalio.office.ui.schedule.evv.reasons;

public interface EVVReasonsBottomSheetDialogFragment_GeneratedInjector {
    void injectEVVReasonsBottomSheetDialogFragment(
            EVVReasonsBottomSheetDialogFragment fragment);
}
