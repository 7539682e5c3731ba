/*
 * Factory contract creating SignatureSignWorkerRoom from a Context and WorkerParameters supplied
 * per call.
 */
package com.selsano.client.model.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SignatureSignWorkerRoom_AssistedFactory extends WorkerAssistedFactory<SignatureSignWorkerRoom> {
}
