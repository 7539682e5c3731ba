/*
 * Creates TaskSyncWorker instances by handing the runtime Context and WorkerParameters to
 * TaskSyncWorker_Factory, which adds the network service, offline task gateway and tasks
 * repository. Each static method wraps a new instance in an InstanceFactory, returned as a
 * javax.inject or Dagger Provider respectively.
 */
package com.selsano.client.model.work.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TaskSyncWorker_AssistedFactory_Impl implements TaskSyncWorker_AssistedFactory {
  private final TaskSyncWorker_Factory delegateFactory;

  /**
   * Package-private; outside this package instances come from the static methods.
   */
  TaskSyncWorker_AssistedFactory_Impl(TaskSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TaskSyncWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<TaskSyncWorker_AssistedFactory> create(
      TaskSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TaskSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TaskSyncWorker_AssistedFactory> createFactoryProvider(
      TaskSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TaskSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
