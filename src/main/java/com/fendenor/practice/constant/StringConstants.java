package com.fendenor.practice.constant;

/**
 * Object storage settings for the uploads. Placeholders: the endpoint points at no real service
 * and the access key pair is no real account.
 */
public class StringConstants {

    public static final String endpoint = "https://oss.appserver.example";
    public static final String bucketName = "practice-media";
    public static final String accessKeyId = "placeholder-access-key-id";
    public static final String accessKeySecret = "placeholder-access-key-secret";
}
