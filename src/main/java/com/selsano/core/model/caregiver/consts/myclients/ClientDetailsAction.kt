/*
 * Declares three plain constants with no fields or logic of their own.
 */
package com.selsano.core.model.caregiver.consts.myclients

enum class ClientDetailsAction {
    OLD_CARE_PLAN,
    FORMS,
    CHART
}
