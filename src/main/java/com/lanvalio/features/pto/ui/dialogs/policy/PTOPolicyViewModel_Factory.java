/*
 * Builds PTOPolicyViewModel instances for Dagger from a single PTOEditingRepository provider. That
 * provider is queried on every get() call, and its value is passed through newInstance to the
 * constructor. The javax.inject create overload wraps its argument with
 * Providers.asDaggerProvider; the other overload passes its argument unchanged.
 */
package com.lanvalio.features.pto.ui.dialogs.policy;

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOPolicyViewModel_Factory implements Factory<PTOPolicyViewModel> {
  private final Provider<PTOEditingRepository> ptoEditingRepositoryProvider;

  public PTOPolicyViewModel_Factory(Provider<PTOEditingRepository> ptoEditingRepositoryProvider) {
    this.ptoEditingRepositoryProvider = ptoEditingRepositoryProvider;
  }

  @Override
  public PTOPolicyViewModel get() {
    return newInstance(ptoEditingRepositoryProvider.get());
  }

  public static PTOPolicyViewModel_Factory create(
      javax.inject.Provider<PTOEditingRepository> ptoEditingRepositoryProvider) {
    return new PTOPolicyViewModel_Factory(Providers.asDaggerProvider(ptoEditingRepositoryProvider));
  }

  public static PTOPolicyViewModel_Factory create(
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider) {
    return new PTOPolicyViewModel_Factory(ptoEditingRepositoryProvider);
  }

  /**
   * Static entry point that builds the ViewModel directly from a repository the caller already
   * holds.
   */
  public static PTOPolicyViewModel newInstance(PTOEditingRepository ptoEditingRepository) {
    return new PTOPolicyViewModel(ptoEditingRepository);
  }
}
