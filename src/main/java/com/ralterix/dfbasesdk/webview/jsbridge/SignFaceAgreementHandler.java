/*
 * Handles the signFaceAgreement action by posting three events on the event bus: the built JS
 * response, an agreement event carrying the agree value, and a done event. onFinish posts an
 * agreement event with no argument unless VA mode is on. The class implements JsHandler directly,
 * so responses go over the bus rather than through sendResponse.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.event.SignFaceAgreementEvent;
import com.ralterix.dfbasesdk.utils.EventBus;
import com.ralterix.dfbasesdk.webview.JsResponseBuilder;
import com.ralterix.dfbasesdk.webview.SignFaceDoneEvent;

import org.json.JSONObject;

public class SignFaceAgreementHandler implements JsHandler {

    // if has VA mode, onFinish will not send event to  EventBus
    private final boolean vaEnabled;

    /**
     * @param vaEnabled if has VA mode
     */
    SignFaceAgreementHandler(boolean vaEnabled) {
        this.vaEnabled = vaEnabled;
    }

    @Override
    public boolean handle(String action, JSONObject param) {
        // A null action makes the string switch throw NullPointerException; any other unknown
        // action returns false.
        switch (action) {
            case "signFaceAgreement":
                // optInt gives 0 when "agree" is missing or not numeric, and param must not be
                // null.
                final int agree = param.optInt("agree");

                JsResponseBuilder builder = new JsResponseBuilder(action)
                        .put("agree", agree);
                EventBus.post(builder.build());
                EventBus.post(new SignFaceAgreementEvent(agree));

                EventBus.post(new SignFaceDoneEvent());

                return true;
            default:
                return false;
        }
    }

    @Override
    public void onFinish() {
        if (!vaEnabled) {
            EventBus.post(new SignFaceAgreementEvent());
        }
    }
}
