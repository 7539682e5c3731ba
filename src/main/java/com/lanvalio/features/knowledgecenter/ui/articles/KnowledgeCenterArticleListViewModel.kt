/*
 * Loads the knowledge center articles for a category and publishes them as a UI-ready list,
 * together with a loading flag and a text filter. getArticles fetches from the repository and
 * caches the raw list. updateFilter reruns the same pipeline on that cache: filter by title or
 * summary, build DTOs with the organization brand name, then emit. articleList is null until the
 * first emission.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.caregiver.network.knowledgecenter.Article
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.knowledgecenter.model.KCArticleDto
import com.lanvalio.features.knowledgecenter.repository.KnowledgeCenterRepository
import com.lanvalio.features.knowledgecenter.ui.KnowledgeCenterUiFactory

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KnowledgeCenterArticleListViewModel @Inject constructor(
    private val repository: KnowledgeCenterRepository,
    private val organizationHelper: OrganizationHelper,
) : ViewModel() {

    private val factory = KnowledgeCenterUiFactory()
    /**
     * Starts empty, so a filter change before any fetch finishes is applied to an empty list.
     */
    private var articles: List<Article>? = emptyList()

    private val _articleList = MutableStateFlow<List<KCArticleDto>?>(null)
    val articleList: StateFlow<List<KCArticleDto>?> = _articleList.asStateFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    var filter by mutableStateOf("")
        private set

    fun getArticles(category: String) {
        viewModelScope.launch {
            _progress.emit(true)

            val result = repository.getKnowledgeCenterArticles(category)
            // Cached so that later updateFilter calls can refilter without calling the repository
            // again.
            articles = result
            // Passes the current filter, so text typed while loading is applied to the fresh
            // result.
            updateArticleListUi(result, filter)

            _progress.emit(false)
        }
    }

    fun updateFilter(text: String) {
        filter = text

        viewModelScope.launch {
            updateArticleListUi(articles, text)
        }
    }

    private suspend fun updateArticleListUi(articles: List<Article>?, currentFilter: String) {
        // The brand name is fetched again on every update.
        val brandName = organizationHelper.generateOrganizationBrandName()
        val filteredArticles = filterArticles(articles, currentFilter)
        val list = factory.generateArticleList(filteredArticles, brandName)
        _articleList.emit(list)
    }

    private fun filterArticles(articles: List<Article>?, filterText: String): List<Article>? {
        // A blank filter (empty or only spaces) returns the list unchanged, including null.
        if (filterText.isBlank()) {
            return articles
        } else {
            // Filter the list by both the title and summary using a partial match.
            return articles?.filter {
                // The true argument ignores case, so "sleep" matches the title "Better Sleep".
                it.title.contains(filterText, true) || it.summary.contains(filterText, true)
            }
        }
    }
}
