/*
 * Visit type groups paired with the string values the API uses.
 */
package com.selsano.core.model.office.consts

enum class VisitTypeGroup(val apiValue: String) {
    AUTHORIZATION("authorization"), RATE_TABLE("rateTable"), OTHERS("others")
}
