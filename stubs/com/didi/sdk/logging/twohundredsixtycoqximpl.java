// Stands in for the logging SDK's logger factory: twohundredsixtydbpvikdz(tag, name) gives a Logger
// writing to android.util.Log under the tag, each line prefixed with the logger's name.
package com.didi.sdk.logging;

import android.util.Log;

public final class twohundredsixtycoqximpl {
    private twohundredsixtycoqximpl() {
    }

    public static Logger twohundredsixtydbpvikdz(final String tag, final String name) {
        return new Logger() {
            @Override
            public void twohundredsixtyjbssba(String msg) {
                Log.d(tag, "[" + name + "] " + msg);
            }

            @Override
            public void twohundredsixtyowtxy(String msg) {
                Log.i(tag, "[" + name + "] " + msg);
            }

            @Override
            public void twohundredsixtyaqkonoo(String msg) {
                Log.w(tag, "[" + name + "] " + msg);
            }

            @Override
            public void twohundredsixtyfcesltpms(String msg) {
                Log.e(tag, "[" + name + "] " + msg);
            }
        };
    }
}
