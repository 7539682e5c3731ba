/*
 * Drives a reporter picker for a note. A search or a recents load fetches users through the
 * repository and caches them. Each load then publishes list rows, built from the cached users and
 * the current selection, on a shared flow. A progress flow is set to true before each load and
 * back to false after it. init must run before any show or search call. Selecting by id only finds
 * users in the most recently loaded search results or recents.
 */
package com.lanvalio.office.ui.notes

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.UserSearchMode
import com.selsano.core.model.office.entity.UserEntity
import com.selsano.core.model.office.network.NetworkUser
import com.lanvalio.office.model.dto.UserSearchDto
import com.lanvalio.office.model.dto.notes.NoteEditPersonDto
import com.lanvalio.office.repository.UserRepository
import com.lanvalio.office.ui.components.factory.NoteReporterEditUiFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReporterSearchViewModel @Inject constructor(
    private val repository: UserRepository,
) : ViewModel() {

    /**
     * Set only in init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var noteEditReporterUiFactory: NoteReporterEditUiFactory
    var selectedUser: NoteEditPersonDto? = null
        private set
    private val noteEditUiFactory = NoteEditUiFactory()

    /**
     * Each load replaces the whole list, and findById reads both cached lists.
     */
    private var results: List<NetworkUser> = emptyList()
    private var recents: List<UserEntity> = emptyList()

    /**
     * Has no replay, so a list emitted while nothing collects is dropped rather than kept for
     * later collectors.
     */
    private val _listItems = MutableSharedFlow<List<UserSearchDto>>()
    val listItems = _listItems.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress = _progress.asSharedFlow()

    fun init(
        context: Context,
        awsConfig: AwsConfiguration?,
        selectedUser: NoteEditPersonDto?
    ) {
        this.noteEditReporterUiFactory = NoteReporterEditUiFactory(context, awsConfig)
        this.selectedUser = selectedUser
    }

    fun searchForReporter(searchText: String, geoIds: List<String>) {
        viewModelScope.launch {
            _progress.emit(true)
            results = repository.searchForUsers(
                UserSearchMode.REPORTER,
                searchText,
                geoIds,
                REPORTER_SEARCH_PAGE_SIZE
            )
            // showResults launches its own coroutine, so progress false may be emitted before the
            // list itself.
            showResults(searchText)
            _progress.emit(false)
        }
    }

    fun showResults(searchText: String) {
        viewModelScope.launch {
            _listItems.emit(
                noteEditReporterUiFactory.getResultListUi(searchText, results, selectedUser)
            )
        }
    }

    fun getRecents() {
        viewModelScope.launch {
            _progress.emit(true)
            recents = repository.getRecentUsers()
            showRecents()
            _progress.emit(false)
        }
    }

    fun showRecents() {
        viewModelScope.launch {
            _listItems.emit(noteEditReporterUiFactory.getRecentsListUi(recents, selectedUser))
        }
    }

    /**
     * If the id is in neither cached list, the selection becomes null, which clears any earlier
     * pick.
     */
    fun setSelectedUserFrom(id: String) {
        selectedUser = findById(id)
    }

    fun setSelectedUserFrom(user: UserSearchDto.CustomUser) {
        // The person is built from the typed name alone, with no profile id lookup.
        selectedUser = noteEditUiFactory.createNoteEditPersonDtoFrom(user.name)
    }

    // Looks in the search results first, then in the recent users.
    private fun findById(id: String): NoteEditPersonDto? =
       results.find { it.profileId == id }?.let {
            noteEditUiFactory.createNoteEditPersonDtoFrom(it)
        } ?: recents.find { it.profileId == id }?.let {
            noteEditUiFactory.createNoteEditPersonDtoFrom(it)
        }

    companion object {
        /**
         * Caps each reporter search request at 20 users.
         */
        private const val REPORTER_SEARCH_PAGE_SIZE = 20
    }
}
