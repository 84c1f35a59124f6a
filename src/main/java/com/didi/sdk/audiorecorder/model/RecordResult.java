/*
 * Holds one recording's ids, file path and times, plus an upload URL that AudioUploader sets on
 * success before it calls its listener.
 */
package com.didi.sdk.audiorecorder.model;

/** One finished recording and, once uploaded, where it went. */
public class RecordResult {
    private final String recordId;
    private final String orderId;
    private final String filePath;
    private final long startTime;
    private final long endTime;
    /**
     * The only mutable field; it stays null until an upload succeeds.
     */
    private String uploadUrl;

    public RecordResult(String recordId, String orderId, String filePath, long startTime, long endTime) {
        this.recordId = recordId;
        this.orderId = orderId;
        this.filePath = filePath;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getRecordId() { return recordId; }

    public String getOrderId() { return orderId; }

    public String getFilePath() { return filePath; }

    public long getStartTime() { return startTime; }

    public long getEndTime() { return endTime; }

    /** Seconds recorded. */
    public long getDuration() { return (endTime - startTime) / 1000; }

    public String getUploadUrl() { return uploadUrl; }

    public void setUploadUrl(String uploadUrl) { this.uploadUrl = uploadUrl; }

    @Override
    public String toString() {
        // Duration truncates, so a record of 59,999 ms prints as 59s. The URL prints as null until
        // upload succeeds.
        return "RecordResult{" + recordId + ", order " + orderId + ", " + filePath + ", " + getDuration() + "s, " + uploadUrl + "}";
    }
}
