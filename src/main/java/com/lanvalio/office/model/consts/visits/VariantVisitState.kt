/*
 * Three states a variant visit can take: keep, replace or default.
 */
package com.lanvalio.office.model.consts.visits

enum class VariantVisitState {
    KEEP,
    REPLACE,
    DEFAULT,
}
