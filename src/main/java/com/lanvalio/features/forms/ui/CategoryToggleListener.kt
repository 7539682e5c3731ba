/*
 * Contract for reading and setting the open state of indexed categories.
 */
package com.lanvalio.features.forms.ui

interface CategoryToggleListener {
    fun isCategoryOpen(index: Int): Boolean
    fun toggleCategory(index: Int, isOpen: Boolean)
}
