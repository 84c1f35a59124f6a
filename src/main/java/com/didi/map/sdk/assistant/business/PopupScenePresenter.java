package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.SceneResult;
import com.didi.map.sdk.assistant.action.ActionNames;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.VoiceEvent;
import com.didi.map.sdk.assistant.ui.WakeScene;

/** A yes/no prompt: the driver's confirm, cancel or ignore ends the scene and tells its listener. */
public class PopupScenePresenter extends WakeScenePresenter {

    @Override
    public void onActionResult(ActionResult result) {
        WakeScene scene = getActiveScene();
        if (scene == null) {
            return;
        }
        SceneResult sceneResult;
        switch (result.action) {
            case ActionNames.PopupActions.popOptConfirm:
                sceneResult = SceneResult.CONFIRM;
                break;
            case ActionNames.PopupActions.popOptCancel:
                sceneResult = SceneResult.CANCEL;
                break;
            case ActionNames.PopupActions.ignore:
                sceneResult = SceneResult.IGNORE;
                break;
            default:
                return;
        }
        release();
        scene.listener.onSceneEnd(sceneResult);
    }

    /** Shows what the driver is saying on the scene's view while the scene lasts. */
    @Override
    protected void onVoiceEvent(VoiceEvent event, int voiceType) {
        if (getActiveScene() != null && getRetainTime() > 0) {
            view.setText(event.text);
        }
    }
}
