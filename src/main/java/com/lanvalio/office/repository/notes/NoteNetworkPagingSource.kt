package com.lanvalio.office.repository.notes

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selsano.core.model.office.network.Note
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.NotesApi
import com.lanvalio.office.model.dto.notes.NoteUiDto
import com.lanvalio.office.ui.notes.NoteUiFactory

class NoteNetworkPagingSource(
    private val networkService: NetworkService,
    private val relatedId: String
) : PagingSource<Int, NoteUiDto>() {

    private val notesApi = networkService.create(NotesApi::class.java)
    private val factory = NoteUiFactory()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NoteUiDto> {
        // Keys are item offsets: each next key is the offset after the items loaded so far, so a
        // larger initial load does not shift the following requests.
        val cursor = params.key ?: 0
        // Only an empty response ends paging, so a short last page still costs one more request.
        return fetchNotes(relatedId, cursor, params.loadSize)
            .fold(onSuccess = { notes: List<Note> ->
                val dtos = factory.createNoteUiDtoList(notes)
                LoadResult.Page(
                    data = dtos,
                    prevKey = null, // Do not support paging backwards
                    nextKey = if (notes.isEmpty()) null else cursor + notes.size
                )
            }, onFailure = { error ->
                LoadResult.Error(error)
            })
    }

    override fun getRefreshKey(state: PagingState<Int, NoteUiDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null here, so the key comes from nextKey minus the page's size. On
            // the last page both are null, and refresh restarts at offset 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(anchorPage.data.size)
        }
    }

    private suspend fun fetchNotes(relatedId: String, cursor: Int, pageSize: Int) =
        networkService.makeSuspendableNetworkRequest {
            notesApi.getNotes(
                listOf(relatedId),
                cursor = cursor,
                limit = pageSize
            )
        }
}
