/*
 * Plain holder for one task and the options, visit types and goals shown for it, with no logic to
 * fill or filter them. task must be assigned before it is read, or lateinit throws.
 */
package com.lanvalio.features.forms.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.selsano.core.model.caregiver.network.form.search.FormTaskOption

class FormTaskViewModel : ViewModel() {
    lateinit var task: FormTask
    var optionsForDisplay: List<FormTaskOption> = listOf()
    var visitTypesForDisplay: List<String> = listOf()
    var goalsForDisplay: List<FormGoal> = listOf()
}
