/*
 * Permission level that PTOPermissionsRepository derives from organization flags and payroll
 * balances.
 */
package com.lanvalio.core.data.repository.caregiver.pto

enum class PTOPermission { NONE, UNAVAILABILITY, BOTH }
