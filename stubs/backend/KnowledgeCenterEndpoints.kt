package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the knowledge centre,
// from com.lanvalio.core.network.api.caregiver.KnowledgeCenterApi and the wire names of
// KnowledgeCenterCategory and Article (ArticleDate: {"$date"}).
//
// Seed key "knowledgeCenter": each organization's ("organization") "categories" ({"name",
// "description"}) and "articles" ({"id", "category", "title", "summary", "day" (published, days
// from today), "imageURI", "body": the article's HTML}).
// The article list answers [[articles...], count] (the app reads the first inner array), filtered
// by category and by a text in the title, summary or body, without the body when excludeBody is
// true; an article's page is its title and body as HTML.

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

internal fun BackendServer.installKnowledgeCenterEndpoints() {
    fun area(call: BackendServer.Call): Map<String, Any?> {
        call.account()
        return data.seed.objectList("knowledgeCenter").firstOrNull { it.string("organization") == call.organization.domainPrefix }.orEmpty()
    }

    route("GET", "api/knowledgecenter/category") { call ->
        BackendServer.ok(area(call).objectList("categories").map { linkedMapOf("name" to it.string("name"), "description" to it.string("description")) })
    }

    route("GET", "api/knowledgecenter") { call ->
        val category = call.query["category"]?.takeIf { it.isNotEmpty() }
        val text = call.query["text"]?.trim().orEmpty()
        val withBody = call.query["excludeBody"] != "true"
        val articles = area(call).objectList("articles")
            .filter { category == null || it.string("category") == category }
            .filter { article -> text.isEmpty() || listOf("title", "summary", "body").any { article.string(it).orEmpty().contains(text, ignoreCase = true) } }
            .map { article ->
                val published = LocalDate.now(ZoneId.systemDefault()).plusDays((article["day"] as? Number)?.toLong() ?: 0)
                linkedMapOf(
                    "id" to article.string("id"),
                    "title" to article.string("title"),
                    "summary" to article.string("summary"),
                    "category" to article.string("category"),
                    "date" to linkedMapOf("\$date" to published.atTime(9, 0).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toOffsetDateTime().toString()),
                    "imageURI" to article.string("imageURI"),
                ).apply { if (withBody) put("body", article.string("body")) }
            }
        BackendServer.ok(listOf(articles, articles.size))
    }

    route("GET", "api/knowledgeCenter/html/{id}") { call ->
        val article = area(call).objectList("articles").firstOrNull { it.string("id") == call.pathParams["id"] }
            ?: return@route BackendServer.error(404, "NOT_FOUND", "No such article")
        BackendServer.ok(BackendServer.Html("<html><body><h1>${article.string("title")}</h1>${article.string("body")}</body></html>"))
    }
}
