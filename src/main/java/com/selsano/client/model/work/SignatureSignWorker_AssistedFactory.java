/*
 * Factory contract creating SignatureSignWorker from a per-call Context and WorkerParameters.
 */
package com.selsano.client.model.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SignatureSignWorker_AssistedFactory extends WorkerAssistedFactory<SignatureSignWorker> {
}
