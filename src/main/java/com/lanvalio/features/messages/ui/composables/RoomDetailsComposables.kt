/*
 * Builds the Compose pieces of a chat thread: a gradient-card message bubble, centred date and
 * system lines, and rows that place that bubble beside an avatar, a tinted building icon for
 * internal notes, or empty 50dp spacers. Each row variant passes MessageBubble a weight(1f, false)
 * modifier, so the fixed side slots are measured first and the bubble takes at most the width left
 * over. Two error texts separate a failed first load from a failed later page. Previews at the end
 * render each variant with sample text.
 */
package com.lanvalio.features.messages.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selsano.core.ui.composables.VivAvatar
import com.lanvalio.features.messages.R
import com.selsano.core.designsystem.R as DesignSystemR

/**
 * Wraps the bubble body in an ElevatedCard. The caller's modifier goes on the card itself, so a
 * Row weight set by the caller applies to the card. A null name is passed through unchanged to
 * MessageBubbleContent.
 */
@Composable
fun MessageBubble(
    name: String?,
    content: String,
    time: String,
    modifier: Modifier = Modifier,
    isInternal: Boolean = false
) {
    // The two gradient colours are resolved here, during composition, because colorResource is
    // composable. They are handed on as a plain list of Color values.
    val gradient = listOf(
        colorResource(id = R.color.chat_bubble_gradient_start),
        colorResource(id = R.color.chat_bubble_gradient_end)
    )


    ElevatedCard(
        modifier = modifier,
        content =  { MessageBubbleContent(gradient, name, content, isInternal, time) }
    )

}

@Composable
fun MessageDateHeader(date: String) {
    // Spans the full width so that TextAlign.Center centres the date across the whole list rather
    // than within the text's own width.
    Text(
        text = date,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
    )
}


@Composable
fun SystemMessage(content: String) {
    // Laid out the same way as the date header, but uses bodyMedium instead of bodySmall, so
    // system lines read larger than dates.
    Text(
        text = content,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
    )
}

@Composable
fun AvatarMessageLeft(
    name: String?,
    content: String,
    time: String,
    avatarUrl: String?,
    initials: String?,
    avatarColor: Color,
    modifier: Modifier = Modifier
) {
    // Places the avatar first, then the bubble, then a blank slot of the same size as the icon
    // slot in the note rows. The bubble never stretches into that slot, which leaves a right-hand
    // margin.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        VivAvatar(
            avatarUrl,
            initials,
            avatarColor,
            Modifier
                .padding(8.dp)
        )

        // The weight is measured after the unweighted avatar and spacer. With fill = false, a
        // short message keeps its natural width and a long one wraps inside the space that
        // remains.
        MessageBubble(name, content, time, Modifier.weight(1f, false))



        // Avatar spacer
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .width(50.dp)
                .height(50.dp)
        )
    }
}

@Composable
fun AvatarMessageRight(
    name: String?,
    content: String,
    time: String,
    avatarUrl: String?,
    initials: String?,
    avatarColor: Color,
    modifier: Modifier = Modifier
) {
    // Filling the width with Arrangement.End pushes the spacer, bubble and avatar group against
    // the right edge. A short message therefore sits next to the right-hand avatar.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Avatar spacer
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .width(50.dp)
                .height(50.dp)
        )

        // The same weight rule applies here: the leading spacer and the trailing avatar keep their
        // size, and the bubble shrinks to fit between them.
        MessageBubble(name, content, time, Modifier.weight(1f, false))

        VivAvatar(
            avatarUrl,
            initials,
            avatarColor,
            Modifier
                .padding(8.dp)
        )
    }
}

/**
 * Mirrors AvatarMessageLeft, but marks the bubble as internal and puts the tinted building icon
 * where the blank spacer would be.
 */
@Composable
fun InternalNoteLeft(
    name: String?,
    content: String,
    time: String,
    avatarUrl: String?,
    initials: String?,
    avatarColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        VivAvatar(
            avatarUrl,
            initials,
            avatarColor,
            Modifier
                .padding(8.dp)
        )

        // Named arguments are needed here because isInternal comes after modifier in
        // MessageBubble's parameter list.
        MessageBubble(
            name,
            content,
            time,
            isInternal = true,
            modifier = Modifier.weight(1f, false)
        )

        // The icon has a 50dp square size plus 8dp padding on each side, so it takes 66dp of
        // width. That is the same footprint as each blank spacer, so bubbles line up across row
        // types. Because contentDescription is null, accessibility services skip the icon.
        Image(
            painter = painterResource(id = DesignSystemR.drawable.fa_building_user_solid),
            colorFilter = ColorFilter.tint(colorResource(id = DesignSystemR.color.chakra_pink_400)),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .width(50.dp)
                .height(50.dp)
        )


    }
}


