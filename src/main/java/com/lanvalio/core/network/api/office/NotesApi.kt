/*
 * Lists notes for related ids with cursor paging, opens one note, adds a comment, and edits or
 * creates a note. Every write returns NoteDetails, so the caller can refresh the note's view
 * straight from the response.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.office.network.AddCommentForm
import com.selsano.core.model.office.network.EditNoteForm
import com.selsano.core.model.office.network.Note
import com.selsano.core.model.office.network.NoteDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotesApi {
    /**
     * A list query repeats its key for each entry, for example relatedIds=a&relatedIds=b. Optional
     * parameters left null are omitted.
     */
    @GET("api/mobile/office/notes")
    suspend fun getNotes(
        @Query("relatedIds") relatedIds: List<String>,
        @Query("relatedOutsideNames") relatedOutsideNames: List<String>? = null,
        @Query("cursor") cursor: Int? = null,
        @Query("limit") limit: Int? = null
    ): Response<List<Note>>

    @GET("api/mobile/office/notes/{noteId}")
    suspend fun getNoteDetails(@Path("noteId") noteId: String): Response<NoteDetails>

    @POST("api/mobile/office/notes/{noteId}/comment")
    suspend fun addCommentToNote(
        @Path("noteId") noteId: String,
        @Body body: AddCommentForm
    ): Response<NoteDetails>


    /**
     * Edit and create share EditNoteForm. Edit sends a PUT with the note id in the path, while
     * create posts to the collection path without an id.
     */
    @PUT("api/mobile/office/notes/{noteId}")
    suspend fun editNote(
        @Path("noteId") noteId: String,
        @Body request: EditNoteForm
    ): Response<NoteDetails>

    @POST("api/mobile/office/notes")
    suspend fun createNote(
        @Body request: EditNoteForm
    ): Response<NoteDetails>
}
