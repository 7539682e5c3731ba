/*
 * Validation outcome: Valid carries an upsert request body, while Invalid is a singleton with no
 * data.
 */
package com.lanvalio.office.model.validators

import com.lanvalio.core.network.model.office.visit.editing.VisitUpsertRequestBody

sealed class VisitDetailsValidationResult {

    data class Valid(val upsertRequestBody: VisitUpsertRequestBody) : VisitDetailsValidationResult()

    data object Invalid : VisitDetailsValidationResult()
}
