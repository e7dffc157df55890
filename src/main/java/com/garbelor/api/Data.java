/*
 * Holds storage-bucket details read from one JSON object. These are a bucket name and path, a
 * record id from the _id key, a region, an s3_id, and a user key and user secret. The accessors
 * only pass the strings through, and each field is null when its key is absent.
 */
package com.garbelor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("bucket_name")
    @Expose
    private String bucketName;
    @SerializedName("bucket_path")
    @Expose
    private String bucketPath;
    /**
     * Gson maps only the key _id, with its leading underscore, to this field; a key named plain id
     * in the reply is ignored.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("s3_id")
    @Expose
    private String s3Id;
    @SerializedName("user_key")
    @Expose
    private String userKey;
    @SerializedName("user_secret")
    @Expose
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
