/*
 * Loads the forms and form templates for either the current caregiver or a given client, keeps
 * them in memory, and turns them into UI rows through the factory. The rows are rebuilt whenever
 * data arrives or a section header is toggled. Each public action runs in viewModelScope and sets
 * progress to true before its work and to false after it. Opening or creating a form emits it on
 * formNavigation, or emits on error when no form comes back. getForm reads only the cache, so a
 * fetch must finish first.
 */
package com.lanvalio.features.forms.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.template.FormTemplate
import com.lanvalio.core.data.repository.forms.FormRepository
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.features.forms.model.consts.FormListHeaderType
import com.lanvalio.features.forms.model.dto.FormListUiDto
import com.lanvalio.features.forms.ui.factory.FormListUiFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FormListViewModel @Inject constructor(
    appConfigPreferences: AppConfigPreferences,
    private val repository: FormRepository
) : ViewModel() {

    /**
     * Holds the latest creation request, so that starting a new one cancels the one still running.
     */
    private var formCreationJob: Job? = null

    /**
     * Counts the geo configurations once, at construction, and gives 0 when the config or its list
     * is null; geo is shown only for two or more, so 2 gives true and 1 gives false.
     */
    private val userGeos = appConfigPreferences.getAppConfig()?.geoConfigurations?.count() ?: 0
    private val showGeo: Boolean = userGeos > 1

    private val factory = FormListUiFactory()

    private val formsCache: HashMap<String, Form> = HashMap()
    private var templateList: List<FormTemplate> = listOf()

    /**
     * Expanded state of each section; both start open and only toggleGroup flips them.
     */
    private var formsOpen: Boolean = true
    private var templatesOpen: Boolean = true

    /**
     * These shared flows have no replay, so a value emitted while nothing collects is dropped.
     */
    private val _formListUi = MutableSharedFlow<List<FormListUiDto>>()
    val formListUi: SharedFlow<List<FormListUiDto>> = _formListUi.asSharedFlow()

    private val _formNavigation = MutableSharedFlow<Form>()
    val formNavigation: SharedFlow<Form> = _formNavigation.asSharedFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    private val _error = MutableSharedFlow<Unit>()
    val error: SharedFlow<Unit> = _error.asSharedFlow()

    fun fetchCurrentCaregiverForms() {
        viewModelScope.launch {
            _progress.emit(true)
            // A null result leaves the previous cache as it was, but the list is still redrawn and
            // progress cleared.
            repository.getCurrentCaregiverForms()?.let { result ->
                updateFormCache(result.forms)
                updateTemplateCache(result.formTemplates)
            }
            drawUi()
            _progress.emit(false)
        }
    }

    fun fetchClientForms(clientId: String) {
        viewModelScope.launch {
            _progress.emit(true)
            repository.getClientForms(clientId)?.let { result ->
                updateFormCache(result.forms)
                updateTemplateCache(result.formTemplates)
            }
            drawUi()
            _progress.emit(false)
        }
    }

    /**
     * Checks only the forms from the last fetch, so an unknown id emits an error rather than
     * calling the repository.
     */
    fun getForm(formId: String) {
        viewModelScope.launch {
            _progress.emit(true)
            val form: Form? = formsCache[formId]
            emitFormToUi(form)
            _progress.emit(false)
        }
    }

    fun createCaregiverForm(formNum: String, cgId: String) {
        formCreationJob?.cancel()
        formCreationJob = viewModelScope.launch {
            _progress.emit(true)
            val form = repository.createCaregiverForm(formNum, cgId)
            emitFormToUi(form)
            _progress.emit(false)
        }
    }

    fun createClientForm(clientId: String, formNum: String) {
        formCreationJob?.cancel()
        formCreationJob = viewModelScope.launch {
            _progress.emit(true)
            val form = repository.createClientForm(clientId, formNum)
            emitFormToUi(form)
            _progress.emit(false)
        }
    }

    private suspend fun emitFormToUi(form: Form?) {
        if (form != null) {
            _formNavigation.emit(form)
        } else {
            _error.emit(Unit)
        }
    }

    /**
     * Flips only the matching section and redraws from the cached data without fetching again.
     */
    fun toggleGroup(type: FormListHeaderType) {
        when (type) {
            FormListHeaderType.FORMS -> formsOpen = !formsOpen
            FormListHeaderType.TEMPLATES -> templatesOpen = !templatesOpen
        }
        viewModelScope.launch {
            drawUi()
        }
    }

    private suspend fun drawUi() {
        // The forms follow the HashMap's iteration order, not the order the repository returned.
        val currentForms = formsCache.values.toList()
        val currentTemplates = templateList
        val result = factory.prepareFormListDisplay(
            currentForms, currentTemplates, formsOpen, templatesOpen, showGeo
        )
        _formListUi.emit(result)
    }

    private fun updateFormCache(forms: List<Form>) {
        // The new forms replace the cache rather than merging into it, so forms missing from the
        // new response disappear; if two forms share a formId, associateBy keeps the last one.
        formsCache.clear()
        formsCache.putAll(forms.associateBy { it.formId })
    }

    private fun updateTemplateCache(formTemplates: List<FormTemplate>) {
        templateList = formTemplates
    }

}
