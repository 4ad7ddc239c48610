package com.fendenor.practice.constant;

/**
 * Object storage settings for the uploads. Placeholder: the endpoint points at no real service.
 */
public class StringConstants {

    public static final String endpoint = "https://oss.appserver.example";
    /**
     * Bucket under the endpoint that the uploads are written to.
     */
    public static final String bucketName = "practice-media";
}
