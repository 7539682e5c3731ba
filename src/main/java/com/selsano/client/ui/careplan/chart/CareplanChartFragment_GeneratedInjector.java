/*
 * Declares the single call a component uses to inject a CareplanChartFragment.
 */
package com.selsano.client.ui.careplan.chart;

public interface CareplanChartFragment_GeneratedInjector {
  void injectCareplanChartFragment(CareplanChartFragment careplanChartFragment);
}
