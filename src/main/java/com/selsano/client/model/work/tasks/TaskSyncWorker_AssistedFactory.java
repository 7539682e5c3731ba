/*
 * Declares the assisted factory creating TaskSyncWorker from a runtime Context and
 * WorkerParameters.
 */
package com.selsano.client.model.work.tasks;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface TaskSyncWorker_AssistedFactory extends WorkerAssistedFactory<TaskSyncWorker> {
}
