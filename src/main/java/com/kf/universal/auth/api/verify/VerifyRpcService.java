package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.twohundredsixtyhpqlydnr;
import com.didichuxing.foundation.net.rpc.http.twohundredsixtydbpvikdz.twohundredsixtyowtxy;
import com.didichuxing.foundation.net.rpc.http.twohundredsixtyjbssba;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.twohundredsixtydbpvikdz_2;
import com.didichuxing.foundation.rpc.annotation.twohundredsixtyekklx;
import com.didichuxing.foundation.rpc.annotation.twohundredsixtyenvumup;
import com.didichuxing.foundation.rpc.annotation.twohundredsixtyfszdwkln;
import com.didichuxing.foundation.rpc.annotation.twohundredsixtyhktqldjkz;
import com.didichuxing.foundation.rpc.annotation.twohundredsixtyrccnvc;
import com.didichuxing.foundation.rpc.annotation.twohundredsixtywcumitgh;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * Type-level settings, including the 30000L value, are shared by every call below. Changing them
 * affects all five endpoints.
 */
@twohundredsixtywcumitgh(twohundredsixtydbpvikdz = 30000L)
public interface VerifyRpcService extends RpcService {
    /**
     * Only this method uses twohundredsixtyhpqlydnr instead of twohundredsixtyjbssba and adds
     * twohundredsixtyekklx on params. Keep both if this method is copied for another call.
     */
    @twohundredsixtyowtxy
    @twohundredsixtyenvumup(twohundredsixtydbpvikdz = com.didichuxing.foundation.gson.twohundredsixtydbpvikdz_2.class)
    @twohundredsixtyhktqldjkz(twohundredsixtydbpvikdz = "/v2/channel/list")
    @twohundredsixtyrccnvc(twohundredsixtydbpvikdz = twohundredsixtyhpqlydnr.class)
    Object getChannelList(@twohundredsixtydbpvikdz_2(twohundredsixtydbpvikdz = "") @twohundredsixtyekklx(twohundredsixtydbpvikdz = "") Map<String, Object> params, @twohundredsixtyfszdwkln(twohundredsixtydbpvikdz = ThreadType.MAIN)
            RpcService.Callback<VerifyBean> callback);

    /**
     * Paths are relative to the base URL chosen in VerifyApiImpl; this one resolves against the
     * pay service base.
     */
    @twohundredsixtyowtxy
    @twohundredsixtyenvumup(twohundredsixtydbpvikdz = com.didichuxing.foundation.gson.twohundredsixtydbpvikdz_2.class)
    @twohundredsixtyhktqldjkz(twohundredsixtydbpvikdz = "/channel/bind")
    @twohundredsixtyrccnvc(twohundredsixtydbpvikdz = twohundredsixtyjbssba.class)
    Object bindChannel(@twohundredsixtydbpvikdz_2(twohundredsixtydbpvikdz = "") Map<String, Object> params, @twohundredsixtyfszdwkln(twohundredsixtydbpvikdz = ThreadType.MAIN)
            RpcService.Callback<BindUrlBean> callback);

    /**
     * There are two verify endpoints: this v2 path serves verifyChannelIdentity and the
     * unversioned one below serves verifyIdentity. Do not swap them.
     */
    @twohundredsixtyowtxy
    @twohundredsixtyenvumup(twohundredsixtydbpvikdz = com.didichuxing.foundation.gson.twohundredsixtydbpvikdz_2.class)
    @twohundredsixtyhktqldjkz(twohundredsixtydbpvikdz = "/v2/channel/identity/verify")
    @twohundredsixtyrccnvc(twohundredsixtydbpvikdz = twohundredsixtyjbssba.class)
    Object verifyChannelIdentity(@twohundredsixtydbpvikdz_2(twohundredsixtydbpvikdz = "") Map<String, Object> params, @twohundredsixtyfszdwkln(twohundredsixtydbpvikdz = ThreadType.MAIN)
            RpcService.Callback<IdentityBean> callback);

    /**
     * As in every method here, the callback carries ThreadType.MAIN; keep it on new methods.
     */
    @twohundredsixtyowtxy
    @twohundredsixtyenvumup(twohundredsixtydbpvikdz = com.didichuxing.foundation.gson.twohundredsixtydbpvikdz_2.class)
    @twohundredsixtyhktqldjkz(twohundredsixtydbpvikdz = "/channel/identity/verify")
    @twohundredsixtyrccnvc(twohundredsixtydbpvikdz = twohundredsixtyjbssba.class)
    Object verifyIdentity(@twohundredsixtydbpvikdz_2(twohundredsixtydbpvikdz = "") Map<String, Object> params, @twohundredsixtyfszdwkln(twohundredsixtydbpvikdz = ThreadType.MAIN)
            RpcService.Callback<IdentityBean> callback);

    /**
     * This is the only call made through commonService, so its path resolves against the common
     * service base URL, not the pay one.
     */
    @twohundredsixtyowtxy
    @twohundredsixtyenvumup(twohundredsixtydbpvikdz = com.didichuxing.foundation.gson.twohundredsixtydbpvikdz_2.class)
    @twohundredsixtyhktqldjkz(twohundredsixtydbpvikdz = "/webapp/platform/oauth2/code2UnionId")
    @twohundredsixtyrccnvc(twohundredsixtydbpvikdz = twohundredsixtyjbssba.class)
    Object getUnionId(@twohundredsixtydbpvikdz_2(twohundredsixtydbpvikdz = "") Map<String, Object> params, @twohundredsixtyfszdwkln(twohundredsixtydbpvikdz = ThreadType.MAIN)
            RpcService.Callback<UnionIdBean> callback);
}
