package backend

// Stands in for the agency's backend server, which the app calls over HTTP (its Retrofit interfaces
// under com.lanvalio.core.network.api, com.selsano.client.model.network.api and
// com.selsano.family.model.network). No such server can be had here, so this one, written from the
// app's interfaces and the wire names of its checked-in Moshi adapters, serves them from memory on
// 127.0.0.1, doing the work on the data of a seed file (BackendData) that a run can replace.
//
// Each agency has its own server in production, addressed by the organization's domain prefix as
// subdomain. Here one server holds every organization of the seed: a request names its organization by
// the first label of its Host (acme.localhost:8080 is "acme"); one addressed by IP or "localhost"
// goes to the seed's first organization. The organization check answers with a url of the host the
// request came to, so the app goes on talking to this server.
//
// Start it (README.md): BackendServerKt.main, with the port and the seed file as arguments.
// Endpoints are added with route(); AuthEndpoints.kt has those of the start and the sign-in.

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer(val data: BackendData) {

    /** A request, with its organization (by Host) and, once asked for, its signed-in account. */
    inner class Call(
        val method: String,
        val path: String,
        val pathParams: Map<String, String>,
        val query: Map<String, String>,
        private val headers: Map<String, List<String>>,
        val rawBody: String,
        val host: String,
        val organization: BackendData.Organization,
        /** Every value of each query name, for names given more than once (relatedIds, visitStatus[]...). */
        val queryValues: Map<String, List<String>> = query.mapValues { listOf(it.value) },
    ) {
        fun header(name: String): String? =
            headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

        /** The body as a JSON object; a body that is not one answers 400. */
        fun jsonObject(): Map<String, Any?> {
            val parsed = try {
                Json.parse(rawBody)
            } catch (e: Exception) {
                throw ReplyException(error(400, "INVALID_PARAM", "The body is not valid JSON: ${e.message}"))
            }
            return parsed.asObject() ?: throw ReplyException(error(400, "INVALID_PARAM", "The body is not a JSON object"))
        }

        /** The account of the request's JWT (Authorization: Bearer) or auth token; else answers 401. */
        fun account(): BackendData.Account {
            val bearer = header("Authorization")?.removePrefix("Bearer")?.trim()
            val account = bearer?.takeIf { it.isNotEmpty() && it != "null" }?.let { jwt ->
                tokens.verify(jwt)?.let { claims ->
                    val org = claims.string("org")
                    val sub = claims.string("sub")
                    if (org != null && sub != null) data.account(org, sub) else null
                }
            } ?: header("auth_token")?.takeIf { it.isNotEmpty() }?.let { data.authTokens[it] }
            if (account == null || account.organization != organization.domainPrefix) {
                throw ReplyException(error(401, "UNAUTHORIZED", "Not signed in"))
            }
            return account
        }
    }

    class Reply(val status: Int, val body: Any? = null, val hasBody: Boolean = body != null)

    class ReplyException(val reply: Reply) : RuntimeException()

    private class Route(val method: String, val pattern: String, val handler: (Call) -> Reply) {
        val names = Regex("\\{([^}/]+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("^" + pattern.split(Regex("\\{[^}/]+}")).joinToString("([^/]+)") { Regex.escape(it) } + "$")
    }

    private val routes = ArrayList<Route>()
    val tokens = Tokens()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    init {
        installAuthEndpoints()
        installOfficeScheduleEndpoints()
        installOfficeUserEndpoints()
        installOfficeNotesEndpoints()
        installOfficeDocumentsEndpoints()
        installOfficeVisitEditingEndpoints()
        installOfficeEvvEndpoints()
        installFormsEndpoints()
        installMedicationEndpoints()
        installPTOEndpoints()
    }

    /** Adds an endpoint; the pattern is the path as the Retrofit interface writes it, with {names}. */
    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes.add(Route(method, pattern.trim('/'), handler))
    }

    fun start(port: Int = 0): BackendServer {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stand-in").apply { isDaemon = true }
        }
        httpServer.executor = pool
        httpServer.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        httpServer.start()
        server = httpServer
        executor = pool
        return this
    }

    val port: Int
        get() = server?.address?.port ?: throw IllegalStateException("The server is not started")

    /** The base URL of the server, with a trailing slash, as Retrofit takes it. */
    val url: String
        get() = "http://127.0.0.1:$port/"

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: ReplyException) {
            e.reply
        } catch (e: Exception) {
            error(500, "INTERNAL_ERROR", e.toString())
        }
        val bytes = if (reply.hasBody) Json.write(reply.body).toByteArray(StandardCharsets.UTF_8) else ByteArray(0)
        if (reply.hasBody) {
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) {
            exchange.responseBody.write(bytes)
        }
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trim('/')
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
        val organization = organizationFor(host)
            ?: return error(404, "ORGANIZATION_NOT_FOUND", "No organization for the host $host")
        val body = exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)
        val queryValues = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            decode(name) to decode(value)
        }.groupBy({ it.first }, { it.second })
        val query = queryValues.mapValues { it.value.last() }
        var pathKnown = false
        for (route in routes) {
            val match = route.regex.matchEntire(path) ?: continue
            pathKnown = true
            if (route.method != method) continue
            val params = route.names.zip(match.groupValues.drop(1).map { decode(it) }).toMap()
            val call = Call(method, path, params, query, exchange.requestHeaders, body, host, organization, queryValues)
            val reply = synchronized(data) { route.handler(call) }
            if (reply !== PASS) return reply
        }
        if (pathKnown) return error(405, "METHOD_NOT_ALLOWED", "No endpoint $method /$path")
        return error(404, "NOT_FOUND", "No endpoint $method /$path")
    }

    private fun decode(text: String) = URLDecoder.decode(text, StandardCharsets.UTF_8)

    private fun organizationFor(host: String): BackendData.Organization? {
        val name = host.substringBefore(':').trimEnd('.')
        val isAddress = name == "localhost" || name.startsWith("[") || name.all { it.isDigit() || it == '.' }
        if (isAddress) return data.organizations.first()
        return data.organization(name.substringBefore('.'))
    }

    companion object {
        /** An error answer, in the shape of the app's LoginErrorResponse (status, code, message). */
        fun error(status: Int, code: String, message: String) =
            Reply(status, linkedMapOf("status" to status, "code" to code, "message" to message))

        fun ok(body: Any? = null) = Reply(200, body)

        /** A handler's answer that leaves the request to the next route that matches it (a path two areas share, each for its own records). */
        val PASS = Reply(404)
    }
}

/** Starts the stand-in: arguments [port (default 8080)] [seed file (default stubs/backend-seed.json)]. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val seed = File(args.getOrNull(1) ?: "stubs/backend-seed.json")
    val server = BackendServer(BackendData.load(seed)).start(port)
    println("Backend stand-in on ${server.url} with ${seed.path} (${server.data.organizations.size} organizations, ${server.data.users.size} users)")
    val stopped = CountDownLatch(1)
    Runtime.getRuntime().addShutdownHook(Thread {
        server.stop()
        stopped.countDown()
    })
    stopped.await()
}
