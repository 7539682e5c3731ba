/*
 * Declares the component method that injects a FormGoalEditFragment's dependencies.
 */
package com.lanvalio.features.forms.ui.viewholder.goal;

public interface FormGoalEditFragment_GeneratedInjector {
  void injectFormGoalEditFragment(FormGoalEditFragment formGoalEditFragment);
}
