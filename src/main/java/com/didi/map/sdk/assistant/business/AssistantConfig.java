package com.didi.map.sdk.assistant.business;

import com.didi.sdk.business.api.ToggleServiceProvider;

/** The voice assistant's remote configuration. */
public class AssistantConfig {

    private static final AssistantConfig INSTANCE = new AssistantConfig();

    public static AssistantConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the stricter record-audio check for devices with unreliable grants is on. */
    public boolean isPermissionCheckEnabled() {
        return ToggleServiceProvider.getInstance().getToggle("map_assistant_permission_check", false).isAllowed();
    }
}
