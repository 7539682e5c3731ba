/*
 * Holds one contact's details; only id, name, type and group are non-null, and every other field,
 * including the LocalDate birthday, may be null.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Contact(
  val id: String,
  val name: String,
  val type: String,
  val group: String,
  val gender: String?,
  val birthday: LocalDate?,
  val designation: String?,
  val avatarUrl: String?,
  val relation: String?,
  val role: String?,
  val isPrimaryContact: Boolean?,
  val isEmergencyContact: Boolean?,
  val phoneNumber: String?,
  val chatRoomId: String?,
  val unicomThreadId: String?,
  val mobileAppNotSetUp: Boolean?
)
