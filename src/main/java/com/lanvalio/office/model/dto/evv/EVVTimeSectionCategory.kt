/*
 * Two markers that tell whether a time value belongs to the start or the end.
 */
package com.lanvalio.office.model.dto.evv

enum class EVVTimeSectionCategory {
    START, END
}
