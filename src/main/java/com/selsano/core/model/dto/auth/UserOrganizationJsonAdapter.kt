/*
 * Reads and writes a UserOrganization as a JSON object with thirty keys, one per constructor
 * parameter, using Moshi. fromJson walks the object once. It matches each key by its position in
 * options and decodes it with one of seven delegate adapters resolved from Moshi when this adapter
 * is built. It then checks the required strings and builds the object. Among the non-null
 * parameters, only version and domainPrefix may be absent; a bit mask records whether they were
 * seen, and if either is missing the Kotlin synthetic defaults constructor is found by reflection,
 * cached in constructorRef and called. toJson writes every property back under the same keys, in
 * the same order.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Every delegate adapter below is resolved from the given Moshi while this constructor runs, so a
 * failing lookup surfaces when the adapter is created, not during parsing.
 */
class UserOrganizationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserOrganization>() {
    /**
     * The position of a name in this list is the value selectName returns, so it must stay in step
     * with the when branches in fromJson. For example, 0 is lastUpdated, 1 is version, 7 is
     * domainPrefix and 29 is the last flag. Inserting or reordering a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lastUpdated",
            "version",
            "companyName",
            "brandName",
            "envName",
            "squareLogo",
            "url",
            "domainPrefix",
            "phoneNumber",
            "mobileFeatures",
            "sso",
            "brandColour",
            "calendarStartDay",
            "loginApiVersion",
            "isMonthlyOpenVisitsEnabledForCg",
            "officeAppLeadCreation",
            "isProspectClientEnabled",
            "isFamilyPaymentPortalEnabled",
            "isMobileOfficeCentralScheduleEnabled",
            "isMobileOfficeEVVEnabled",
            "isCaregiverInitiatedFormsEnabled",
            "isCaregiverMessagesV2Enabled",
            "isFamilyMessagesV2Enabled",
            "isNewCaregiverPaidTimeOffEnabled",
            "isNewCaregiverTempUnavailabilityEnabled",
            "isOfficeVisitEditReasonEnabled",
            "isOldCarePlanForCustomCarePlansUsersEnabled",
            "isCaregiverAIChatEnabled",
            "isOfficeAIChatEnabled",
            "isOfficeVisitsMonthlyRecurrenceEditingEnabled",
        )

    /**
     * The third argument only labels the field in lookup error messages; the adapter itself is
     * chosen by type and annotations.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "lastUpdated",
        )

    /**
     * Resolved for the primitive int type, but fromJson still returns a boxed Int?, hence the null
     * check in the version branch.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "version",
        )

    /**
     * One String adapter serves all seven required string keys, and "companyName" is only the
     * first use. Non-null is enforced by the unexpectedNull throws in fromJson, not by this
     * adapter. nullableStringAdapter is resolved the same way; only the callers' handling of null
     * differs.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "companyName",
        )

    /**
     * Built through Types as List<FeatureFlag>, so Moshi returns a list adapter that decodes each
     * element as FeatureFlag rather than a raw List adapter.
     */
    private val nullableListOfFeatureFlagAdapter: JsonAdapter<List<FeatureFlag>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeatureFlag::class.java),
            emptySet(),
            "mobileFeatures",
        )

    private val nullableSSOAdapter: JsonAdapter<SSO?> =
        moshi.adapter(
            SSO::class.java,
            emptySet(),
            "sso",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "brandColour",
        )

    /**
     * Uses the boxed java.lang.Boolean so that null can be held. It is shared by all sixteen flag
     * keys, indices 14 to 29.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isMonthlyOpenVisitsEnabledForCg",
        )

    /**
     * Caches the reflective defaults constructor. Volatile makes a constructor stored by one
     * thread visible to the others. Two threads racing here may both do the lookup, which only
     * repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<UserOrganization>? = null

    /**
     * A fixed label returned whenever the adapter is printed; it names only the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserOrganization)"

    /**
     * Returns a non-null UserOrganization or throws a JsonDataException from Util, either for a
     * JSON null in a required key or for a required key that is missing. Unknown keys are skipped.
     * Duplicate keys are not rejected: each branch overwrites its local, so the last occurrence
     * wins.
     */
    override fun fromJson(reader: JsonReader): UserOrganization? {
        var lastUpdated: OffsetDateTime? = null
        // Starts at 0 rather than null because the defaults constructor takes a primitive int.
        // When version is absent, this 0 is passed but ignored, since its mask bit stays set.
        var version: Int? = 0
        var companyName: String? = null
        var brandName: String? = null
        var envName: String? = null
        var squareLogo: String? = null
        var url: String? = null
        var domainPrefix: String? = null
        var phoneNumber: String? = null
        var mobileFeatures: List<FeatureFlag>? = null
        var sso: SSO? = null
        var brandColour: String? = null
        var calendarStartDay: String? = null
        var loginApiVersion: String? = null
        // Nullable values stay null both when the key is absent and when the JSON holds null. They
        // carry no mask bit, so the two cases cannot be told apart afterwards.
        var isMonthlyOpenVisitsEnabledForCg: Boolean? = null
        var officeAppLeadCreation: Boolean? = null
        var isProspectClientEnabled: Boolean? = null
        var isFamilyPaymentPortalEnabled: Boolean? = null
        var isMobileOfficeCentralScheduleEnabled: Boolean? = null
        var isMobileOfficeEVVEnabled: Boolean? = null
        var isCaregiverInitiatedFormsEnabled: Boolean? = null
        var isCaregiverMessagesV2Enabled: Boolean? = null
        var isFamilyMessagesV2Enabled: Boolean? = null
        var isNewCaregiverPaidTimeOffEnabled: Boolean? = null
        var isNewCaregiverTempUnavailabilityEnabled: Boolean? = null
        var isOfficeVisitEditReasonEnabled: Boolean? = null
        var isOldCarePlanForCustomCarePlansUsersEnabled: Boolean? = null
        var isCaregiverAIChatEnabled: Boolean? = null
        var isOfficeAIChatEnabled: Boolean? = null
        var isOfficeVisitsMonthlyRecurrenceEditingEnabled: Boolean? = null
        // Bits are cleared for defaulted parameters that were present in the JSON
        var mask0 = -1

        // Throws if the next token is not an object, such as an array or a JSON null; this adapter
        // does not accept a null document by itself.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, meaning the name is not in options. Both the name
                    // and its value, including any nested object or array, are consumed and
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }

                // Both a JSON null and an absent key leave lastUpdated null; the OffsetDateTime
                // adapter registered with Moshi does the parsing.
                0 -> lastUpdated = nullableOffsetDateTimeAdapter.fromJson(reader)

                1 -> {
                    // A JSON null here throws at once rather than falling back to the default;
                    // only a missing key leads to the default.
                    version =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("version", "version", reader)
                    // 2.inv() clears bit 1, which is the position of version among the constructor
                    // parameters, marking it as supplied. Example: -1 and -3 gives -3.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // An explicit null in any required string fails at once with the key name. A
                    // missing key is caught only after the whole object is read, by
                    // missingProperty.
                    companyName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("companyName", "companyName", reader)
                }

                3 -> {
                    brandName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brandName", "brandName", reader)
                }

                4 -> {
                    envName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("envName", "envName", reader)
                }

                5 -> {
                    squareLogo =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("squareLogo", "squareLogo", reader)
                }

                6 -> {
                    url =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)
                }

                7 -> {
                    domainPrefix =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("domainPrefix", "domainPrefix", reader)
                    // 0x80.inv() clears bit 7, matching domainPrefix's parameter position
                    // (lastUpdated is 0 and phoneNumber is 8). The other required strings get no
                    // bit, because their absence is an error rather than a default.
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    phoneNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                }

                // Keys 9 to 29 store whatever the nullable adapter returns, null included, and
                // never touch the mask.
                9 -> mobileFeatures = nullableListOfFeatureFlagAdapter.fromJson(reader)
                10 -> sso = nullableSSOAdapter.fromJson(reader)
                11 -> brandColour = nullableStringAdapter.fromJson(reader)
                12 -> calendarStartDay = nullableStringAdapter.fromJson(reader)
                13 -> loginApiVersion = nullableStringAdapter.fromJson(reader)
                14 -> isMonthlyOpenVisitsEnabledForCg = nullableBooleanAdapter.fromJson(reader)
                15 -> officeAppLeadCreation = nullableBooleanAdapter.fromJson(reader)
                16 -> isProspectClientEnabled = nullableBooleanAdapter.fromJson(reader)
                17 -> isFamilyPaymentPortalEnabled = nullableBooleanAdapter.fromJson(reader)
                18 -> isMobileOfficeCentralScheduleEnabled = nullableBooleanAdapter.fromJson(reader)
                19 -> isMobileOfficeEVVEnabled = nullableBooleanAdapter.fromJson(reader)
                20 -> isCaregiverInitiatedFormsEnabled = nullableBooleanAdapter.fromJson(reader)
                21 -> isCaregiverMessagesV2Enabled = nullableBooleanAdapter.fromJson(reader)
                22 -> isFamilyMessagesV2Enabled = nullableBooleanAdapter.fromJson(reader)
                23 -> isNewCaregiverPaidTimeOffEnabled = nullableBooleanAdapter.fromJson(reader)
                24 -> isNewCaregiverTempUnavailabilityEnabled = nullableBooleanAdapter.fromJson(reader)
                25 -> isOfficeVisitEditReasonEnabled = nullableBooleanAdapter.fromJson(reader)
                26 -> isOldCarePlanForCustomCarePlansUsersEnabled = nullableBooleanAdapter.fromJson(reader)
                27 -> isCaregiverAIChatEnabled = nullableBooleanAdapter.fromJson(reader)
                28 -> isOfficeAIChatEnabled = nullableBooleanAdapter.fromJson(reader)
                29 -> isOfficeVisitsMonthlyRecurrenceEditingEnabled = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. The required checks below run only after every key has been
        // seen, so the order of keys in the input does not matter.
        reader.endObject()

        // All defaulted parameters were present, so the primary constructor can be used directly
        if (mask0 == -131) {
            // The mask -131 is -1 with bits 1 and 7 cleared (130 = 2 + 0x80), meaning both version
            // and domainPrefix were read. If only version appeared the mask is -3, if only
            // domainPrefix it is -129, and if neither it is -1; each of these takes the reflective
            // branch instead.
            val localCompanyName = companyName ?: throw Util.missingProperty("companyName", "companyName", reader)
            val localBrandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader)
            val localEnvName = envName ?: throw Util.missingProperty("envName", "envName", reader)
            val localSquareLogo = squareLogo ?: throw Util.missingProperty("squareLogo", "squareLogo", reader)
            val localUrl = url ?: throw Util.missingProperty("url", "url", reader)
            val localPhoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
            // version!! and domainPrefix!! cannot throw here. Reaching this branch means both of
            // the branches that set them ran, and each either assigned a non-null value or threw.
            return UserOrganization(
                lastUpdated = lastUpdated,
                version = version!!,
                companyName = localCompanyName,
                brandName = localBrandName,
                envName = localEnvName,
                squareLogo = localSquareLogo,
                url = localUrl,
                domainPrefix = domainPrefix!!,
                phoneNumber = localPhoneNumber,
                mobileFeatures = mobileFeatures,
                sso = sso,
                brandColour = brandColour,
                calendarStartDay = calendarStartDay,
                loginApiVersion = loginApiVersion,
                isMonthlyOpenVisitsEnabledForCg = isMonthlyOpenVisitsEnabledForCg,
                officeAppLeadCreation = officeAppLeadCreation,
                isProspectClientEnabled = isProspectClientEnabled,
                isFamilyPaymentPortalEnabled = isFamilyPaymentPortalEnabled,
                isMobileOfficeCentralScheduleEnabled = isMobileOfficeCentralScheduleEnabled,
                isMobileOfficeEVVEnabled = isMobileOfficeEVVEnabled,
                isCaregiverInitiatedFormsEnabled = isCaregiverInitiatedFormsEnabled,
                isCaregiverMessagesV2Enabled = isCaregiverMessagesV2Enabled,
                isFamilyMessagesV2Enabled = isFamilyMessagesV2Enabled,
                isNewCaregiverPaidTimeOffEnabled = isNewCaregiverPaidTimeOffEnabled,
                isNewCaregiverTempUnavailabilityEnabled = isNewCaregiverTempUnavailabilityEnabled,
                isOfficeVisitEditReasonEnabled = isOfficeVisitEditReasonEnabled,
                isOldCarePlanForCustomCarePlansUsersEnabled = isOldCarePlanForCustomCarePlansUsersEnabled,
                isCaregiverAIChatEnabled = isCaregiverAIChatEnabled,
                isOfficeAIChatEnabled = isOfficeAIChatEnabled,
                isOfficeVisitsMonthlyRecurrenceEditingEnabled = isOfficeVisitsMonthlyRecurrenceEditingEnabled,
            )
        } else {
            // Synthetic defaults constructor: parameters, then the mask, then the marker
            val localConstructor: Constructor<UserOrganization> =
                this.constructorRef ?: UserOrganization::class.java.getDeclaredConstructor(
                    OffsetDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    SSO::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // These repeat the checks from the direct path. domainPrefix is not among them
            // because, when absent, it is passed as null and replaced by its default.
            val localCompanyName = companyName ?: throw Util.missingProperty("companyName", "companyName", reader)
            val localBrandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader)
            val localEnvName = envName ?: throw Util.missingProperty("envName", "envName", reader)
            val localSquareLogo = squareLogo ?: throw Util.missingProperty("squareLogo", "squareLogo", reader)
            val localUrl = url ?: throw Util.missingProperty("url", "url", reader)
            val localPhoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)

            // Arguments follow the lookup signature exactly. First come the thirty values in
            // parameter order, then mask0, where a set bit tells the constructor to use that
            // parameter's default, then null for the marker slot. The boxed 0 for an absent
            // version works because reflection unboxes it for the int parameter. Exceptions thrown
            // inside the constructor arrive wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                lastUpdated,
                version,
                localCompanyName,
                localBrandName,
                localEnvName,
                localSquareLogo,
                localUrl,
                domainPrefix,
                localPhoneNumber,
                mobileFeatures,
                sso,
                brandColour,
                calendarStartDay,
                loginApiVersion,
                isMonthlyOpenVisitsEnabledForCg,
                officeAppLeadCreation,
                isProspectClientEnabled,
                isFamilyPaymentPortalEnabled,
                isMobileOfficeCentralScheduleEnabled,
                isMobileOfficeEVVEnabled,
                isCaregiverInitiatedFormsEnabled,
                isCaregiverMessagesV2Enabled,
                isFamilyMessagesV2Enabled,
                isNewCaregiverPaidTimeOffEnabled,
                isNewCaregiverTempUnavailabilityEnabled,
                isOfficeVisitEditReasonEnabled,
                isOldCarePlanForCustomCarePlansUsersEnabled,
                isCaregiverAIChatEnabled,
                isOfficeAIChatEnabled,
                isOfficeVisitsMonthlyRecurrenceEditingEnabled,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all thirty keys in the order of options. version and domainPrefix are always written
     * with non-null values, so output read back by fromJson takes the direct constructor path.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: UserOrganization?,
    ) {
        // A null value is rejected rather than written as JSON null; callers that need null
        // support must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each name is written just before its value. For the nullable adapters, a null value is
        // dropped together with its name unless the writer has serializeNulls enabled.
        writer.name("lastUpdated")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastUpdated)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("companyName")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("brandName")
        stringAdapter.toJson(writer, value_.brandName)
        writer.name("envName")
        stringAdapter.toJson(writer, value_.envName)
        writer.name("squareLogo")
        stringAdapter.toJson(writer, value_.squareLogo)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("domainPrefix")
        stringAdapter.toJson(writer, value_.domainPrefix)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("mobileFeatures")
        // From here on, nullable fields may be missing from the output under the default
        // serializeNulls setting. fromJson reads an absent key as null, so the round trip keeps
        // the value.
        nullableListOfFeatureFlagAdapter.toJson(writer, value_.mobileFeatures)
        writer.name("sso")
        nullableSSOAdapter.toJson(writer, value_.sso)
        writer.name("brandColour")
        nullableStringAdapter.toJson(writer, value_.brandColour)
        writer.name("calendarStartDay")
        nullableStringAdapter.toJson(writer, value_.calendarStartDay)
        writer.name("loginApiVersion")
        nullableStringAdapter.toJson(writer, value_.loginApiVersion)
        writer.name("isMonthlyOpenVisitsEnabledForCg")
        nullableBooleanAdapter.toJson(writer, value_.isMonthlyOpenVisitsEnabledForCg)
        writer.name("officeAppLeadCreation")
        nullableBooleanAdapter.toJson(writer, value_.officeAppLeadCreation)
        writer.name("isProspectClientEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isProspectClientEnabled)
        writer.name("isFamilyPaymentPortalEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isFamilyPaymentPortalEnabled)
        writer.name("isMobileOfficeCentralScheduleEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isMobileOfficeCentralScheduleEnabled)
        writer.name("isMobileOfficeEVVEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isMobileOfficeEVVEnabled)
        writer.name("isCaregiverInitiatedFormsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isCaregiverInitiatedFormsEnabled)
        writer.name("isCaregiverMessagesV2Enabled")
        nullableBooleanAdapter.toJson(writer, value_.isCaregiverMessagesV2Enabled)
        writer.name("isFamilyMessagesV2Enabled")
        nullableBooleanAdapter.toJson(writer, value_.isFamilyMessagesV2Enabled)
        writer.name("isNewCaregiverPaidTimeOffEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isNewCaregiverPaidTimeOffEnabled)
        writer.name("isNewCaregiverTempUnavailabilityEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isNewCaregiverTempUnavailabilityEnabled)
        writer.name("isOfficeVisitEditReasonEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isOfficeVisitEditReasonEnabled)
        writer.name("isOldCarePlanForCustomCarePlansUsersEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isOldCarePlanForCustomCarePlansUsersEnabled)
        writer.name("isCaregiverAIChatEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isCaregiverAIChatEnabled)
        writer.name("isOfficeAIChatEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isOfficeAIChatEnabled)
        writer.name("isOfficeVisitsMonthlyRecurrenceEditingEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isOfficeVisitsMonthlyRecurrenceEditingEnabled)
        // Closes the object opened by beginObject; every name written above must have had its
        // value written by then.
        writer.endObject()
    }
}
