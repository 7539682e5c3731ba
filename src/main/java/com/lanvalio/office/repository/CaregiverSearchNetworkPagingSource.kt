/*
 * Loads active caregivers that match one query and geo ID from the network, as pages for Android
 * Paging. Each load turns its key into an item offset, maps the NetworkCaregiver items into
 * CaregiverEntity and drops any other items. Paging only moves forward.
 */
package com.lanvalio.office.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.network.NetworkCaregiver
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.SearchApi

class CaregiverSearchNetworkPagingSource(
    private val networkService: NetworkService,
    clientGeo: String,
    private val query: String,
) : PagingSource<Int, CaregiverEntity>() {
    private val searchApi : SearchApi = networkService.create(SearchApi::class.java)
    private val geoIds = arrayListOf(clientGeo)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CaregiverEntity> {

        val page = params.key ?: 0
        // A refresh asks for three pages at once, so dividing its size by 3 keeps one page the
        // same size as later appends; coerceAtLeast(1) keeps the nextKey division from dividing by
        // zero.
        val pageSize = (if (params is LoadParams.Refresh) params.loadSize / 3 else params.loadSize).coerceAtLeast(1)

        // load data from network
        val networkResult = networkService.makeSuspendableNetworkRequest {
            // joinToString separates items with ", ", so removing spaces yields a comma-only list;
            // with one geo ID it is just that ID without spaces.
            val formattedGeoIds = geoIds.joinToString { it }.replace(" ", "")
            // Offset is pageSize * page: page 3 of 20 requests from item 60. The first load asks for
            // three pages at once.
            searchApi.searchActiveCaregiversForVisit(query, pageSize * page, params.loadSize, formattedGeoIds)
        }

        // A failed request returns an error page instead of throwing.
        networkResult.exceptionOrNull()?.let {
            return LoadResult.Error(it)
        }

        // map data into a list of caregivers
        val data = networkResult.getOrNull() ?: emptyList()

        // nextKey moves ahead by the pages just loaded: a refresh of loadSize 60 gives pageSize 20
        // and nextKey 3. An empty result ends paging.
        return LoadResult.Page(
            data = data.mapNotNull { item ->
                if (item is NetworkCaregiver) {
                    CaregiverEntity.from(caregiver = item)
                } else {
                    null
                }
            },
            prevKey = null,
            nextKey = if (data.isEmpty()) null else page + params.loadSize / pageSize,
        )
    }

    override fun getRefreshKey(state: PagingState<Int, CaregiverEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null in this source, so the refresh key comes from nextKey minus
            // one.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
