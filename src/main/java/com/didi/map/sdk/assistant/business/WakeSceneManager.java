/*
 * Keeps one presenter per scene key in a shared concurrent map that register fills. enterScene
 * shows the scene on its view, binds that view to the key's presenter and starts the presenter as
 * an app-woken scene. onActionResult parses the server's JSON and passes it to the presenter that
 * has an active scene and the highest priority. When no presenter has an active scene, the result
 * is dropped.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.action.JsonParser;
import com.didi.map.sdk.assistant.business.context.SceneType;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.VoicePresenter;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.map.sdk.assistant.ui.WakeSceneView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs wake scenes: shows a scene on its view, binds the scene's presenter to the voice UI, and
 * hands the server's action results to the active presenter of highest priority.
 */
public class WakeSceneManager {

    private static final WakeSceneManager INSTANCE = new WakeSceneManager();
    private final Map<String, WakeScenePresenter> presenters = new ConcurrentHashMap<>();

    public static WakeSceneManager getInstance() {
        return INSTANCE;
    }

    public void register(String sceneKey, WakeScenePresenter presenter) {
        presenters.put(sceneKey, presenter);
    }

    public WakeScenePresenter enterScene(Context context, String sceneKey, WakeScene scene,
                                         WakeSceneView view, VoicePresenter voicePresenter) {
        // The key must have been registered first; otherwise presenter is null here.
        WakeScenePresenter presenter = presenters.get(sceneKey);
        view.show(scene);
        presenter.setView(view);
        presenter.enterScene(context, sceneKey, scene, SceneType.Entry.AUTO, voicePresenter);
        return presenter;
    }

    public void onActionResult(String json) {
        ActionResult result = JsonParser.fromJson2(json, ActionResult.class);
        WakeScenePresenter target = null;
        for (WakeScenePresenter p : presenters.values()) {
            // The strict > keeps the first presenter found on equal priority, so the winner then
            // depends on the map's iteration order.
            if (p.getActiveScene() != null && (target == null || p.getPriority() > target.getPriority())) {
                target = p;
            }
        }
        if (target != null) {
            target.onActionResult(result);
        }
    }
}
