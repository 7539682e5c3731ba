package com.lanvalio.features.messages.ui.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selsano.core.ui.composables.VivAvatar
import com.lanvalio.features.messages.R
import com.lanvalio.features.messages.model.dto.ParticipantUiDto

/**
 * One row of the participants sheet: a card for a participant, or the empty or error message.
 */
@Composable
internal fun ParticipantsListItem(
    list: List<ParticipantUiDto>,
    index: Int,
    fragment: RoomDetailsFragment,
) {
    when (val item = list[index]) {
        is ParticipantUiDto.Participant -> fragment.ParticipantCard(item)
        is ParticipantUiDto.Empty -> ParticipantsMessage(stringResource(R.string.participants_empty))
        is ParticipantUiDto.Error -> ParticipantsMessage(stringResource(R.string.messages_chat_error))
    }
}

@Composable
private fun ParticipantsMessage(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    )
}

/**
 * The avatar beside the participant's name and, when there is one, the subtitle.
 */
@Composable
internal fun ParticipantCardContents(participant: ParticipantUiDto.Participant) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        VivAvatar(
            participant.imageUrl,
            participant.initials,
            participant.color,
            Modifier.padding(8.dp)
        )
        Column(modifier = Modifier.padding(8.dp)) {
            Text(text = participant.title, style = MaterialTheme.typography.titleMedium)
            participant.subtitle?.let {
                Text(text = it, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
