package com.lanvalio.core.preferences.base

/**
 * Shared Preferences wrapper.
 * *Preferences's naming convention:*
 * v - int, version
 * _ - *prefix*, naming and grouping
 * id - id
 * pwd - password
 */
interface Preferences<T> {
    fun clearPreferences()
    /**
     * The predicate returns Unit: it acts on T and tests nothing.
     */
    fun updatePreferences(predicate: T.() -> Unit)

    fun getPreferences(): T?

    fun setPreferences(preference: T)

    val key: String
}
