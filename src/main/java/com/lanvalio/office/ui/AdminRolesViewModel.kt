/*
 * Hilt-injected view model that asks the admin permissions repository to refresh admin roles in a
 * coroutine bound to this view model's lifetime.
 */
package com.lanvalio.office.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.office.repository.AdminPermissionsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AdminRolesViewModel @Inject constructor(
    private val repository: AdminPermissionsRepository
) : ViewModel() {

    /**
     * Returns at once, without waiting for the refresh; the launched work is cancelled if the view
     * model is cleared first.
     */
    fun getAdminRoles() {
        viewModelScope.launch {
            repository.refreshAdminRoles()
        }
    }
}
