package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the family side, from
// com.selsano.family.model.network.FamilyApi and the wire names of FamilyVisitResponse (Category,
// Address, Coords, Person, Task, Action, PhotoUpdate), and the family payment portal page that
// PaymentWebviewFragment opens in a web view ({organization url}/family/invoices, with the session in
// the cookies authToken and token).
//
// Seed key "family":
//   "timezoneId": the agency's zone, in which the bookings' days and times are given (default: this
//       machine's zone);
//   "bookings": each with "id", "clientId" and "caregiverId" (the seed's people), "day" (days from
//       today, or "dayOfMonth" of the month "monthsAhead" months from today's), "start" and "end" (local times), "category" ({"name", "icon"}), "bookingType",
//       "tasks" ({"id", "header", "type": Task or Report, "isCompleted", "report"}) and "actions"
//       ({"type": CHECK_IN, CHECK_OUT, PHOTO_UPDATE, TEXT_UPDATE, "time", "data": a text, or
//       {"note", "url": the photo's key in the organization's bucket, where seed key "files" puts it}});
//   "invoices": each with "id", "clientId", "number", "amount", "day" (issued, days from today) and
//       "paid".
// A family member sees the bookings and invoices of the clients of their account's clientConnection.
// The bookings search takes startDate and endDate (MM/dd/yyyy, both days included) in the zone tz.

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class FamilyState(seed: Map<String, Any?>) {
    val zone: ZoneId = seed.string("timezoneId")?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
    val bookings: List<Map<String, Any?>> = seed.objectList("bookings")
    val invoices: List<MutableMap<String, Any?>> = seed.objectList("invoices").map { LinkedHashMap(it) }
}

internal fun BackendServer.installFamilyEndpoints() {
    fun state() = data.area("family") { FamilyState(data.seed["family"].asObject().orEmpty()) }

    fun clientIds(account: BackendData.Account): List<String> =
        account.json.objectList("clientConnection").mapNotNull { it.string("clientId") }

    fun familyAccount(account: BackendData.Account?): BackendData.Account {
        if (account == null) throw BackendServer.ReplyException(BackendServer.error(401, "UNAUTHORIZED", "Not signed in"))
        if (account.role != "FAMILY") throw BackendServer.ReplyException(BackendServer.error(403, "FORBIDDEN", "Only family members may do this"))
        return account
    }

    fun person(json: Map<String, Any?>?): Map<String, Any?>? = json?.let {
        linkedMapOf("avatar" to null, "firstName" to it.string("firstName"), "lastName" to it.string("lastName"),
            "gender" to it.string("gender"), "id" to it.string("id"))
    }

    route("POST", "api/mobile/customer/bookings/search") { call ->
        val account = familyAccount(call.account())
        val body = call.jsonObject()
        val format = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        val (from, to, tz) = try {
            Triple(LocalDate.parse(body.string("startDate"), format), LocalDate.parse(body.string("endDate"), format), ZoneId.of(body.string("tz")))
        } catch (e: Exception) {
            return@route BackendServer.error(400, "INVALID_PARAM", "startDate, endDate (MM/dd/yyyy) and tz are required")
        }
        val state = state()
        val clients = clientIds(account)
        val today = LocalDate.now(state.zone)
        val found = state.bookings.filter { it.string("clientId") in clients }.mapNotNull { booking ->
            val day = (booking["monthsAhead"] as? Number)?.let { today.plusMonths(it.toLong()).withDayOfMonth((booking["dayOfMonth"] as Number).toInt()) }
                ?: today.plusDays((booking["day"] as? Number)?.toLong() ?: 0)
            val start = day.atTime(LocalTime.parse(booking.string("start"))).atZone(state.zone)
            val end = day.atTime(LocalTime.parse(booking.string("end"))).atZone(state.zone)
            if (start.withZoneSameInstant(tz).toLocalDate() !in from..to) return@mapNotNull null
            val client = data.person("clients", booking.string("clientId")!!)
            val address = client?.get("address").asObject()
            linkedMapOf(
                "id" to booking.string("id"),
                "category" to booking["category"],
                "bookingType" to booking.string("bookingType"),
                "startDate" to start.toOffsetDateTime().toString(),
                "endDate" to end.toOffsetDateTime().toString(),
                "timeZoneId" to state.zone.id,
                "address" to address?.let {
                    linkedMapOf("coords" to linkedMapOf("lat" to it["lat"], "lng" to it["lng"]),
                        "formattedAddress" to "${it.string("street")}, ${it.string("city")}, ${it.string("state")} ${it.string("zip")}")
                },
                "client" to person(client),
                "caregiver" to person(booking.string("caregiverId")?.let { data.person("caregivers", it) }),
                "tasks" to booking["tasks"],
                "actions" to booking.objectList("actions").map { action ->
                    linkedMapOf("date" to action.string("time")?.let { day.atTime(LocalTime.parse(it)).atZone(state.zone).toOffsetDateTime().toString() },
                        "type" to action.string("type"), "data" to action["data"])
                },
            ) to start
        }
        BackendServer.ok(found.sortedBy { it.second }.map { it.first })
    }

    // ---- the payment portal (a web page) ----------------------------------------------------------

    fun cookieAccount(call: BackendServer.Call): BackendData.Account? {
        val cookies = call.header("Cookie").orEmpty().split(';').map { it.trim().split('=', limit = 2) }
            .filter { it.size == 2 }.associate { it[0] to it[1] }
        return accountFor(cookies["token"], cookies["authToken"])?.takeIf { it.organization == call.organization.domainPrefix }
    }

    fun portal(account: BackendData.Account): BackendServer.Reply {
        val clients = clientIds(account)
        val rows = state().invoices.filter { it.string("clientId") in clients }.joinToString("\n") { invoice ->
            val client = data.person("clients", invoice.string("clientId")!!)
            val issued = LocalDate.now(state().zone).plusDays((invoice["day"] as? Number)?.toLong() ?: 0)
            val action = if (invoice["paid"] == true) "Paid" else
                "<form method=\"post\" action=\"/family/invoices/${invoice.string("id")}/pay\"><button>Pay</button></form>"
            "<tr><td>Invoice ${invoice.string("number")}</td><td>${client?.string("firstName")} ${client?.string("lastName")}</td>" +
                "<td>$issued</td><td>$${invoice["amount"]}</td><td>$action</td></tr>"
        }
        return BackendServer.ok(BackendServer.Html(
            "<html><body><h1>Invoices</h1><table>\n$rows\n</table></body></html>"
        ))
    }

    route("GET", "family/invoices") { call -> portal(familyAccount(cookieAccount(call))) }

    route("POST", "family/invoices/{id}/pay") { call ->
        val account = familyAccount(cookieAccount(call))
        val invoice = state().invoices.firstOrNull { it.string("id") == call.pathParams["id"] && it.string("clientId") in clientIds(account) }
            ?: return@route BackendServer.error(404, "NOT_FOUND", "No such invoice")
        invoice["paid"] = true
        portal(account)
    }
}
