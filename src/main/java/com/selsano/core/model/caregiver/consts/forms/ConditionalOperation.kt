/*
 * Operators a form condition can apply, covering text, numeric, emptiness, existence,
 * time-relative and referred-type checks.
 */
package com.selsano.core.model.caregiver.consts.forms

enum class ConditionalOperation {
    CONTAINS,
    DOES_NOT_CONTAIN,
    EQUAL,
    DOES_NOT_EQUAL,
    LESS_THAN,
    LESS_THAN_OR_EQUAL,
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL,
    IS,
    IS_NOT,
    STARTS_WITH,
    IS_EMPTY,
    IS_NOT_EMPTY,
    EXIST,
    DOES_NOT_EXIST,
    IN_FUTURE,
    IN_PAST,
    WILL_BE_IN_PAST_AFTER,
    WILL_BE_IN_FUTURE_AFTER,
    IS_REFERRED_TYPE
}
