package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The components of a video view by key, in the order they are stacked. A new manager holds the
 * default set: the controller under "controller_component" and, over it, the key frames (shown in
 * landscape) under "keyframe_sign_component".
 */
public class ComponentManager {

    private final Map<String, BaseComponent> components = new LinkedHashMap<>();

    public ComponentManager(Context context) {
        addComponent("controller_component", new ControllerComponent(context));
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        KeyFrameComponent keyFrame = new KeyFrameComponent(context, landscape);
        addComponent(keyFrame.key, keyFrame);
    }

    /** Adds a component, or replaces the one under the same key. */
    public void addComponent(String key, BaseComponent component) {
        components.put(key, component);
    }

    public void removeComponent(String key) {
        components.remove(key);
    }

    Collection<BaseComponent> getComponents() {
        return components.values();
    }
}
