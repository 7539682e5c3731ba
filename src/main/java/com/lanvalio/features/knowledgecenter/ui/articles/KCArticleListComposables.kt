/*
 * Compose UI for an article list. KCArticleListScreen collects the model's article list and
 * progress as lifecycle-aware state and shows a search field bound to the model's filter. Below it
 * sits a pull-to-refresh area that draws each article with KCArticleListItem. Typing is passed to
 * updateFilter, and the screen only reads filter and the list the model publishes. A refresh is
 * handed to the caller's onRefresh, while the spinner follows the model's progress.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage

import com.lanvalio.features.knowledgecenter.R
import com.lanvalio.features.knowledgecenter.model.KCArticleDto
import com.lanvalio.features.knowledgecenter.ui.KCEmptyListView

/**
 * The articles of one category under a search field; typing filters the loaded articles by title
 * and summary. An empty result shows the empty message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KCArticleListScreen(
    onRefresh: () -> Unit,
    model: KnowledgeCenterArticleListViewModel = viewModel(),
    onArticleTapped: (KCArticleDto) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED; the list may be null, which the
    // branch below handles.
    val articles by model.articleList.collectAsStateWithLifecycle()
    val progress by model.progress.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize()) {
        // value is read from model.filter on each recomposition, so the field redraws as typing
        // only if filter is Compose-observable state in the model.
        OutlinedTextField(
            value = model.filter,
            onValueChange = model::updateFilter,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.knowledge_center_article_search_hint)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                // The clear button shows only while there is text to clear.
                if (model.filter.isNotEmpty()) {
                    // Clearing goes through updateFilter just like typing, so the model treats an
                    // empty filter the same way whichever path set it.
                    IconButton(onClick = { model.updateFilter("") }) {
                        Icon(
                            Icons.Filled.Clear,
                            contentDescription = stringResource(R.string.knowledge_center_article_search_clear_description)
                        )
                    }
                }
            },
        )
        // The indicator follows progress, not the pull gesture, so it stays visible only while the
        // model reports progress after onRefresh runs.
        PullToRefreshBox(
            isRefreshing = progress,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
        ) {
            // Only a non-null empty list shows the empty view; a null list falls to the LazyColumn
            // with no rows, so just the refresh area shows.
            if (articles?.isEmpty() == true) {
                KCEmptyListView(R.string.you_do_not_have_any_articles_yet)
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // No key is given, so rows are tracked by position; orEmpty turns a null list
                    // into zero rows.
                    items(articles.orEmpty()) { article ->
                        KCArticleListItem(article = article, onArticleTapped = onArticleTapped)
                    }
                }
            }
        }
    }
}

/**
 * One article card: its image when it has one, title, summary, who added it and when, and a hint
 * to tap it.
 */
@Composable
fun KCArticleListItem(
    article: KCArticleDto,
    onArticleTapped: (KCArticleDto) -> Unit,
) {
    // The whole card is clickable and passes back the same article it displays.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable { onArticleTapped(article) },
    ) {
        // A null or blank URI such as "  " skips AsyncImage, so the card has no empty 160dp band.
        article.imageURI?.takeIf { it.isNotBlank() }?.let { imageUri ->
            AsyncImage(
                model = imageUri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
            )
        }
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = article.title, style = MaterialTheme.typography.titleMedium)
            Text(text = article.summary, style = MaterialTheme.typography.bodyMedium)
            // The added-by line appears only when a date is present, with organization and date
            // filling added_this in that order.
            article.date?.let { date ->
                Text(
                    text = stringResource(R.string.added_this, article.organization, date),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(
                text = stringResource(R.string.tap_to_read_more),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
