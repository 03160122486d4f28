/*
 * Wraps a map so it can go into a Bundle as Serializable, and setMap returns this for chaining.
 * Serialising succeeds only if the map and its values are serializable.
 */
package com.brineto.xcommunity.util;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a row map in a Bundle.
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> map;

    public SerializableMap setMap(Map<String, Object> map) {
        this.map = map;
        return this;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
