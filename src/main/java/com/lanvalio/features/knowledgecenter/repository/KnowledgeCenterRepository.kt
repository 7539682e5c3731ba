/*
 * Fetches knowledge-center categories, article lists and single articles through an API created
 * once from the injected NetworkService. Each public method wraps its call in
 * makeSuspendableNetworkRequest and unwraps it with getOrNull. Article lists then pass through
 * processArticleResponse, which decodes the raw body with Moshi and falls back to an empty list.
 */
package com.lanvalio.features.knowledgecenter.repository

import com.selsano.core.model.caregiver.network.knowledgecenter.Article
import com.selsano.core.model.caregiver.network.knowledgecenter.KnowledgeCenterCategory
import com.selsano.core.model.json.getMoshi
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.caregiver.KnowledgeCenterApi
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONArray

class KnowledgeCenterRepository @Inject constructor(
    private val networkService: NetworkService
) {
    private val kcApi = networkService.create(KnowledgeCenterApi::class.java)

    suspend fun getKnowledgeCenterCategories(): List<KnowledgeCenterCategory>? {
        val result = networkService.makeSuspendableNetworkRequest {
            kcApi.getKnowledgeCenterCategories()
        }
        return result.getOrNull()
    }

    suspend fun getKnowledgeCenterArticles(category: String): List<Article> {
        val result = networkService.makeSuspendableNetworkRequest {
            kcApi.getKnowledgeCenterArticleList(category)
        }
        return processArticleResponse(result.getOrNull())
    }

    suspend fun getKnowledgeCenterArticle(articleId: String): String? {
        val result = networkService.makeSuspendableNetworkRequest {
            kcApi.getKnowledgeCenterArticle(articleId)
        }
        // Each '#' becomes '%23', so "a#b" returns "a%23b"; a null result stays null.
        return result.getOrNull()?.replace("#", "%23")
    }

    // The articles come as JSON strings inside the first nested array of the response
    private fun processArticleResponse(response: ResponseBody?): List<Article> {
        // The body is read as a JSON array, and any parse failure returns an empty list.
        val responseArray = try {
            JSONArray(response?.string())
        } catch (e: Exception) {
            return emptyList()
        }

        return try {
            // Only index 0 is read, and it must be an array, or the catch below returns an empty
            // list.
            val jsonArray = responseArray.getJSONArray(0)
            val articles = mutableListOf<Article>()
            for (i in 0 until jsonArray.length()) {
                val element = jsonArray.getString(i)
                // Each string element is decoded on its own, and a null decode is skipped. A throw
                // from any element discards every article collected so far.
                getMoshi().adapter(Article::class.java)?.fromJson(element)?.let {
                    articles.add(it)
                }
            }
            articles
        } catch (e: Exception) {
            emptyList()
        }
    }
}
