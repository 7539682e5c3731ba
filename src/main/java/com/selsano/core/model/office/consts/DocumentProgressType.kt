/*
 * Progress states paired with API strings; note CREATE maps to template.
 */
package com.selsano.core.model.office.consts

enum class DocumentProgressType(val apiValue: String) {
    CREATE("template"),
    IN_PROGRESS("inprogress"),
    COMPLETED("completed")
}
