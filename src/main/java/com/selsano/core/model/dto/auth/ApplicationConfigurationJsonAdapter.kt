/*
 * Converts ApplicationConfiguration to and from JSON with Moshi's streaming reader and writer,
 * handing each nested section to its own adapter resolved from the Moshi instance at construction.
 * Reading walks the object once, matches each key against a fixed options table and holds values
 * in local nullable variables. The object is built only after the whole JSON object has been
 * consumed. The three required sections must be present and non-null, while the others default to
 * null. Writing emits the nine keys in a fixed order, and whether null optional values appear
 * depends on the writer's null setting.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApplicationConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationConfiguration>() {
  /**
   * The key order here defines the indices that selectName returns in fromJson, so 0 is
   * authenticationToken and 8 is role. Reordering these names without changing the when branches
   * would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authenticationToken",
      "userConfiguration", "awsConfiguration", "caregiverConfiguration", "clientConnection",
      "geoConfigurations", "betaMobileFeatures", "pendoConfiguration", "role")

  /**
   * Each nested adapter is resolved once, when this adapter is built, and reused for every read
   * and write.
   */
  private val authenticationTokenAdapter: JsonAdapter<AuthenticationToken> =
      moshi.adapter(AuthenticationToken::class.java, emptySet(), "authenticationToken")

  private val userConfigurationAdapter: JsonAdapter<UserConfiguration> =
      moshi.adapter(UserConfiguration::class.java, emptySet(), "userConfiguration")

  private val awsConfigurationAdapter: JsonAdapter<AwsConfiguration> =
      moshi.adapter(AwsConfiguration::class.java, emptySet(), "awsConfiguration")

  /**
   * The nullable adapter types let this field and the ones below accept JSON null, unlike the
   * three required sections above.
   */
  private val nullableCaregiverConfigurationAdapter: JsonAdapter<CaregiverConfiguration?> =
      moshi.adapter(CaregiverConfiguration::class.java, emptySet(), "caregiverConfiguration")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
   * List<ClientConnection> rather than for a raw List.
   */
  private val nullableListOfClientConnectionAdapter: JsonAdapter<List<ClientConnection>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClientConnection::class.java),
      emptySet(), "clientConnection")

  private val nullableListOfGeoConfigurationAdapter: JsonAdapter<List<GeoConfiguration>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GeoConfiguration::class.java),
      emptySet(), "geoConfigurations")

  private val nullableListOfFeatureFlagAdapter: JsonAdapter<List<FeatureFlag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeatureFlag::class.java),
      emptySet(), "betaMobileFeatures")

  private val nullablePendoPlatformAdapter: JsonAdapter<PendoPlatform?> =
      moshi.adapter(PendoPlatform::class.java, emptySet(), "pendoConfiguration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "role")

  /**
   * Capacity 46 is exactly the 21-character prefix, plus the 24-character class name, plus the
   * closing parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ApplicationConfiguration").append(')') }

  /**
   * Fields are collected in whatever order the JSON gives them. A repeated key overwrites the
   * earlier value, because each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): ApplicationConfiguration {
    var authenticationToken: AuthenticationToken? = null
    var userConfiguration: UserConfiguration? = null
    var awsConfiguration: AwsConfiguration? = null
    var caregiverConfiguration: CaregiverConfiguration? = null
    var clientConnection: List<ClientConnection>? = null
    var geoConfigurations: List<GeoConfiguration>? = null
    var betaMobileFeatures: List<FeatureFlag>? = null
    var pendoConfiguration: PendoPlatform? = null
    var role: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required section fails at once with unexpectedNull, instead
        // of waiting for the missing-property check after the loop.
        0 -> authenticationToken =
            authenticationTokenAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authenticationToken", "authenticationToken", reader)

        1 -> userConfiguration =
            userConfigurationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userConfiguration", "userConfiguration", reader)

        2 -> awsConfiguration =
            awsConfigurationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("awsConfiguration", "awsConfiguration", reader)

        // Optional sections accept null, so a later null for the same key clears a value read
        // earlier.
        3 -> caregiverConfiguration = nullableCaregiverConfigurationAdapter.fromJson(reader)
        4 -> clientConnection = nullableListOfClientConnectionAdapter.fromJson(reader)
        5 -> geoConfigurations = nullableListOfGeoConfigurationAdapter.fromJson(reader)
        6 -> betaMobileFeatures = nullableListOfFeatureFlagAdapter.fromJson(reader)
        7 -> pendoConfiguration = nullablePendoPlatformAdapter.fromJson(reader)
        8 -> role = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null, and that throws missingProperty
    // here. For example, a payload holding only userConfiguration and awsConfiguration fails on
    // authenticationToken.
    return ApplicationConfiguration(
        authenticationToken = authenticationToken ?: throw
            Util.missingProperty("authenticationToken", "authenticationToken", reader),
        userConfiguration = userConfiguration ?: throw
            Util.missingProperty("userConfiguration", "userConfiguration", reader),
        awsConfiguration = awsConfiguration ?: throw
            Util.missingProperty("awsConfiguration", "awsConfiguration", reader),
        caregiverConfiguration = caregiverConfiguration,
        clientConnection = clientConnection,
        geoConfigurations = geoConfigurations,
        betaMobileFeatures = betaMobileFeatures,
        pendoConfiguration = pendoConfiguration,
        role = role
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApplicationConfiguration?) {
    // Only non-null values can be written, because the body unconditionally opens an object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and each value goes to its
    // matching adapter.
    writer.beginObject()
    writer.name("authenticationToken")
    authenticationTokenAdapter.toJson(writer, value_.authenticationToken)
    writer.name("userConfiguration")
    userConfigurationAdapter.toJson(writer, value_.userConfiguration)
    writer.name("awsConfiguration")
    awsConfigurationAdapter.toJson(writer, value_.awsConfiguration)
    writer.name("caregiverConfiguration")
    nullableCaregiverConfigurationAdapter.toJson(writer, value_.caregiverConfiguration)
    writer.name("clientConnection")
    nullableListOfClientConnectionAdapter.toJson(writer, value_.clientConnection)
    writer.name("geoConfigurations")
    nullableListOfGeoConfigurationAdapter.toJson(writer, value_.geoConfigurations)
    writer.name("betaMobileFeatures")
    nullableListOfFeatureFlagAdapter.toJson(writer, value_.betaMobileFeatures)
    writer.name("pendoConfiguration")
    nullablePendoPlatformAdapter.toJson(writer, value_.pendoConfiguration)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
