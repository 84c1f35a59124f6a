/*
 * Request options: the module key, which is only logged, and the update interval in ms (1000 by
 * default).
 */
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocationUpdateOption {
    String moduleKey;
    long interval = 1000;

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }
}
