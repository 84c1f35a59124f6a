// Stands in for the logging SDK's logger (its members keep the names the callers use:
// twohundredsixtyjbssba = debug, twohundredsixtyowtxy = info, twohundredsixtyaqkonoo = warn,
// twohundredsixtyfcesltpms = error).
package com.didi.sdk.logging;

public interface Logger {
    void twohundredsixtyjbssba(String msg);

    void twohundredsixtyowtxy(String msg);

    void twohundredsixtyaqkonoo(String msg);

    void twohundredsixtyfcesltpms(String msg);
}
