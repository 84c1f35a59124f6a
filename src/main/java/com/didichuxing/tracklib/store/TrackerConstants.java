/*
 * Shared SDK constants: protocol version and charset, storage names for MMKV, files, the database
 * and requests, SharedPreferences keys, feature-config keys with bit flags, and groups of integer
 * codes, risk thresholds and retry settings. These are compile-time constants that get inlined
 * where they are read, so changing one requires rebuilding every module that reads it.
 */
package com.didichuxing.tracklib.store;

/**
 * SDK常量定义
 */
public class TrackerConstants {
    
    // ================== 协议版本号 ==================
    public static final String protocolVersion = "CJ-1.0.0";
    
    // ================== 字符编码 ==================
    public static final String charsetName = "UTF-8";
    
    // ================== MMKV 相关 ==================
    public interface MmkvConfig {
        String mmkvName = "security_tracker_mmkv";
    }
    
    // ================== 文件存储 ==================
    public static final String basePath = "/security_tracker/";
    public static final String deviceIdFile = "device_id.txt";
    public static final String deviceIdKey = "device_id";
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";
    
    // ================== 数据库表 ==================
    public static final String columnDeviceId = "COLUMN_DEVICE_ID";
    
    // ================== SharedPreferences Keys ==================
    public static final String spEventPhone = "SP_EVENT_PHONE";
    public static final String spEventBackground = "SP_EVENT_BACKGROUND";
    public static final String spDriverInfo = "SP_DRIVER_INFO";
    public static final String spCallRecord = "SP_CALL_RECORD";
    public static final String spDriverName = "SP_DRIVER_NAME";
    public static final String spKeyDriverCoordinate = "SP_KEY_DRIVER_COORDINATE";
    public static final String spKeyDriverCountry = "SP_KEY_DRIVER_COUNTRY";
    public static final String spKeyWarnData = "SP_KEY_WARN_DATA";
    public static final String spKeyWarnDataVersion = "SP_KEY_WARN_DATA_VERSION";
    public static final String spKeyLastWarnCity = "SP_KEY_LAST_WARN_WARNING_CITY";
    
    // ================== 通用值 ==================
    public static final String minusOne = "-1";
    
    // ================== Feature配置键 ==================
    public interface FeatureConfig {
        // 全局开关
        String enableLog = "enable_log";
        String enableNetworkCache = "enable_network_cache";
        
        // 位标识
        int bit1 = 1;           // 1 << 0
        /**
         * bit1 and its Secondary, Tertiary and Quaternary variants are all 1. In one mask they
         * test the same bit and cannot be told apart.
         */
        int bit1Secondary = 1;
        int bit1Tertiary = 1;
        int bit1Quaternary = 1;
        int bit2 = 2;           // 1 << 1
        /**
         * From here values are written as shifts: 1 << 2 is 4, and so on up to 1 << 10, which is
         * 1024.
         */
        int bit4 = 1 << 2;
        int bit8 = 1 << 3;
        int bit16 = 1 << 4;
        int bit32 = 1 << 5;
        /**
         * Same value as bit32, so it shares that bit.
         */
        int bit32Secondary = 32;
        int bit64 = 1 << 6;
        int bit128 = 1 << 7;
        int bit256 = 1 << 8;
        int bit512 = 1 << 9;
        int bit1024 = 1 << 10;
        
        // 配置Key
        String openConfigMapAndroid = "tracks_open_config_map_android";
        String bizConfigAndroid = "tracks_biz_config_android";
        String configLimitMap = "tracks_config_limit_map";
        String openConfigGulfAndroid = "tracks_open_config_gulf_android";
        String sensorModelConfig = "tracks_sensor_model_config";
        String openExemptDistraction = "tracks_open_exempt_distraction";
        
        // 频控Key
        String limitCommon = "omega_limit_common";
        String limitHeartBeat = "omega_limit_heart_beat";
    }
    
    public interface ProtocolCodes {
        int code259 = 259;
    }
    
    public interface ResultCodes {
        /**
         * Result codes run from -2 to 4 with no gaps.
         */
        int value0 = 0;
        int value1 = 1;
        int value2 = 2;
        int value3 = 3;
        int value4 = 4;
        int valueNeg1 = -1;
        int valueNeg2 = -2;
    }
    
    public interface SignalCodes {
        /**
         * Unlike ResultCodes, no constant in this group equals 0.
         */
        int valueNeg1 = -1;
        int value1 = 1;
        int value2 = 2;
        int value3 = 3;
        int value4 = 4;
    }
    
    public interface LevelCodes {
        /**
         * Levels run from 1 to 3, with no level 0.
         */
        int level1 = 1;
        int level2 = 2;
        int level3 = 3;
    }
    
    public interface DriverInfoCodes {
        /**
         * Driver info codes run from 0 to 5 with no gaps.
         */
        int value0 = 0;
        int value1 = 1;
        int value2 = 2;
        int value3 = 3;
        int value4 = 4;
        int value5 = 5;
    }
    
    public interface ModeFlagsTwo {
        /**
         * Same values as ModeFlags, so a value alone does not show which group it belongs to.
         */
        int value1 = 1;
        int value2 = 2;
    }
    
    public interface ModeFlags {
        int value1 = 1;
        int value2 = 2;
    }
    
    public interface ModeCodes {
        int value0 = 0;
        int value1 = 1;
        int value2 = 2;
        int value3 = 3;
        int value4 = 4;
        /**
         * Jumps from 4 to 9; no constant here is defined for 5 to 8.
         */
        int value9 = 9;
    }
    
    public interface RiskLevels {
        /**
         * Sorted by value, the thresholds are 200, 100, 0, -100 and -200, spaced 100 apart. They
         * are declared in another order, so rely on the names.
         */
        int highThreshold = 200;
        int mediumThreshold = 100;
        int lowThreshold = -100;
        int neutralThreshold = 0;
        int veryLowThreshold = -200;
    }
    
    public interface RetryConfig {
        int maxRetries = 3;
        /**
         * 5000 ms is five seconds.
         */
        int retryDelayMillis = 5000;
        int maxBatchSize = 10;
    }
    
    public interface StorageNames {
        String databaseName = "security_tracker_database";
        String requestsName = "security_tracker_requests";
    }
}
