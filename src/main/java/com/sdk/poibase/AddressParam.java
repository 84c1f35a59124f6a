/*
 * Holds the inputs for address search and selection pages: request fields sent to the server,
 * display switches, and the callbacks those pages call into. buildCommonParams turns the identity,
 * platform, language, coordinate and location fields into a map of shared request parameters.
 * getAddressHint and getAddressTypeIndex map addressType to a hint string and to an index. clone
 * and copyParam make a shallow field-by-field copy, so the copy shares lists, maps and callback
 * objects with the source. generateOpenAddressKey writes openAddressKey from entrance, lastPageId
 * and the current time.
 */
package com.sdk.poibase;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口入参
 */
public class AddressParam<A, C> implements Serializable, Cloneable {
    /**
     * Fixes the serialized class version. Writing an instance with Java serialization also needs
     * every non-null field value, lists and callbacks included, to be serializable; otherwise a
     * NotSerializableException is thrown.
     */
    private static final long serialVersionUID = -874601572298034291L;

    public static final String EXTRA_PARAM_KEY = "ExtraAddressParam";

    /**
     * Values 1 to 5 for addressType. getAddressHint has text for the first four and returns null
     * for ADDRESS_TYPE_OTHER.
     */
    public static final int ADDRESS_TYPE_FROM = 0x1;

    public static final int ADDRESS_TYPE_TO = 0x2;

    public static final int ADDRESS_TYPE_HOME = 0x3;

    public static final int ADDRESS_TYPE_COMPANY = 0x4;

    public static final int ADDRESS_TYPE_OTHER = 0x5;

    private static final int ADDRESS_MANAGER_TYPE_NONE = 0;

    public static final int ADDRESS_MANAGER_TYPE_SELECT = 2;

    /**
     * New instances start as ADDRESS_TYPE_FROM. Unless addressType is changed, getAddressHint
     * returns the start hint and getAddressTypeIndex returns 0.
     */
    private static final int DEFAULT_ADDRESS_TYPE = ADDRESS_TYPE_FROM;

    /**
     * String forms of the from, to and home values, numerically equal to ADDRESS_TYPE_FROM,
     * ADDRESS_TYPE_TO and ADDRESS_TYPE_HOME. TYPE_TO_VALUE repeats the to value as an int.
     */
    public static final String TYPE_CODE_FROM = "1";
    public static final String TYPE_CODE_TO = "2";
    public static final String TYPE_CODE_HOME = "3";
    private static final int TYPE_TO_VALUE = 2;

    /**
     * Values for searchMode, which defaults to MODE_NONE.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /** 全搜索 */
    public static final int SEARCH_FLAG_ALL = 8;
    /**默认类型*/
    public final static String DEFAULT_SEARCH_TYPE = "default";
    /***起点*/
    public final static String START_SOURCE = "start";
    /***终点*/
    public final static String END_SOURCE = "end";
    /***途径点*/
    public final static String WAYPOINT_SOURCE = "waypoint";
    public final static String DOLPHIN_DESTINATION_REC_SOURCE = "dolphin_destination_rec";
    /***选择起点*/
    public final static String ROUTE_SELECTION_START_SOURCE = "routeselection-start";
    /***选择终点*/
    public final static String ROUTE_SELECTION_END_SOURCE = "routeselection-end";
    public final static String POI_DETAIL_SOURCE = "poi_detail";
    /***Poi搜索*/
    public final static String POI_SEARCH_SOURCE = "poisearch";
    /***首页*/
    public final static String HOMEPAGE_SOURCE = "homepage";
    /**默认收藏类型*/
    public final static String FAVOURITE_DEFAULT_MODEL = "default_favourite";
    /**编辑收藏地址*/
    public final static String EDITING_FAVOURITE_MODEL = "editing_favourite";
    public final static String DOLPHIN_SOURCE = "dolphin";
    /**家公司选择*/
    public final static String HOME_COMPANY_SELECTION_SOURCE = "homecompany_selection";
    public static final int MAX_RESULT_COUNT = 900;

