/*
 * Tests CentralMessagesViewModel through a real CentralMessagesRepository whose NetworkService is
 * a fake that always hands back a fake CentralMessagesApi. Two fields steer the fake api: items
 * and unreadCount. A non-null value answers with success and null answers with HTTP 500. searches
 * records every search text the view model sends. The main dispatcher is swapped for an unconfined
 * test dispatcher, so the view model's coroutines finish before each call returns, and the tests
 * read uiItems, progress and unreadThreadCount right after calling.
 */
package com.lanvalio.office

import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.CentralMessagesApi
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.messages.CentralMessagesUiDto
import com.lanvalio.office.repository.messages.CentralMessagesRepository
import com.lanvalio.office.ui.messages.central.CentralMessagesViewModel
import com.selsano.core.model.office.consts.CentralMessagesItemType
import com.selsano.core.model.office.network.messages.CentralMessagesItem
import com.selsano.core.model.office.network.messages.CentralMessagesUnreadCountResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Response

@OptIn(ExperimentalCoroutinesApi::class)
class CentralMessagesViewModelTest {

    /**
     * An empty list is a successful answer with no items; null makes the call fail with status
     * 500.
     */
    private var items: List<CentralMessagesItem>? = emptyList()
    private var unreadCount: Int? = null
    /**
     * Each request adds its searchText, so a test can check what a blank search is turned into.
     */
    private val searches = mutableListOf<String?>()

    private val api = object : CentralMessagesApi {
        override suspend fun getCentralMessageItems(searchText: String?, limit: Int?): Response<List<CentralMessagesItem>> {
            searches += searchText
            // The error response has an empty body; only its status code matters to the fake
            // NetworkService.
            return items?.let { Response.success(it) } ?: Response.error(500, "".toResponseBody())
        }

        override suspend fun getCentralMessagesUnreadThreadCount(): Response<CentralMessagesUnreadCountResponse> =
            unreadCount?.let { Response.success(CentralMessagesUnreadCountResponse(it)) }
                ?: Response.error(500, "".toResponseBody())
    }

    private val networkService = object : NetworkService {
        @Suppress("UNCHECKED_CAST")
        override fun <T> create(api: Class<T>, withAuthentication: Boolean): T = this@CentralMessagesViewModelTest.api as T
        // The callback path does nothing and never invokes its callback.
        override fun <T> makeNetworkRequest(function: Deferred<Response<T>>?, callback: (T?, Throwable?) -> Unit) = Unit
        override fun reinit() = Unit
        override suspend fun <T> makeSuspendableNetworkRequest(request: suspend () -> Response<T>): Result<T> {
            val response = request()
            // A success must carry a body, or the !! throws. A failure becomes a Result.failure
            // whose message holds the code, e.g. "HTTP 500".
            return if (response.isSuccessful) Result.success(response.body()!!) else Result.failure(Exception("HTTP ${response.code()}"))
        }
    }

    private lateinit var viewModel: CentralMessagesViewModel

    @Before
    fun setUp() {
        // Set before the view model is built, so anything it launches on Main runs eagerly.
        // tearDown restores the real Main dispatcher.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        viewModel = CentralMessagesViewModel(CentralMessagesRepository(networkService))
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun itemsBecomeRowsEndingWithFooterAndBlankSearchAsksForEverything() {
        items = listOf(
            CentralMessagesItem("room1", CentralMessagesItemType.CHAT, "Care team", "Hello", null, 2, null),
            CentralMessagesItem("thread1", CentralMessagesItemType.TEXT, "Ann Lee", null, null, 0, "avatars/ann.png"),
        )

        viewModel.getCentralMessageItems("")

        assertEquals(listOf<String?>(null), searches)
        val rows = viewModel.uiItems.value
        // Two items plus the footer row make 3.
        assertEquals(3, rows.size)
        val chat = rows[0] as CentralMessagesUiDto.IconItem
        // The CHAT item becomes an icon row with its count of 2 as the badge. The TEXT item with
        // an avatar path becomes an AvatarItem.
        assertEquals(R.drawable.messages_screen_users_circle, chat.iconRes)
        assertEquals(2, chat.badgeCount)
        val text = rows[1] as CentralMessagesUiDto.AvatarItem
        assertEquals("thread1", text.id)
        assertEquals(0, text.badgeCount)
        assertEquals(CentralMessagesUiDto.Footer, rows[2])
        assertEquals(false, viewModel.progress.value)
    }

    @Test
    fun noResultOrFailedLoadShowsOnlyTheEmptyRow() {
        items = emptyList()
        // An empty successful list gives only the Empty row, with no footer.
        viewModel.getCentralMessageItems("zz")
        assertEquals(listOf(CentralMessagesUiDto.Empty), viewModel.uiItems.value)
        assertEquals(listOf<String?>("zz"), searches)

        items = null
        // A failed request also leaves just the Empty row.
        viewModel.getCentralMessageItems("zz")
        assertEquals(listOf(CentralMessagesUiDto.Empty), viewModel.uiItems.value)
    }

    @Test
    fun unreadCountFollowsTheServerAndAFailureKeepsTheLastCount() {
        unreadCount = 4
        viewModel.updateUnreadThreadCount()
        assertEquals(4, viewModel.unreadThreadCount.value)

        unreadCount = null
        viewModel.updateUnreadThreadCount()
        // The failed call left the count from the previous success, 4, in place.
        assertEquals(4, viewModel.unreadThreadCount.value)
    }
}
