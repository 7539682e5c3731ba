/*
 * Carries one required profileId string, read and written by CreateUserResultJsonAdapter.
 */
package com.selsano.core.model.office.network.forms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserResult(val profileId: String)
