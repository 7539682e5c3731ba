/*
 * Keeps a local database copy of clients in step with the server and answers both public reads
 * from that copy. fetchClients requests the list over the network, and on success storeClients
 * replaces the stored clients before getLocalClients reads them back. A network failure is only
 * logged, so callers still get whatever list was stored last. fetchSpecificClient reads the local
 * copy only. Errors from the network and database are logged, and reads then return an empty list
 * or null.
 */
package com.selsano.client.repository.clients

import com.selsano.client.model.local.realm.RealmClient
import com.selsano.client.model.network.api.ClientApi
import com.selsano.client.realm.DatabaseService
import com.selsano.core.model.caregiver.network.myclients.Client
import com.selsano.core.model.data.wrapper.DataWithError
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import javax.inject.Inject

/**
 * Repository meant for managing clients
 * belonging to a caregiver
 */
class ClientsRepository @Inject constructor(
    private val networkService: NetworkService,
    private val databaseService: DatabaseService
) {

    /**
     * Realm class handle reused by the delete and both queries below.
     */
    private val realmClientClass = RealmClient::class.java

    private val api = networkService.create(ClientApi::class.java)

    companion object {
        private const val TAG = "ClientsRepository"
    }

    /**
     * Fetch all clients
     */
    suspend fun fetchClients(): List<Client> {
        // Fetch network clients
        val networkResult = networkService.makeSuspendableNetworkRequest {
            api.fetchClients()
        }
        // A failed request is only logged and does not stop the method. It carries on to the local
        // read and returns the previously stored clients.
        networkResult.exceptionOrNull()?.let { error ->
            Log.e(TAG, "Failed to fetch clients with error: ${error.message}")
        }
        // Storing runs for any successful response, including an empty one. An empty list deletes
        // every stored client and saves none, so the method then returns an empty list.
        networkResult.getOrNull()?.let { clients ->
            storeClients(clients)
        }

        // Fetch the recently stored clients
        return getLocalClients()
    }

    /**
     * Fetch a specific client from local data
     */
    suspend fun fetchSpecificClient(clientId: String): Client? {
        return getLocalClient(clientId)
    }

    private suspend fun storeClients(clients: List<Client>) {
        // Converted up front and presized to the incoming count, so the delete and save run back
        // to back.
        val clientsToSave = ArrayList<RealmClient>(clients.size)
        clients.forEach {
            clientsToSave.add(RealmClient.createFromClient(it))
        }

        // First delete all previously stored
        val deleteProblem = databaseService.deleteObjectsAwait {
            it.where(realmClientClass).findAll()
        }
        // A failed delete is logged, but the save below still runs.
        if (deleteProblem != null) {
            Log.e(TAG, "Error deleting local clients: ${deleteProblem.logMessage}")
        }

        // Now save the latest
        val saveProblem = databaseService.saveObjectsAwait(clientsToSave)
        if (saveProblem != null) {
            Log.e(TAG, "Error saving local clients: ${saveProblem.logMessage}")
        }
    }

    private fun getLocalClients(): List<Client> {
        val result: DataWithError<List<Client>> =
            databaseService.performQueryBlocking<RealmClient, Client>(
                query = {
                    it.where(realmClientClass)
                        .findAll()
                },
                converter = {
                    val result = mutableListOf<Client>()
                    it.forEach { client ->
                        val converted = client.convertToClient()
                        // Rows whose conversion yields null are dropped. For example, three stored
                        // rows with one that cannot be converted produce a two-item list.
                        if (converted != null) {
                            result.add(converted)
                        }
                    }
                    result
                }
            )
        // Because let is inline, this return leaves getLocalClients itself, not just the lambda.
        result.error?.let { error ->
            Log.e(TAG, "Failed to get local clients with error ${error.logMessage}")
            return listOf()
        }

        val data = result.data
        // Missing data with no error also becomes an empty list, so callers see the same result as
        // for an empty store.
        return if (data == null) {
            Log.e(TAG, "Local clients fetch returned without error but result was null")
            listOf()
        } else {
            data
        }
    }

    private fun getLocalClient(clientId: String): Client? {
        val result =
            databaseService.performQueryForSingleResultBlocking<RealmClient, Client>(
                query = {
                    it.where(realmClientClass)
                        .equalTo(RealmClient.ClientKeys.ID.key, clientId)
                        .findFirst()
                },
                converter = {
                    it.convertToClient()
                }
            )
        // Both a query error and an absent result end in null, so callers cannot tell them apart.
        result.error?.let { error ->
            Log.e(TAG, "Failed to get local clients with error ${error.logMessage}")
            return null
        }

        return if (result.data == null) {
            Log.e(TAG, "Local clients fetch returned without error but result was null")
            null
        } else {
            result.data
        }
    }
}
