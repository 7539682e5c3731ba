/*
 * Marks the assisted factory through which LanguageSyncWorker receives its Context and
 * WorkerParameters.
 */
package com.lanvalio.core.data.repository.analytics;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LanguageSyncWorker_AssistedFactory extends WorkerAssistedFactory<LanguageSyncWorker> {
}
