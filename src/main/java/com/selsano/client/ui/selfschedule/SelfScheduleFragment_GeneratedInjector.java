/*
 * Declares the one method through which a component injects a SelfScheduleFragment.
 */
package com.selsano.client.ui.selfschedule;

public interface SelfScheduleFragment_GeneratedInjector {
  void injectSelfScheduleFragment(SelfScheduleFragment selfScheduleFragment);
}
