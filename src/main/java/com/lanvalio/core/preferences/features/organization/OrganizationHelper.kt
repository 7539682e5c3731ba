package com.lanvalio.core.preferences.features.organization

class OrganizationHelper(
  private val organizationPreferences: OrganizationPreferences
) {
  /**
   * @return The organization's base URL with "/" at the end, or the default base URL
   * when no organization URL is stored
   */
  fun generateOrganizationBaseUrl(): String {
    return organizationPreferences.getPreferences()?.url?.let {
      "$it/"
    } ?: "https://preprod.app.example/"
  }

  /**
   * Empty when nothing is stored or brandName is null.
   */
  fun generateOrganizationBrandName(): String {
    return organizationPreferences.getPreferences()?.brandName ?: ""
  }

  fun generateOrganizationPhoneNumber(): String {
    return organizationPreferences.getPreferences()?.phoneNumber ?: ""
  }
}
