package com.selsano.client.repository.clients

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.selsano.client.model.local.realm.RealmCareplanForm
import com.selsano.client.model.network.api.ClientApi
import com.selsano.client.model.work.clients.CareplanViewedWorker
import com.selsano.client.realm.DatabaseService
import com.selsano.core.model.caregiver.network.myclients.CareplanForm
import com.selsano.core.model.caregiver.network.myclients.Client
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.di.ManualDiCompatProvider
import com.lanvalio.core.network.NetworkService
import javax.inject.Inject

class CareplanFormsRepository @Inject constructor(
    private val networkService: NetworkService,
    private val databaseService: DatabaseService
) {
    companion object {
        private const val TAG = "CareplanFormsRepository"
    }

    private val api = networkService.create(ClientApi::class.java, true)
    private val realmCareplanFormClass = RealmCareplanForm::class.java

    /*****************************
     ** Public repository calls **
     *****************************/

    suspend fun fetchCareplansFor(clientId: String) : List<CareplanForm> {
        // Any network failure is logged and then answered from local copies, so callers never see
        // the error.
        val response = networkService.makeSuspendableNetworkRequest {
            api.fetchClientCareplans(clientId)
        }.also {
            it.exceptionOrNull()?.let {
                Log.e(TAG, "Failed to fetch client careplans with error: ${it.message}")
            }
        }.getOrElse {
            // On failure, return local copies
            return getLocalCareplansFor(clientId)
        }

        val careplans = response.careplanForms

        // If the caller is not part of the care team, do not store the careplans locally
        if (!response.isInCareTeam) {
            return careplans
        }

        // At this point, we can be confident the caregiver is part of the client's care team.
        // So we will store any returned careplan forms locally.
        // After storing them, we return the local copies from Realm.
        storeCareplans(clientId, careplans)
        // Returns the stored copies rather than the response. Forms that fail conversion are
        // dropped, and a failed save can leave this list shorter than the response or empty.
        return getLocalCareplansFor(clientId)
    }

    suspend fun fetchLocalCareplansFor(clientId: String) : List<CareplanForm> {
        return getLocalCareplansFor(clientId)
    }

    /********************************
     ** Local DB calls and helpers **
     ********************************/

    private suspend fun storeCareplans(clientId: String, careplans: List<CareplanForm>) {
        val realmObjects = careplans.map {
            RealmCareplanForm.createFromCareplanForm(it)
        }

        // Delete and save are separate calls whose errors are only logged. The save still runs
        // after a failed delete, and a failed save after a successful delete leaves no local forms
        // for this client.
        val deleteResult = databaseService.deleteObjectsAwait(
            query = { realm ->
                realm.where(realmCareplanFormClass)
                    .equalTo(
                        RealmCareplanForm.CareplanFormKeys.CLIENT_ID.key,
                        clientId
                    )
                    .findAll()
        })
        deleteResult?.let {
            Log.e(TAG, "Failed to delete local careplan forms for client $clientId: ${it.logMessage}")
        }

        val saveResult = databaseService.saveObjectsAwait(realmObjects)
        saveResult?.let {
            Log.e(TAG, "Failed to save local careplan forms for client $clientId: ${it.logMessage}")
        }
    }

    private fun getLocalCareplansFor(clientId: String) : List<CareplanForm> {
        // Blocks the calling thread until the query and conversion finish.
        val result = databaseService.performQueryBlocking(
            query = { realm ->
                realm.where(realmCareplanFormClass)
                    .equalTo(
                        RealmCareplanForm.CareplanFormKeys.CLIENT_ID.key,
                        clientId
                    )
                    .findAll()
            },
            converter = { realmResults ->
                val careplans = mutableListOf<CareplanForm>()
                realmResults.forEach {
                    // Rows whose conversion gives null are skipped instead of failing the whole
                    // read.
                    val form = it.convertToCareplanForm()
                    form?.let {
                        careplans.add(form)
                    }
                }
                careplans
            })

        // An error and a null result both give an empty list, the same as a client with no
        // careplans.
        result.error?.let {
            Log.e(TAG, "Failed to get local careplan forms for $clientId with error ${it.logMessage}")
            return emptyList()
        }
        val careplans = result.data
        if (careplans == null) {
            Log.e(TAG, "Local careplan forms fetch for $clientId returned without error but result was null")
            return emptyList()
        }
        return careplans
    }

    /*******************
     ** Worker methods **
     *******************/

    fun markCareplanAsViewed(clientId: String, formId: String) {
        val workManager = WorkManager.getInstance(ManualDiCompatProvider.applicationContext)
        // These keys are the names under which the worker receives its input.
        val data = workDataOf(
            "clientId" to clientId,
            "formId" to formId
        )
        // Work waits until a network connection exists. WorkManager keeps it queued until then, so
        // the call returns before anything is sent.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<CareplanViewedWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .addTag("nonEssentialSync")
            .build()

        workManager.enqueue(workRequest)
    }

    /***********
     ** Other **
     ***********/

    /**
     * This removes any local copies of careplan forms from the realm for clients the caregiver
     * is no longer on a care team for
     */
    suspend fun cleanUpLocalCareplanForms(clients: List<Client>) {
        // Construct a list of clients that we are still part of the care team of
        val currentClients = clients.filter { it.isInCareTeam }

        // Each notEqualTo is ANDed, so only forms matching none of the kept client ids are
        // deleted. With clients A and B kept, forms for C go. With no care-team clients, no
        // condition is added and every form is deleted.
        databaseService.deleteObjectsAwait(
            query = { realm ->
                var query = realm.where(realmCareplanFormClass)
                // For each of the current clients we found, add it to the where query
                // to exclude these clients from the result
                currentClients.forEach {
                    query = query.notEqualTo(
                        RealmCareplanForm.CareplanFormKeys.CLIENT_ID.key,
                        it.clientId
                    )
                }
                query.findAll()
            })
    }
}
