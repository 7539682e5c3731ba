/*
 * Builds VivAIChatViewModel instances for dependency injection by taking a repository from a
 * provider and passing it to the constructor. The two create overloads accept either provider
 * type, and newInstance builds directly from a repository with no provider.
 */
package com.lanvalio.features.ai.ui;

import com.lanvalio.core.data.repository.ai.VivAIChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VivAIChatViewModel_Factory implements Factory<VivAIChatViewModel> {
  private final Provider<VivAIChatRepository> repositoryProvider;

  public VivAIChatViewModel_Factory(Provider<VivAIChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VivAIChatViewModel get() {
    // The provider is asked on every call, so each get returns a new view model built with
    // whatever repository the provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static VivAIChatViewModel_Factory create(
      javax.inject.Provider<VivAIChatRepository> repositoryProvider) {
    return new VivAIChatViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static VivAIChatViewModel_Factory create(
      Provider<VivAIChatRepository> repositoryProvider) {
    return new VivAIChatViewModel_Factory(repositoryProvider);
  }

  public static VivAIChatViewModel newInstance(VivAIChatRepository repository) {
    return new VivAIChatViewModel(repository);
  }
}
