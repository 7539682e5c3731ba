/*
 * Adds the SignatureSignWorkerRoom assisted factory to a map of worker factories; its string key
 * must equal the worker's fully qualified class name.
 */
package com.selsano.client.model.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SignatureSignWorkerRoom_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selsano.client.model.work.SignatureSignWorkerRoom")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SignatureSignWorkerRoom_AssistedFactory factory);
}
