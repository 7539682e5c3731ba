package com.lanvalio.office.repository

import com.selsano.core.model.office.consts.AttributeType
import com.selsano.core.model.office.entity.Attribute
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.database.room.dao.AttributesDao
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.SearchApi
import core.common.logger.appLogger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttributesRepository @Inject constructor(
    private val networkService: NetworkService,
    officeRoomService: OfficeRoomService,
) {

    private val attributesApi = networkService.create(SearchApi::class.java)
    private val attributesDao: AttributesDao = officeRoomService.attributesDao

    suspend fun getRemoteAttributes(): Result<List<Attribute>> {
        // No filter arguments are passed, so every call requests the same list regardless of type.
        val networkResult = networkService.makeSuspendableNetworkRequest { attributesApi.getAttributes(null, emptyList()) }
        if (networkResult.isSuccess) {
            val result = networkResult.getOrThrow()

            // The cache is written only on success, so a failed fetch leaves earlier local rows in
            // place.
            withContext(Dispatchers.IO) {
                // Insert or update the list of attributes in the local database
                attributesDao.insertOrUpdate(result)
            }
        }

        // The failure is logged but still returned, so callers must check the Result themselves.
        networkResult.exceptionOrNull()?.let {
            appLogger.e(TAG, it.message ?: "Unable to fetch attributes, something went wrong")
        }

        return networkResult
    }

    /**
     * Returns a list of attributes that match the given attribute type.
     *
     * @param type The attribute type to match.
     * @return List of matching attributes.
     */
    suspend fun getAttributes(type: AttributeType): Result<List<Attribute>> {
        // Fetch from the local database first. If list is empty, fetch from server
        val existingList = withContext(Dispatchers.IO) {
            // Rows are matched by enum constant name, so renaming an AttributeType constant stops
            // it matching rows already stored.
            attributesDao.getAttributes(attributeType = type.name)
        }

        // A type with no stored rows goes to the network on every call.
        return if (existingList.isEmpty()) {
            // empty local cache, fetch from server
            getRemoteAttributes().map {
                withContext(Dispatchers.IO) { attributesDao.getAttributes(attributeType = type.name) }
            }
        } else {
            // return local cache
            Result.success(existingList)
        }
    }

    /**
     * Returns an attribute that matches the given choice ID and type.
     *
     * @param choiceId The ID of the choice.
     * @param attributeType The attribute type to match.
     * @return The matching attribute if found, or null otherwise.
     */
    suspend fun getAttribute(choiceId: String, attributeType: AttributeType): Attribute? = withContext(Dispatchers.IO) {
        attributesDao.findAttribute(attributeType = attributeType.name, id = choiceId)
    }

    /**
     * Searches for local attributes that match the given search string and type.
     *
     * @param searchString The string to search for.
     * @param attributeType The attribute type to match.
     * @return List of matching attributes.
     */
    suspend fun searchAttributes(searchString: String, attributeType: AttributeType): List<Attribute> = withContext(Dispatchers.IO) {
        // Local only: results stay empty until attributes have been cached.
        attributesDao.search(content = searchString, type = attributeType.name)
    }

    companion object {
        private const val TAG = "AttributesRepository"
    }

}
