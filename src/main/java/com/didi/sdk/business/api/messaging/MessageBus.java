/*
 * Declares a push-messaging service: lifecycle control, readiness and connection queries, listener
 * and callback registration, typed or raw message sending, topic subscription, config lookup and
 * broadcast helpers. Implementations come through the service-provider mechanism marked by the
 * annotation. The interface sets no order among its lifecycle calls; any sequencing rule belongs
 * to the implementation. The nested Cmd interface gathers integer command codes.
 */
package com.didi.sdk.business.api.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TpushListener;
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceProviderInterface
public interface MessageBus {
    void init();

    void connect();

    void start();

    void stop();

    void pause();

    void reset();

    void resume();

    void destroy();

    void setEnabled(boolean enabled);

    void disconnect();

    void release();

    boolean isReady();

    boolean isRunning();

    boolean isConnected();

    void registerTpushListener(TpushListener tpushListener);

    void unregisterTpushListener(TpushListener tpushListener);

    void unregisterDiPushListener(CommonDiPushListener commonDiPushListener);

    void registerDpushListener(DpushListener dpushListener);

    void unregisterDpushListener(DpushListener dpushListener);

    /**
     * Shares the registerDpushListener name with the overload above; Java picks one by the
     * argument's static type, so a value typed as both listener kinds needs a cast.
     */
    void registerDpushListener(CommonDiPushListener commonDiPushListener);

    /**
     * Despite its name, this takes an OnStartPushListener, not an AppInfoProvider.
     */
    void registerAppInfoProvider(OnStartPushListener listener);

    void unregisterAppInfoProvider(OnStartPushListener listener);

    void registerCallback(PushCallback<?> callback);

    void unregisterCallback(PushCallback<?> callback);

    void registerAppInfo(PushConfig info);

    void setLogEnabled(boolean isLogEnabled);

    PushConfig getPushConfig();

    /**
     * Each send method takes its payload in a different form (BinaryMsg, wire Message with int or
     * MsgType, raw bytes) and returns a BigInteger.
     */
    BigInteger sendBinary(int handle, BinaryMsg msg);

    BigInteger sendMessage(int type, Message message);

    BigInteger sendTyped(MsgType type, Message message);

    BigInteger sendBytes(int handle, byte[] bytes);

    void subscribe(String tid);

    String getConfig(Context context, String key);

    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    void sendBroadcast(Intent intent);

    /**
     * Interface fields are implicitly public static final, so each code is a compile-time constant
     * copied into callers; changing one needs callers recompiled. All values are distinct, e.g.
     * pushStop 0x07D0 is 2000, login 2001, pushStart 2002.
     */
    interface Cmd {
        int none = 0;
        int request = 1;
        int ackReply = 2;
        int ready = 3;
        int error = 4;
        int retry = 13;
        int handshake = 0x0072;
        int notify = 0x006F;
        int timeout = 0x012D;
        int ping = 0x0016;
        int close = 0x0023;
        int statusCode = 0x012F;
        int login = 0x07D1;
        int pushStart = 0x07D2;
        int pushStop = 0x07D0;
        int osInfo = 0x0036;
        int ack = 0x081A;
        int sync = 0x0802;
        int dataRequest = 0x0816;
        int tokenRefresh = 0x0818;
        int configAck = 0x0817;
        int syncAck = 0x0819;
        int cityUpdate = 0x080C;
        int phoneBind = 0x0803;
        int logout = 0x0829;
        int keepAlive = 0x081C;
        int dataSync = 0x081B;
        int search = 0x00CA;
        int upload = 0x0CE4;
    }
}
