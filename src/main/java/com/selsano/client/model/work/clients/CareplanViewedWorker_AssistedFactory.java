/*
 * Declares the assisted factory that creates CareplanViewedWorker from a Context and
 * WorkerParameters.
 */
package com.selsano.client.model.work.clients;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface CareplanViewedWorker_AssistedFactory extends WorkerAssistedFactory<CareplanViewedWorker> {
}
