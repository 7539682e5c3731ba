/*
 * Exposes the category list and a loading flag to the screen as read-only state flows.
 * getCategories starts a coroutine that raises the flag and fetches categories from the
 * repository. It then converts them through the UI factory, publishes the list, and lowers the
 * flag.
 */
package com.lanvalio.features.knowledgecenter.ui.categories

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.features.knowledgecenter.model.KCCategoryUiDto
import com.lanvalio.features.knowledgecenter.repository.KnowledgeCenterRepository
import com.lanvalio.features.knowledgecenter.ui.KnowledgeCenterUiFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * KnowledgeCenterCategoryListViewModel is responsible for handling data of Knowledge Center Category List Screen
 */
@HiltViewModel
internal class KnowledgeCenterCategoryListViewModel @Inject constructor(
    private val repository: KnowledgeCenterRepository
) : ViewModel() {
    private val factory = KnowledgeCenterUiFactory()

    /**
     * Null until the first load completes, so observers can tell "not loaded yet" apart from an
     * empty list.
     */
    private val _categoryList = MutableStateFlow<List<KCCategoryUiDto>?>(null)
    val categoryList: StateFlow<List<KCCategoryUiDto>?> = _categoryList.asStateFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    @MainThread
    fun getCategories() {
        // Each call launches a separate coroutine in the view model's scope and earlier ones are
        // not cancelled, so with overlapping calls the last to finish sets the list.
        viewModelScope.launch {
            _progress.emit(true)

            val response = repository.getKnowledgeCenterCategories()
            // The raw response is converted into UI models before it is emitted, so observers only
            // ever see KCCategoryUiDto values.
            _categoryList.emit(factory.generateCategoryList(response))

            _progress.emit(false)
        }
    }
}
