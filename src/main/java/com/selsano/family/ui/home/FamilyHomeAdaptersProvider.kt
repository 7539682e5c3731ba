/*
 * Builds the family home screen's no-data adapter with the design-system blue colour, the family
 * no-data error text and the given locale, and passes along the callback for loading the next
 * month.
 */
package com.selsano.family.ui.home

import android.content.Context
import com.selsano.core.designsystem.R
import com.selsano.core.ui.components.rv.AdapterConfigurations
import com.selsano.core.ui.components.rv.NoDataAdapter
import java.util.Locale
import com.lanvalio.features.family.R as FamilyR

object FamilyHomeAdaptersProvider {

    fun getNoDataAdapter(
        context: Context,
        locale: Locale,
        loadNextMonthListener: (() -> Unit),
    ) = NoDataAdapter(
        AdapterConfigurations.NoDataAdapterConfiguration(
            context.getColor(R.color.maven_blue),
            context.getString(FamilyR.string.error_home_no_data),
            "",
        ),
        locale,
        loadNextMonthListener
    )
}
