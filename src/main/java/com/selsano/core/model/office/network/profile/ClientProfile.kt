/*
 * Holds one client's profile as decoded by Moshi, overriding the identity, name, phone, avatar and
 * timezone fields of UserProfile and adding care, allergy, assignee, tag and address details. The
 * JSON keys "allergy" and "unit" fill allergies and unitNumber; every other key matches its
 * property name.
 */
package com.selsano.core.model.office.network.profile

import com.selsano.core.model.office.network.visit.Address
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Non-null properties without defaults, such as status, number, timezone, allergies and the lists,
 * must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ClientProfile(
    override val id: String,
    override val gid: String?,
    override val firstName: String?,
    override val lastName: String?,
    val age: Int?,
    val birthday: LocalDate?,
    val gender: String?,
    val status: String,
    val number: String,
    override val phoneNumber: String?,
    override val avatarUrl: String?,
    val address: String?,
    val caseType: String?,
    val geoName: String?,
    override val timezone: String,
    val payor: String?,
    val textNotes: String?,
    val importantNote: String?,
    val covid19Status: String?,
    @Json(name = "allergy")
    val allergies: ClientProfileAllergyInfo,
    val assignees: List<ProfileAssignee>,
    val tags: List<String>,
    val addresses: List<Address>,
    @Json(name = "unit")
    val unitNumber: String?,
    val entryCode: String?,
    val entryInstruction: String?
) : UserProfile()
