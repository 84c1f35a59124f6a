package com.ralterix.dfbasesdk.webview;

/** Posted when the face-agreement step is done, so the web page can close. */
public class SignFaceDoneEvent {
}