    /**
     * These mirror ADDRESS_TYPE_COMPANY and ADDRESS_TYPE_OTHER.
     */
    private static final int DEFAULT_COMPANY_TYPE = ADDRESS_TYPE_COMPANY;
    private static final int DEFAULT_OTHER_TYPE = ADDRESS_TYPE_OTHER;

    /** 城市id */
    public int city_id;

    /** 出发时间 */
    public String departure_time;

    /**
     * 搜索关键词
     */
    public String query;
    /** 下单类型 */
    public String order_type;

    public String assist;

    public String mansearch;

    /**
     * 是否不使用缓存
     */
    public String is_no_cache;

    /**
     * 测试标识
     */
    public String is_test;

    /**
     * 产品线id
     */
    public int productid;

    public int needDistance;
    /**
     * accKey
     */
    public String accKey;

    /**
     * Sent as access_key_id only when it is greater than zero. A value of 0 or below leaves the
     * key out of the common params.
     */
    public int accessKeyId;

    /**
     * 进入页面类型
     */
    public String enterPoiConfirmPageType;

    /**
     * First part of the key built by generateOpenAddressKey. A null entrance appears there as the
     * text null.
     */
    public String entrance;

    /**
     * 地图类型
     */
    public String mapType;

    /**
     * 坐标类型
     */
    public String coordinate_type;

    /**
     * Copied into the common params unchecked, so a null here becomes a null map value under
     * requester_type.
     */
    public String requester_type;

    /**
     * 当前定位点
     */
    public RpcPoiBaseInfo currentAddress;

    /**
     * 目标点击点
     */
    public RpcPoiBaseInfo targetAddress;

    /**
     * 地址类型,FROM or TO
     */
    public int addressType = DEFAULT_ADDRESS_TYPE;

    /**
     * 是否显示城市
     */
    public boolean showSelectCity = true;

    /**
     * 是否支持选择城市
     */
    public boolean canSelectCity = true;

    public String sdkMapType;

    /**
     * 字体缩放
     */
    public float fontScale = 0;

    /**
     * 跨城页面展示城市列表
     */
    private ArrayList<C> cities;

    /**
     * 终点跨城是否支持选择
     */
    public boolean isCrossCity = false;

    /**
     * 是否需要全国城市
     */
    public boolean showAllCity = false;

    /**
     * 是否显示实时路况
     */
    public boolean isDisplayTrafficReport = true;

    /**
     * 人群标
     */
    public String passengerType;

    /**
     * 语言
     */
    public String lang;

    public CommonAddressControlType commonAddressControlType;

    /**
     * 是否隐藏家、公司选项
     */
    public boolean hideHomeCompany = false;

    public boolean isGlobalRequest = false;

    /**
     * 搜索框提示文案
     */
    public String searchHint;

    /**
     * 调用方ID，为空时使用map_default
     */
    public String callerId;

    /**
     * 扩展字段
     */
    public String extendParams;

    /***搜索锚点文字回调*/
    public SearchTextCallback searchTextCallback;

    public AddressSearchCallback searchCallback;

    public AddressManagerCallback managerCallback;
    /**
     * 提供token和用户id
     */
    public LabelProvider getUserInfoCallback;

    public ActivityCallback searchOperationStatusCallback;

    /**
     * 地址回调接口
     */
    public AddressResultCallback resultCallback;

    public SimpleCallback commonAddressCallback;

    /**
     * wifi指纹
     */
    public String wifiInfor;

    public int callFrom;

    public int requestCode;

    public boolean isSupportAddWayPoint;

    public boolean isSupportHintFromServer;

    public boolean isSupportVoiceAssistant;

    /**
     * 途经点列表
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    /**
     * 是否展示途径点新手导航气泡
     */
    public boolean isShowWayPointNewGuidebubble = false;

