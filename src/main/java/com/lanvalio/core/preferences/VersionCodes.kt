package com.lanvalio.core.preferences

/**
 * Being const val, these values are inlined at each use site, so every module that reads them must
 * be recompiled after a change.
 */
object VersionCodes {

    /**
     * Version of the security preferences key set.
     */
    const val SECURITY_PREFERENCES_VERSION = 1

    /**
     * Version of the organizations schema.
     */
    const val ORGANIZATIONS_VERSION = 3
}
