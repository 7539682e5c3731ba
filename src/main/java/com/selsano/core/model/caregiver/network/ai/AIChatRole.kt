/*
 * Pairs each chat role constant with a lowercase string held in apiValue.
 */
package com.selsano.core.model.caregiver.network.ai

enum class AIChatRole(val apiValue: String) {
    ASSISTANT("assistant"),
    USER("user");
}
