/*
 * Serializable form prefill modes; each text equals its constant's name.
 */
package com.selsano.core.model.caregiver.consts.forms

import java.io.Serializable

enum class FormPrefillConfiguration(val text: String) : Serializable {
    USER_DEFINED("USER_DEFINED"),
    EMPTY("EMPTY"),
    PRE_FILLED("PRE_FILLED")
}
