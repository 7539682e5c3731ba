/*
 * Two caregiver search button styles, REMOVE and SET, with no behavior attached.
 */
package com.lanvalio.office.ui.dialogs.search.caregiver

enum class CaregiverSearchButtonStyle {
    REMOVE, SET
}
