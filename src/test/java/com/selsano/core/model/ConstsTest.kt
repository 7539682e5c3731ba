/*
 * Checks the lookups that turn server strings into app enums: the user role from an
 * ApplicationConfiguration, task and question types, and caregiver features. It also checks which
 * caregiver features belong to the navigation drawer. In each tested case, an unknown string gives
 * null rather than a default value.
 */
package com.selsano.core.model

import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.tasks.TaskQuestionType
import com.selsano.core.model.consts.tasks.TaskType
import com.selsano.core.model.consts.user.UserRole
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.AuthenticationToken
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.dto.auth.CaregiverConfiguration
import com.selsano.core.model.dto.auth.UserConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConstsTest {

    /**
     * Builds a configuration in which only the role and the caregiver configuration vary. Every
     * other argument is fixed filler that the constructor requires.
     */
    private fun config(role: String?, caregiver: CaregiverConfiguration? = null) =
        ApplicationConfiguration(
            authenticationToken = AuthenticationToken(authToken = null, jwtToken = "t"),
            userConfiguration = UserConfiguration("u", null, null, false, "A", "B", "a@b.c", "A B", null),
            awsConfiguration = AwsConfiguration("k", "s", "bucket"),
            caregiverConfiguration = caregiver,
            clientConnection = null,
            geoConfigurations = null,
            betaMobileFeatures = null,
            pendoConfiguration = null,
            role = role,
        )

    @Test
    fun roleStringPicksTheRoleByApiKeyIgnoringCase() {
        // Mixed-case, lower-case and upper-case strings all match a role. "admin" matches no role
        // and gives null.
        assertEquals(UserRole.OFFICE, config("Office").determineUserRole())
        assertEquals(UserRole.CAREGIVER, config("caregiver").determineUserRole())
        assertEquals(UserRole.FAMILY, config("FAMILY").determineUserRole())
        assertNull(config("admin").determineUserRole())
    }

    @Test
    fun missingRoleFallsBackToTheCaregiverConfiguration() {
        val caregiver = CaregiverConfiguration("cg", "1", null, false)
        // With no role string, a present caregiver configuration yields CAREGIVER and its absence
        // yields FAMILY. So a missing role still resolves to a role here, unlike an unknown one.
        assertEquals(UserRole.CAREGIVER, config(null, caregiver).determineUserRole())
        assertEquals(UserRole.FAMILY, config(null).determineUserRole())
    }

    @Test
    fun taskTypesAreReadIgnoringCaseAndUnknownOnesGiveNull() {
        // "Report" and "report" resolve to the same constant. An unknown task type, or a null
        // question type, gives null.
        assertEquals(TaskType.REPORT, TaskType.getType("Report"))
        assertEquals(TaskType.REPORT, TaskType.getType("report"))
        assertNull(TaskType.getType("other"))
        assertEquals(TaskQuestionType.SCALE, TaskQuestionType.getType("Scale"))
        assertNull(TaskQuestionType.getType(null))
    }

    @Test
    fun caregiverFeaturesIncludeTheOrganizationFeatures() {
        // The lower-case "ai_chat" resolves to AI_CHAT, while an unrecognized name gives null.
        assertEquals(CaregiverFeature.AI_CHAT, CaregiverFeature.valueOfOrNull("ai_chat"))
        assertNull(CaregiverFeature.valueOfOrNull("unknown"))
        // The drawer set contains MESSAGES, PTO and AI_CHAT but not MAR.
        val drawer = CaregiverFeature.navDrawerFeatures
        assertTrue(drawer.containsAll(listOf(CaregiverFeature.MESSAGES, CaregiverFeature.PTO, CaregiverFeature.AI_CHAT)))
        assertTrue(CaregiverFeature.MAR !in drawer)
    }
}
