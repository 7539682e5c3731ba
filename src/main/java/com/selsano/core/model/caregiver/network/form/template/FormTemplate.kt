/*
 * Sealed base; every subclass must supply title and formNum.
 */
package com.selsano.core.model.caregiver.network.form.template

sealed class FormTemplate {
    abstract val title: String
    abstract val formNum: String
}
