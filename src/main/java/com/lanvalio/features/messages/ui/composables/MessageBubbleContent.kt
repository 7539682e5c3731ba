package com.lanvalio.features.messages.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lanvalio.features.messages.R

/**
 * The inside of a message bubble on the gradient: the internal note label for internal notes, the
 * sender's name when known, the text and the time.
 */
@Composable
fun MessageBubbleContent(
    gradient: List<Color>,
    name: String?,
    content: String,
    isInternal: Boolean,
    time: String,
) {
    Column(
        modifier = Modifier
            .background(Brush.horizontalGradient(gradient))
            .padding(8.dp)
    ) {
        if (isInternal) {
            Text(
                text = stringResource(R.string.messages_internal_note),
                style = MaterialTheme.typography.labelSmall
            )
        }
        name?.let {
            Text(text = it, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
        }
        Text(text = content, style = MaterialTheme.typography.bodyMedium)
        Text(
            text = time,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.align(Alignment.End)
        )
    }
}
