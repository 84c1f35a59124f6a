package com.didi.payment.base.dispatch;

import android.content.Context;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestSender;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.nio.charset.StandardCharsets;

/**
 * The Loader the app registers (META-INF/services): loads the pay data stored under params from
 * the server. The Payload's key is params; its data is null when the server has none.
 */
@ServiceProvider(service = Loader.class)
public class ServerLoader implements Loader {

    static class DataResponse extends BaseNetResponse {
        String data;
    }

    @Override
    public void load(ResultListener listener) {
        load(null, null, listener);
    }

    @Override
    public void load(Context context, final String params, final ResultListener listener) {
        NetRequest request = new NetRequest.Builder().setApi("pay/data/load").addParam("params", params).build();
        NetRequestSender.getInstance().send(request, new NetRequestCallback<DataResponse>() {
            @Override
            public void onReceiveResponse(String id, DataResponse result) {
                byte[] data = result.data != null ? result.data.getBytes(StandardCharsets.UTF_8) : null;
                listener.onResult(new Payload(params, data));
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                listener.onResult(new Payload(params, null));
            }
        });
    }
}
