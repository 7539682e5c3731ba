/*
 * Enumerates caregiver app features with a case-insensitive name lookup and a navigation-drawer
 * subset.
 */
package com.selsano.core.model.consts.feature

/**
 * An enum denoting all the features / modules within the app.
 */
enum class CaregiverFeature {
    SELF_SCHEDULE,
    CHAT,
    VISITS,
    AVAILABILITY,
    MY_CLIENTS,
    CUSTOM_CAREPLANS,
    TIMESHEETS,
    EXPENSES,
    KNOWLEDGE_CENTER,
    FORMS,
    MAR,
    MESSAGES,
    PTO,
    AI_CHAT,
    ;

    companion object {
        /**
         * Ignores case and returns null instead of throwing, so "chat" gives CHAT and "unknown"
         * gives null.
         */
        fun valueOfOrNull(value: String): CaregiverFeature? =
            entries.find { it.name.equals(value, true) }

        /**
         * Builds a new set on each access; SELF_SCHEDULE, CUSTOM_CAREPLANS and MAR are excluded.
         */
        val navDrawerFeatures: Set<CaregiverFeature>
            get() = setOf(
                CHAT,
                MESSAGES,
                VISITS,
                AVAILABILITY,
                MY_CLIENTS,
                TIMESHEETS,
                EXPENSES,
                KNOWLEDGE_CENTER,
                FORMS,
                PTO,
                AI_CHAT,
            )
    }
}
