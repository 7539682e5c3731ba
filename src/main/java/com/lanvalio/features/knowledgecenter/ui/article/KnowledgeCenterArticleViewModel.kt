/*
 * Fetches one article's HTML through the repository and exposes it as observable state, along with
 * a progress flag and an error event. loadArticle raises progress, stores whatever the repository
 * returns (null included), fires the error event only for a null result, and then clears progress.
 */
package com.lanvalio.features.knowledgecenter.ui.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.features.knowledgecenter.repository.KnowledgeCenterRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KnowledgeCenterArticleViewModel @Inject constructor(
    private val repository: KnowledgeCenterRepository,
) : ViewModel() {

    private val _articleHtml = MutableStateFlow<String?>(null)
    val articleHtml: StateFlow<String?> = _articleHtml.asStateFlow()

    /**
     * With no replay or buffer, an error emitted while nothing is collecting is dropped.
     */
    private val _articleError = MutableSharedFlow<Unit>()
    val articleError: SharedFlow<Unit> = _articleError.asSharedFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    fun loadArticle(articleId: String) {
        viewModelScope.launch {
            _progress.emit(true)
            val html = repository.getKnowledgeCenterArticle(articleId)
            // A null result is stored as well, replacing any previously shown HTML.
            _articleHtml.emit(html)
            if (html == null) {
                _articleError.emit(Unit)
            }
            // Progress is cleared only after the error event has been emitted.
            _progress.emit(false)
        }
    }
}
