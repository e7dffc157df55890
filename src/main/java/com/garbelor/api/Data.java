package com.garbelor.api;

import m8.a_2;
import m8.c_2;

/**
 * All seven fields are Strings and stay null until set. Nothing here checks them or gives them
 * defaults, so callers need to handle null for each one.
 */
public class Data {
    @c_2("bucket_name")
    @a_2
    private String bucketName;
    @c_2("bucket_path")
    @a_2
    private String bucketPath;
    @c_2("_id")
    @a_2
    private String id;
    @c_2("region")
    @a_2
    private String region;
    @c_2("s3_id")
    @a_2
    private String s3Id;
    @c_2("user_key")
    @a_2
    private String userKey;
    @c_2("user_secret")
    @a_2
    private String userSecret;

    public String getBucketName() {
        return bucketName;
    }

    public String getBucketPath() {
        return bucketPath;
    }

    public String getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public String getS3Id() {
        return s3Id;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setBucketPath(String bucketPath) {
        this.bucketPath = bucketPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setS3Id(String s3Id) {
        this.s3Id = s3Id;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }
}
