package com.lanvalio.core.data.repository

import com.lanvalio.core.preferences.features.settings.LocalePreferences

import java.time.format.DateTimeFormatter

/**
 * Prefer using this singleton for generating date formats.
 *
 * It will use the current user's locale to adjust the format accordingly.
 */
object LocalizedDateTimeFormatter : DateTimeFormatterBuilder {
    /** Wrapper around DateTimeFormatter.ofPattern but adjusting pattern based on locale preference */
    override fun ofPattern(pattern: String): DateTimeFormatter = DateTimeFormatter.ofPattern(pattern, LocalePreferences.getDefaultAppLocale())
}
