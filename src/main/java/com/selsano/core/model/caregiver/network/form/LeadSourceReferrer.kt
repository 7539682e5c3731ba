/*
 * Pairs an optional referrer with an optional organization; Moshi generates its JSON adapter from
 * the annotation.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.network.form.search.Referrer
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganization
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeadSourceReferrer(
  val referrer: Referrer?,
  val organization: ReferrerOrganization?,
)
