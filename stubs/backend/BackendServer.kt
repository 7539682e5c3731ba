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
// The app's socket.io clients connect to the organization's url, the address the organization check
// answers, so the HTTP endpoints and a socket.io server (netty-socketio) share one port: socket.io's
// requests (/socket.io/) go to its transports, every other request to the endpoints.
//
// Start it (README.md): BackendServerKt.main, with the port and the seed file as arguments.
// Endpoints are added with route(), socket.io events with onSocket(); AuthEndpoints.kt has those of
// the start and the sign-in.

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.corundumstudio.socketio.protocol.JacksonJsonSupport
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import io.netty.buffer.ByteBufUtil
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelPipeline
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpUtil
import io.netty.handler.codec.http.HttpVersion
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch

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
        /** The body's bytes as sent (a file's content). */
        val bodyBytes: ByteArray = rawBody.toByteArray(StandardCharsets.UTF_8),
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
            val account = accountFor(header("Authorization")?.removePrefix("Bearer")?.trim(), header("auth_token"))
            if (account == null || account.organization != organization.domainPrefix) {
                throw ReplyException(error(401, "UNAUTHORIZED", "Not signed in"))
            }
            return account
        }
    }

    class Reply(val status: Int, val body: Any? = null, val hasBody: Boolean = body != null, val headers: Map<String, String> = emptyMap())

    class ReplyException(val reply: Reply) : RuntimeException()

    /** A web page, answered as text/html rather than JSON. */
    class Html(val text: String)

    /** A file's content, answered as its bytes with its content type. */
    class Content(val bytes: ByteArray, val contentType: String)

    private class Route(val method: String, val pattern: String, val handler: (Call) -> Reply) {
        /** Each {name} of the pattern stands for one segment of the path; a last {name...} for the rest of it (a file's key). */
        private val rest = pattern.endsWith("...}")
        val names = Regex("\\{([^}/.]+)(?:\\.\\.\\.)?}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("^" + (if (rest) pattern.substringBeforeLast('{') else pattern).split(Regex("\\{[^}/]+}"))
            .joinToString("([^/]+)") { Regex.escape(it) } + (if (rest) "(.+)" else "") + "$")
    }

    /** A socket.io client's event, with its organization (by Host) and the account it signed in with. */
    inner class SocketCall(val client: SocketIOClient, val data: Any?) {
        val organization: BackendData.Organization? =
            organizationFor(client.handshakeData.httpHeaders.get("Host") ?: "127.0.0.1")
        val account: BackendData.Account? get() = client.get(ACCOUNT)
    }

    private val routes = ArrayList<Route>()
    private val socketHandlers = ArrayList<Pair<String, (SocketCall) -> Unit>>()
    val tokens = Tokens()
    private var server: SocketIOServer? = null
    private var boundPort = 0

    init {
        installAuthEndpoints()
        installMessagesEndpoints()
        installOfficeScheduleEndpoints()
        installOfficeUserEndpoints()
        installOfficeNotesEndpoints()
        installOfficeDocumentsEndpoints()
        installOfficeVisitEditingEndpoints()
        installOfficeEvvEndpoints()
        installFormsEndpoints()
        installMedicationEndpoints()
        installPTOEndpoints()
        installCaregiverScheduleEndpoints()
        installCaregiverVisitEndpoints()
        installCaregiverClientEndpoints()
        installCaregiverRecordsEndpoints()
        installFilesEndpoints()
        installFamilyEndpoints()
        installKnowledgeCenterEndpoints()
        installAssistantEndpoints()
    }

    /** Adds an endpoint; the pattern is the path as the Retrofit interface writes it, with {names}. */
    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes.add(Route(method, pattern.trim('/'), handler))
    }

    /** Adds a socket.io event handler; it runs, like an endpoint, with the data held. */
    fun onSocket(event: String, handler: (SocketCall) -> Unit) {
        socketHandlers.add(event to handler)
    }

    /** The socket.io server, to send events to its clients and rooms; null until started. */
    val sockets: SocketIOServer? get() = server

    fun start(port: Int = 0): BackendServer {
        val chosen = if (port != 0) port else ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        val configuration = Configuration().apply {
            hostname = InetAddress.getLoopbackAddress().hostAddress
            this.port = chosen
            isAllowCustomRequests = true
            // started again on its port (the device's network back) while closed connections linger
            socketConfig.isReuseAddress = true
            bossThreads = 1
            workerThreads = 2
            maxHttpContentLength = 64 * 1024 * 1024
            // Events carry their nulls (a message's lastEditTimestamp), as the app's clients read them.
            jsonSupport = object : JacksonJsonSupport() {
                override fun init(objectMapper: ObjectMapper) {
                    super.init(objectMapper)
                    objectMapper.setSerializationInclusion(JsonInclude.Include.ALWAYS)
                }
            }
        }
        val io = SocketIOServer(configuration)
        io.setPipelineFactory(object : SocketIOChannelInitializer() {
            override fun addSocketioHandlers(pipeline: ChannelPipeline) {
                super.addSocketioHandlers(pipeline)
                pipeline.addBefore(WRONG_URL_HANDLER, "backendEndpoints", HttpHandler())
            }
        })
        // The clients sign in with the session's auth token or JWT, as the endpoints' callers do.
        io.addEventListener("auth", Any::class.java) { client, token, _ ->
            val call = SocketCall(client, token)
            val account = (token as? String)?.let { accountFor(it, it) }
            if (account != null && account.organization == call.organization?.domainPrefix) {
                client.set(ACCOUNT, account)
                client.sendEvent("authenticated")
            }
        }
        for ((event, handler) in socketHandlers) {
            io.addEventListener(event, Any::class.java) { client, value, _ ->
                val call = SocketCall(client, value)
                if (call.account != null) {
                    try {
                        synchronized(data) { handler(call) }
                    } catch (e: Exception) {
                        System.err.println("Backend stand-in: socket event $event failed: $e")
                    }
                }
            }
        }
        io.start()
        server = io
        boundPort = chosen
        return this
    }

    val port: Int
        get() = boundPort.takeIf { server != null } ?: throw IllegalStateException("The server is not started")

    /** The base URL of the server, with a trailing slash, as Retrofit takes it. */
    val url: String
        get() = "http://127.0.0.1:$port/"

    /** Stops the server; its threads wind down (netty's quiet period) on a thread of their own. */
    fun stop() {
        val io = server ?: return
        server = null
        Thread({ io.stop() }, "backend-stand-in-stop").apply { isDaemon = true }.start()
    }

    /** The account of a JWT this server signed, else of an auth token it handed out. */
    internal fun accountFor(jwt: String?, authToken: String?): BackendData.Account? =
        jwt?.takeIf { it.isNotEmpty() && it != "null" }?.let { token ->
            tokens.verify(token)?.let { claims ->
                val org = claims.string("org")
                val sub = claims.string("sub")
                if (org != null && sub != null) data.account(org, sub) else null
            }
        } ?: authToken?.takeIf { it.isNotEmpty() }?.let { token ->
            data.authTokens[token]?.takeIf { (data.sessionEnds[token] ?: Long.MAX_VALUE) > System.currentTimeMillis() / 1000 }
        }

    /** Serves every request that is not socket.io's with the endpoints. */
    private inner class HttpHandler : SimpleChannelInboundHandler<FullHttpRequest>() {
        override fun channelRead0(ctx: ChannelHandlerContext, request: FullHttpRequest) {
            val uri = URI(request.uri())
            val headers = request.headers().names().associateWith { request.headers().getAll(it) }
            val body = request.content().toString(StandardCharsets.UTF_8)
            val reply = try {
                dispatch(request.method().name().uppercase(), uri.rawPath.orEmpty(), uri.rawQuery, headers, body, ByteBufUtil.getBytes(request.content()))
            } catch (e: ReplyException) {
                e.reply
            } catch (e: Exception) {
                error(500, "INTERNAL_ERROR", e.toString())
            }
            val page = reply.body as? Html
            val content = reply.body as? Content
            val bytes = if (!reply.hasBody) ByteArray(0) else content?.bytes
                ?: (page?.text ?: Json.write(reply.body)).toByteArray(StandardCharsets.UTF_8)
            val response = DefaultFullHttpResponse(
                HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(reply.status), Unpooled.wrappedBuffer(bytes)
            )
            if (reply.hasBody) {
                response.headers().set(HttpHeaderNames.CONTENT_TYPE,
                    content?.contentType ?: if (page != null) "text/html; charset=utf-8" else "application/json; charset=utf-8")
            }
            reply.headers.forEach { (name, value) -> response.headers().set(name, value) }
            HttpUtil.setContentLength(response, bytes.size.toLong())
            val keepAlive = HttpUtil.isKeepAlive(request)
            HttpUtil.setKeepAlive(response, keepAlive)
            val written = ctx.writeAndFlush(response)
            if (!keepAlive) written.addListener(ChannelFutureListener.CLOSE)
        }
    }

    private fun dispatch(
        method: String,
        rawPath: String,
        rawQuery: String?,
        headers: Map<String, List<String>>,
        body: String,
        bodyBytes: ByteArray,
    ): Reply {
        val path = rawPath.trim('/')
        val host = headers.entries.firstOrNull { it.key.equals("Host", ignoreCase = true) }?.value?.firstOrNull()
            ?: "127.0.0.1:$port"
        val organization = organizationFor(host)
            ?: return error(404, "ORGANIZATION_NOT_FOUND", "No organization for the host $host")
        val queryValues = rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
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
            val call = Call(method, path, params, query, headers, body, host, organization, queryValues, bodyBytes)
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

        /** The key under which a socket.io client keeps the account it signed in with. */
        const val ACCOUNT = "account"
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
