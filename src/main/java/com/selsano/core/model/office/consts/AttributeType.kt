/*
 * Attribute categories, identified only by constant name with no API mapping.
 */
package com.selsano.core.model.office.consts

enum class AttributeType{
    BOOKING_TYPE,
    CANCEL_BOOKING_REASON,
    CAREGIVER_RATE_PREMIUM_REASON,
    ACTIVITY_LOG,
}
