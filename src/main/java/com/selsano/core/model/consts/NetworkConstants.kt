/*
 * Builds URLs by filling %s placeholders with String.format. createBaseUrl puts a prefix into the
 * host name, and createS3Url puts a bucket name and an object key into an S3 address.
 */
package com.selsano.core.model.consts

object NetworkConstants {

    private const val DYNAMIC_URL = "https://%s.caresuite.example/"
    const val DEFAULT_URL = "https://preprodapp.caresuite.example/"

    fun createBaseUrl(prefix: String) = String.format(DYNAMIC_URL, prefix)

    private const val S3_URL = "https://%s.s3.amazonaws.com/%s"

    const val PRIVACY_POLICY_URL = "https://caresuite.example/privacy-policy"

    fun createS3Url(bucketName: String, imageKey: String) = String.format(S3_URL, bucketName, imageKey)
}
