/*
 * Builds label data for visit editing subsections by loading a string and a drawable from
 * resources; one variant adds an asterisk through TextWithAsteriskUtil and flags the label as
 * required when emphasized, the other wraps the plain text.
 */
package com.lanvalio.office.ui.components.factory.visit.editing

import android.content.Context
import android.text.SpannableString
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.lanvalio.office.model.dto.LabelInfo
import com.lanvalio.office.util.TextWithAsteriskUtil

class VisitSubsectionsUiHelper(private val context: Context) {

    private val textWithAsteriskUtil: TextWithAsteriskUtil = TextWithAsteriskUtil(context)

    fun getLabelInfoWithAsterisk(
        @StringRes textResId: Int,
        @DrawableRes iconResId: Int,
        emphasize: Boolean
    ): LabelInfo {
        val text = context.getString(textResId)
        val icon = ContextCompat.getDrawable(context, iconResId)
        val spannable = textWithAsteriskUtil.textWithAsterisk(text, emphasize)
        // isRequired mirrors emphasize, so callers passing true get both the emphasized asterisk
        // and the required flag.
        return LabelInfo(icon, spannable).apply {
            isRequired = emphasize
        }
    }

    fun getLabelInfo(
        @StringRes textResId: Int,
        @DrawableRes iconResId: Int
    ): LabelInfo {
        val text = context.getString(textResId)
        val icon = ContextCompat.getDrawable(context, iconResId)
        // No asterisk here, and isRequired is left at whatever LabelInfo defaults it to.
        val spannable = SpannableString(text)
        return LabelInfo(icon, spannable)
    }
}
