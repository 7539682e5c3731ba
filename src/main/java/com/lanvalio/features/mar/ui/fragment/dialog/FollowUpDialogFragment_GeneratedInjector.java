/*
 * Declares the single hook that injects members into a FollowUpDialogFragment.
 */
package com.lanvalio.features.mar.ui.fragment.dialog;

public interface FollowUpDialogFragment_GeneratedInjector {
  void injectFollowUpDialogFragment(FollowUpDialogFragment followUpDialogFragment);
}
