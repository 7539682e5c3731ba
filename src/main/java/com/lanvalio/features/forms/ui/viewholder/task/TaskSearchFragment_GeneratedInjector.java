/*
 * Declares the one method a dependency component uses to inject a TaskSearchFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.task;

public interface TaskSearchFragment_GeneratedInjector {
  void injectTaskSearchFragment(TaskSearchFragment taskSearchFragment);
}
