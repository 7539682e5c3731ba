/*
 * Pages client search results from the network for the Paging library, with integer keys starting
 * at page 0 and moving only forward. Each load sends the query in client mode with the caregiver
 * geo, keeps only NetworkClient results as ClientEntity, and turns a failed request into an error
 * result.
 */
package com.lanvalio.office.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selsano.core.model.office.consts.UserSearchMode
import com.selsano.core.model.office.entity.ClientEntity
import com.selsano.core.model.office.network.NetworkClient
import com.selsano.core.model.office.network.NetworkUser
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.SearchApi

class ClientSearchNetworkPagingSource(
    private val networkService: NetworkService,
    caregiverGeo: String,
    private val query: String
) : PagingSource<Int, ClientEntity>() {

    private val searchApi = networkService.create(SearchApi::class.java)
    /**
     * The same geo twice; at load it is sent as "geo,geo" with every space removed.
     */
    private val geoIds = arrayListOf<String>().apply {
        add(caregiverGeo)
        add(caregiverGeo)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ClientEntity> {
        val page = params.key ?: 0
        // A refresh load is divided by three to get the page unit: a refresh of 60 gives 20, and a
        // later append of 20 also gives 20. At least 1 avoids dividing by zero below.
        val pageSize = (if (params is LoadParams.Refresh) params.loadSize / 3 else params.loadSize).coerceAtLeast(1)
        val result: List<NetworkUser> = networkService.makeSuspendableNetworkRequest {
            searchApi.searchUsers(
                text = query,
                type = UserSearchMode.CLIENT,
                skip = pageSize * page,
                lim = params.loadSize,
                geos = geoIds.joinToString().replace(" ", ""),
            )
        }.getOrElse {
            // A failed request ends this load with an error; a null body counts as empty.
            return LoadResult.Error(it)
        } ?: emptyList()

        val clients = result.mapNotNullTo(ArrayList()) {
            (it as? NetworkClient)?.let { client ->
                ClientEntity.from(client)
            }
        }

        // There is no previous key, and the next key advances by loadSize / pageSize pages. A
        // 60-item refresh at page 0 gives 3, which skips 60; an empty response ends paging.
        return LoadResult.Page(
            clients,
            null,
            if (result.isEmpty()) null else page + params.loadSize / pageSize
        )
    }

    /**
     * Since load never sets prevKey, this returns the anchor page's nextKey minus 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ClientEntity>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            anchorPage.run {
                val prevKey = anchorPage?.prevKey
                if (prevKey != null) {
                    return@run prevKey + 1
                } else {
                    val nextKey = anchorPage?.nextKey
                    if (nextKey != null) {
                        return@run nextKey - 1
                    } else {
                        return@run null
                    }
                }
            }
        }
    }
}
