/*
 * Draws a 48dp square avatar in one of three forms, chosen by which inputs are present: a remote
 * image loaded by Coil and clipped to a circle, initials on a filled circle, or a bundled
 * drawable. VivAvatar picks the form, and the other three composables can also be called directly.
 * Each one applies the caller's modifier first, then adds its fixed height and 1:1 aspect ratio. A
 * preview row shows three initials avatars and the fallback.
 */
package com.selsano.core.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selsano.core.designsystem.R
import core.common.util.ColorUtils

@Composable
fun VivAvatar(
    url: String?,
    initials: String?,
    color: Color,
    modifier: Modifier = Modifier,
) = when {
    // A non-null url wins even when initials are given. For example, url "x" with initials "AT"
    // shows the image, and color is ignored.
    url != null -> UrlAvatar(url, modifier)
    initials != null -> InitialsAvatar(initials, color, modifier)
    else -> DefaultAvatar(modifier)
}

@Composable
fun UrlAvatar(
    imageUrl: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int = R.drawable.action_bar_default_avatar,
) {
    // One painter serves as both the loading and the error image, so a failed load still shows the
    // placeholder drawable.
    val placeholderImage = painterResource(id = placeholder)

    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier
            .height(48.dp)
            .aspectRatio(1f)
            .clip(CircleShape),
        placeholder = placeholderImage,
        error = placeholderImage,
    )
}

@Composable
fun InitialsAvatar(initials: String, color: Color, modifier: Modifier = Modifier) {
    // wrapContentHeight centres the single text line vertically in the 48dp circle, and
    // TextAlign.Center centres it horizontally. The label is black when ColorUtils.isBrightColor
    // judges the background bright, otherwise white.
    Text(
        text = initials,
        modifier = modifier
            .height(48.dp)
            .aspectRatio(1f)
            .background(
                color = color,
                shape = CircleShape,
            )
            .wrapContentHeight(Alignment.CenterVertically),
        color = if (ColorUtils.isBrightColor(color.toArgb())) Color.Black else Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge,
    )
}

@Composable
fun DefaultAvatar(
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int = R.drawable.action_bar_default_avatar,
) {
    // Unlike UrlAvatar, no circular clip is applied, so the drawable shows in its own shape.
    Image(
        painter = painterResource(id = placeholder),
        contentDescription = null,
        modifier = modifier
            .height(48.dp)
            .aspectRatio(1f),
    )
}

@Preview
@Composable
private fun AvatarPreview() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        VivAvatar(null, "AT", Color.Red)
        VivAvatar(null, "IS", Color.Black)
        VivAvatar(null, "EW", Color.Blue)
        // Both url and initials are null, so this falls through to DefaultAvatar and Color.Green
        // is never drawn.
        VivAvatar(null, null, Color.Green)
    }
}
