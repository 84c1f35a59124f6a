package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.SceneResult;
import com.didi.map.sdk.assistant.action.ActionNames;
import com.didi.map.sdk.assistant.business.context.SceneType;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.VoiceEvent;
import com.didi.map.sdk.assistant.ui.VoicePresenter;
import com.didi.map.sdk.assistant.ui.WakeScene;

/** A yes/no prompt: the driver's confirm, cancel or ignore ends the scene and tells its listener. */
public class PopupScenePresenter extends WakeScenePresenter {

    /** Each prompt is a new scene: the end of the one before does not carry over. */
    @Override
    public void enterScene(Context context, String scene, WakeScene wakeScene, SceneType.Entry entry, VoicePresenter voicePresenter) {
        sceneEnded = false;
        super.enterScene(context, scene, wakeScene, entry, voicePresenter);
    }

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
