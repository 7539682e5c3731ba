package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): forms, from the app's
// FormsApi (com.lanvalio.core.network.api) and the wire names of its Moshi adapters (Form, FormSection,
// FormCategory, Question, QuestionOption, FormSignature, CaregiverFormsResponse, ClientFormsResponse,
// UpdateFormQuestions, the search results under network/form/search).
//
// Seed key "forms":
//   "templates": each with "formNum", "title", "for" ("caregiver" or "client"), for caregiver templates
//       the "caregivers" who may start one and "geoCity", "sections" (each with "title", "description"
//       and "questions" or "categories" ({"id", "title", "description", "questions"}); questions in
//       Question's wire form, what is left out gets its empty value) and "signatures" ({"signatureId",
//       "signatureInstruction"}).
//   "forms": each with "formId", "formNum" (its template), "caregiver" and/or "client" (ids of the seed's
//       people), "bid" (a visit id), "day" (its date, in days from today), "status" (IN_PROGRESS or
//       SUBMITTED) and "answers" (question id: its value, or {"optionId": [...]} / {"placeId": ...}).
//   "lookups": the lists the look-up searches filter by their text: "addresses", "icd10", "drugs",
//       "referrers", "referrerOrganizations", "tasks" (the caregivers come from the seed's people).
// A form's counts and its questions' visibility follow its answers (conditions of RADIO, CHECKBOX and
// TEXT questions); a submit needs every shown required question answered and a file for each signature.

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The organizations' form templates and forms, with what answers and submits change in them. */
class FormsState(data: BackendData) {
    private val seed: Map<String, Any?> = data.seed["forms"].asObject().orEmpty()
    val templates: List<Map<String, Any?>> = seed.objectList("templates")
    val lookups: Map<String, Any?> = seed["lookups"].asObject().orEmpty()
    val forms: MutableList<StoredForm> = seed.objectList("forms").map { json ->
        val template = template(json.string("formNum")!!) ?: throw IllegalArgumentException("No form template ${json["formNum"]}")
        StoredForm(json.string("formId")!!, template, json.string("caregiver"), json.string("client"), json.string("bid"),
            LocalDate.now().plusDays((json["day"] as? Number)?.toLong() ?: 0).atTime(LocalTime.of(9, 0)).atZone(ZoneId.systemDefault()).toOffsetDateTime(),
        ).apply {
            status = json.string("status") ?: "IN_PROGRESS"
            json["answers"].asObject().orEmpty().forEach { (id, value) ->
                val answer = value.asObject() ?: mapOf("value" to value)
                answer(linkedMapOf("id" to id, "value" to (answer["value"] ?: "")) + answer)
            }
        }
    }.toMutableList()
    private var nextId = 1

    fun template(formNum: String) = templates.firstOrNull { it.string("formNum") == formNum }

    fun create(formNum: String, caregiver: String?, client: String?): StoredForm? {
        val template = template(formNum) ?: return null
        return StoredForm("frm-new-${nextId++}", template, caregiver, client, null, OffsetDateTime.now()).also { forms += it }
    }

