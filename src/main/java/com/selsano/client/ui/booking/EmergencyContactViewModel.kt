/*
 * Supplies the emergency contacts shown to the client from two sources. The first is contacts
 * fetched from the repository for a given id, published through contactsObservable. The second is
 * a fixed pair of entries built on demand from string resources and organization data.
 * fetchContacts collects the repository flow in viewModelScope, so collection ends when the
 * ViewModel is cleared. Only Success results with non-null data update the LiveData; any other
 * result leaves the last list in place. Each call to fetchContacts starts another collection.
 */
package com.selsano.client.ui.booking

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.client.R
import com.selsano.client.model.dto.emergency.EmergencyContactDto
import com.selsano.client.repository.emergency.EmergencyContactsRepository
import com.lanvalio.core.preferences.features.organization.OrganizationHelper

import core.common.ResponseWrapper
import core.common.ext.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class EmergencyContactViewModel @Inject constructor(
    private val repository: EmergencyContactsRepository,
    private val organizationHelper: OrganizationHelper
) : ViewModel() {

    /**
     * A mutable backing field that only this class writes; observers get the read-only view below.
     */
    private val _contactsObservable: MutableLiveData<ArrayList<EmergencyContactDto>> = MutableLiveData()
    val contactsObservable: LiveData<ArrayList<EmergencyContactDto>> = _contactsObservable.asLiveData()

    fun fetchContacts(cid: String) {
        repository.fetchContacts(cid)
            .onEach { wrapper ->
                if (wrapper is ResponseWrapper.Success) {
                    // Null data returns from the lambda without posting, so observers keep the
                    // previous list.
                    wrapper.data?.let { list ->
                        val contactList = list.filter {
                            // An entry is kept only if fn, ln, relation and pn are all present and
                            // pn has digits only. For example, a pn with a plus sign, a space or a
                            // dash is dropped.
                            it.pn != null && TextUtils.isDigitsOnly(it.pn) && it.fn != null && it.ln != null && it.relation != null
                        }.map {
                            // The filter above proves relation and pn are non-null here, so the !!
                            // cannot throw. The name is fn and ln joined by one space, and the
                            // last flag is false for every fetched contact.
                            EmergencyContactDto(
                                R.drawable.ic_home,
                                "${it.fn} ${it.ln}",
                                it.relation!!,
                                it.pn!!,
                                false
                            )
                        }
                        // postValue lets the flow emit on any thread. Observers get the value on
                        // the main thread, and only the latest pending value is delivered.
                        _contactsObservable.postValue(ArrayList(contactList))
                    } ?: return@onEach
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Generate the [EmergencyContactDto]s that will be shown on a List with predefined values
     */
    fun generateEmergencyContacts(ctx: Context): List<EmergencyContactDto> = listOf(
        EmergencyContactDto(
            R.drawable.ic_ambulance, ctx.getString(R.string.emergency_number_911),
            ctx.getString(R.string.emergency_call_911),
            "911",
            true
        ),
        EmergencyContactDto(
            com.selsano.core.ui.R.drawable.ic_warning_outlined, organizationHelper.generateOrganizationBrandName(),
            ctx.getString(R.string.emergency_call_booking_related),
            organizationHelper.generateOrganizationPhoneNumber(),
            false
        )
    )
}
