/*
 * Sets the visitScreenNavigator field on a FormListFragment. injectMembers asks the stored
 * Provider for one navigator and passes it to a static setter, which other code can also call
 * directly.
 */
package com.lanvalio.features.forms.ui;

import com.lanvalio.features.shared.model.VisitScreenNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormListFragment_MembersInjector implements MembersInjector<FormListFragment> {
  /**
   * get is called once per injectMembers call, and whether instances are shared depends on the
   * Provider.
   */
  private final Provider<VisitScreenNavigator> visitScreenNavigatorProvider;

  public FormListFragment_MembersInjector(
      Provider<VisitScreenNavigator> visitScreenNavigatorProvider) {
    this.visitScreenNavigatorProvider = visitScreenNavigatorProvider;
  }

  public static MembersInjector<FormListFragment> create(
      Provider<VisitScreenNavigator> visitScreenNavigatorProvider) {
    return new FormListFragment_MembersInjector(visitScreenNavigatorProvider);
  }

  /**
   * Overload for javax.inject providers, wrapped with Providers.asDaggerProvider so both factories
   * store the same Provider type.
   */
  public static MembersInjector<FormListFragment> create(
      javax.inject.Provider<VisitScreenNavigator> visitScreenNavigatorProvider) {
    return new FormListFragment_MembersInjector(Providers.asDaggerProvider(visitScreenNavigatorProvider));
  }

  @Override
  public void injectMembers(FormListFragment instance) {
    injectVisitScreenNavigator(instance, visitScreenNavigatorProvider.get());
  }

  /**
   * Assigns the package-visible field as given, without checks.
   */
  public static void injectVisitScreenNavigator(FormListFragment instance,
      VisitScreenNavigator visitScreenNavigator) {
    instance.visitScreenNavigator = visitScreenNavigator;
  }
}
