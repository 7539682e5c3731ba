package com.selsano.core.model.consts.settings

/**
 * Legacy in-app language choice, stored by name in AppSettings. localeName is the language tag.
 */
enum class Languages(val localeName: String) {
    ENGLISH("en"),
    SPANISH("es"),
}
