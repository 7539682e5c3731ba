/*
 * Serves office user data by combining network search, profile and contact calls with a local Room
 * cache of recently viewed clients, caregivers and leads. The paging streams wrap network paging
 * sources, while single calls go through networkService.makeSuspendableNetworkRequest and turn a
 * null from getOrNull into null or an empty list. Cache reads run on the injected dispatcher.
 * Cache writes and deletes are launched in externalScope and then joined, so the caller waits
 * while the write job itself belongs to the outer scope. getUser and getUserProfile pick the
 * matching per-type method from LocalUserType.
 */
package com.lanvalio.office.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.consts.UserSearchMode
import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.entity.ClientEntity
import com.selsano.core.model.office.entity.LeadEntity
import com.selsano.core.model.office.entity.UserEntity
import com.selsano.core.model.office.network.Contact
import com.selsano.core.model.office.network.NetworkUser
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.profile.LeadProfile
import com.selsano.core.model.office.network.profile.UserProfile
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.ContactApi
import com.lanvalio.core.network.api.office.ProfileApi
import com.lanvalio.core.network.api.office.SearchApi
import com.lanvalio.office.model.dto.UserMetadata
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class UserRepository @Inject constructor(
    private val networkService: NetworkService,
    internal val roomService: OfficeRoomService,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Each API client is created once per repository instance from networkService and shared by
     * every call below.
     */
    private val searchApi: SearchApi = networkService.create(SearchApi::class.java)
    private val profileApi: ProfileApi = networkService.create(ProfileApi::class.java)
    private val contactApi: ContactApi = networkService.create(ContactApi::class.java)

    /**
     * Pager calls the factory for each new paging generation, so every refresh gets a fresh
     * CaregiverSearchNetworkPagingSource for the same clientGeo and searchText. Pages hold
     * NETWORK_PAGE_SIZE (20) items and have no placeholders.
     */
    fun getCaregiverResultStream(searchText: String, clientGeo: String): Flow<PagingData<CaregiverEntity>> =
        Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = {
                CaregiverSearchNetworkPagingSource(
                    networkService,
                    clientGeo,
                    searchText
                )
            }
        ).flow

    /**
     * This mirrors getCaregiverResultStream, using ClientSearchNetworkPagingSource and
     * caregiverGeo.
     */
    fun getClientResultStream(searchText: String, caregiverGeo: String): Flow<PagingData<ClientEntity>> =
        Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = {
                ClientSearchNetworkPagingSource(
                    networkService,
                    caregiverGeo,
                    searchText
                )
            }
        ).flow

    suspend fun searchForUsers(
        searchMode: UserSearchMode,
        searchText: String,
        geoIds: List<String>,
        pageSize: Int
    ): List<NetworkUser> {
        // Whitespace is removed after joining, so it is also stripped inside ids. For example,
        // ["12", " 34"] joins to "12, 34" and becomes "12,34".
        val geoIdCsv =
            geoIds.joinToString(separator = ",").filterNot { it.isWhitespace() }

        val result = networkService.makeSuspendableNetworkRequest {
            // A single request is made with 0 as the third argument and the caller's pageSize as
            // the fourth, so this method does no further paging.
            searchApi.searchUsers(searchText, searchMode, 0, pageSize, geos = geoIdCsv)
        }.getOrNull()

        // A failed request and a search with no matches both return an empty list.
        return result ?: emptyList()
    }

    /**
     * The three DAO reads run one after another. The merged list is sorted oldest first by
     * timestamp, and takeLast keeps the LOCAL_CACHE_SIZE newest, with the most recent last. For
     * example, 3 clients, 2 caregivers and 4 leads make 9 entities, and the 5 newest are returned.
     * With 5 or fewer entities, all of them are returned.
     */
    suspend fun getRecentUsers(): List<UserEntity> {

        val clients = getRecentClients()
        val caregivers = getRecentCaregivers()
        val leads = getRecentLeads()

        return (clients + caregivers + leads)
            .sortedBy { it.timestamp }
            .takeLast(LOCAL_CACHE_SIZE)
    }

    suspend fun getRecentClients(): List<ClientEntity> = withContext(dispatcher) {
        roomService.clientDao.getAll()
    }

    suspend fun getRecentCaregivers(): List<CaregiverEntity> = withContext(dispatcher) {
        roomService.caregiverDao.getAll()
    }

    suspend fun getRecentLeads(): List<LeadEntity> = withContext(dispatcher) {
        roomService.leadDao.getAll()
    }

    /**
     * The insert runs as a job of externalScope, not of the caller, so cancelling the caller
     * during join does not cancel the insert. The join still makes a normal call return only after
     * the insert finishes.
     */
    suspend fun cacheClient(client: ClientEntity) = withContext(dispatcher) {
        val job = externalScope.launch { roomService.clientDao.insertAll(client) }
        job.join()
    }

    suspend fun cacheCaregiver(caregiver: CaregiverEntity) = withContext(dispatcher) {
        val job = externalScope.launch { roomService.caregiverDao.insertAll(caregiver) }
        job.join()
    }

    suspend fun cacheLead(lead: LeadEntity) = withContext(dispatcher) {
        val job = externalScope.launch { roomService.leadDao.insertAll(lead) }
        job.join()
    }

    /**
     * The when is exhaustive over LocalUserType, so adding a new type requires adding a branch
     * here and in getUserProfile.
     */
    suspend fun getUser(userMetadata: UserMetadata): UserEntity {
        return when (userMetadata.userType) {
            LocalUserType.CLIENT -> getClient(userMetadata.profileId)
            LocalUserType.CAREGIVER -> getCaregiver(userMetadata.profileId)
            LocalUserType.LEAD -> getLead(userMetadata.profileId)
        }
    }

    private suspend fun getClient(clientId: String): ClientEntity = withContext(dispatcher) {
        return@withContext roomService.clientDao.findById(clientId)
    }

    private suspend fun getCaregiver(caregiverId: String): CaregiverEntity =
        withContext(dispatcher) {
            return@withContext roomService.caregiverDao.findById(caregiverId)
        }

    /**
     * The !! makes a lead id that is not cached throw NullPointerException instead of returning
     * null.
     */
    private suspend fun getLead(leadId: String): LeadEntity = withContext(dispatcher) {
        return@withContext roomService.leadDao.findById(leadId)!!
    }

    /**
     * The deletes use the same launch-and-join pattern as the cache methods, so a deletion
     * outlives a cancelled caller.
     */
    suspend fun deleteClient(clientId: String) = withContext(dispatcher) {
        val job = externalScope.launch { roomService.clientDao.deleteById(clientId) }
        job.join()
    }

    suspend fun deleteCaregiver(caregiverId: String) = withContext(dispatcher) {
        val job = externalScope.launch { roomService.caregiverDao.deleteById(caregiverId) }
        job.join()
    }

    suspend fun deleteLead(leadId: String) = withContext(dispatcher) {
        val job = externalScope.launch { roomService.leadDao.deleteById(leadId) }
        job.join()
    }

    /**
     * This returns null when the profile request for the chosen type yields nothing.
     */
    suspend fun getUserProfile(profileId: String, userType: LocalUserType): UserProfile? {
        return when (userType) {
            LocalUserType.CLIENT -> getClientProfile(profileId)
            LocalUserType.CAREGIVER -> getCaregiverProfile(profileId)
            LocalUserType.LEAD -> getLeadProfile(profileId)
        }
    }

    suspend fun getClientProfile(id: String): ClientProfile? {
        return networkService.makeSuspendableNetworkRequest {
            profileApi.getClientProfile(id)
        }.getOrNull()
    }

    suspend fun getCaregiverProfile(id: String): CaregiverProfile? {
        return networkService.makeSuspendableNetworkRequest {
            profileApi.getCaregiverProfile(id)
        }.getOrNull()
    }

    suspend fun getLeadProfile(id: String): LeadProfile? {
        return networkService.makeSuspendableNetworkRequest {
            profileApi.getLeadProfile(id)
        }.getOrNull()
    }

    /**
     * Only profileId is taken from the response. Null means either the request yielded nothing or
     * the response had no id.
     */
    suspend fun createClientFromLead(leadProfileId: String) : String? {
        return networkService.makeSuspendableNetworkRequest {
            profileApi.createClientFromLead(leadProfileId)
        }.getOrNull()?.profileId
    }

    suspend fun createProspectClientFromLead(leadProfileId: String) : String? {
        return networkService.makeSuspendableNetworkRequest {
            profileApi.createProspectClientFromLead(leadProfileId)
        }.getOrNull()?.profileId
    }

    /**
     * The id passed in as leadProfileId is forwarded unchanged to convertProspectClientToClient,
     * and the resulting profileId is returned the same way as in the two methods above.
     */
    suspend fun convertProspectClientToClient(leadProfileId: String) : String? {
        return networkService.makeSuspendableNetworkRequest {
            profileApi.convertProspectClientToClient(leadProfileId)
        }.getOrNull()?.profileId
    }

    /**
     * Unlike searchForUsers, a failed contact request returns null rather than an empty list, so
     * callers can tell failure apart from no contacts.
     */
    suspend fun getContacts(
        usecase: ContactsUsecase,
        id: String
    ) : List<Contact>? {
        return networkService.makeSuspendableNetworkRequest {
            contactApi.getContacts(usecase, id)
        }.getOrNull()
    }

    suspend fun getOVMContacts(visitId: String, cgId: String) : List<Contact>? {
        return networkService.makeSuspendableNetworkRequest {
            contactApi.getOVMContacts(visitId, cgId)
        }.getOrNull()
    }

    /**
     * LOCAL_CACHE_SIZE caps only getRecentUsers and not the DAO tables. NETWORK_PAGE_SIZE applies
     * only to the two Pagers, since searchForUsers takes its own pageSize.
     */
    companion object {
        private const val LOCAL_CACHE_SIZE = 5
        private const val NETWORK_PAGE_SIZE = 20
    }
}
