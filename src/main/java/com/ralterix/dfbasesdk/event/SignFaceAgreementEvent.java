package com.ralterix.dfbasesdk.event;

/** The face-agreement page's answer; NO_ANSWER when the page closed without one. */
public class SignFaceAgreementEvent {
    public static final int NO_ANSWER = -1;

    public final int agree;

    public SignFaceAgreementEvent(int agree) {
        this.agree = agree;
    }

    public SignFaceAgreementEvent() {
        this(NO_ANSWER);
    }
}
