/*
 * Holds one caregiver's profile as decoded from JSON, with the fields it shares with other
 * profiles coming from UserProfile overrides.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Moshi's generated adapter rejects JSON where a non-nullable property such as status, number,
 * timezone, assignees or tags is missing or null, and the date fields need LocalDate and
 * OffsetDateTime adapters registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class CaregiverProfile(
    override val id: String,
    val userId: String,
    override val gid: String?,
    override val firstName: String?,
    override val lastName: String?,
    val birthday: LocalDate?,
    val gender: String?,
    val status: String,
    val number: String,
    override val phoneNumber: String?,
    override val avatarUrl: String?,
    val address: String?,
    val designation: String?,
    val geoName: String?,
    override val timezone: String,
    val hiredState: String?,
    val hiredStateReason: String?,
    val importantNote: String?,
    val covid19Status: String?,
    val hiredDate: OffsetDateTime?,
    val lastVisitDate: OffsetDateTime?,
    val nextVisitDate: OffsetDateTime?,
    val availabilityNotes: String?,
    val assignees: List<ProfileAssignee>,
    val tags: List<String>,
) : UserProfile()
