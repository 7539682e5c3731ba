/*
 * Says how a repeat ends: on a chosen date, or never.
 */
package com.selsano.core.model.office.data.visit.editing

enum class RepeatBehaviorEndType {
    ON_DATE, NEVER
}
