/*
 * Declares the signing flow's two callback contracts: SignView is the host screen the flow drives
 * (opening pages, showing status, errors and toasts, dismissing or finishing with a URL), and
 * SignResultListener receives outcomes as status codes, errors, sign or auto-pay success and close
 * events.
 */
package com.didi.payment.sign.callback;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignError;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignCallback {

    interface SignView {

        Context getContext();

        FragmentActivity getActivity();

        void openPage(String url);

        void showStatus(SignStatus desc);

        void showError(String msg);

        void dismiss();

        void finishWith(String url);

        void showToast(String msg, boolean error);

        void showToast(String msg);
    }

    interface SignResultListener {

        void onStatus(int desc);

        /**
         * Errors arrive either as a SignError object or, through the next overload, as a bare int
         * code.
         */
        void onError(SignError error);

        void onError(int code);

        void onSignSuccess(SignInfo signInfo, int page);

        void onClose(int closeType);

        void onAutoPaySuccess(AutoPayInfo autoPayInfo, boolean transferSign);

    }
}
