/*
 * Holds one resource entry for the update flow, mapped from JSON by fastjson through the name in
 * each JSONField annotation. Each entry carries a file name, version, MD5, download URL, and a
 * filter code with its reason. It is a plain mutable bean with getters and setters and applies no
 * checks to any value.
 */
package com.xiaomi.zalneza.update.lib;

import com.alibaba.fastjson.annotation.JSONField;

public class ResourceUpdateItem {
    /**
     * Each annotation name equals its Java field name, so the JSON keys are exactly these strings.
     */
    @JSONField(name = "fileName")
    private String fileName;

    /**
     * A primitive int, so if the key is absent the field keeps Java's default of 0; filterCode
     * behaves the same way.
     */
    @JSONField(name = "fileVersion")
    private int fileVersion;

    @JSONField(name = "fileMD5")
    private String fileMD5;

    @JSONField(name = "url")
    private String url;

    @JSONField(name = "filterCode")
    private int filterCode;

    @JSONField(name = "filterReason")
    private String filterReason;


    public String getFileName() {
        return fileName;
    }

    /**
     * Despite the parameter name, this sets fileName.
     */
    public void setFileName(String resourceKey) {
        this.fileName = resourceKey;
    }

    public int getFileVersion() {
        return fileVersion;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String md5) {
        this.fileMD5 = md5;
    }

    public void setFileVersion(int fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFilterCode() {
        return filterCode;
    }

    public void setFilterCode(int filterCode) {
        this.filterCode = filterCode;
    }

    public String getFilterReason() {
        return filterReason;
    }

    public void setFilterReason(String filterReason) {
        this.filterReason = filterReason;
    }

    @Override
    public String toString() {
        // The text leaves out fileMD5 and quotes every value, including the integers, so a version
        // of 3 prints as fileVersion = '3'.
        return "ResourceUpdateItem {" +
                "fileName = '" + fileName + '\'' +
                ",fileVersion = '" + fileVersion + '\'' +
                ",url = '" + url + '\'' +
                ",filterCode = '" + filterCode + '\'' +
                ",filterReason = '" + filterReason + '\'' +
                '}';
    }
}
