/*
 * Maps values with Gson by field name, private fields included, unlike Firebase's own mapper,
 * which uses public fields or getters.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a Firebase Realtime Database snapshot (the client is not served): a JSON value
 * whose children come in key order and map onto a class by their field names.
 */
public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            Map<String, JsonElement> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                sorted.put(child.getKey(), child.getValue());
            }
            for (JsonElement child : sorted.values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(value, valueType);
    }
}
