/*
 * Backs a notes screen: the paged note list comes straight from the repository, while a single
 * note's details are served from an in-memory cache or fetched remotely, then pushed to observers
 * with its comment UI items through shared flows. Adding a comment sends it, caches the returned
 * note and re-emits the comments plus the position of the last one. The progress and sending flows
 * bracket each operation.
 */
package com.lanvalio.office.ui.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.selsano.core.model.office.network.NoteDetails
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.office.model.dto.notes.CommentUiDto
import com.lanvalio.office.model.dto.notes.NoteUiDto
import com.lanvalio.office.repository.notes.NotesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NotesViewModel @Inject constructor(
    private val repository: NotesRepository,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    /**
     * Built once with the user id read at construction, which may be null when no user config is
     * present.
     */
    private val commentFactory = CommentUiFactory(
        appUserConfigRepository.userConfig?.userId
    )

    private val noteDetailsCache: HashMap<String, NoteDetails> = hashMapOf()

    /**
     * These flows have no replay, so a value emitted while nothing is collecting is dropped.
     */
    private val _notes = MutableSharedFlow<List<NoteUiDto>>()
    val notes: SharedFlow<List<NoteUiDto>> = _notes.asSharedFlow()

    private val _noteDetails = MutableSharedFlow<NoteDetails?>()
    val noteDetails: SharedFlow<NoteDetails?> = _noteDetails.asSharedFlow()

    private val _comments = MutableSharedFlow<List<CommentUiDto>>()
    val comments: SharedFlow<List<CommentUiDto>> = _comments.asSharedFlow()

    private val _newCommentPosition = MutableSharedFlow<Int>()
    val newCommentPosition: SharedFlow<Int> = _newCommentPosition.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    /**
     * True while sending, false after success, null after a failed send.
     */
    private val _sending = MutableSharedFlow<Boolean?>()
    val sending: SharedFlow<Boolean?> = _sending.asSharedFlow()

    fun getNotes(relatedId: String): Flow<PagingData<NoteUiDto>> = repository.getNoteStream(relatedId)

    /**
     * With forceRemote the cache lookup is skipped, but the fetched note still replaces the cached
     * entry.
     */
    fun getNoteDetails(noteId: String, forceRemote: Boolean = false) {
        viewModelScope.launch {
            _progress.emit(true)

            var note: NoteDetails? = null

            if (!forceRemote) {
                note = getNoteDetailsFromCache(noteId)
            }

            if (note != null) {
                emitNoteAndComments(note)
            } else {
                note = getNoteDetailsRemote(noteId)
                if (note != null) {
                    // Only a non-null result is cached, so a failed fetch is retried on the next
                    // call.
                    noteDetailsCache[noteId] = note
                }
                // A null note is still emitted, so observers get null details and comments built
                // from null inputs.
                emitNoteAndComments(note)
            }
            _progress.emit(false)
        }
    }

    private suspend fun emitNoteAndComments(note: NoteDetails?) {
        _noteDetails.emit(note)
        _comments.emit(createCommentUiDtos(note))
    }

    private fun getNoteDetailsFromCache(noteId: String) = noteDetailsCache[noteId]

    private suspend fun getNoteDetailsRemote(noteId: String) = repository.fetchNoteDetails(noteId)

    /**
     * Replaces any earlier entry with the same id.
     */
    fun updateNoteDetailsCache(note: NoteDetails) {
        noteDetailsCache[note.id] = note
    }

    fun addCommentToNote(noteId: String, comment: String) {
        viewModelScope.launch {
            _sending.emit(true)
            val note = repository.addComment(noteId, comment)

            if (note == null) {
                // null marks a failed send
                _sending.emit(null)
                return@launch
            }

            updateNoteDetailsCache(note)

            val comments = createCommentUiDtos(note)
            _comments.emit(comments)
            // Index of the last comment, e.g. 2 for three comments, or -1 for an empty list.
            _newCommentPosition.emit(comments.lastIndex)
            _sending.emit(false)
        }
    }

    /**
     * Both callers keep the default of false for sortByLatest.
     */
    private fun createCommentUiDtos(note: NoteDetails?, sortByLatest: Boolean = false): List<CommentUiDto> {
        val comments = commentFactory.createCommentUiDtos(
            note?.comments,
            note?.timeZoneId,
            sortByLatest
        )

        return comments
    }
}
