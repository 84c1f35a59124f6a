package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.holder.ExtrasHolder;
import com.kf.universal.base.holder.ParamsHolder;

import java.util.HashMap;

/** The public params of pay requests: what the host registered through ProviderManager. */
public class ParamUtils {

    /** The host's params plus its common info (which carries "token"); empty while it registered none. */
    public static HashMap<String, Object> getPublicParams(Context context) {
        HashMap<String, Object> result = new HashMap<>();
        if (ParamsHolder.getInstance() != null) {
            result.putAll(ParamsHolder.getInstance().getParams());
        }
        if (ExtrasHolder.getProvider() != null) {
            result.putAll(ExtrasHolder.getProvider().getExtras(context));
        }
        return result;
    }

    public static Object getParam(Context context, String key) {
        return getPublicParams(context).get(key);
    }
}
