package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the office's documents
// and the lead creation form, from com.lanvalio.core.network.api.office.DocumentsApi. The forms are
// those of the forms area (FormsEndpoints.kt, FormsState): the office lists, by user and status, and
// creates the client and caregiver forms of its templates ("for": "client" or "caregiver"), which
// then take answers and submits through the forms endpoints (api/mobile/form/{formId}/question,
// .../submit), as the caregiver side's forms do.
//
// Seed key "officeLeadForm": the lead creation form's template ("title", "sections" as the forms
// area's templates write them); each question's "questionModel" names the lead's field that its
// answer fills: firstName, lastName, email, phone, relationship, summary, source (a RADIO's option
// text), address (an ADDRESS answer), referrer (a LEAD_SOURCE_REFERRER answer), clientFirstName,
// clientLastName. GET api/mobile/form/lead/creation starts such a form for the geo given; its submit
// (answered through the forms area's question endpoint) needs every shown required question answered
// and creates the lead, answering with its profileId.

import java.time.OffsetDateTime

internal fun BackendServer.installOfficeDocumentsEndpoints() {
    fun forms() = data.area("forms") { FormsState(data) }
    /** The lead creation forms started, with the geo each was started for. */
    val leadForms = data.area("officeLeadForms") { LinkedHashMap<String, String?>() }
    var nextLeadForm = 1

    fun BackendServer.Call.owner(): Pair<String, String> {
        val type = pathParams.getValue("type")
        val id = pathParams.getValue("id")
        val exists = when (type) {
            "CLIENT" -> officeClient(organization.domainPrefix, id) != null
            "CAREGIVER" -> data.people("caregivers", organization.domainPrefix).any { it.string("id") == id }
            "LEAD" -> officeLead(organization.domainPrefix, id) != null
            else -> throw BackendServer.ReplyException(BackendServer.error(400, "INVALID_PARAM", "Unknown user type $type"))
        }
        if (!exists) throw BackendServer.ReplyException(BackendServer.error(404, "NOT_FOUND", "No ${type.lowercase()} $id"))
        return type to id
    }

    fun FormsState.StoredForm.ownedBy(type: String, id: String) = when (type) {
        "CLIENT" -> client == id
        "CAREGIVER" -> caregiver == id && client == null
        else -> false
    }

    route("GET", "api/mobile/office/forms/{type}/{id}/template") { call ->
        call.officeAccount()
        val (type, _) = call.owner()
        BackendServer.ok(forms().templates.filter { it.string("for") == type.lowercase() }
            .map { linkedMapOf("title" to it.string("title"), "formNum" to it.string("formNum")) })
    }

    route("GET", "api/mobile/office/forms/{type}/{id}/{status}") { call ->
        call.officeAccount()
        val (type, id) = call.owner()
        val submitted = when (call.pathParams["status"]) {
            "inprogress" -> false
            "completed" -> true
            else -> return@route BackendServer.error(400, "INVALID_PARAM", "Unknown status ${call.pathParams["status"]}")
        }
        BackendServer.ok(forms().forms.filter { it.ownedBy(type, id) && (it.status == "SUBMITTED") == submitted }.map { it.json(data) })
    }

    route("POST", "api/mobile/office/forms/{type}/{id}/create") { call ->
        call.officeAccount()
        val (type, id) = call.owner()
        val formNum = call.jsonObject().string("formNum").orEmpty()
        if (forms().template(formNum)?.string("for") != type.lowercase()) {
            return@route BackendServer.error(404, "NOT_FOUND", "No ${type.lowercase()} form template $formNum")
        }
        val form = forms().create(formNum, caregiver = id.takeIf { type == "CAREGIVER" }, client = id.takeIf { type == "CLIENT" })!!
        BackendServer.ok(form.json(data))
    }

    route("GET", "api/mobile/form/lead/creation") { call ->
        call.officeAccount()
        val template = data.seed["officeLeadForm"].asObject()
            ?: return@route BackendServer.error(404, "NOT_FOUND", "The organization has no lead creation form")
        val form = forms().StoredForm("frm-lead-${nextLeadForm++}", template + mapOf("for" to "lead"), null, null, null, OffsetDateTime.now())
        forms().forms += form
        leadForms[form.formId] = call.query["gid"]
        BackendServer.ok(form.json(data))
    }

    // A lead creation form's submit makes the lead; other forms' submits go on to the forms area.
    route("POST", "api/mobile/form/{formId}/submit") { call ->
        val formId = call.pathParams.getValue("formId")
        if (formId !in leadForms) return@route BackendServer.PASS
        call.officeAccount()
        val form = forms().forms.first { it.formId == formId }
        if (form.status == "SUBMITTED") return@route apiError(409, "FORM_SUBMITTED", "The form has been submitted")
        form.missingRequired.takeIf { it.isNotEmpty() }?.let {
            return@route apiError(400, "REQUIRED_QUESTIONS", "Required questions unanswered: ${it.joinToString()}")
        }
        val answers = form.allQuestions.filter { it["hidden"] != true }.associateBy { it.string("questionModel") }
        fun text(model: String) = answers[model]?.string("questionValue")?.takeIf { it.isNotBlank() }
        val source = answers["source"]?.objectList("questionOptions")?.firstOrNull { it["isSelected"] == true }?.string("optionText")
        val referrer = text("referrer")?.let { runCatching { Json.parse(it).asObject() }.getOrNull() }.orEmpty()
        val number = 8000 + officeUsers().leads.size + 1
        val lead = linkedMapOf<String, Any?>(
            "id" to "ld-$number", "organization" to call.organization.domainPrefix, "number" to number,
            "firstName" to text("firstName"), "lastName" to text("lastName"), "email" to text("email"), "phone" to text("phone"),
            "gid" to leadForms[formId], "relationship" to text("relationship"), "source" to source, "summary" to text("summary"),
            "referrer" to referrer["referrer"].asObject()?.let { "${it.string("firstName")} ${it.string("lastName")}" },
            "referrerOrganization" to referrer["organization"].asObject()?.string("name"),
            "communicationType" to null, "daysAgo" to 0, "status" to "NEW",
            "client" to linkedMapOf("firstName" to text("clientFirstName"), "lastName" to text("clientLastName"), "address" to text("address"), "status" to null),
        )
        officeUsers().leads.add(lead)
        form.status = "SUBMITTED"
        form.statusDate = OffsetDateTime.now()
        BackendServer.ok(linkedMapOf("profileId" to lead["id"]))
    }
}
