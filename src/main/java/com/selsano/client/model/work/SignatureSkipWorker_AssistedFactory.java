/*
 * Factory contract creating SignatureSkipWorker from a Context and WorkerParameters given per
 * call.
 */
package com.selsano.client.model.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SignatureSkipWorker_AssistedFactory extends WorkerAssistedFactory<SignatureSkipWorker> {
}
