package com.selsano.core.model.data.preferences

import com.selsano.core.model.consts.settings.Languages
import com.squareup.moshi.JsonClass

/**
 * App-wide settings kept in preferences as JSON. languages is the legacy language choice, cleared
 * once migrated to the app locale.
 */
@JsonClass(generateAdapter = true)
class AppSettings {
    var version: Int = 1
    var languages: Languages? = null
}
