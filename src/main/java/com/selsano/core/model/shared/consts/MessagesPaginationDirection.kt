/*
 * Enum with two constants, ASC and DESC, for choosing a pagination order.
 */
package com.selsano.core.model.shared.consts

enum class MessagesPaginationDirection {
    ASC, DESC
}
