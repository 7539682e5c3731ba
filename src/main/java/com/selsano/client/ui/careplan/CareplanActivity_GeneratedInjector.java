/*
 * Declares the method a Hilt component implements to fill a CareplanActivity's injected fields.
 */
package com.selsano.client.ui.careplan;

public interface CareplanActivity_GeneratedInjector {
    void injectCareplanActivity(CareplanActivity careplanActivity);
}
