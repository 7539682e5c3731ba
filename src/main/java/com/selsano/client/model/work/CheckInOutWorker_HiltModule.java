/*
 * Registers the CheckInOutWorker assisted factory in a string-keyed map; the key must equal the
 * worker's fully qualified class name for lookup to find it.
 */
package com.selsano.client.model.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CheckInOutWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selsano.client.model.work.CheckInOutWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CheckInOutWorker_AssistedFactory factory);
}
