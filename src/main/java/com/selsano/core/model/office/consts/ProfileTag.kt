/*
 * Profile tags; valueOfOrNull uppercases its input, so vip gives VIP and unknown text gives null.
 */
package com.selsano.core.model.office.consts

enum class ProfileTag {
    PRIVATE_PAY,
    VIP;

    companion object {
        fun valueOfOrNull(value: String): ProfileTag? {
            return values().find { it.name == value.uppercase() }
        }
    }
}
