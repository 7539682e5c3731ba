/*
 * Loads admin permissions through the repository and pushes them to observers of a shared flow,
 * falling back to the repository's cached copy when the fetch fails. Callers must already be
 * collecting permissions when getAdminPermissions runs, since nothing is replayed to later
 * collectors.
 */
package com.lanvalio.office.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.lanvalio.office.repository.AdminPermissionsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdminPermissionsViewModel @Inject constructor(
    private val repository: AdminPermissionsRepository
): ViewModel() {

    /**
     * Created with default settings, so there is no replay and no buffer: an emission made while
     * nobody is collecting is simply dropped.
     */
    private val _permissions = MutableSharedFlow<AdminPermissionsResponse>()
    val permissions: SharedFlow<AdminPermissionsResponse> = _permissions.asSharedFlow()

    fun getAdminPermissions() {
        viewModelScope.launch {
            val result = repository.fetchAndCacheAdminPermissions()

            when {
                result.isSuccess -> {
                    _permissions.emit(result.getOrThrow())
                }

                else -> {
                    // Fall back to the locally cached permissions when the fetch fails
                    val existingPermissions = repository.getCachedAdminPermissions()
                    // When the fetch fails and the repository has no cached copy, nothing is
                    // emitted at all.
                    existingPermissions?.let { _permissions.emit(it) }
                }
            }
        }
    }

    fun getCachedAdminPermissions() = repository.getCachedAdminPermissions()
}
