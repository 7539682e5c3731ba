/*
 * Holds the string form of the view-model class key used by the BindsModule map entry.
 */
package com.lanvalio.features.messages.ui.counts;

public final class MessageCountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MessageCountsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.features.messages.ui.counts.MessageCountsViewModel";
}
