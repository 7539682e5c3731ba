/*
 * Two constants that tell whether a start or an end time is edited.
 */
package com.selsano.core.model.consts

enum class TimeEditingType {
    START_TIME,
    END_TIME;
}
