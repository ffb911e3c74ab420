/*
 * Stand-in for the Firebase Realtime Database client and server, which are not served here: a
 * copy of one node as it was when it was read.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** A missing child gives a snapshot whose value is null. */
    public DataSnapshot child(String path) {
        DataSnapshot snapshot = this;
        for (String name : DatabaseReference.split(path)) {
            Object child = snapshot.value instanceof Map ? ((Map<?, ?>) snapshot.value).get(name) : null;
            snapshot = new DataSnapshot(name, child);
        }
        return snapshot;
    }

    /** The children in key order; none for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** The leaf's value, or null where there is none; a value of another type throws. */
    public <T> T getValue(Class<T> valueType) {
        // Firebase maps a node onto a class and converts between number types; this only casts.
        return valueType.cast(value);
    }
}
