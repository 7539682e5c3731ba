/*
 * Pairs a text label with a flag marking it selected.
 */
package com.lanvalio.features.shared.ui.custom.calendar

data class ColouredText(val text: String, val isSelected: Boolean)