    /**
     * 是否展示城市和索引组件
     */
    public boolean isShowCityIndexControlView = true;
    public boolean isDispalyDestinationMapEntrance = false;
    /**
     * 是否需要展示键盘
     */
    public boolean showKeyboard = false;

    public boolean isNeedEnableClickCityTopTab = false;
    public boolean isShowLocation = false;

    public boolean isShowCollection = true;

    /**
     * 查询类型
     * */
    public int searchMode = MODE_NONE;

    public boolean cityLimit;

    /**
     *  推荐点ID
     */
    public String recId;

    /**
     *  推荐点返回数量
     */
    public int recCount;

    public boolean isClosePage;

    public String currentPageId;

    /**
     * Middle part of the key built by generateOpenAddressKey. currentPageId plays no part in that
     * key.
     */
    public String lastPageId;

    /**
     * 打开一级地址的聚合方式
     */
    public int resPolymerization = 0x1;

    public boolean isActivityMode = true;

    /**
     *  当前打开一级地址的key
     */
    public String openAddressKey;

    /**
     * 打开方式
     */
    public String openWay;

    public int startIndex;

    /**
     * 打开一级地址，是否需要loading
     */
    public boolean isNeedLoading;

    public int selectTime;

    public int requestSearchType = -1;

    public int isNeedToolBar = 1;

    /**
     * 最近搜索历史是否包含删除按钮
     */
    public boolean isRecSupportDelete = true;

    public boolean isEditingFavourite;

    public String searchType = DEFAULT_SEARCH_TYPE;

    /**
     *  是否展示tab切换栏
     */
    public boolean showAddressSwitch = true;

    /**
     * Starts as FAVOURITE_DEFAULT_MODEL. EDITING_FAVOURITE_MODEL is the other model value this
     * class declares.
     */
    public String favouritePageModel = FAVOURITE_DEFAULT_MODEL;

    /**
     * 点击列表之后，清空输入框内容
     */
    public boolean needClearQuery;

    public boolean isSearchResult;

