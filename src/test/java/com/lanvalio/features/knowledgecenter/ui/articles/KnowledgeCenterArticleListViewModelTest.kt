/*
 * Checks text filtering in KnowledgeCenterArticleListViewModel. The view model sits on a real
 * repository whose network service answers every request with a fixed JSON body of three articles.
 * setUp installs an unconfined Main dispatcher, so the loading started by getArticles("Care")
 * finishes before any test reads articleList. Each test then calls updateFilter and compares the
 * ids of the articles shown.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.features.knowledgecenter.repository.KnowledgeCenterRepository
import java.lang.reflect.Proxy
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class KnowledgeCenterArticleListViewModelTest {

    /**
     * Answers every request with the same body, as the server sends the article list: an array
     * whose first element is an array of article JSON strings.
     */
    private class ArticleListNetworkService(private val body: String) : NetworkService {
        /**
         * Every method on the returned proxy returns null. The data comes from
         * makeSuspendableNetworkRequest, which ignores the request it is given.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> create(api: Class<T>, withAuthentication: Boolean): T =
            Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, _, _ -> null } as T

        override fun <T> makeNetworkRequest(function: Deferred<Response<T>>?, callback: (T?, Throwable?) -> Unit) =
            throw UnsupportedOperationException()

        override fun reinit() = Unit

        /**
         * The unchecked cast only works where the caller expects a ResponseBody, since T is erased
         * at run time.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> makeSuspendableNetworkRequest(request: suspend () -> Response<T>): Result<T> =
            Result.success(body.toResponseBody() as T)
    }

    /**
     * Builds an article object and escapes its quotes, so each article becomes a JSON string
     * literal. For example, {"id":"1",…} becomes "{\"id\":\"1\",…}".
     */
    private fun article(id: String, title: String, summary: String) =
        "{\"id\":\"$id\",\"title\":\"$title\",\"summary\":\"$summary\"}".replace("\"", "\\\"").let { "\"$it\"" }

    private lateinit var viewModel: KnowledgeCenterArticleListViewModel

    @Before
    fun setUp() {
        // An unconfined dispatcher runs launched coroutines at once, on the caller's thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // The result is "[[a1,a2,a3]]": an outer array whose first element is the array of article
        // strings.
        val body = "[[" + listOf(
            article("1", "Bathing safely", "Steps for the bath"),
            article("2", "Meals", "Healthy LUNCH ideas"),
            article("3", "Falls", "Preventing falls at home"),
        ).joinToString(",") + "]]"
        // A private preferences file backs OrganizationPreferences, so no other test's settings
        // leak in.
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("kc-test", Context.MODE_PRIVATE)
        viewModel = KnowledgeCenterArticleListViewModel(
            KnowledgeCenterRepository(ArticleListNetworkService(body)),
            OrganizationHelper(OrganizationPreferences(preferences)),
        )
        viewModel.getArticles("Care")
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
    }

    private fun shownIds() = viewModel.articleList.value?.map { it.id }

    @Test
    fun filterMatchesTitleOrSummaryIgnoringCase() {
        // "bath" matches the title "Bathing safely" despite the case difference.
        viewModel.updateFilter("bath")
        assertEquals(listOf("1"), shownIds())

        // "lunch" matches only through the summary "Healthy LUNCH ideas", so summaries are
        // searched too.
        viewModel.updateFilter("lunch")
        assertEquals(listOf("2"), shownIds())
    }

    @Test
    fun blankFilterShowsEveryArticle() {
        viewModel.updateFilter("nothing like this")
        // No match gives an empty list, not null.
        assertEquals(emptyList<String>(), shownIds())

        // A filter of only whitespace counts as blank and shows all three articles in their
        // original order.
        viewModel.updateFilter("   ")
        assertEquals(listOf("1", "2", "3"), shownIds())
    }
}
