/*
 * Reads knowledge center content: one article's HTML as a string, the category list, and a
 * searchable article list.
 */
package com.lanvalio.core.network.api.caregiver

import com.selsano.core.model.caregiver.network.knowledgecenter.KnowledgeCenterCategory

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface KnowledgeCenterApi {

    @GET("api/knowledgeCenter/html/{id}")
    suspend fun getKnowledgeCenterArticle(@Path("id") articleId: String): Response<String>

    @GET("api/knowledgecenter/category")
    suspend fun getKnowledgeCenterCategories(): Response<List<KnowledgeCenterCategory>>

    /**
     * excludeBody=true is fixed in the URL; category and text are added only when non-null, and
     * the caller parses the raw body.
     */
    @GET("api/knowledgecenter?excludeBody=true")
    suspend fun getKnowledgeCenterArticleList(
        @Query("category") category: String? = null,
        @Query("text") searchText: String? = null
    ): Response<ResponseBody>
}