    /** A form made from its template: questions copied so that answers change only this form. */
    inner class StoredForm(
        val formId: String, val template: Map<String, Any?>, val caregiver: String?, val client: String?, val bid: String?,
        val formDate: OffsetDateTime,
    ) {
        var status = "IN_PROGRESS"
        var statusDate: OffsetDateTime? = null
        var firstOpened: String? = null
        var firstAnswered: String? = null
        val signed = LinkedHashMap<String, Map<String, Any?>>()
        val sections: List<Map<String, Any?>> = template.objectList("sections").map { section ->
            linkedMapOf(
                "title" to section["title"], "description" to section["description"],
                "questions" to section.objectList("questions").map(::question),
                "categories" to section.objectList("categories").map { category ->
                    linkedMapOf("id" to category["id"], "questions" to category.objectList("questions").map(::question),
                        "title" to category["title"], "description" to category["description"])
                },
            )
        }

        private fun question(json: Map<String, Any?>): MutableMap<String, Any?> = linkedMapOf(
            "_id" to json["_id"], "questionValue" to json["questionValue"], "questionText" to json["questionText"],
            "required" to (json["required"] == true), "hidden" to (json["hidden"] == true), "questionType" to json["questionType"],
            "questionOptions" to json.objectList("questionOptions").map {
                linkedMapOf("optionId" to it["optionId"], "optionText" to it["optionText"], "isSelected" to (it["isSelected"] == true),
                    "isReferredType" to (it["isReferredType"] == true))
            },
            "placeId" to json["placeId"], "conditions" to (json["conditions"] ?: emptyList<Any>()), "questionModel" to json["questionModel"],
            "relatedQuestion" to json["relatedQuestion"], "metadata" to json["metadata"],
        )

        fun questions(section: Map<String, Any?>): List<MutableMap<String, Any?>> =
            (section.objectList("questions") + section.objectList("categories").flatMap { it.objectList("questions") })
                .map { it.asMutable() }

        val allQuestions: List<MutableMap<String, Any?>> get() = sections.flatMap(::questions)

        /** Stores an answer (QuestionAnswer's wire form) and shows or hides what the question's conditions name. */
        fun answer(answer: Map<String, Any?>) {
            val question = allQuestions.firstOrNull { it["_id"] == answer["id"] } ?: return
            val optionIds = (answer["optionId"] as? List<*>)?.map { it.toString() }
            when {
                optionIds != null -> question.objectList("questionOptions").forEach { it.asMutable()["isSelected"] = it["optionId"] in optionIds }
                answer["placeId"] != null -> {
                    question["placeId"] = answer["placeId"]
                    question["questionValue"] = lookups.objectList("addresses").firstOrNull { it["placeId"] == answer["placeId"] }?.get("description")
                }
                else -> question["questionValue"] = answer["value"]
            }
            for (condition in question.objectList("conditions")) {
                val met = conditionMet(question, condition)
                (condition["questionIdsToShow"] as? List<*>).orEmpty().forEach { id ->
                    allQuestions.firstOrNull { it["_id"] == id }?.set("hidden", !met)
                }
            }
        }

        private fun conditionMet(question: Map<String, Any?>, condition: Map<String, Any?>): Boolean {
            val expected = condition.string("conditionalValue")
            val selected = question.objectList("questionOptions").filter { it["isSelected"] == true }.map { it["optionId"] }
            val value = question.string("questionValue").orEmpty()
            val choice = question["questionType"] == "RADIO" || question["questionType"] == "CHECKBOX"
            return when (condition.string("operation")) {
                "EQUAL", "IS", "CONTAINS" -> if (choice) expected in selected else expected != null && value.contains(expected)
                "DOES_NOT_EQUAL", "IS_NOT", "DOES_NOT_CONTAIN" -> if (choice) expected !in selected else expected != null && !value.contains(expected)
                "EXIST", "IS_NOT_EMPTY" -> if (choice) selected.isNotEmpty() else value.isNotEmpty()
                "DOES_NOT_EXIST", "IS_EMPTY" -> if (choice) selected.isEmpty() else value.isEmpty()
                else -> false
            }
        }

        /** As the app counts: shown questions other than instructions, complete by their type. */
        fun complete(question: Map<String, Any?>): Boolean {
            val value = question.string("questionValue")
            return when (question["questionType"]) {
                "TEXT", "NUMBER" -> !value.isNullOrBlank()
                "INSTRUCTION" -> true
                "CHECKBOX", "RADIO" -> question.objectList("questionOptions").any { it["isSelected"] == true }
                "ADDRESS" -> question["placeId"] != null
                "DATE", "TIME", "DAY", "OBJECT", "LEAD_SOURCE_REFERRER" -> value != null
                "MED_LIST", "ICD10_LIST", "CLIENT_TASK", "CLIENT_GOAL", "IMAGE" -> value != null && value != "[]"
                else -> false
            }
        }

        private fun counts(questions: List<Map<String, Any?>>): Map<String, Int> {
            val counted = questions.filter { it["questionType"] != "INSTRUCTION" && it["hidden"] != true }
            val (done, open) = counted.partition(::complete)
            return linkedMapOf(
                "completedQuestions" to done.size, "incompleteQuestions" to open.size,
                "completedRequiredQuestions" to done.count { it["required"] == true },
                "incompleteRequiredQuestions" to open.count { it["required"] == true },
            )
        }

        val missingRequired: List<String>
            get() = allQuestions.filter { it["required"] == true && it["hidden"] != true && it["questionType"] != "INSTRUCTION" && !complete(it) }
                .map { it.string("questionText").orEmpty() }

        /** The Form's wire form. */
        fun json(data: BackendData): Map<String, Any?> {
            val owner = client?.let { data.person("clients", it) } ?: caregiver?.let { data.person("caregivers", it) }
            return linkedMapOf<String, Any?>(
                "formId" to formId, "title" to template["title"],
                "displayName" to owner?.let { "${it["firstName"]} ${it["lastName"]}" },
                "formDate" to formDate.withOffsetSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "geoId" to owner?.get("geoId"), "geoCity" to owner?.get("address").asObject()?.get("city"),
                "modelNum" to (owner?.get("number") ?: owner?.string("id")?.filter { it.isDigit() }?.toLongOrNull()),
                "bid" to bid, "prefillConfiguration" to "EMPTY",
            ) + counts(allQuestions) + linkedMapOf(
                "sections" to sections.map { it + counts(questions(it)) + mapOf("indicateRequiredQuestions" to false, "metadata" to null) },
                "signatures" to template.objectList("signatures").map {
                    val signature = signed[it.string("signatureId")]
                    linkedMapOf("signatureId" to it["signatureId"], "signerName" to signature?.get("signerName"),
                        "signatureInstruction" to it["signatureInstruction"], "signedDate" to signature?.get("signedDate"), "coords" to "")
                },
                "firstTimeFormOpenedDate" to firstOpened, "firstTimeQuestionAnsweredDate" to firstAnswered,
                "status" to status, "statusDate" to statusDate?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "actor" to null,
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.asMutable(): MutableMap<String, Any?> = this as MutableMap<String, Any?>

/** An error in the shape of the app's APIErrorBody ({"errors": [APIError]}), which the features' screens read. */
internal fun apiError(status: Int, code: String, message: String) = BackendServer.Reply(status, linkedMapOf(
    "errors" to listOf(linkedMapOf("type" to "VALIDATION", "userMessage" to message, "localization" to code, "message" to message, "code" to code)),
))

/** The parts of a multipart/form-data body: name, optional filename, text. */
internal fun BackendServer.Call.multipart(): List<Triple<String, String?, String>> {
    val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
        ?: throw BackendServer.ReplyException(apiError(400, "INVALID_PARAM", "The body is not multipart/form-data"))
    return rawBody.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.mapNotNull { part ->
        val headers = part.substringBefore("\r\n\r\n")
        val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: return@mapNotNull null
        val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
        val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        Triple(name, filename, part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
    }
}

internal fun BackendServer.installFormsEndpoints() {
    fun forms() = data.area("forms") { FormsState(data) }
    fun formFor(call: BackendServer.Call): FormsState.StoredForm {
        call.account()
        return forms().forms.firstOrNull { it.formId == call.pathParams["formId"] }
            ?: throw BackendServer.ReplyException(apiError(404, "NOT_FOUND", "No form ${call.pathParams["formId"]}"))
    }
    fun open(form: FormsState.StoredForm) = form.status != "SUBMITTED"
    fun caregiverTemplates(cgId: String) = forms().templates.filter { it["for"] == "caregiver" && cgId in (it["caregivers"] as? List<*>).orEmpty() }
        .map { linkedMapOf("title" to it["title"], "formNum" to it["formNum"], "cgIdForCreation" to cgId, "geoCity" to (it["geoCity"] ?: "")) }

    route("GET", "api/mobile/form/caregiver") { call ->
        val cgId = call.account().userId
        BackendServer.ok(linkedMapOf(
            "forms" to forms().forms.filter { it.caregiver == cgId && it.client == null && open(it) }.map { it.json(data) },
            "formTemplates" to caregiverTemplates(cgId),
        ))
    }
    route("GET", "api/mobile/form") { call ->
        val cgId = call.account().userId
        val bid = call.query["bid"]
        BackendServer.ok(forms().forms.filter { it.caregiver == cgId && open(it) && (bid == null || it.bid == bid) }.map { it.json(data) })
    }
    route("GET", "api/mobile/form/client/{cid}") { call ->
        call.account()
        val cid = call.pathParams["cid"]
        BackendServer.ok(linkedMapOf(
            "inProgressForms" to forms().forms.filter { it.client == cid && open(it) }.map { it.json(data) },
            "formTemplates" to forms().templates.filter { it["for"] == "client" }.map { linkedMapOf("title" to it["title"], "formNum" to it["formNum"]) },
        ))
    }
    route("POST", "api/mobile/form/client/{cid}/create") { call ->
        val cgId = call.account().userId
        val cid = call.pathParams["cid"]!!
        if (data.person("clients", cid) == null) throw BackendServer.ReplyException(apiError(404, "NOT_FOUND", "No client $cid"))
        val formNum = call.jsonObject().string("formNum").orEmpty()
        val form = forms().template(formNum)?.takeIf { it["for"] == "client" }?.let { forms().create(formNum, cgId, cid) }
            ?: throw BackendServer.ReplyException(apiError(404, "NOT_FOUND", "No client form template $formNum"))
        BackendServer.ok(form.json(data))
    }
    route("POST", "api/mobile/form/caregiver/{cgId}/create") { call ->
        call.account()
        val cgId = call.pathParams["cgId"]!!
        val formNum = call.jsonObject().string("formNum").orEmpty()
        if (caregiverTemplates(cgId).none { it["formNum"] == formNum }) {
            throw BackendServer.ReplyException(apiError(404, "NOT_FOUND", "No caregiver form template $formNum for $cgId"))
        }
        BackendServer.ok(forms().create(formNum, cgId, null)!!.json(data))
    }
    route("POST", "api/mobile/form/{formId}/question") { call ->
        val form = formFor(call)
        if (!open(form)) throw BackendServer.ReplyException(apiError(409, "FORM_SUBMITTED", "The form has been submitted"))
        val body = call.jsonObject()
        form.firstOpened = form.firstOpened ?: body.string("firstTimeFormOpenedDate")
        form.firstAnswered = form.firstAnswered ?: body.string("firstTimeQuestionAnsweredDate")
        body.objectList("questions").forEach(form::answer)
        BackendServer.Reply(200)
    }
    route("POST", "api/mobile/form/{formId}/submit") { call ->
        val form = formFor(call)
        if (!open(form)) throw BackendServer.ReplyException(apiError(409, "FORM_SUBMITTED", "The form has been submitted"))
        val parts = call.multipart()
        form.missingRequired.takeIf { it.isNotEmpty() }?.let {
            throw BackendServer.ReplyException(apiError(400, "REQUIRED_QUESTIONS", "Required questions unanswered: ${it.joinToString()}"))
        }
        val names = parts.firstOrNull { it.first == "signatureName" }?.third?.takeIf { it.isNotBlank() }?.let { Json.parse(it).asObject() }.orEmpty()
        val files = parts.filter { it.first == "signatures" }.mapNotNull { it.second }
        val unsigned = form.template.objectList("signatures").map { it.string("signatureId")!! }.filter { it !in files }
        if (unsigned.isNotEmpty()) throw BackendServer.ReplyException(apiError(400, "SIGNATURES_MISSING", "Signatures missing: ${unsigned.joinToString()}"))
        form.status = "SUBMITTED"
        form.statusDate = OffsetDateTime.now()
        for (id in files) form.signed[id] = linkedMapOf("signerName" to names[id], "signedDate" to form.statusDate!!.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        BackendServer.Reply(200)
    }

    // The look-up searches: each filters its own list by the typed text (case-insensitive).
    fun search(call: BackendServer.Call, list: String, vararg fields: String): List<Map<String, Any?>> {
        call.account()
        val text = call.jsonObject().string("searchText").orEmpty().trim()
        return forms().lookups.objectList(list).filter { item -> fields.any { item.string(it).orEmpty().contains(text, ignoreCase = true) } }
    }
    route("POST", "api/mobile/utils/address/search") { call -> BackendServer.ok(search(call, "addresses", "description")) }
    route("POST", "api/mobile/utils/icd10/search") { call ->
        BackendServer.ok(search(call, "icd10", "code", "description").map { it + mapOf("diagnosis" to null, "startDate" to null, "endDate" to null) })
    }
    route("POST", "api/mobile/utils/drugs/search") { call ->
        BackendServer.ok(search(call, "drugs", "drugName").map { drug ->
            linkedMapOf("drugName" to drug["drugName"], "drugOptions" to drug.objectList("drugOptions").map {
                linkedMapOf("route" to null, "strength" to null, "activeIngredient" to null, "name" to null, "frequency" to null,
                    "reason" to null, "dateStart" to null, "dateStop" to null) + it
            })
        })
    }
    route("POST", "api/mobile/utils/referrer/search") { call -> BackendServer.ok(search(call, "referrers", "fn", "ln", "email")) }
    route("POST", "api/mobile/utils/referrer-organization/search") { call -> BackendServer.ok(search(call, "referrerOrganizations", "name")) }
    route("POST", "api/mobile/utils/task/search") { call ->
        BackendServer.ok(search(call, "tasks", "header", "category").groupBy { it.string("category") }.map { (category, tasks) ->
            linkedMapOf("category" to category, "tasks" to tasks)
        })
    }
    route("POST", "api/mobile/utils/caregiver/search") { call ->
        val org = call.account().organization
        val text = call.jsonObject().string("searchText").orEmpty().trim()
        BackendServer.ok(data.people("caregivers", org).map { cg ->
            linkedMapOf("_id" to cg["id"], "name" to "${cg["firstName"]} ${cg["lastName"]}", "number" to cg.string("id").orEmpty().filter { it.isDigit() })
        }.filter { it["name"].toString().contains(text, ignoreCase = true) })
    }
}
