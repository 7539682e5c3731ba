/*
 * Category list entries: categories carrying an icon resource id, plus divider and empty markers.
 */
package com.lanvalio.office.model.dto.notes

sealed class NoteCategoryDto {

    data class Category(
        val id: String,
        val name: String,
        val iconRes: Int,
    ) : NoteCategoryDto()

    data object Divider : NoteCategoryDto()

    data object Empty : NoteCategoryDto()
}
