/*
 * Two constants that tell referrer input apart from organization input, with no attached data.
 */
package com.lanvalio.office.model.consts

enum class CreateLeadReferrerInputType {
    REFERRER,
    ORGANIZATION
}
