// Stand-in for the safety SDK's callback told when its own audio recording has finished.
package com.didi.safety.onesdk;

public interface AudioFinishCallback {
    void onFinish();
}
