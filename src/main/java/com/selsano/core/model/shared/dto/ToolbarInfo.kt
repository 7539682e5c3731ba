/*
 * Holds a title and a subtitle, either of which may be null.
 */
package com.selsano.core.model.shared.dto

data class ToolbarInfo(

    val title: String?,
    val subtitle: String?
)
