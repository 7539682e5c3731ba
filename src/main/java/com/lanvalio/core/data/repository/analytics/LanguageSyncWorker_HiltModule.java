/*
 * Registers the LanguageSyncWorker assisted factory in a Dagger map of worker factories keyed by
 * string.
 */
package com.lanvalio.core.data.repository.analytics;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LanguageSyncWorker_HiltModule {
  /**
   * HiltWorkerFactory looks up entries by the worker class name that WorkManager supplies, so this
   * key must equal LanguageSyncWorker's fully qualified name.
   */
  @Binds
  @IntoMap
  @StringKey("com.lanvalio.core.data.repository.analytics.LanguageSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(LanguageSyncWorker_AssistedFactory factory);
}
