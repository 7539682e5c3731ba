/*
 * Chooses a UnitSystem from one of three sources: the app's default locale, a single geo
 * configuration, or the first preference found across all geo configurations. Each path without a
 * usable preference falls back to the locale-based default, so callers always get a value and no
 * exception escapes.
 */
package com.selsano.client.di

import com.selsano.client.model.consts.UnitSystem
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.GeoConfiguration
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.ext.isMetric
import java.util.Locale

object UnitSystemProvider {

    private val TAG = UnitSystemProvider::class.java.simpleName

    /**
     * METRIC when isMetric reports the default app locale as metric, otherwise IMPERIAL.
     */
    fun getSystemDefaultUnitSystem(): UnitSystem {
        return if (LocalePreferences.getDefaultAppLocale().isMetric()) {
            UnitSystem.METRIC
        } else {
            UnitSystem.IMPERIAL
        }
    }

    /**
     * Matches preferredUnitSystem against the enum names without regard to case, so "metric"
     * becomes "METRIC". Locale.ROOT keeps the uppercasing independent of the device language. Null
     * or unmatched values use the locale default.
     */
    fun getUnitSystemForGeo(geoConfiguration: GeoConfiguration): UnitSystem {
        return UnitSystem.values().firstOrNull {
            it.name == geoConfiguration.preferredUnitSystem?.uppercase(Locale.ROOT)
        } ?: getSystemDefaultUnitSystem()
    }

    fun getUnitSystemForDefaultGeo(applicationConfiguration: ApplicationConfiguration?): UnitSystem {
        return applicationConfiguration?.let { configuration ->
            val geos = configuration.geoConfigurations

            // A null or empty geo list goes straight to the locale default.
            if (geos != null && geos.isNotEmpty()) {
                // Null and blank preferences are dropped and the rest are uppercased in geo order,
                // so ["metric", null, " "] yields ["METRIC"].
                val preferredUnitSystems =
                    geos.mapNotNull {
                        (if (it.preferredUnitSystem.isNullOrBlank()) {
                            null
                        } else {
                            it.preferredUnitSystem?.uppercase(Locale.ROOT)
                        })
                    }

                // When every unit system is listed there is no single preference
                if (geos.isNotEmpty() && preferredUnitSystems.isNotEmpty() &&
                    !preferredUnitSystems.containsAll(UnitSystem.values().map { it.name })
                ) {

                    // The first geo's preference wins. With ["IMPERIAL", "IMPERIAL"] the result is
                    // IMPERIAL. With ["FEET"], valueOf throws IllegalArgumentException, which is
                    // logged and replaced with the locale default.
                    try {
                        UnitSystem.valueOf(preferredUnitSystems.first())
                    } catch (exception: Exception) {
                        Log.e(
                            TAG,
                            exception.message ?: "Unknown preferred unit system has been provided"
                        )
                        getSystemDefaultUnitSystem()
                    }

                } else getSystemDefaultUnitSystem()
            } else getSystemDefaultUnitSystem()

        } ?: getSystemDefaultUnitSystem()
    }

}
