/*
 * Three navigation targets an organization check can yield: login, SSO login or routing.
 */
package com.selsano.client.model.consts.auth

enum class OrganizationCheckResult {
    NAVIGATE_TO_LOGIN,
    NAVIGATE_TO_SSO_LOGIN,
    NAVIGATE_TO_ROUTING,
}
