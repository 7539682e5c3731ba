/*
 * Factory contract that creates CheckInOutWorker from a per-call Context and WorkerParameters.
 */
package com.selsano.client.model.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CheckInOutWorker_AssistedFactory extends WorkerAssistedFactory<CheckInOutWorker> {
}
