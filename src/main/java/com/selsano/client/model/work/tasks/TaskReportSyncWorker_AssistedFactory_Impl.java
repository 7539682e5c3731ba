/*
 * Turns a Context and WorkerParameters into a TaskReportSyncWorker by forwarding them to
 * TaskReportSyncWorker_Factory, which adds the network service, offline report gateway and tasks
 * repository. The two static methods each wrap a fresh instance in an InstanceFactory and differ
 * only in whether a javax.inject or Dagger Provider type is returned.
 */
package com.selsano.client.model.work.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TaskReportSyncWorker_AssistedFactory_Impl implements TaskReportSyncWorker_AssistedFactory {
  private final TaskReportSyncWorker_Factory delegateFactory;

  TaskReportSyncWorker_AssistedFactory_Impl(TaskReportSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TaskReportSyncWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<TaskReportSyncWorker_AssistedFactory> create(
      TaskReportSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TaskReportSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TaskReportSyncWorker_AssistedFactory> createFactoryProvider(
      TaskReportSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TaskReportSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
