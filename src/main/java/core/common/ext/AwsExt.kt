package core.common.ext

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.selsano.core.model.dto.auth.AwsConfiguration

/**
 * Returns a presigned URL for key in this bucket, with the region fixed to US East 1 and a new
 * client built on every call.
 */
fun AwsConfiguration.getAwsImageUrl(key: String): String {
    val region = Region.getRegion(Regions.US_EAST_1)
    val credentials = BasicAWSCredentials(accessKeyId, secretAccessKey)

    val s3Client = AmazonS3Client(credentials, region)
    // The S3 setting (system property "s3Endpoint", e.g. http://127.0.0.1:8080) points the client at
    // a local server, as the "localHostAddress" setting does the network services.
    System.getProperty("s3Endpoint")?.let {
        s3Client.setEndpoint(it)
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
    }
    return s3Client.generatePresignedUrl(GeneratePresignedUrlRequest(bucket, key)).toString()
}