    /**
     * Neither sent by buildCommonParams nor printed by toString. A clone shares this same map, and
     * its lists, with the source.
     */
    public HashMap<String, ArrayList<String>> searchFilter;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copyParam, so if Object.clone fails it returns null instead of throwing,
        // even though the signature declares CloneNotSupportedException.
        return copyParam();
    }

    public void setCities(ArrayList<C> cities) {
        // Stores the caller's list itself, so later changes the caller makes to it show through
        // getCities and in any clone.
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * 生成业务唯一key
     * @return openAddressKey
     */
    public String generateOpenAddressKey() {
        // Example: entrance homepage and lastPageId p1 give homepage_p1_ followed by the current
        // epoch milliseconds. Two calls in the same millisecond with the same fields give the same
        // key.
        StringBuffer sb = new StringBuffer();
        sb.append(this.entrance).append("_")
                .append(this.lastPageId).append("_")
                .append(System.currentTimeMillis());

        // The key is stored as well as returned, so openAddressKey holds the most recently
        // generated key.
        openAddressKey = sb.toString();
        return openAddressKey;
    }

    /**
     * 根据地址类型获取提示文案
     *
     * @param context
     * @return string
     */
    public String getAddressHint(Context context) {
        // A null context gives null, the same result as ADDRESS_TYPE_OTHER or any unknown type.
        if (null == context) {
            return null;
        }

        Resources res = context.getResources();

        if (ADDRESS_TYPE_FROM == addressType) {
            return res.getString(R.string.base_one_address_from);

        } else if (ADDRESS_TYPE_TO == addressType) {
            return res.getString(R.string.base_one_address_to);

        } else if (ADDRESS_TYPE_HOME == addressType) {
            return res.getString(R.string.base_one_address_input_home);

        } else if (ADDRESS_TYPE_COMPANY == addressType) {
            return res.getString(R.string.base_one_address_input_company);

        }
        return null;
    }

    /**
     * 根据地址类型提供索引
     *
     * @return int
     */
    public int getAddressTypeIndex() {
        // Returns 0 for from, 1 for to and 4 for home. Company, other and any unknown value all
        // fall through to 5.
        if (addressType == ADDRESS_TYPE_FROM) {
            return 0;
        } else if (addressType == ADDRESS_TYPE_TO) {
            return 1;
        } else if (addressType == ADDRESS_TYPE_HOME) {
            return 4;
        } else {
            return 5;
        }
    }

    public AddressParam copyParam(){
        AddressParam addressParam = null;
        try {
            // Object.clone copies field values only. wayPointDataPairList, cities, searchFilter,
            // both addresses and all callbacks are shared with the source, so changing a list
            // through one object changes it for both.
            addressParam= (AddressParam) super.clone();

        } catch (CloneNotSupportedException e) {
            // On failure the exception is printed and null is returned, so callers must handle a
            // null copy.
            e.printStackTrace();
        }
        return addressParam;
    }

    /**
     * 获取ADDRESS_PARAM公参Params
     *
     * @return Map
     */
    public static Map<String, Object> buildCommonParams(Context context, AddressParam param){
        // param must not be null. context may be null, in which case app_version and app_id are
        // left out.
        Map<String, Object> commonParams = new HashMap<>();
        // token and user_id are added only when the callback exists, and each only when its value
        // is non-empty. A missing callback drops both.
        if (param.getUserInfoCallback != null) {
            String token = param.getUserInfoCallback.getToken();
            if (!TextUtils.isEmpty(token)) {
                commonParams.put("token", token);
            }
            String uid = param.getUserInfoCallback.displayName();
            if(!TextUtils.isEmpty(uid)) {
                commonParams.put("user_id", uid);
            }
        }
        if (param.accessKeyId > 0) {
            commonParams.put("access_key_id", param.accessKeyId);
        }
        commonParams.put("api_version","1.0.1");
        // product_id and acc_key are put on every call, so a null accKey still appears as a key
        // with a null value.
        commonParams.put("product_id",param.productid);
        commonParams.put("acc_key",param.accKey);
        if (context != null) {
            // Both values are read from the application context through a package-info helper.
            commonParams.put("app_version", com.didichuxing.security.safecollector.PackageInfoUtils.getVersionName(context.getApplicationContext()));
            commonParams.put("app_id", com.didichuxing.security.safecollector.PackageInfoUtils.getAppId(context.getApplicationContext()));
        }
        commonParams.put("platform","2");// 平台类型
        commonParams.put("map_type", param.mapType);//地图类型
        // 全球化时使用wgs84坐标系
        String coordinate = CoordinateTypeUtil.isWgs84(param) ? "wgs84" : param.coordinate_type;
        commonParams.put("coordinate_type", coordinate); // 坐标类型
        commonParams.put("requester_type", param.requester_type);
        // An empty or null lang falls back to the current language of the shared language
        // provider.
        if (TextUtils.isEmpty(param.lang)) {
            commonParams.put("lang", com.didi.sdk.map.LanguageProvider.getInstance().getLanguage());
        } else {
            commonParams.put("lang", param.lang);
        }

        commonParams.put("passenger_type",param.passengerType);

        // The user and the selected coordinates are each sent only when their address object is
        // set. Their lat and lng are read as they stand.
        if (param.currentAddress != null) {
            commonParams.put("user_loc_lat", param.currentAddress.lat);
            commonParams.put("user_loc_lng", param.currentAddress.lng);
        }
        if (param.targetAddress != null) {
            commonParams.put("select_lat", param.targetAddress.lat);
            commonParams.put("select_lng", param.targetAddress.lng);
        }
        // An empty or null callerId is replaced by map_default, so caller_id is always present.
        if (!TextUtils.isEmpty(param.callerId)) {
            commonParams.put("caller_id", param.callerId);
        } else {
            commonParams.put("caller_id", "map_default");
        }

        // extend_params is left out when extendParams is empty or null.
        if (!TextUtils.isEmpty(param.extendParams)) {
            commonParams.put("extend_params", param.extendParams);
        }
        // A new map is built on each call, so a caller may add request-specific keys to it without
        // affecting other calls.
        return commonParams;

    }

    /**
     * Returns the same value that buildCommonParams sends as user_id. When there is no callback it
     * returns an empty string rather than leaving the value out.
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.displayName();
        }
        return "";
    }

    /**
     * Returns a new empty map on each call, so a caller can fill it without affecting later calls.
     */
    public HashMap<String, Object> buildExtraParams() {
        return new HashMap<>();
    }

    @Override
    public String toString() {
        // Lists most fields but not all; accessKeyId, searchCallback, commonAddressCallback,
        // searchFilter and several display flags are left out. Callback fields print through their
        // own toString.
        return "AddressParam{" +
                "city_id=" + city_id +
                ", departure_time='" + departure_time + '\'' +
                ", query='" + query + '\'' +
                ", order_type='" + order_type + '\'' +
                ", assist='" + assist + '\'' +
                ", mansearch='" + mansearch + '\'' +
                ", is_no_cache='" + is_no_cache + '\'' +
                ", is_test='" + is_test + '\'' +
                ", productid=" + productid +
                ", accKey='" + accKey + '\'' +
                ", mapType='" + mapType + '\'' +
                ", coordinate_type='" + coordinate_type + '\'' +
                ", requester_type='" + requester_type + '\'' +
                ", currentAddress=" + currentAddress +
                ", targetAddress=" + targetAddress +
                ", addressType=" + addressType +
                ", showSelectCity=" + showSelectCity +
                ", canSelectCity=" + canSelectCity +
                ", sdkMapType='" + sdkMapType + '\'' +
                ", fontScale=" + fontScale +
                ", isCrossCity=" + isCrossCity +
                ", showAllCity=" + showAllCity +
                ", isDisplayTrafficReport=" + isDisplayTrafficReport +
                ", lang='" + lang + '\'' +
                ", commonAddressControlType=" + commonAddressControlType +
                ", hideHomeCompany=" + hideHomeCompany +
                ", isGlobalRequest=" + isGlobalRequest +
                ", searchHint='" + searchHint + '\'' +
                ", cities=" + cities +
                ", passengerType='" + passengerType + '\'' +
                ", callerId='" + callerId + '\'' +
                ", extendParams='" + extendParams + '\'' +
                ", searchTextCallback=" + searchTextCallback +
                ", managerCallback=" + managerCallback +
                ", getUserInfoCallback=" + getUserInfoCallback +
                ", searchOperationStatusCallback=" + searchOperationStatusCallback +
                ", resultCallback=" + resultCallback +
                ", wifiInfor='" + wifiInfor + '\'' +
                ", wayPointDataPairList=" + wayPointDataPairList +
                ", isShowWayPointNewGuidebubble=" + isShowWayPointNewGuidebubble +
                ", isShowCityIndexControlView=" + isShowCityIndexControlView +
                ", isDispalyDestinationMapEntrance=" + isDispalyDestinationMapEntrance +
                ", enterPoiConfirmPageType='" + enterPoiConfirmPageType + '\'' +
                ", showKeyboard=" + showKeyboard +
                ", entrance='" + entrance + '\'' +
                ", needDistance=" + needDistance +
                ", isShowLocation=" + isShowLocation +
                ", isShowCollection=" + isShowCollection +
                ", searchMode=" + searchMode +
                ", cityLimit=" + cityLimit +
                ", recId='" + recId + '\'' +
                ", recCount=" + recCount +
                ", isClosePage=" + isClosePage +
                ", currentPageId='" + currentPageId + '\'' +
                ", lastPageId='" + lastPageId + '\'' +
                ", searchType='" + searchType + '\'' +
                ", callFrom=" + callFrom +
                '}';
    }
}
