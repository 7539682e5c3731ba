/*
 * Builds a label of the given text followed by a space and an asterisk, and colors that suffix red
 * only when emphasize is true.
 */
package com.lanvalio.office.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.selsano.core.designsystem.R

@JvmInline
value class TextWithAsteriskUtil(val context: Context) {
    fun textWithAsterisk(text: String, emphasize: Boolean): SpannableStringBuilder {
        val textColor = ContextCompat.getColor(context, R.color.chakra_red_500)
        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringBuilder.append(text)

        if (emphasize) {
            // Create a ForegroundColorSpan for the asterisk
            val foregroundColorSpan = ForegroundColorSpan(textColor)
            // The span covers only the appended " *": for text "Name", start is 4 and end is 6, so
            // the word keeps its color.
            val startIndex = spannableStringBuilder.length
            spannableStringBuilder.append(" *")
            val endIndex = spannableStringBuilder.length
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start is colored, while
            // text appended after it is not.
            spannableStringBuilder.setSpan(
                foregroundColorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableStringBuilder.append(" *") // Append the asterisk without coloring it
        }

        return spannableStringBuilder
    }
}
