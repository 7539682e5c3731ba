/*
 * Keeps ICD10Code search state in a ViewModel: a stack of code lists, the current list and the
 * chosen code.
 */
package com.lanvalio.features.forms.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.selsano.core.model.caregiver.network.form.search.ICD10Code

import java.util.Stack

internal class FormICD10CodeSearchViewModel : ViewModel() {
    val searchTree = Stack<List<ICD10Code>>()
    var codes: List<ICD10Code>? = null
    var selectedCode: ICD10Code? = null
}
