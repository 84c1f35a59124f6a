/*
 * Abstract base for wake-scene presenters. enterScene stores the scene and its key and binds a
 * voice presenter, whose voice events reach the subclass's onVoiceEvent. Subclasses also receive
 * intent results through onActionResult. The view is set separately within the package and
 * supplies the remaining time, and release marks the scene ended and drops it.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.business.context.SceneType;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.log.Logger;
import com.didi.map.sdk.assistant.ui.VoiceEvent;
import com.didi.map.sdk.assistant.ui.VoicePresenter;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.map.sdk.assistant.ui.WakeSceneView;

import java.lang.ref.WeakReference;

public abstract class WakeScenePresenter {

  private final static String tag = "WakeScenePresenter";
  protected WakeSceneView view;
  protected WakeScene wakeScene;
  /**
   * Held weakly. getVoicePresenter treats a presenter that has been collected or released as
   * absent.
   */
  private WeakReference<VoicePresenter> voicePresenterRef;
  private String sceneKey;
  /**
   * Set only by release; nothing in this class clears it, so getActiveScene returns null from then
   * on.
   */
  protected boolean sceneEnded;

  /**
   * The default is null; subclasses override it to report a type.
   */
  public String getSceneType() {
    return null;
  }

  /**
   * 意图识别结果回调
   *
   * @param result 意图识别结果
   */
  public abstract void onActionResult(ActionResult result);

  /**
   * 语音事件回调
   *
   * @param event 语音事件
   */
  protected abstract void onVoiceEvent(VoiceEvent event, int voiceType);

  /**
   * Returns null when no presenter is bound, when it has been collected, or when isReleased() is
   * true.
   */
  protected VoicePresenter getVoicePresenter() {
    if (voicePresenterRef != null) {
      VoicePresenter voicePresenter = voicePresenterRef.get();
      if (voicePresenter != null) {
        return voicePresenter.isReleased() ? null : voicePresenter;
      }
    }
    return null;
  }

  /**
   * The context and entry arguments are unused at this level and are left to subclasses.
   */
  public void enterScene(
      Context context, String scene, WakeScene wakeScene,
      SceneType.Entry entry, VoicePresenter voicePresenter) {
    logDebug("enterScene " + wakeScene);
    this.wakeScene = wakeScene;
    this.sceneKey = scene;
    bindVoicePresenter(voicePresenter);
  }

  /**
   * 场景优先级
   *
   * @return 优先级，默认为0
   */
  public int getPriority() {
    return 0;
  }

  void setView(WakeSceneView view) {
    this.view = view;
  }

  /**
   * Returns the view's remaining time only while both a scene and a view are set; otherwise it
   * returns -1.
   */
  protected long getRetainTime() {
    if (wakeScene != null && view != null) {
      long hostRemainTime = view.getRemainTime();
      logDebug("getWakeSceneRetainTime hostRemainTime=" + hostRemainTime);
      return hostRemainTime;
    }
    return -1L;
  }

  protected WakeScene getWakeScene() {
    return wakeScene;
  }

  protected String getSceneKey() {
    return sceneKey;
  }

  void bindVoicePresenter(VoicePresenter voicePresenter) {
    if (voicePresenter == null) {
      logDebug("bindDidiVoiceViewPresenter failed for presenter is null");
      return;
    }
    // Bound to this voice presenter already: its listener stays the only one.
    if (voicePresenterRef != null && voicePresenterRef.get() == voicePresenter) {
      return;
    }
    voicePresenterRef = new WeakReference<>(voicePresenter);
    // Only onVoiceEvent is forwarded, with its voiceType; start, end and cancel are ignored.
    voicePresenter.addListener(new VoicePresenter.VoicePresenterListener() {
      @Override
      public void onVoiceEvent(VoiceEvent event, int voiceType) {
        WakeScenePresenter.this.onVoiceEvent(event, voiceType);
      }

      @Override
      public void onVoiceStart(VoiceEvent event) {}

      @Override
      public void onVoiceEnd(VoiceEvent event) {}

      @Override
      public void onVoiceCancel(VoiceEvent event) {}
    });
  }

  protected void logDebug(String message) {
    Logger.getInstance().log(tag, message);
  }

  public WakeScene getActiveScene() {
    return sceneEnded ? null : wakeScene;
  }

  public void release() {
    sceneEnded = true;
    this.wakeScene = null;
  }
}
