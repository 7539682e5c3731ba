/*
 * Defines three response states: not responded, applied, or declined.
 */
package com.selsano.core.model.consts.visits

enum class OpenVisitType {
    NOT_RESPONDED,
    APPLIED,
    DECLINED
}
