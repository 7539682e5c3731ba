package com.selsano.core.model.consts.feature

/**
 * Features of the family side that the organization can turn on or off.
 */
enum class FamilyFeature {
    CHAT,
    MESSAGES,
    PAYMENT,
}
