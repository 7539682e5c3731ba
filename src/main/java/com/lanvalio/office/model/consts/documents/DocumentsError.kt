/*
 * Two failure outcomes for document work: a cache miss or a failed create.
 */
package com.lanvalio.office.model.consts.documents

enum class DocumentsError {
    NOT_IN_CACHE,
    CREATE_FAILURE
}
