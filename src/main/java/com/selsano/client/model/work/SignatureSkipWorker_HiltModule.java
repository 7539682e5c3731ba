/*
 * Adds SignatureSkipWorker's assisted factory to the multibound map of worker factories, keyed by
 * the worker's fully qualified class name, which must match the class exactly.
 */
package com.selsano.client.model.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface SignatureSkipWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selsano.client.model.work.SignatureSkipWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SignatureSkipWorker_AssistedFactory factory);
}
