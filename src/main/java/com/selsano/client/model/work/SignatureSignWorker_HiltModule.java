/*
 * Registers the SignatureSignWorker assisted factory in a string-keyed map of worker factories;
 * the key must equal the worker's fully qualified class name.
 */
package com.selsano.client.model.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SignatureSignWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selsano.client.model.work.SignatureSignWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SignatureSignWorker_AssistedFactory factory);
}
