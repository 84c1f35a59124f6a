/*
 * Declares the verification calls: listing usable channels, binding a channel account, checking a
 * channel identity, and exchanging a code for a union id. Each call returns nothing and reports
 * its result later through an RpcService.Callback typed to its response bean.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface VerifyApi {

    /**
     * 查询可用渠道列表
     * path /v2/channel/list
     */
    void getChannelList(RpcService.Callback<VerifyBean> callBack);

    /**
     * Full form of the channel list query; the one-argument overload in VerifyApiImpl calls this
     * with null strings, zeros and false.
     */
    void getChannelList(String appSource, String token, int unifiedProductId, boolean scene, int displayOpenChannel, RpcService.Callback<VerifyBean> callBack);

    /**
     * 绑定渠道账户
     * path /channel/bind
     */
    void bindChannel(int type, String token, RpcService.Callback<BindUrlBean> callBack);

    /**
     * 校验渠道账户
     * path /channel/identity/verify
     */
    void verifyIdentity(int type, String token, int unifiedProductId, int opType, String opValue, RpcService.Callback<IdentityBean> callBack);

    /**
     * Takes no token: VerifyApiImpl reads it from ParamUtils itself.
     */
    void verifyChannelIdentity(int channelId, int unifiedProductId, RpcService.Callback<IdentityBean> callBack);

    /**
     * Sent by VerifyApiImpl to a different base address than the other calls.
     */
    void getUnionId(String appId, String code, RpcService.Callback<UnionIdBean> callback);
}
