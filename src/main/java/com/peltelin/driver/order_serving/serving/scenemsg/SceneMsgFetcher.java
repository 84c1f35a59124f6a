/*
 * Fetches message box data for one order and scene type, by building a request inside a task given
 * to ThreadUtils.execute and passing the caller's callback to HttpRequester.
 */
package com.peltelin.driver.order_serving.serving.scenemsg;

import com.didi.sdk.business.api.DriverInfoProvider;
import com.didi.sdk.foundation.net.HttpRequester;
import com.didi.sdk.foundation.net.Request;
import com.didi.sdk.foundation.net.ResponseCallback;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.peltelin.driver.order_serving.serving.model.MsgBoxData;

public class SceneMsgFetcher {

    /**
     * Handed to setThreadType on every request; the public constructor uses MAIN.
     */
    private final ThreadType threadType;

    public SceneMsgFetcher() {
        this(ThreadType.MAIN);
    }

    SceneMsgFetcher(ThreadType threadType) {
        this.threadType = threadType;
    }

    /**
     * Returns at once, and the outcome reaches the caller only through callback.
     */
    public void fetchSceneMsg(final int sceneType, final String orderId, final ResponseCallback<MsgBoxData> callback) {

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .setApi("dGetSceneMsg/index")
                        .setThreadType(threadType)
                        .addParam("oid", orderId)
                        .addParam("type", Integer.valueOf(sceneType))
                        .addParam("city_id", DriverInfoProvider.getInstance().getCityId())
                        .build();

                HttpRequester.getInstance().send(request, callback);
            }
        });
    }

}
