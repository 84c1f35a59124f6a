/*
 * Translates result codes into one reporting code space through two stateless static methods.
 * toChannelCode checks a TSM code against an if-else chain of the string constants declared here,
 * case-sensitively, and toSdkCode does the same for a few third-party SDK code names, ignoring
 * case. In each chain the first matching branch wins and the result is built from literals, so
 * nothing is shared between calls and they can be made in any order. Both methods return an empty
 * string for their success code and a fixed base code for null or empty input. Any other input
 * gets either a mapped code or the input itself behind a one-character prefix.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResponseCodeMapper {
    /**
     * These constants hold raw code strings, and only their values matter for a match. Most of
     * them are not tested by either method below.
     */
    public final static String CODE_0012 = "0012";
    public final static String CODE_0013 = "0013";
    public final static String CODE_0014 = "0014";
    public final static String CODE_0015 = "0015";
    public final static String CODE_0016 = "0016";
    public final static String CODE_0017 = "0017";
    public final static String CODE_0018 = "0018";
    public final static String CODE_0019 = "0019";
    public final static String CODE_0020 = "0020";
    public final static String CODE_0021 = "0021";
    public final static String CODE_0022 = "0022";
    public final static String CODE_0023 = "0023";
    public final static String CODE_0024 = "0024";
    public final static String CODE_0025 = "0025";
    public final static String CODE_0026 = "0026";
    public final static String CODE_0027 = "0027";
    public final static String CODE_0028 = "0028";
    public final static String CODE_0029 = "0029";
    public final static String CODE_0030 = "0030";
    public final static String CODE_0031 = "0031";
    public final static String CODE_0032 = "0032";
    public final static String CODE_0033 = "0033";
    public final static String CODE_0034 = "0034";
    public final static String CODE_0035 = "0035";
    public final static String CODE_0036 = "0036";
    public final static String CODE_0040 = "0040";
    public final static String CODE_10053 = "10053";
    public final static String CODE_0041 = "0041";
    public final static String CODE_0042 = "0042";
    public final static String CODE_0043 = "0043";
    public final static String CODE_0044 = "0044";
    public final static String CODE_0045 = "0045";
    public final static String CODE_0046 = "0046";

    public final static String CODE_0047 = "0047";

    public final static String CODE_0048 = "0048";

    public final static String CODE_0049 = "0049";

    public final static String CODE_0050 = "0050";
    public final static String CODE_0051 = "0051";
    public final static String CODE_0052 = "0052";
    public final static String CODE_0053 = "0053";
    public final static String CODE_0054 = "0054";
    public final static String CODE_0055 = "0055";
    public final static String CODE_0056 = "0056";
    public final static String CODE_1003 = "1003";
    /**
     * ALT_CODE_10000 through ALT_CODE_10004 hold the same strings as CODE_10000 through
     * CODE_10004, so either name compares equal to the same input.
     */
    public final static String ALT_CODE_10000 = "10000";
    public final static String ALT_CODE_10001 = "10001";
    public final static String ALT_CODE_10002 = "10002";
    public final static String ALT_CODE_10003 = "10003";
    public final static String ALT_CODE_10004 = "10004";
    public final static String CODE_10054 = "10054";
    public final static String CODE_10055 = "10055";
    public final static String CODE_10056 = "10056";
    public final static String CODE_10057 = "10057";
    public final static String CODE_10058 = "10058";
    public final static String CODE_10059 = "10059";
    public final static String CODE_10060 = "10060";
    public final static String CODE_10061 = "10061";

    /**
     * The single-digit codes are different strings from the four-digit ones: "0" does not equal
     * CODE_0000, so toChannelCode("0") falls through to the fallback and returns "10".
     */
    public final static String CODE_0 = "0";
    public final static String CODE_1 = "1";
    public final static String CODE_2 = "2";
    public final static String CODE_3 = "3";
    public final static String CODE_4 = "4";
    public final static String CODE_0000 = "0000";
    public final static String CODE_0001 = "0001";
    public final static String CODE_0002 = "0002";
    public final static String CODE_0003 = "0003";
    public final static String CODE_0004 = "0004";
    public final static String CODE_0005 = "0005";
    public final static String CODE_10025 = "10025";
    public final static String CODE_10048 = "10048";
    public final static String CODE_10006 = "10006";
    public final static String CODE_10015 = "10015";
    public final static String CODE_10028 = "10028";
    public final static String CODE_10040 = "10040";
    public final static String CODE_10031 = "10031";
    public final static String CODE_10036 = "10036";
    public final static String CODE_10017 = "10017";
    public final static String CODE_10000 = "10000";
    public final static String CODE_10047 = "10047";
    public final static String CODE_10041 = "10041";
    public final static String CODE_10007 = "10007";
    public final static String CODE_10001 = "10001";
    public final static String CODE_10039 = "10039";
    public final static String CODE_10008 = "10008";
    public final static String CODE_10037 = "10037";
    public final static String CODE_10032 = "10032";
    public final static String CODE_10043 = "10043";
    public final static String CODE_10010 = "10010";
    public final static String CODE_10029 = "10029";
    public final static String CODE_10049 = "10049";
    public final static String CODE_10005 = "10005";
    public final static String CODE_10003 = "10003";
    public final static String CODE_10034 = "10034";
    public final static String CODE_10042 = "10042";
    public final static String CODE_10023 = "10023";
    public final static String CODE_10002 = "10002";
    public final static String CODE_10012 = "10012";
    public final static String CODE_10016 = "10016";
    public final static String CODE_10014 = "10014";
    public final static String CODE_10033 = "10033";
    public final static String CODE_10024 = "10024";
    public final static String CODE_10030 = "10030";
    public final static String CODE_10027 = "10027";
    public final static String CODE_10004 = "10004";
    public final static String CODE_10022 = "10022";
    public final static String CODE_10019 = "10019";
    public final static String CODE_10009 = "10009";
    public final static String CODE_10020 = "10020";
    public final static String CODE_10050 = "10050";

    public final static String CODE_10026 = "10026";

    public final static String CODE_10011 = "10011";

    public final static String CODE_10044 = "10044";

    public final static String CODE_10038 = "10038";

    public final static String CODE_10035 = "10035";

    public final static String CODE_10018 = "10018";

    public final static String CODE_10021 = "10021";

    public final static String CODE_10013 = "10013";

    public final static String CODE_10052 = "10052";

    public final static String CODE_0006 = "0006";
    public final static String CODE_0007 = "0007";
    public final static String CODE_0008 = "0008";
    public final static String CODE_0009 = "0009";
    public final static String CODE_0010 = "0010";
    public final static String CODE_0011 = "0011";


    // Maps a TSM result code to a channel code: "" on success, "00000" for empty input, else "1" + code if unmapped.
    public static String toChannelCode(String tsmCode) {
        // Starts at the empty-input result, so the early return below yields "00000" without
        // entering the chain.
        String ret = "00000";

        // TextUtils.isEmpty is true for both null and a zero-length string. A blank string such as
        // " " is not empty, so it reaches the fallback and becomes "1 ".
        boolean valid = !TextUtils.isEmpty(tsmCode);
        if (!valid) return ret;

        // Success maps to an empty string rather than a zero code, which keeps it apart from
        // "00000", the answer for missing input.
        if (CODE_0000.equals(tsmCode)) {
            ret = "";
        } else if (CODE_10001.equals(tsmCode)) {
            ret = "00001";
        } else if (CODE_10017.equals(tsmCode)) {
            ret = "00004";
        } else if (CODE_10019.equals(tsmCode)) {
            ret = "00005";
        } else if (CODE_10022.equals(tsmCode)) {
            ret = "00006";
        } else if (CODE_10023.equals(tsmCode)) {
            ret = "00007";
        } else if (CODE_10018.equals(tsmCode)) {
            ret = "00008";
        } else if (CODE_10024.equals(tsmCode)) {
            ret = "00009";
        } else if (CODE_10021.equals(tsmCode)) {
            ret = "00010";
        } else if (CODE_10020.equals(tsmCode)) {
            ret = "00011";
        } else if (CODE_10028.equals(tsmCode)) {
            ret = "00012";
        } else if (CODE_10004.equals(tsmCode)) {
            ret = "00001";
        } else if (CODE_10010.equals(tsmCode)) {
            ret = "00001";
        } else if (CODE_10016.equals(tsmCode)) {
            ret = "00001";
        } else if (CODE_10027.equals(tsmCode)) {
            ret = "00033";
        } else if (CODE_10029.equals(tsmCode)) {
            ret = "00023";
        } else if (CODE_10030.equals(tsmCode)) {
            ret = "00024";
        } else if (CODE_10031.equals(tsmCode)) {
            ret = "00035";
        } else if (CODE_10032.equals(tsmCode)) {
            ret = "00025";
        } else if (CODE_10033.equals(tsmCode)) {
            ret = "00034";
        } else if (CODE_10034.equals(tsmCode)) {
            ret = "00029";
        } else if (CODE_10035.equals(tsmCode)) {
            ret = "00030";
        } else if (CODE_10036.equals(tsmCode)) {
            ret = "00032";
        } else if (CODE_10037.equals(tsmCode)) {
            ret = "00026";
        } else if (CODE_10038.equals(tsmCode)) {
            ret = "00027";
        } else if (CODE_10039.equals(tsmCode)) {
            ret = "00028";
        } else if (CODE_10040.equals(tsmCode)) {
            ret = "00036";
        } else if (CODE_10042.equals(tsmCode)) {
            ret = "00054";
        } else if (CODE_0045.equals(tsmCode)) {
            ret = "00046";
        } else if (CODE_10052.equals(tsmCode)) {
            ret = "00053";
        } else if (CODE_10048.equals(tsmCode)) {
            ret = "00048";
        } else if ("10046".equals(tsmCode)) {
            ret = "00049";
        } else if (CODE_10047.equals(tsmCode)) {
            ret = "00047";
        } else if (CODE_10049.equals(tsmCode)) {
            ret = "00051";
        } else if (CODE_10050.equals(tsmCode)) {
            ret = "00052";
        } else if ("10051".equals(tsmCode)) {
            ret = "00050";
        } else {
            // Adding the char '1' to a String concatenates, so an unmapped code keeps its text
            // behind a 1. For example, "10041" becomes "110041" and "1003" becomes "11003".
            ret = '1' + tsmCode;
        }
        return ret;
    }

    // Maps a third-party SDK result code: "" on success, "20000" for empty input, else "2" + code if unmapped.
    public static String toSdkCode(String tsmCode) {
        // Base code for null or empty input. Mapped SDK codes and the fallback also begin with 2,
        // while success alone yields an empty string.
        String ret = "20000";

        boolean valid = !TextUtils.isEmpty(tsmCode);
        if (!valid) return ret;

        // The success code here is six zeros, not CODE_0000. So "0000" is not success for this
        // method: it falls through and comes back as "20000", the same value as the empty-input
        // result.
        if ("000000".equalsIgnoreCase(tsmCode)) {
            ret = "";
        } else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(tsmCode)) {
            ret = "20001";
        } else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(tsmCode)) {
            ret = "20044";
        } else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(tsmCode)) {
            ret = "20045";
        } else {
            // Unmapped input is kept as given, case included, behind a 2: "THIRD_PARTY_SDK_0004"
            // becomes "2THIRD_PARTY_SDK_0004".
            ret = '2' + tsmCode;
        }
        return ret;
    }
}
