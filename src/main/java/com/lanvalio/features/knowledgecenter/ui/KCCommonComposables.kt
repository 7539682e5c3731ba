/*
 * Provides one shared composable that shows a string resource as gray, centered body text inside a
 * box that fills all the space it is given.
 */
package com.lanvalio.features.knowledgecenter.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A Composable to display when list is empty.
 */
@Composable
fun KCEmptyListView(@StringRes message: Int) {
    // Filling the parent and centering the content keeps the message in the middle of the screen
    // area, not at its top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The message is a string resource id, resolved during composition so it follows the
        // current locale. The 16 dp padding keeps wrapped lines away from the edges.
        Text(
            text = stringResource(message),
            modifier = Modifier.padding(16.dp),
            color = Color.Gray,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
