/*
 * Names the flows passed to SecurityActivity as the FLOW extra.
 */
package com.lanvalio.core.security.utils

enum class SecurityScreenFlow {
    FLOW_DEFAULT,
    FLOW_PIN_RESET,
    FLOW_BIOMETRICS_SETUP
}
