/*
 * Four constants naming the possible outcomes of one administration.
 */
package com.lanvalio.features.mar.model.consts

enum class AdministrationResult {
    MISSED,
    REFUSED,
    ADMINISTERED,
    NOTAPPLICABLE
}
