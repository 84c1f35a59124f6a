/*
 * Declares the HTTP endpoints from which the RPC framework builds a proxy. Each method POSTs its
 * params map, serialized with Gson, to its @Path under the base URL given when the proxy is
 * created. The deserialized response bean is delivered to the callback on the main thread.
 * VerifyApiImpl ignores the returned Object.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.Post;
import com.didichuxing.foundation.net.rpc.http.HttpDeserializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Name;
import com.didichuxing.foundation.rpc.annotation.twohundredsixtyekklx;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * Every call through this interface times out after 30000 ms, that is 30 seconds.
 */
@Timeout(30000L)
public interface VerifyRpcService extends RpcService {
    /**
     * Only this method uses GsonDeserializer instead of HttpDeserializer and adds
     * twohundredsixtyekklx on params. Keep both if this method is copied for another call.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Path("/v2/channel/list")
    @Deserialization(GsonDeserializer.class)
    Object getChannelList(@Name("") @twohundredsixtyekklx("") Map<String, Object> params, @TargetThread(ThreadType.MAIN)
            RpcService.Callback<VerifyBean> callback);

    /**
     * Serves VerifyApiImpl.bindChannel, whose map holds token, channel_id and nested publicParam.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Path("/channel/bind")
    @Deserialization(HttpDeserializer.class)
    Object bindChannel(@Name("") Map<String, Object> params, @TargetThread(ThreadType.MAIN)
            RpcService.Callback<BindUrlBean> callback);

    /**
     * Used by verifyChannelIdentity; differs from verifyIdentity only by the /v2 prefix in its
     * path.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Path("/v2/channel/identity/verify")
    @Deserialization(HttpDeserializer.class)
    Object verifyChannelIdentity(@Name("") Map<String, Object> params, @TargetThread(ThreadType.MAIN)
            RpcService.Callback<IdentityBean> callback);

    /**
     * Receives token, channel_id, unifiedProductId, an optional op_type with its matching field,
     * and publicParam from VerifyApiImpl.verifyIdentity.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Path("/channel/identity/verify")
    @Deserialization(HttpDeserializer.class)
    Object verifyIdentity(@Name("") Map<String, Object> params, @TargetThread(ThreadType.MAIN)
            RpcService.Callback<IdentityBean> callback);

    /**
     * Reached only through commonService, so this path resolves against that proxy's base URL
     * rather than the one the other methods use.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Path("/webapp/platform/oauth2/code2UnionId")
    @Deserialization(HttpDeserializer.class)
    Object getUnionId(@Name("") Map<String, Object> params, @TargetThread(ThreadType.MAIN)
            RpcService.Callback<UnionIdBean> callback);
}
