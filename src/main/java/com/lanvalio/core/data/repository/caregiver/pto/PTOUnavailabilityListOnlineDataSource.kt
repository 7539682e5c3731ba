/*
 * Fetches the device's temporary-unavailability requests one page at a time and remembers where
 * the last page ended. Each getUnavailabilityList call asks for PAGE_SIZE items from the cursor,
 * sending the device's default time-zone id. The cursor moves forward only after a successful,
 * non-empty page. reset returns to the first page.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.caregiver.PTOApi
import com.lanvalio.core.network.model.caregiver.pto.TempUnavailabilityListItem
import java.time.ZoneOffset

class PTOUnavailabilityListOnlineDataSource(private val networkService: NetworkService) {
    private val api = networkService.create(PTOApi::class.java)

    /**
     * Number of items to skip. It goes 0, 20, 40 after successive non-empty pages, even when a
     * page holds fewer than 20 items.
     */
    private var cursor = 0

    suspend fun getUnavailabilityList(): Result<List<TempUnavailabilityListItem>> {
        val deviceTimezone = ZoneOffset.systemDefault()
        val response = networkService.makeSuspendableNetworkRequest<List<TempUnavailabilityListItem>> {
            api.getTempUnavailabilityRequests(
                skip = cursor,
                limit = PAGE_SIZE,
                timezoneId = deviceTimezone.id
            )
        }

        // Advance to the next page only when this page returned items
        if (response.isSuccess && !response.getOrThrow().isEmpty()) {
            cursor += PAGE_SIZE
        }

        return response
    }

    fun reset() {
        cursor = 0
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
