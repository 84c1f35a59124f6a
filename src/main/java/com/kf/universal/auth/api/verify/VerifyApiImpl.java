/*
 * Implements VerifyApi by turning each call's arguments into a string-keyed HashMap and passing
 * it, with the caller's callback, to a VerifyRpcService proxy. The constructor builds two proxies
 * from the same interface but with different base URLs. getUnionId uses commonService, and every
 * other call uses verifyRpcService. In the channel-list request, public parameters from ParamUtils
 * are merged at the top level. For bind and both identity checks they are nested under publicParam
 * instead. Ints and booleans are sent as their String.valueOf text.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.ParamUtils;

import java.util.HashMap;

public class VerifyApiImpl implements VerifyApi {

    public static final String PARAMS_KEY          = "params";
    public static final String OPEN_KEY_FIELD          = "open_key";
    /**
     * The three OP_TYPE values (1, 2, 3) pick which field verifyIdentity fills with opValue:
     * open_id, auth_code or open_key.
     */
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final String TOKEN_KEY           = "token";
    public static final String BUSINESS_CHANNEL_LIST_KEY = "businessChannelList";
    public static final String CODE_KEY = "code";
    public static final String PRICE_KEY = "price";
    public static final String CHANNEL_ID_KEY = "channel_id";
    public static final String UNIFIED_PRODUCT_ID_KEY = "unifiedProductId";
    public static final String SOURCE_KEY = "source";
    public static final String APP_ID_KEY = "app_id";
    public static final String OP_TYPE_KEY = "op_type";
    public static final int OP_TYPE_OPEN_ID = 1;
    public static final String AUTH_CODE_KEY = "auth_code";
    public static final String CALLER_KEY = "caller";
    public static final String APP_SOURCE_KEY = "appSource";
    public static final String PUBLIC_PARAM_KEY = "publicParam";
    public static final int OP_TYPE_OPEN_KEY = 3;
    public static final String OPEN_ID_KEY = "open_id";
    /**
     * Both proxies are made once per instance and reused for every request; context is kept for
     * the ParamUtils lookups each request makes.
     */
    private VerifyRpcService verifyRpcService;
    private VerifyRpcService commonService;
    private Context context;

    public VerifyApiImpl(Context context) {
        this.context = context;
        // Request paths such as /channel/bind and /v2/channel/list are resolved against this base.
        verifyRpcService = new RpcServiceFactory(context).newRpcService(VerifyRpcService.class,
                                                                                           "https://pay.service.example/web_wallet/passenger/pay");
        // Only getUnionId goes through this proxy.
        commonService = new RpcServiceFactory(context).newRpcService(VerifyRpcService.class,
                                                                                        "https://common.service.example");
    }

    /**
     * Called anew by each request method rather than cached in a field.
     */
    private HashMap<String, Object> buildPublicParams() {
        return ParamUtils.getPublicParams(context);
    }

    @Override
    public void getChannelList(RpcService.Callback<VerifyBean> callBack) {
        // Sends unifiedProductId "0", scene "false" and displayOpenChannel "0", with null token
        // and appSource.
        getChannelList(null, null, 0, false, 0, callBack);
    }

    @Override
    public void getChannelList(String appSource, String token, int unifiedProductId, boolean scene,
                               int displayOpenChannel, RpcService.Callback<VerifyBean> callBack) {
        // The request keys are written into the public-parameter map itself, so they sit beside
        // the public parameters and replace any entry with the same key.
        HashMap<String, Object> params = buildPublicParams();
        params.put(TOKEN_KEY, token);
        params.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));
        params.put(APP_SOURCE_KEY, appSource);
        // For example, scene true goes out as "true" and displayOpenChannel 1 as "1".
        params.put("scene", String.valueOf(scene));
        params.put("displayOpenChannel", String.valueOf(displayOpenChannel));
        verifyRpcService.getChannelList(params, callBack);
    }

    @Override
    public void bindChannel(int type, String token, RpcService.Callback<BindUrlBean> callBack) {
        // Starts from an empty map so the public parameters stay nested under publicParam instead
        // of merged.
        HashMap<String, Object> params = new HashMap<>();
        params.put(TOKEN_KEY, token);
        // The type argument is sent as channel_id, so type 5 becomes "5".
        params.put(CHANNEL_ID_KEY, String.valueOf(type));
        params.put(PUBLIC_PARAM_KEY, buildPublicParams());
        verifyRpcService.bindChannel(params, callBack);
    }

    @Override
    public void verifyIdentity(int type, String token, int unifiedProductId, int opType, String opValue, RpcService.Callback<IdentityBean> callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TOKEN_KEY, token);
        params.put(CHANNEL_ID_KEY, String.valueOf(type));
        params.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));
        // Stays empty for any op type other than 1, 2 or 3, and then neither op_type nor the value
        // is sent. For example, opType 2 sends op_type "2" and auth_code = opValue.
        String field = "";
        switch (opType) {
            case VerifyApiImpl.OP_TYPE_OPEN_ID:
                field = OPEN_ID_KEY;
                break;
            case VerifyApiImpl.OP_TYPE_AUTH_CODE:
                field = AUTH_CODE_KEY;
                break;
            case VerifyApiImpl.OP_TYPE_OPEN_KEY:
                field = OPEN_KEY_FIELD;
                break;
        }
        if (!TextUtils.isEmpty(field)) {
            // opValue is stored as given, so a null opValue still adds the key with a null value.
            params.put(OP_TYPE_KEY, String.valueOf(opType));
            params.put(field, opValue);
        }
        params.put(PUBLIC_PARAM_KEY, buildPublicParams());
        verifyRpcService.verifyIdentity(params, callBack);
    }

    @Override
    public void verifyChannelIdentity(int channelId, int unifiedProductId, RpcService.Callback<IdentityBean> callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The token comes from ParamUtils under "token", not from the caller as in verifyIdentity.
        params.put(TOKEN_KEY, ParamUtils.getParam(context, "token"));
        params.put(CHANNEL_ID_KEY, String.valueOf(channelId));
        params.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));
        params.put(PUBLIC_PARAM_KEY, buildPublicParams());
        verifyRpcService.verifyChannelIdentity(params, callBack);
    }

    @Override
    public void getUnionId(String appId, String code, RpcService.Callback<UnionIdBean> callback) {
        HashMap<String,Object> params = new HashMap<>();
        // These literal keys match CODE_KEY, SOURCE_KEY, CALLER_KEY and APP_ID_KEY; source and
        // caller are fixed, and only code and app id vary per call.
        params.put("code", code);
        params.put("source", "weixin_mini");
        params.put("caller", "pay_verify");
        params.put("app_id", appId);
        commonService.getUnionId(params, callback);
    }
}
