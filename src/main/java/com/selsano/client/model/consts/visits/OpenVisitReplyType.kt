/*
 * Names the two reply kinds to an open visit: apply and decline.
 */
package com.selsano.client.model.consts.visits

enum class OpenVisitReplyType {
    apply,
    decline,
}
