/*
 * Two constants that tell whether a start or an end date is edited.
 */
package com.selsano.core.model.consts

enum class DateEditingType {
    START_DATE,
    END_DATE,
}
