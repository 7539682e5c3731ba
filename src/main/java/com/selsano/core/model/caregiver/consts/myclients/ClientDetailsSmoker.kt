/*
 * Declares three plain constants with no fields, compared by identity or ordinal.
 */
package com.selsano.core.model.caregiver.consts.myclients

enum class ClientDetailsSmoker {
    NONE,
    CLIENT,
    OTHER;
}
