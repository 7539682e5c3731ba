/*
 * Names the buttons shown on visit details, including confirm, done, retry and close steps.
 */
package com.selsano.client.model.consts.visits

enum class VisitDetailsButtons {
    APPLY,
    APPLY_CONFIRM,
    APPLY_DONE,
    DECLINE,
    DECLINE_CONFIRM,
    DECLINE_DONE,
    GO_BACK,
    TRY_AGAIN,
    CLOSE
}