/**
 * Puts the building icon first and the avatar last, the reverse of InternalNoteLeft. The bubble is
 * again marked internal.
 */
@Composable
fun InternalNoteRight(
    name: String?,
    content: String,
    time: String,
    avatarUrl: String?,
    initials: String?,
    avatarColor: Color,
    modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = DesignSystemR.drawable.fa_building_user_solid),
            colorFilter = ColorFilter.tint(colorResource(id = DesignSystemR.color.chakra_pink_400)),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .width(50.dp)
                .height(50.dp)
        )

        MessageBubble(
            name,
            content,
            time,
            isInternal = true,
            modifier = Modifier.weight(1f, false)
        )


        VivAvatar(
            avatarUrl,
            initials,
            avatarColor,
            Modifier
                .padding(8.dp)
        )


    }
}

@Composable
fun NoAvatarMessage(name: String?, content: String, time: String, modifier: Modifier = Modifier) {
    // Padding both sides with 66dp blank slots keeps this bubble in the same column as bubbles in
    // rows that do have an avatar or icon.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Avatar spacer
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .width(50.dp)
                .height(50.dp)
        )

        MessageBubble(name, content, time, Modifier.weight(1f,false))


        // Avatar spacer
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .width(50.dp)
                .height(50.dp)
        )
    }
}


@Composable
fun MessageInitialError() {
    // fillMaxSize followed by wrapContentHeight lets the text take all the space it is given and
    // then centres it vertically in that space. It suits a screen that has no messages to show.
    Text(
        text = stringResource(R.string.messages_chat_error),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxSize().wrapContentHeight(),
    )
}

@Composable
fun MessagePageError() {
    // Fills only the width, with 4dp padding, and uses the red design-system colour. This lets it
    // sit as a single row inside an already populated list.
    Text(
        text = stringResource(R.string.messages_page_error),
        textAlign = TextAlign.Center,
        color = colorResource(DesignSystemR.color.chakra_red_600),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
    )

}


/**
 * The preview values are sample text only. The Left, Right and note previews pass a null
 * avatarUrl, so they show the initials path with Color.Blue.
 */
@Preview(showBackground = true)
@Composable
private fun MessageDateHeaderPreview() {
    MessageDateHeader("Fri, Sept 8")
}

@Preview(showBackground = true)
@Composable
private fun MessageBubblePreview() {
    MessageBubble("Alex Rivera", "Can you tell me more about my daily schedule?", "9:13 AM")
}

@Preview(showBackground = true)
@Composable
private fun AvatarMessageLeftPreview() {
    AvatarMessageLeft("Alex Rivera", "Can you tell me more about my daily schedule?", "9:13 AM", null,  "AR", Color.Blue)
}

@Preview(showBackground = true)
@Composable
private fun AvatarMessageRightPreview() {
    AvatarMessageRight("Alex Rivera", "Can you tell me more about my daily schedule?", "9:13 AM", null,  "AR", Color.Blue)
}

@Preview(showBackground = true)
@Composable
private fun InternalNoteLeftPreview() {
    InternalNoteLeft("Alex Rivera", "Can you tell me more about my daily schedule?", "9:13 AM", null,  "AR", Color.Blue)
}

@Preview(showBackground = true)
@Composable
private fun InternalNoteRightPreview() {
    InternalNoteRight("Alex Rivera", "Can you tell me more about my daily schedule?", "9:13 AM",null,  "AR", Color.Blue,)
}

@Preview(showBackground = true)
@Composable
private fun NoAvatarMessagePreview() {
    NoAvatarMessage("Alex Rivera", "Can you tell me more about my daily schedule?", "9:13 AM")
}

@Preview(showBackground = true)
@Composable
private fun SystemMessagePreview() {
    SystemMessage("Failed to send message")
}


/**
 * This preview and the next omit showBackground, so they render on a transparent background.
 */
@Preview
@Composable
private fun MessagePageErrorPreview() {
    MessagePageError()
}

@Preview
@Composable
private fun MessageInitialErrorPreview() {
    MessageInitialError()
}
