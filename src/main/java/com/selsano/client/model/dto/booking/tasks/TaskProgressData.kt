/*
 * Holds mutable progress for one task: the entered value, the chosen option or options, and a
 * not-applicable flag.
 */
package com.selsano.client.model.dto.booking.tasks

data class TaskProgressData(
    var completedValue: String?,
    var selectedId: String?,
    val selectedOptions: MutableList<String>,
    var isNA: Boolean
)
