/*
 * Describes what a wake scene host offers: the scene's name and id, visibility and enabled
 * control, ending with a SceneResult and an auto flag, dismissal, and location, address and POI
 * data.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.SceneResult;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public interface WakeSceneHost {
  String getSceneName();
  void endScene(boolean auto, SceneResult result);
  String getSceneId();
  void setSceneVisible(boolean visible);
  void setSceneEnabled(boolean enabled);
  void dismiss();
  Latlng getLocation();
  String getAddress();
  String getPoiName();
  RpcPoiBaseInfo getPoiBaseInfo();
}
