package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): what the server holds,
// loaded from a seed file (JSON; stubs/backend-seed.json is the default) and changed by the requests.
//
// Seed file:
//   "organizations": each organization as the organization check answers it (the wire names of
//       UserOrganization: domainPrefix, companyName, brandName, envName, squareLogo, phoneNumber,
//       mobileFeatures, sso, the feature flags...; the server fills in url and lastUpdated), plus
//       "configuration": the parts of each account's configuration that the organization gives
//       (awsConfiguration, geoConfigurations, betaMobileFeatures, pendoConfiguration).
//   "users": each with "email", "password", optionally "twoFactorCode" (the code a sign-in must give)
//       or "twoFactorRequired": true without a code (not enrolled yet), and "accounts": one per
//       organization and role, with "organization" (its domainPrefix), "role", "userId", "firstName",
//       "lastName", and optionally "proxyUserId", "primaryGeoId", "hasResetPassword", "externalId",
//       "caregiverConfiguration", "clientConnection".
//   "tokenLifetimeSeconds": how long a signed-in session's JWT stays valid (default one day).
//   "people": the organizations' "caregivers", "clients" and "office" staff, each with "id",
//       "organization", names, contact details and an "address" (street, city, state, zip, lat, lng),
//       which every side's endpoints render in their own forms.
//   "files": the objects the file store holds from its start (FilesEndpoints.kt), each "bucket/key" with
//       the path of its content, relative to the seed file (stubs/backend-files/).
//   Every other key holds one area's data (visits, messages, forms...), read by that area's endpoint
//       file through seed and kept, with what requests change, in its area().

import java.io.File
import java.time.Instant

/** [folder] is the seed file's, which the seed's file paths are relative to. */
class BackendData(val seed: Map<String, Any?>, val folder: File = File(".")) {

    class Organization(val json: Map<String, Any?>) {
        val domainPrefix: String = json.string("domainPrefix")
            ?: throw IllegalArgumentException("An organization of the seed has no domainPrefix")
        val configuration: Map<String, Any?> = json["configuration"].asObject().orEmpty()
    }

    class Account(val email: String, val json: Map<String, Any?>) {
        val organization: String = json.string("organization")
            ?: throw IllegalArgumentException("An account of $email has no organization")
        val userId: String = json.string("userId")
            ?: throw IllegalArgumentException("An account of $email has no userId")
        val role: String? = json.string("role")
    }

    class User(json: Map<String, Any?>) {
        val email: String = json.string("email")
            ?: throw IllegalArgumentException("A user of the seed has no email")
        /** Changed by api/mobile/auth/changepassword. */
        var password: String = json.string("password")
            ?: throw IllegalArgumentException("The user $email has no password")
        val twoFactorCode: String? = json.string("twoFactorCode")
        val twoFactorRequired: Boolean = twoFactorCode != null || json["twoFactorRequired"] == true
        val accounts: List<Account> = json.objectList("accounts").map { Account(email, it) }
    }

    class PasswordResetRequest(val email: String, val organization: String, val at: Instant)

    val organizations: List<Organization> = seed.objectList("organizations").map { Organization(it) }
    val users: List<User> = seed.objectList("users").map { User(it) }
    var tokenLifetimeSeconds: Long = (seed["tokenLifetimeSeconds"] as? Number)?.toLong() ?: 86_400L

    private val people: Map<String, Any?> = seed["people"].asObject().orEmpty()

    /** The people of one kind ("caregivers", "clients", "office") of an organization. */
    fun people(kind: String, organization: String): List<Map<String, Any?>> =
        people.objectList(kind).filter { it.string("organization") == organization }

    fun person(kind: String, id: String): Map<String, Any?>? = people.objectList(kind).firstOrNull { it.string("id") == id }

    /** Each area's state, made from the seed on first use and changed by that area's requests. */
    private val areas = HashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> area(name: String, create: () -> T): T = areas.getOrPut(name, create) as T

    /** Firebase device tokens of each account (by organization and user id). */
    val deviceTokens: MutableMap<Pair<String, String>, MutableSet<String>> = LinkedHashMap()

    /** The last device information each account sent (api/users/{id}/device). */
    val devices: MutableMap<Pair<String, String>, Map<String, Any?>> = LinkedHashMap()

    /** The forgot-password e-mails sent, for users the organization has. */
    val passwordResetRequests: MutableList<PasswordResetRequest> = ArrayList()

    /** The opaque auth tokens handed out at sign-in, with their account. */
    val authTokens: MutableMap<String, Account> = LinkedHashMap()

    /** When each auth token's session ends (epoch seconds), as its JWT's does. */
    val sessionEnds: MutableMap<String, Long> = LinkedHashMap()

    init {
        require(organizations.isNotEmpty()) { "The seed has no organizations" }
        require(organizations.map { it.domainPrefix }.toSet().size == organizations.size) {
            "Two organizations of the seed have the same domainPrefix"
        }
    }

    fun organization(domainPrefix: String): Organization? =
        organizations.firstOrNull { it.domainPrefix.equals(domainPrefix, ignoreCase = true) }

    fun user(email: String): User? = users.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun account(organization: String, userId: String): Account? =
        users.asSequence().flatMap { it.accounts }.firstOrNull { it.organization == organization && it.userId == userId }

    companion object {
        fun load(file: File): BackendData {
            val seed = Json.parse(file.readText()).asObject()
                ?: throw IllegalArgumentException("The seed file $file does not hold a JSON object")
            return BackendData(seed, file.absoluteFile.parentFile)
        }
    }
}
