/*
 * Declares the one method through which a component injects a SelfScheduleAuthFragment.
 */
package com.selsano.client.ui.selfschedule.authhours;

public interface SelfScheduleAuthFragment_GeneratedInjector {
  void injectSelfScheduleAuthFragment(SelfScheduleAuthFragment selfScheduleAuthFragment);
}
