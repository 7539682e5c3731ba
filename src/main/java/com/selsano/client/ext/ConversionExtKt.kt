/*
 * Returns the Spanish text for Spanish locales when it is not blank, otherwise the English text.
 * Only the language code is compared, so es-MX and es-ES both match.
 */
package com.selsano.client.ext

import com.selsano.core.model.dto.shared.LocalizableString
import java.util.Locale

fun LocalizableString.getAppropriateLocalization(appLocale: Locale): String {
    return if (appLocale.language == "es") {
        val es = es
        if (!es.isNullOrBlank()) es else en
    } else {
        en
    }
}
