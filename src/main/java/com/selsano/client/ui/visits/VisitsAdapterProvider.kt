/*
 * Creates the loading and empty-state adapters for the visits list, styled by the VisitViewMode it
 * wraps. The mode supplies the tint colour resource and the empty view's title and message
 * strings.
 */
package com.selsano.client.ui.visits

import android.content.Context
import androidx.core.text.HtmlCompat
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.core.ui.components.rv.AdapterConfiguration
import com.selsano.core.ui.components.rv.AdapterConfigurations
import com.selsano.core.ui.components.rv.NoDataAdapter
import com.selsano.core.ui.components.rv.ProgressAdapter
import java.util.Locale

@JvmInline
value class VisitsAdapterProvider(
    private val visitViewMode: VisitViewMode
) {
    fun getProgressAdapter() = ProgressAdapter(AdapterConfiguration(visitViewMode.tintRes))

    /**
     * Only MY_VISITS has its message parsed as HTML in compact mode, so its string resource may
     * hold markup. Other modes pass the plain string. The listener goes to NoDataAdapter
     * unchanged.
     */
    fun getNoDataAdapter(context: Context, locale: Locale, loadNextMonthListener: () -> Unit): NoDataAdapter =
        NoDataAdapter(
            AdapterConfigurations.NoDataAdapterConfiguration(
                tintColour = context.getColor(visitViewMode.tintRes),
                defaultTitle = context.getString(visitViewMode.getEmptyViewTitle()),
                defaultMessage = if (visitViewMode == VisitViewMode.MY_VISITS) HtmlCompat.fromHtml(
                    context.getString(visitViewMode.getEmptyViewMessage()),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ) else
                    context.getString(visitViewMode.getEmptyViewMessage())
            ), locale,
            loadNextMonthListener
        )
}
