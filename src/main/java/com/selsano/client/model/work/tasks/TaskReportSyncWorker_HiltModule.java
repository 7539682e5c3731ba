/*
 * Places TaskReportSyncWorker_AssistedFactory in the string-keyed worker factory map, keyed by the
 * worker's fully qualified class name, which must stay in step with the class's actual package and
 * name.
 */
package com.selsano.client.model.work.tasks;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface TaskReportSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.selsano.client.model.work.tasks.TaskReportSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      TaskReportSyncWorker_AssistedFactory factory);
}
