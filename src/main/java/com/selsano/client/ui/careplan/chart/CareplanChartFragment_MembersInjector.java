/*
 * Fills the appUserConfigRepository field of an existing CareplanChartFragment. The provider is
 * stored at construction, and each injectMembers call asks it for a repository and writes that
 * value in through the static helper.
 */
package com.selsano.client.ui.careplan.chart;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareplanChartFragment_MembersInjector implements MembersInjector<CareplanChartFragment> {
  /**
   * Asked once per injectMembers call; whether fragments share one repository or get separate ones
   * is decided by this provider.
   */
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public CareplanChartFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<CareplanChartFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CareplanChartFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  public static MembersInjector<CareplanChartFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so both overloads store the
    // same provider type.
    return new CareplanChartFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static void injectAppUserConfigRepository(
      CareplanChartFragment instance, AppUserConfigRepository appUserConfigRepository) {
    // Plain field assignment, so the field must be visible from this package; any earlier value is
    // overwritten.
    instance.appUserConfigRepository = appUserConfigRepository;
  }

  @Override
  public void injectMembers(CareplanChartFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }
}
