/*
 * Loads a profile's document list and turns the user's picks into a form to open. getDocuments
 * fetches either form templates or existing forms, depending on the progress type, and sends UI
 * rows through documents while listProgress wraps the work. Picking a template asks the repository
 * to create a form. Picking an existing form looks it up in formCache, so a load of in-progress or
 * completed forms must come first. Results go out through selectedForm and failures through error,
 * on shared flows with no replay, so nothing is delivered to collectors that subscribe after an
 * emit.
 */
package com.lanvalio.office.ui.forms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.consts.forms.FormStatus
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.office.consts.DocumentProgressType
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.forms.OfficeFormTemplate
import com.lanvalio.office.model.consts.documents.DocumentsError
import com.lanvalio.office.model.dto.documents.DocumentUiDto
import com.lanvalio.office.repository.documents.DocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DocumentsViewModel @Inject constructor(
    private val repository: DocumentsRepository,
): ViewModel() {
    private val factory = DocumentUiFactory()
    /**
     * Holds the running list load so that the next getDocuments call can cancel it before its
     * results overwrite the newer list.
     */
    private var fetchJob: Job? = null

    /**
     * Replaced on every CREATE load, and a null template result becomes an empty list.
     */
    private var formTemplateCache = listOf<OfficeFormTemplate>()
    /**
     * Keyed by formId and filled with putAll, so entries from every earlier load stay, and a form
     * with the same id replaces the older one.
     */
    private var formCache = HashMap<String, Form>()

    private val _documents = MutableSharedFlow<List<DocumentUiDto>>()
    val documents: SharedFlow<List<DocumentUiDto>> = _documents.asSharedFlow()

    /**
     * The Boolean is the read-only flag for the emitted form.
     */
    private val _selectedForm = MutableSharedFlow<Pair<Form, Boolean>>()
    val selectedForm: SharedFlow<Pair<Form, Boolean>> = _selectedForm.asSharedFlow()

    private val _listProgress = MutableSharedFlow<Boolean>()
    val listProgress: SharedFlow<Boolean> = _listProgress.asSharedFlow()

    private val _actionProgress = MutableSharedFlow<Boolean>()
    val actionProgress: SharedFlow<Boolean> = _actionProgress.asSharedFlow()

    private val _error = MutableSharedFlow<DocumentsError>()
    val error: SharedFlow<DocumentsError> = _error.asSharedFlow()

    fun getDocuments(type: LocalUserType, profileId: String, progressType: DocumentProgressType) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            _listProgress.emit(true)
            when(progressType) {

                DocumentProgressType.CREATE -> {
                    val templates = repository.getFormTemplates(type, profileId)
                    formTemplateCache = templates ?: listOf()

                    val list = factory.generateDocumentUiDtosForFormTemplates(templates)
                    _documents.emit(list)
                }
                DocumentProgressType.IN_PROGRESS, DocumentProgressType.COMPLETED -> {
                    val forms = repository.getForms(type, profileId, progressType)

                    // A null result adds nothing, and associateBy keeps the last form when ids
                    // repeat.
                    formCache.putAll(forms?.associateBy { it.formId } ?: mapOf())

                    val list = factory.generateDocumentUiDtosForForms(forms)
                    _documents.emit(list)
                }
            }

            _listProgress.emit(false)
        }
    }

    /**
     * Suspends in the caller's coroutine instead of launching its own, so fetchJob does not cancel
     * it.
     */
    suspend fun onFormTemplateSelected(type: LocalUserType, profileId: String, formNum: String) {
        _actionProgress.emit(true)

        val form = repository.createFormFor(type, profileId, formNum)
        if (form != null) {
            // A newly created form is always opened editable.
            _selectedForm.emit(Pair(form, false))
        } else {
            _error.emit(DocumentsError.CREATE_FAILURE)
        }

        _actionProgress.emit(false)
    }

    fun onFormSelected(id: String) {
        viewModelScope.launch {
            _actionProgress.emit(true)

            val form = formCache[id]
            if (form != null) {
                val status = FormStatus.fromApiValue(form.status)
                // Only forms still in progress can be edited
                val readOnly = when(status) {
                    FormStatus.IN_PROGRESS -> false
                    FormStatus.SUBMITTED -> true
                    FormStatus.APPROVED -> true
                    null -> true
                }
                _selectedForm.emit(Pair(form, readOnly))

            } else {
                // The id was not present in any earlier form load.
                _error.emit(DocumentsError.NOT_IN_CACHE)
            }

            _actionProgress.emit(false)
        }
    }

}
