package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.webview.JsResponseBuilder;

import org.json.JSONObject;

/** The appeal page asks for the order it appeals: answers with the sign and order status. */
public class AppealHandler extends JsHandlerBase {
    private final String sign;
    private final int orderStatus;

    AppealHandler(String sign, int orderStatus) {
        this.sign = sign;
        this.orderStatus = orderStatus;
    }

    @Override
    public boolean handle(String action, JSONObject param) {
        if (!"getAppealInfo".equals(action)) {
            return false;
        }
        sendResponse(new JsResponseBuilder(action).put("sign", sign).put("order_status", orderStatus));
        return true;
    }

    @Override
    public void onFinish() {
    }
}
