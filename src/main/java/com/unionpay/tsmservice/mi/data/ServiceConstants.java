/*
 * Holds shared string keys, flag values, numeric codes and one Charset as static final constants,
 * with no behaviour of its own. Each string and int here is a compile-time constant that the
 * compiler copies into callers, so changing a value means recompiling every class that uses it.
 * UTF_8 is the only field resolved when the class initialises. Several names share one value, as
 * noted at their declarations, so once such a value is stored or compared, the names cannot be
 * told apart.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class ServiceConstants {
    /**
     * Keys from here through DEL_FORE_BITMAP are camelCase literals that follow their constant
     * names only by convention, so read the literal itself rather than deriving it from the name.
     */
    public static final String CONFIRM_BTN_HEIGHT = "confirmBtnHeight";
    public static final String START_X = "startX";
    public static final String START_Y = "startY";
    public static final String IS_DEFAULT_POSITION = "isDefaultPosition";
    public static final String NUM_SIZE = "numSize";
    public static final String IS_AUDIO = "isAudio";
    public static final String IS_VIBRATE = "isVibrate";
    public static final String ENABLE_OK_BTN = "enableOKBtn";
    public static final String DONE_RIGHT = "doneRight";
    public static final String SECURE_WIDTH = "secureWidth";
    public static final String SECURE_HEIGHT = "secureHeight";
    public static final String TITLE_DRAWABLE_PADDING = "titleDrawablePadding";
    public static final String TITLE_COLOR = "titleColor";
    public static final String TITLE_SIZE = "titleSize";
    public static final String NUMBER_KEY_COLOR = "numberKeyColor";
    public static final String TITLE_FONT = "titleFont";
    public static final String ENABLE_LIGHT_STATUS_BAR = "enableLightStatusBar";
    public static final String ENABLE_DISMISS_ON_OUTSIDE_TOUCH = "enableDismissOnOutsideTouch";
    public static final String ENABLE_DISMISS_ON_CONFIRM_CLICK = "enableDismissOnConfirmClick";
    public static final String KEYBOARD_BG_BITMAP = "keyboardBgBitmap";
    public static final String TITLE_BG_BITMAP = "titleBgBitmap";
    public static final String TITLE_ICON_BITMAP = "titleIconBitmap";
    public static final String TITLE_DROP_BITMAP = "titleDropBitmap";
    public static final String DONE_FORE_BITMAP = "doneForeBitmap";
    public static final String DONE_BG_BITMAP = "doneBgBitmap";
    public static final String DEL_FORE_BITMAP = "delForeBitmap";
    public static final String SESSION_KEY = "sessionKey";
    public static final String MPAN = "mpan";
    public static final String CARD_TYPE = "cardType";
    public static final String OP_STATUS = "opStatus";
    public static final String QUOTA = "quota";
    public static final String CALL_CENTER_NUMBER = "callCenterNumber";
    public static final String EMAIL = "email";
    public static final String WEBSITE = "website";
    public static final String APK_ICON = "apkIcon";
    public static final String APK_NAME = "apkName";
    public static final String APK_PACKAGE_NAME = "apkPackageName";
    public static final String APK_DOWNLOAD_URL = "apkDownloadUrl";
    public static final String APK_SIGN = "apkSign";
    public static final String CARD_CAPABILITY = "cardCapability";
    public static final String TOKEN_ID = "tokenId";
    public static final String TAG = "tag";
    public static final String VENDOR_PAY_NAME = "vendorPayName";
    public static final String VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";
    public static final String CARD_NUMBER = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String ACCOUNT_STATUS = "accountStatus";
    public static final String UNSUPPORTED_DESC = "unsupportedDesc";
    public static final String GUIDE_TYPE = "guideType";
    public static final String NFC_STATUS = "nfcStatus";
    public static final String GET_CARD_INFO_CHANNELS = "getCardInfoChannels";
    public static final String DEL_BG_BITMAP = "delBgBitmap";
    public static final String NUM_BG_BITMAP = "numBgBitmap";
    public static final String NUM_FORE_BITMAPS = "numForeBitmaps";
    public static final String KEYBOARD_BG_COLOR = "keyboardBgColor";
    public static final String TITLE_BG_COLOR = "titleBgColor";
    public static final String DONE_BG_COLOR = "doneBgColor";
    public static final String DEL_BG_COLOR = "delBgColor";
    public static final String NUM_BG_COLOR = "numBgColor";
    public static final String KEYBOARD_BG_NINE_PATCH = "keyboardBgNinePatch";
    public static final String DEL_BG_NINE_PATCH = "delBgNinePatch";
    public static final String DONE_BG_NINE_PATCH = "doneBgNinePatch";
    public static final String NUM_BG_NINE_PATCH = "numBgNinePatch";
    public static final String TITLE_BG_NINE_PATCH = "titleBgNinePatch";
    public static final String SE_ID = "seId";
    /**
     * Unlike the keys around them, these two values start with an underscore, and the second is
     * the first plus "New". A startsWith check against CARD_LIST_STATUS therefore also matches
     * CARD_LIST_STATUS_NEW.
     */
    public static final String CARD_LIST_STATUS = "_cardListStatus";
    public static final String CARD_LIST_STATUS_NEW = "_cardListStatusNew";
    public static final String ENCRYPT_DATA = "encryptData";
    public static final String APP_AID = "appAid";
    /**
     * Keys match exactly, case included: this one is "isQRCard", as are "payWithNFCStatus",
     * "userIDCard" and "enableOKBtn". A value that differs only in case is a different string.
     */
    public static final String IS_QR_CARD = "isQRCard";
    public static final String APP_VERSION = "appVersion";
    public static final String APP_NAME = "appName";
    public static final String APP_ICON = "appIcon";
    public static final String LAST_DIGITS = "lastDigits";
    public static final String MPAN_STATUS = "mpanStatus";
    public static final String MPAN_ID = "mpanId";
    public static final String ISSUER_NAME = "issuerName";
    /**
     * Begins with an underscore, so the separator comes built in: SESSION_KEY + KEYBOARD_SUFFIX
     * gives "sessionKey_keyboard".
     */
    public static final String KEYBOARD_SUFFIX = "_keyboard";
    /**
     * These two-character flags differ from STATUS_ON and STATUS_OFF ("1"/"0"), so
     * "01".equals(STATUS_ON) is false and the two sets cannot be mixed in comparisons. FLAG_YES
     * also equals KEYBOARD_OPTION_CODE.
     */
    public static final String FLAG_YES = "01";
    public static final String FLAG_NO = "00";
    public static final String INTERFACE_ID = "interfaceId";
    public static final String TRANS_ID = "transId";
    public static final String TRANS_TYPE = "transType";
    public static final String TRANS_DATE = "transDate";
    public static final String AMOUNT = "amount";
    public static final String ORDER_NO = "orderNo";
    public static final String MESSAGE_ID = "messageId";
    public static final String MESSAGE_DATE = "messageDate";
    public static final String EXPIRATION_DATE = "expirationDate";
    public static final String MESSAGE_PRIORITY = "messagePriority";
    public static final String WINDOW_SIZE = "windowSize";
    public static final String CONTENT = "content";
    public static final String TOKEN = "token";
    public static final String QUERY_ID = "queryId";
    public static final String LABEL = "label";
    public static final String VALUE = "value";
    public static final String AVAILABLE = "available";
    /**
     * These two use snake_case literals unlike the camelCase keys around them, and string matching
     * is character-exact, so "relValue" would not match REL_VALUE.
     */
    public static final String REL_VALUE = "rel_value";
    public static final String DISCOUNT_VALUE = "discount_value";
    public static final String PROMOTION_ID = "promotionId";
    public static final String PARAMS = "params";
    public static final String OTP_EXPIRATION_DATE = "otpExpirationDate";
    public static final String USER_NAME = "userName";
    public static final String MERCHANT_ID = "merchantId";
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String PASSWORD_FOR_PAY_STATUS = "passwordForPayStatus";
    public static final String PAY_WITH_NFC_STATUS = "payWithNFCStatus";
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String MERCHANT_NAME = "merchantName";
    /**
     * Same literal as MERCHANT_ID, so in any string-keyed map both names address one entry, and a
     * value put under one is read back or overwritten through the other.
     */
    public static final String ORDER_MERCHANT_ID = "merchantId";
    public static final String ORDER_AMOUNT = "orderAmount";
    public static final String DISCOUNT_AMOUNT = "discountAmount";
    public static final String PAY_AMOUNT = "payAmount";
    public static final String SIGNED_DATA = "signedData";
    public static final String SIGN_KEY_INDEX = "signKeyIndex";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String MAC = "mac";
    public static final String MAC_KEY_INDEX = "macKeyIndex";
    public static final String ICC_DATA = "iccData";
    public static final String VERIFY_METHOD = "verifyMethod";
    public static final String SECRET_KEY = "secretKey";
    public static final String EXTRA_INFO = "extraInfo";
    public static final String SUPPORT_CARD_ATTR = "supportCardAttr";
    public static final String ISSUER_ID = "issuerId";
    public static final String CARD_STATUS = "cardStatus";
    public static final String DPAN = "dpan";
    public static final String FPAN = "fpan";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String CARD_INFO = "cardInfo";
    public static final String IS_START_IN_FOREGROUND = "isStartInForeground";
    public static final String CALLBACK = "callback";
    public static final int KEYBOARD_VALUE_20 = 20;
    public static final String OK_TEXT = "OK";
    public static final String DEL_TEXT = "Del";
    /**
     * Consecutive ints 0 to 3, so option n equals KEYBOARD_OPTION_0 + n. KEYBOARD_OPTION_CODE
     * below is a string and is not one of these ints.
     */
    public static final int KEYBOARD_OPTION_0 = 0;
    public static final int KEYBOARD_OPTION_1 = 1;
    public static final int KEYBOARD_OPTION_2 = 2;
    public static final int KEYBOARD_OPTION_3 = 3;
    public static final String KEYBOARD_OPTION_CODE = "01";
    /**
     * Consecutive ints 0 to 2, so MODE_0 + 2 == MODE_2.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    /**
     * Includes the leading dot, so "name" + JAR_SUFFIX gives "name.jar". endsWith(JAR_SUFFIX) does
     * not match a name that ends in "jar" with no dot, such as "myjar".
     */
    public static final String JAR_SUFFIX = ".jar";
    /**
     * A case-sensitive literal: equals against it fails for a value that differs only in letter
     * case.
     */
    public static final String MANUFACTURER_XIAOMI = "Xiaomi";
    /**
     * Consecutive codes 2000 to 2002. This range is disjoint from the 1000-series request and
     * keyboard codes, so one switch can hold both groups without duplicate case labels.
     */
    public static final int MESSAGE_CODE_2000 = 2000;
    public static final int MESSAGE_CODE_2001 = 2001;
    public static final int MESSAGE_CODE_2002 = 2002;
    /**
     * Shares -1 with RESULT_CODE_MINUS_1 and STATUS_CODE_MINUS_1. A switch cannot list two of them
     * as separate cases, and a -1 value cannot tell them apart.
     */
    public static final int INVALID_VALUE = -1;
    public static final String START_ACTIVITY = "startActivity";
    /**
     * An int, unlike the strings STATUS_ON and SWITCH_ON that spell "1", so comparing it with
     * those needs a conversion first. START_ACTIVITY_FLAG below is the string key, not this value.
     */
    public static final int START_ACTIVITY_FLAG_ON = 1;
    public static final String ACTIVITY_PATH = "activityPath";
    public static final String ACTIVITY_PACKAGE_NAME = "activityPackageName";
    public static final String START_ACTIVITY_FLAG = "startActivityFlag";
    /**
     * Fixed-width "NN.NN.NN" strings with each field zero-padded to two digits, so
     * String.compareTo orders them as numbers: "01.00.19" sorts before "01.00.31".
     * VERSION_01_00_40 further down follows the same pattern.
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_38 = "01.00.38";
    public static final String WALLET_PHONE_NO = "walletPhoneNo";
    public static final String SIM_NUM = "simNum";
    public static final String SIM_NO = "simNo";
    public static final String SIM_NO_2 = "simNo2";
    public static final String ROOT_FLAG = "rootFlag";
    public static final String SESSION_ID = "sessionId";
    public static final String SCENE = "scene";
    public static final String USER_REAL_NAME = "userRealName";
    public static final String USER_ID_CARD = "userIDCard";
    public static final String ACTION_TYPE = "actionType";
    /**
     * Consecutive ints 0 to 2, so ACTION_TYPE_0 + n gives action type n.
     */
    public static final int ACTION_TYPE_0 = 0;
    public static final int ACTION_TYPE_1 = 1;
    public static final int ACTION_TYPE_2 = 2;
    /**
     * STATUS_OFF equals SWITCH_OFF and STATUS_ON equals SWITCH_ON, so a status written with one
     * name matches checks written with the other.
     */
    public static final String STATUS_OFF = "0";
    public static final String STATUS_ON = "1";
    public static final String SWITCH_ON = "1";
    public static final String SWITCH_OFF = "0";
    /**
     * Ends with an underscore and spells "KeyBoard" with a capital B. Concatenation gives
     * "passwordKeyBoard_" + "1" = "passwordKeyBoard_1", and a prefix spelled "passwordKeyboard_"
     * would fail startsWith.
     */
    public static final String PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";
    /**
     * Equal to REQUEST_CODE_1000/REQUEST_CODE_BASE and REQUEST_CODE_1001 respectively, so these
     * cannot sit beside the request codes as separate labels in one switch.
     */
    public static final int KEYBOARD_CODE_1000 = 1000;
    public static final int KEYBOARD_CODE_1001 = 1001;
    public static final int KEYBOARD_VALUE_245 = 245;
    public static final int KEYBOARD_VALUE_3 = 3;
    public static final int KEYBOARD_VALUE_12 = 12;
    public static final int KEYBOARD_VALUE_6 = 6;
    /**
     * Holds the same 3 as KEYBOARD_VALUE_3, so the two are interchangeable at every use and cannot
     * both appear as case labels in one switch.
     */
    public static final int KEYBOARD_VALUE_3_ALT = 3;
    public static final int KEYBOARD_VALUE_10 = 10;
    public static final String CALLBACK_FLAG = "callbackFlag";
    /**
     * Contains only '0' characters, so every substring of it is also all zeros. A substring call
     * that reaches past its length throws StringIndexOutOfBoundsException.
     */
    public static final String ZERO_PADDING = "0000000000000000000000";
    public static final String TSM_CLIENT_PACKAGE = "com.miui.tsmclient";
    public static final String RSA_ENCRYPT_SE_ID = "rsaEncryptSeId";
    public static final String SM2_ENCRYPT_SE_ID = "sm2EncryptSeId";
    public static final String VERSION_01_00_40 = "01.00.40";
    /**
     * An int, not one of the dotted version strings, so it compares numerically with < and >,
     * never with String.compareTo.
     */
    public static final int VERSION_CODE_47 = 47;
    /**
     * The account, guide-type, NFC, login, setup and enable values below are whole words rather
     * than "0"/"1" flags. None of them equals STATUS_ON, SWITCH_ON or FLAG_YES, and within each
     * group the strings differ.
     */
    public static final String ACCOUNT_NORMAL = "accountNormal";
    public static final String ACCOUNT_ABNORMAL_NEED_GUIDE = "accountAbnormalNeedGuide";
    public static final String ACCOUNT_ABNORMAL_OTHER_REASON = "accountAbnormalOtherReason";
    public static final String GUIDE_TYPE_NONE = "guideTypeNone";
    public static final String GUIDE_TYPE_UNION_PAY = "guideTypeUnionPay";
    public static final String GUIDE_TYPE_VENDOR_PAY = "guideTypeVendorPay";
    public static final String NFC_WITH_SE = "nfcWithSE";
    public static final String NFC_WITHOUT_SE = "nfcWithoutSE";
    public static final String NO_NFC = "noNfc";
    public static final String LOGGED_IN = "loggedIn";
    public static final String NOT_LOGGED_IN = "notLoggedIn";
    public static final String SETUP_COMPLETE = "setupComplete";
    /**
     * The value is "setupInComplete" with a capital C, so an equals check against
     * "setupIncomplete" fails.
     */
    public static final String SETUP_INCOMPLETE = "setupInComplete";
    public static final String ENABLED = "enabled";
    public static final String DISABLED = "disabled";
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    /**
     * Consecutive ints 0 to 4, so INDEX_n always equals n.
     */
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    /**
     * Upper-case values, unlike the camelCase keys, so "credit".equals(CARD_TYPE_CREDIT) is false.
     */
    public static final String CARD_TYPE_CREDIT = "CREDIT";
    public static final String CARD_TYPE_DEBIT = "DEBIT";
    public static final String PROGRESS_CALLBACK_FLAG = "progressCallbackFlag";
    public static final String INNER_INTERFACE_FLAG = "innerInterfaceFlag";
    public static final String INFO = "info";
    public static final String SIGNATURE = "signature";
    public static final String PACKAGE_NAME = "packageName";
    public static final String JAR_VERSION_CODE = "jarVersionCode";
    public static final String TITLE = "title";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String TITLE_HEIGHT = "titleHeight";
    public static final String ROW = "row";
    public static final String COL = "col";
    public static final String OUT_PADDING_LEFT = "outPaddingLeft";
    public static final String OUT_PADDING_TOP = "outPaddingTop";
    public static final String OUT_PADDING_RIGHT = "outPaddingRight";
    public static final String OUT_PADDING_BOTTOM = "outPaddingBottom";
    /**
     * The STATUS_CODE_ constants from here down are declared out of order. Together they cover
     * every int from 0 to 19 plus -1 and 111, while the RESULT_CODE_ ones cover 0 and -1 to -8.
     */
    public static final int STATUS_CODE_15 = 15;
    public static final String VERIFY_STATUS = "verifyStatus";
    public static final int RESULT_CODE_MINUS_6 = -6;
    public static final int STATUS_CODE_5 = 5;
    public static final int STATUS_CODE_18 = 18;
    /**
     * Same literal as INTERFACE_ID, so both names refer to one map entry.
     */
    public static final String RESULT_INTERFACE_ID = "interfaceId";
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int STATUS_CODE_7 = 7;
    public static final int RESULT_CODE_0 = 0;
    public static final String VERIFY_MSG = "verifyMsg";
    public static final String RESULT = "result";
    public static final int RESULT_CODE_MINUS_7 = -7;
    public static final int RESULT_CODE_MINUS_1 = -1;
    public static final String ERROR_DESC = "errorDesc";
    public static final int RESULT_CODE_MINUS_8 = -8;
    /**
     * Same "result" literal as RESULT, so a value stored under either name is read through both.
     */
    public static final String CALLBACK_RESULT = "result";
    public static final int REQUEST_CODE_1002 = 1002;
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final int STATUS_CODE_0 = 0;
    public static final int STATUS_CODE_19 = 19;
    public static final String HOST_PACKAGE_NAME = "hostPackageName";
    public static final int RESULT_CODE_MINUS_5 = -5;
    public static final int RESULT_CODE_MINUS_3 = -3;
    public static final int REQUEST_CODE_1004 = 1004;
    public static final int STATUS_CODE_13 = 13;
    public static final int RESULT_CODE_MINUS_2 = -2;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_6 = 6;
    public static final int STATUS_CODE_4 = 4;
    public static final int REQUEST_CODE_1003 = 1003;
    /**
     * Equals REQUEST_CODE_1000, and adding 0 to 4 yields the request codes, e.g. REQUEST_CODE_BASE
     * + 3 == REQUEST_CODE_1003.
     */
    public static final int REQUEST_CODE_BASE = 1000;
    public static final int STATUS_CODE_17 = 17;
    public static final int STATUS_CODE_14 = 14;
    public static final int RESULT_CODE_MINUS_4 = -4;
    public static final int STATUS_CODE_12 = 12;
    public static final int STATUS_CODE_9 = 9;
    public static final int STATUS_CODE_MINUS_1 = -1;
    public static final int STATUS_CODE_10 = 10;
    public static final String SRC_PACKAGE_NAME = "srcPackageName";
    public static final int STATUS_CODE_16 = 16;
    public static final int STATUS_CODE_1 = 1;
    /**
     * Same literal as PHONE_NUMBER, so the two names address one entry in any string-keyed map.
     */
    public static final String USER_PHONE_NUMBER = "phoneNumber";
    public static final String ERROR_CODE = "errorCode";
    public static final int STATUS_CODE_111 = 111;
    public static final int STATUS_CODE_8 = 8;
    public static final int STATUS_CODE_11 = 11;
    public static final int STATUS_CODE_3 = 3;
    public static final String HOST_HASH = "hostHash";
    public static final String INNER_PADDING_LEFT = "innerPaddingLeft";
    public static final String INNER_PADDING_TOP = "innerPaadingTop";
    public static final String INNER_PADDING_RIGHT = "innerPaddingRight";
    public static final String INNER_PADDING_BOTTOM = "innerPaddingBottom";
    public static final String CONFIRM_BTN_OUT_PADDING_RIGHT = "confirmBtnOutPaddingRight";
    public static final String CONFIRM_BTN_WIDTH = "confirmBtnWidth";
    /**
     * Charset names are matched regardless of case, and every Java platform must support UTF-8, so
     * this forName call does not throw during class initialisation.
     */
    public static final Charset UTF_8 = Charset.forName("utf-8");

    /**
     * The class's only constructor is private and empty, so the class cannot be instantiated from
     * outside and its members are reached statically.
     */
    private ServiceConstants() {
    }
}
