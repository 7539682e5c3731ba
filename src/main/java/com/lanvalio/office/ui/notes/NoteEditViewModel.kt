/*
 * Drives a note editing screen: it builds a starting NoteEditDto from a user profile for a new
 * note, or from existing NoteDetails when editing, and keeps a working copy that the UI changes
 * and then submits through NotesRepository. initialState is the baseline and roughEdits the
 * working copy. hasUnsavedChanges compares the two, and resetPendingChanges rebuilds the copy from
 * the baseline. Both are lateinit and are set only once an init call finishes, so they must not be
 * read before then. Progress, errors and results go out as events, and noteFlow replays the latest
 * draft.
 */
package com.lanvalio.office.ui.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.NoteCategory
import com.selsano.core.model.office.network.NoteDetails
import com.selsano.core.model.office.network.profile.UserProfile
import com.lanvalio.office.model.consts.notes.NoteEditError
import com.lanvalio.office.model.dto.notes.NoteEditDto
import com.lanvalio.office.repository.UserRepository
import com.lanvalio.office.repository.notes.NotesRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.DateTimeException
import java.time.ZoneId

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NoteEditViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val notesRepository: NotesRepository,
): ViewModel() {

    /**
     * Baseline for change detection and for resets; only the two init methods assign it.
     */
    private lateinit var initialState: NoteEditDto
    private val factory = NoteEditUiFactory()

    private val _profile: MutableSharedFlow<UserProfile> = MutableSharedFlow()
    val profile: SharedFlow<UserProfile> = _profile.asSharedFlow()

    private val _noteEditUI: MutableStateFlow<NoteEditUI> = MutableStateFlow(NoteEditUI.StandardDisplay)
    val noteEditUI: StateFlow<NoteEditUI> = _noteEditUI.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late, such as a recreated view, still gets the
     * current draft.
     */
    private val _noteFlow: MutableSharedFlow<NoteEditDto> = MutableSharedFlow(replay = 1)
    val noteFlow: SharedFlow<NoteEditDto> = _noteFlow.asSharedFlow()
    /**
     * Public and mutable: the UI writes edits here and then calls updateUI to republish them.
     */
    lateinit var roughEdits: NoteEditDto

    private val _resultFlow: MutableSharedFlow<NoteDetails> = MutableSharedFlow()
    val resultFlow: SharedFlow<NoteDetails> = _resultFlow.asSharedFlow()

    private val _categories: MutableStateFlow<List<NoteCategory>> = MutableStateFlow(emptyList())
    val categories: StateFlow<List<NoteCategory>> = _categories.asStateFlow()

    /**
     * These flows have no replay, so an event emitted while nothing is collecting is lost.
     */
    private val _progress: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    private val _errorFlow: MutableSharedFlow<NoteEditError> = MutableSharedFlow()
    val errorFlow: SharedFlow<NoteEditError> = _errorFlow.asSharedFlow()

    /**
     * This runs asynchronously, so initialState is set only after the profile loads and its
     * timezone parses. On either failure, progress is cleared and an error is emitted instead.
     */
    fun initForNewNote(profileId: String, userType: LocalUserType) {
        viewModelScope.launch {
            _progress.emit(true)
            val profile = userRepository.getUserProfile(profileId, userType)
            profile?.let { userProfile ->
                val timezone = try {
                    ZoneId.of(userProfile.timezone)
                } catch (e: DateTimeException) {
                    _progress.emit(false)
                    _errorFlow.emit(NoteEditError.BAD_DATA)
                    return@launch
                }
                initialState = factory.createNoteEditDtoFrom(userProfile, timezone)
                // This must come after initialState is assigned, because the launched coroutine
                // reads initialState.categories.
                fetchCategories(userProfile.gid)
                resetPendingChanges()
                _progress.emit(false)
            } ?: run {
                _progress.emit(false)
                _errorFlow.emit(NoteEditError.MISSING_DATA)
            }
        }
    }

    /**
     * Unlike initForNewNote, this runs synchronously, so initialState is ready before
     * fetchCategories reads it.
     */
    fun initForEditing(note: NoteDetails) {
        initialState = factory.createNoteEditDtoFrom(note)
        fetchCategories(note.geoId)
        resetPendingChanges()
    }

    private fun fetchCategories(geoId: String?) {
        viewModelScope.launch {
            // A null response becomes an empty list, leaving only the note's own categories. For
            // example, note categories [a, b] and fetched [b, c] give [a, b, c], with the note's b
            // kept.
            val categories = notesRepository.fetchCategories(geoId).orEmpty()
            // The note's own categories come first; duplicates by id are dropped
            val updatedCategories = (initialState.categories + categories).distinctBy { it.id }
            _categories.emit(updatedCategories)
        }
    }

    fun updateUI() {
        viewModelScope.launch {
            _noteFlow.emit(roughEdits)
        }
    }

    fun resetPendingChanges() {
        // Assigning a copy means later reassignments of roughEdits leave the baseline untouched.
        roughEdits = initialState.copy()
        updateUI()
    }

    fun hasUnsavedChanges(): Boolean {
        // Only these fields count. For reporter and relatedTo, only profileId and name matter, so
        // other changes in those objects are not detected.
        return !(initialState.relatedTo.profileId == roughEdits.relatedTo.profileId &&
                    initialState.timezone == roughEdits.timezone &&
                    initialState.reporter?.profileId == roughEdits.reporter?.profileId &&
                    initialState.reporter?.name == roughEdits.reporter?.name &&
                    initialState.method == roughEdits.method &&
                    initialState.date == roughEdits.date &&
                    initialState.time == roughEdits.time &&
                    initialState.description == roughEdits.description &&
                    initialState.categories == roughEdits.categories)
    }

    fun submitNote(noteId: String?) {
        viewModelScope.launch {
            val submitForm = NoteEditDto.createEditNoteForm(roughEdits)
            // A null form is reported as missing required fields, and progress is never shown for
            // it.
            if (submitForm == null) {
                _errorFlow.emit(NoteEditError.REQUIRED_FIELDS_MISSING)
                return@launch
            }
            _progress.emit(true)
            // A null noteId creates a new note; otherwise the existing note is edited. The same
            // choice picks the failure error below.
            val result = if (noteId == null) {
                notesRepository.createNote(submitForm)
            } else {
                notesRepository.editNote(noteId, submitForm)
            }
            if (result != null) {
                _resultFlow.emit(result)
            } else {
                val error = if (noteId == null) NoteEditError.CREATE_FAILED else NoteEditError.EDIT_FAILED
                _errorFlow.emit(error)
            }
            // Progress is cleared after either the result or the error has been emitted.
            _progress.emit(false)
        }
    }
}
