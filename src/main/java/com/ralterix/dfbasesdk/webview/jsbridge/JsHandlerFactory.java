/*
 * Picks a handler by scene string and falls back to the no-op handler for an unknown or null
 * scene.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

public class JsHandlerFactory {

    public static JsHandler create(String scene, String sign, int orderStatus, String url) {
        final JsHandler handler;
        if ("scene_appeal".equals(scene)) {
            handler = new AppealHandler(sign, orderStatus);
        } else if ("scene_sign_face_agreement".equals(scene)) {

            // In this branch url must not be null; VA mode is on whenever "va=1" occurs anywhere
            // in the url.
            final boolean vaEnabled = url.contains("va=1");
            handler = new SignFaceAgreementHandler(vaEnabled);
        } else {
            handler = new NoOpJsHandler();
        }

        return handler;
    }
}
