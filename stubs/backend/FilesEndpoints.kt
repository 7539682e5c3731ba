package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the cloud file store (S3)
// where the app's S3 client puts photos (an expense's receipts, a visit's photo update, a form's image
// answer) and from which the app loads the images it shows. When the system property s3Endpoint names this
// server, the client sends them here instead of to the cloud: it addresses the bucket in the path (as it
// does for a host given by IP address), so a PUT of /{bucket}/users/{userId}/media/images/{folder}/{file}
// stores the object (its content decoded from aws-chunked when the client signs it in chunks) and answers
// its ETag, the hex MD5 of the content, which the client checks against what it sent. A GET of
// /{bucket}/{key} (a bucket of the seed's organizations), with or without the query of a URL that the app's
// S3 client signed, answers the object with its content type; one the store lacks is a 404.
//
// Seed key "files": the objects held from the start, "bucket/key" to the path of a file beside the seed
// (stubs/backend-files/: placeholder PNGs of one colour each): the family's photo updates ("url": their
// key) and the medications' images (their keys in the organization's bucket, which
// api/mobile/medications/images answers as URLs on this server: fileUrl).

import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest

class StoredFile(val bytes: ByteArray, val contentType: String?)

/** The objects the file store holds, by "bucket/key": at first the seed's files. */
fun BackendServer.files(): MutableMap<String, StoredFile> = data.area("files") {
    data.seed["files"].asObject().orEmpty().mapValuesTo(LinkedHashMap<String, StoredFile>()) { (_, path) ->
        StoredFile(File(data.folder, path as String).readBytes(), null)
    }
}

/** The bucket of the organization's files (its configuration's awsConfiguration). */
private fun bucket(organization: BackendData.Organization): String? =
    organization.configuration["awsConfiguration"].asObject()?.string("bucket")

/** The URL, on this server as the call addressed it, of the object [key] in the bucket of the call's organization. */
fun BackendServer.fileUrl(call: BackendServer.Call, key: String): String = "http://${call.host}/${bucket(call.organization)}/$key"

/** The content of an aws-chunked body: each chunk is "size-in-hex;chunk-signature=...\r\n", its bytes, "\r\n". */
private fun decodeAwsChunked(body: ByteArray): ByteArray {
    val out = ByteArrayOutputStream()
    var at = 0
    while (at < body.size) {
        var lineEnd = at
        while (lineEnd + 1 < body.size && !(body[lineEnd] == '\r'.code.toByte() && body[lineEnd + 1] == '\n'.code.toByte())) lineEnd++
        val size = String(body, at, lineEnd - at, Charsets.US_ASCII).substringBefore(';').trim().toInt(16)
        if (size == 0) break
        out.write(body, lineEnd + 2, size)
        at = lineEnd + 2 + size + 2
    }
    return out.toByteArray()
}

internal fun BackendServer.installFilesEndpoints() {
    val path = "{bucket}/users/{userId}/media/images/{folder}/{file}"
    fun key(call: BackendServer.Call) = call.pathParams.let { "${it["bucket"]}/users/${it["userId"]}/media/images/${it["folder"]}/${it["file"]}" }

    route("PUT", path) { call ->
        val chunked = call.header("Content-Encoding")?.contains("aws-chunked") == true ||
            call.header("x-amz-content-sha256")?.startsWith("STREAMING-") == true
        val bytes = if (chunked) decodeAwsChunked(call.bodyBytes) else call.bodyBytes
        files()[key(call)] = StoredFile(bytes, call.header("Content-Type"))
        val etag = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        BackendServer.Reply(200, headers = mapOf("ETag" to "\"$etag\""))
    }

    route("DELETE", path) { call ->
        files().remove(key(call))
        BackendServer.Reply(204)
    }

    for (bucket in data.organizations.mapNotNull(::bucket).distinct()) {
        route("GET", "$bucket/{key...}") { call ->
            val key = call.pathParams["key"]
            val file = files()["$bucket/$key"] ?: return@route BackendServer.error(404, "NoSuchKey", "The file store holds no $bucket/$key")
            val type = file.contentType ?: when (key?.substringAfterLast('.')?.lowercase()) {
                "png" -> "image/png"
                "jpg", "jpeg" -> "image/jpeg"
                else -> "application/octet-stream"
            }
            BackendServer.ok(BackendServer.Content(file.bytes, type))
        }
    }
}
