package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/** Keeps the params of the order being paid while its pay page is open. */
public class PayParamsStore {

    public static class Holder {
        private static volatile UniversalPayParams params;

        /** Null while no pay page is open. */
        public static UniversalPayParams getParams() {
            return params;
        }

        public static void setParams(UniversalPayParams payParams) {
            params = payParams;
        }
    }
}
