/*
 * Holds one form signature; Moshi generates its JSON adapter, and transient signatureFile is
 * skipped by JSON and Java serialization.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonClass
import java.io.File
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class FormSignature(
  val signatureId: String,
  var signerName: String?,

  val signatureInstruction: String?,
  var signedDate: Date?,
  var coords: String? = "",

  @Transient var signatureFile: File? = null,
) : Serializable
