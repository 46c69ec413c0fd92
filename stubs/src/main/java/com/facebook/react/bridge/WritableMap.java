// Stand-in for React Native's WritableMap: the map a module sends to JS, with a plain map behind it.
package com.facebook.react.bridge;

import java.util.HashMap;

public class WritableMap {
    private final HashMap<String, Object> map = new HashMap<>();

    public void putInt(String key, int value) {
        map.put(key, value);
    }

    public void putDouble(String key, double value) {
        map.put(key, value);
    }

    public void putString(String key, String value) {
        map.put(key, value);
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(map);
    }
}
