/*
 * Formats an integer as a locale-specific ordinal, so 3 becomes "3rd" in English.
 */
package core.common.ext

import android.icu.text.MessageFormat

import java.util.Locale

fun Int.toOrdinal(locale: Locale = Locale.getDefault()): String {
    return MessageFormat("{0,ordinal}", locale).format(arrayOf(this))
}
