/*
 * Callback that reports a chosen form by its id or a chosen template by its form number.
 */
package com.lanvalio.office.ui.forms

interface DocumentSelectedListener {
    fun onFormSelected(id: String)
    fun onFormTemplateSelected(formNum: String)
}
