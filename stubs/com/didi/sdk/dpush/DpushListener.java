// Stands in for the push SDK's listener of its channel: each message the push server sends, with its type.
package com.didi.sdk.dpush;

public interface DpushListener {
    void onPush(int type, byte[] body);
}
