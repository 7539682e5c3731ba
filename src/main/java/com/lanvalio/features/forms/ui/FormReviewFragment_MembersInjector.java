/*
 * Fills the appUserConfigRepository field of a FormReviewFragment. injectMembers takes one
 * repository from the stored Provider and passes it to a static setter that assigns the field.
 */
package com.lanvalio.features.forms.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormReviewFragment_MembersInjector implements MembersInjector<FormReviewFragment> {
  /**
   * Queried once on every injectMembers call and never cached here, so any reuse of the repository
   * comes from the Provider.
   */
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public FormReviewFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<FormReviewFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new FormReviewFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Accepts a javax.inject Provider and adapts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static MembersInjector<FormReviewFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new FormReviewFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(FormReviewFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Callable without an instance of this class. It writes the package-visible field directly and
   * stores whatever value is passed.
   */
  public static void injectAppUserConfigRepository(FormReviewFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
