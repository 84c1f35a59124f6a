/*
 * Mutable pair of a string key and a byte array, handed to ResultListener.onResult.
 */
package com.didi.payment.base.dispatch;

public class Payload {
    private String key;
    private byte[] data;
    public Payload(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the stored array itself, so writes through it change this Payload.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Leaves both key and data null.
     */
    public Payload() {
    }
}
