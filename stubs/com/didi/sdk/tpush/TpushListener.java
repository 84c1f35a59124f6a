// Stands in for the push SDK's topic listener: each message published to a topic the client subscribed to.
package com.didi.sdk.tpush;

public interface TpushListener {
    void onTopicPush(String tid, byte[] body);
}
