/*
 * Gateway operation names held as string constants, grouped by use: safety event reports, driver
 * info, journey start and end, heartbeats, rule and ride safe-point lookups, server time,
 * location-based warnings and distraction sessions.
 */
package com.didichuxing.tracklib.store;

/**
 * 网关接口名称常量定义
 */
public interface ApiOperations {
    
    // 安全事件上报
    String reportSuddenInfo = "pf.dss.reportSuddenInfo";
    String reportCollision = "pf.dss.reportCollision";
    String reportRiskBehavior = "pf.dss.reportRiskBehavior";
    String reportBumpAlert = "dss.xuanwu.b.reportBumpAlert";
    String uploadRiskInfo = "pf.dss.uploadRiskInfo";
    
    String reportDriverInfo = "pf.dss.reportDriverInfo";
    String reportDrivingRisk = "pf.dss.reportDrivingRisk";
    
    String startJourney = "pf.dss.startJourney";
    String endJourney = "pf.dss.endJourney";
    String heartbeat = "pf.dss.heatbeat";
    String heartbeatWithImu = "pf.dss.heartbeatWithIMU";
    
    String getRuleInfo = "pf.dss.getRuleInfo";
    String rideSafePoints = "lj.dss.d.rideSafePoints";
    
    String kopTime = "kop.time";
    
    String drivingWarnByLocation = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String rideSafeCall = "lj.dss.d.rideSafeCall";
    
    /**
     * Start, exemption and end of a distraction session are three separate operations.
     */
    String startDistraction = "pf.dss.startDistraction";
    String distractionExempt = "pf.dss.distractionExempt";
    String endDistraction = "pf.dss.endDistraction";
}
