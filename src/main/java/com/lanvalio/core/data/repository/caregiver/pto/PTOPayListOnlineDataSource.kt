/*
 * Fetches paid-time list items from PTOApi one page per call, using an offset cursor held in this
 * instance plus the device time zone ID; reset() returns the cursor to 0 to restart from the first
 * page.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.caregiver.PTOApi
import com.lanvalio.core.network.model.caregiver.pto.PaidTimeListItem
import java.time.ZoneId

class PTOPayListOnlineDataSource(
    private val networkService: NetworkService
) {
    private var cursor = 0

    private val api = networkService.create(PTOApi::class.java)

    suspend fun getPayList(): Result<List<PaidTimeListItem>> {
        val deviceTimezone: ZoneId = ZoneId.systemDefault()

        val res = networkService.makeSuspendableNetworkRequest {
            api.getPaidTimeRequests(cursor, PAGE_SIZE, deviceTimezone.id)
        }

        // Advance to the next page only when this page returned items
        if (res.isSuccess) {
            res.getOrNull()?.let {
                if (it.isNotEmpty()) {
                    // With PAGE_SIZE 20, offsets go 0, 20, 40; a failure or an empty page leaves
                    // the cursor unchanged.
                    cursor += PAGE_SIZE
                }
            }
        }

        return res
    }

    fun reset() {
        cursor = 0
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
