/*
 * Wraps the office notes and search network APIs behind suspend functions and a paged flow. Paging
 * goes through a Pager that builds a NoteNetworkPagingSource on demand. One-shot calls switch to
 * the injected dispatcher and turn an unsuccessful request into null through getOrNull. Create,
 * edit and comment requests are started in the external scope and then awaited.
 */
package com.lanvalio.office.repository.notes

import androidx.annotation.VisibleForTesting
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selsano.core.model.office.network.AddCommentForm
import com.selsano.core.model.office.network.EditNoteForm
import com.selsano.core.model.office.network.NoteCategory
import com.selsano.core.model.office.network.NoteDetails
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.NotesApi
import com.lanvalio.core.network.api.office.SearchApi
import com.lanvalio.office.model.dto.notes.NoteUiDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class NotesRepository @Inject constructor(
    @get:VisibleForTesting
    internal val networkService: NetworkService,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {
    @VisibleForTesting
    internal val notesApi = networkService.create(NotesApi::class.java)

    @VisibleForTesting
    internal val searchApi = networkService.create(SearchApi::class.java)

    /**
     * Pager calls the factory for each new load generation, such as after an invalidation, so
     * every generation gets a fresh source bound to the same relatedId. Placeholders are off, so
     * items not yet loaded are not counted in the list.
     */
    fun getNoteStream(relatedId: String): Flow<PagingData<NoteUiDto>> = Pager(
        config = PagingConfig(
            pageSize = NETWORK_PAGE_SIZE,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            NoteNetworkPagingSource(networkService, relatedId)
        }
    ).flow

    suspend fun fetchNoteDetails(noteId: String): NoteDetails? = withContext(dispatcher) {
        networkService.makeSuspendableNetworkRequest {
            notesApi.getNoteDetails(noteId)
        }.getOrNull()
    }

    /**
     * A null geoId sends null rather than a one-element list. Only the "ACTIVITY_LOG" attribute
     * type is requested, and each returned attribute is mapped field by field into a NoteCategory.
     */
    suspend fun fetchCategories(geoId: String?): List<NoteCategory>? = withContext(dispatcher) {
        networkService.makeSuspendableNetworkRequest {
            searchApi.getAttributes(
                geoId?.run(::listOf),
                listOf("ACTIVITY_LOG")
            )
        }.getOrNull()?.map { NoteCategory(it.id, it.text, it.icon, it.color) }
    }

    suspend fun createNote(note: EditNoteForm): NoteDetails? = withContext(dispatcher) {
        // Because async runs in externalScope rather than the caller's scope, cancelling the
        // caller stops only the await. The request keeps running while that scope is active.
        externalScope.async {
            networkService.makeSuspendableNetworkRequest { notesApi.createNote(note) }.getOrNull()
        }.await()
    }

    suspend fun editNote(noteId: String, note: EditNoteForm): NoteDetails? = withContext(dispatcher) {
        externalScope.async {
            networkService.makeSuspendableNetworkRequest { notesApi.editNote(noteId, note) }.getOrNull()
        }.await()
    }

    suspend fun addComment(noteId: String, commentText: String): NoteDetails? = withContext(dispatcher) {
        externalScope.async {
            networkService.makeSuspendableNetworkRequest { notesApi.addCommentToNote(noteId, AddCommentForm(commentText)) }.getOrNull()
        }.await()
    }

    companion object {
        /**
         * Used as the Pager pageSize, so each page asks for 30 notes.
         */
        const val NETWORK_PAGE_SIZE = 30
    }
}
