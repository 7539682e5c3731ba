package com.selsano.client.ui.careplan;

public interface CareplanChartActivity_GeneratedInjector {
    void injectCareplanChartActivity(CareplanChartActivity careplanChartActivity);
}
