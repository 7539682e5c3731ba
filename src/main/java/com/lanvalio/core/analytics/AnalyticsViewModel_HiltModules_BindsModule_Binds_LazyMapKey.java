package com.lanvalio.core.analytics;

/** Holds the class key name used by the lazy view model map. */
public final class AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AnalyticsViewModel keepFieldType;

  /**
   * Must equal AnalyticsViewModel's fully qualified name, because the map is keyed by this string.
   */
  public static String lazyClassKeyName = "com.lanvalio.core.analytics.AnalyticsViewModel";
}
