package com.lanvalio.features.knowledgecenter.ui.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lanvalio.features.knowledgecenter.R
import com.lanvalio.features.knowledgecenter.model.KCCategoryUiDto
import com.lanvalio.features.knowledgecenter.ui.KCEmptyListView

/**
 * The category list with pull to refresh. Nothing is listed until the first load ends; an empty
 * result shows the empty message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun KCCategoryListScreen(
    onRefresh: () -> Unit,
    onCategoryTapped: (KCCategoryUiDto) -> Unit,
    model: KnowledgeCenterCategoryListViewModel = viewModel(),
) {
    val categories by model.categoryList.collectAsStateWithLifecycle()
    val progress by model.progress.collectAsStateWithLifecycle()

    PullToRefreshBox(
        isRefreshing = progress,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        val items = categories.orEmpty()
        if (categories?.isEmpty() == true) {
            KCEmptyListView(R.string.you_do_not_have_any_articles_yet)
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keyed by position: two categories may share a name.
                items(
                    count = items.size,
                    key = KCCategoryItemsKeyLambda({ index, _ -> index }, items),
                    contentType = KCCategoryItemsTypeLambda(items),
                ) { index ->
                    KCCategoryItemsContentLambda(items, onCategoryTapped)(this, index)
                }
            }
        }
    }
}

/**
 * One category row: the category icon in the category's tag colour, its name and its description.
 */
@Composable
internal fun KCCategoryListItem(
    category: KCCategoryUiDto,
    onCategoryTapped: (KCCategoryUiDto) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCategoryTapped(category) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.category),
            contentDescription = null,
            tint = colorResource(category.tagColorRes),
            modifier = Modifier.size(40.dp),
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(text = category.name, style = MaterialTheme.typography.titleMedium)
            // A blank description counts as none.
            Text(
                text = category.description?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.no_description_available),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
