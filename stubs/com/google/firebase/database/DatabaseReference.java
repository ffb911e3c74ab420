/*
 * Stand-in for the Firebase Realtime Database client and server, which are not served here: a
 * path into the in-memory tree of FirebaseDatabase. Writes complete at once; reads answer on the
 * main thread, after the caller's code has run, as the real client's do.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private static long lastPushKey;

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    static List<String> split(String path) {
        List<String> names = new ArrayList<>();
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    public DatabaseReference child(String pathString) {
        List<String> names = new ArrayList<>(Arrays.asList(path));
        names.addAll(split(pathString));
        return new DatabaseReference(database, names.toArray(new String[0]));
    }

    /** A child under a new key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            // Unlike Firebase's 20-character push IDs, these keys are a dash and 19 digits; both
            // sort by creation.
            lastPushKey = Math.max(lastPushKey + 1, System.currentTimeMillis());
            return child(String.format("-%019d", lastPushKey));
        }
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /** Stores value here, replacing what was there; null removes the node. */
    public Task<Void> setValue(Object value) {
        Object stored = toStored(value);
        synchronized (database) {
            write(database.root, 0, stored);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object node;
        synchronized (database) {
            node = database.root;
            for (String name : path) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
            }
            node = toStored(node);
        }
        final DataSnapshot snapshot = new DataSnapshot(getKey(), node);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** Writes value under parent at path[depth..]; empty nodes are pruned on the way back. */
    @SuppressWarnings("unchecked")
    private void write(TreeMap<String, Object> parent, int depth, Object value) {
        if (depth == path.length) {
            parent.clear();
            if (value instanceof Map) {
                parent.putAll((Map<String, Object>) value);
            }
            return;
        }
        String name = path[depth];
        if (depth == path.length - 1 && !(value instanceof Map)) {
            if (value == null) {
                parent.remove(name);
            } else {
                parent.put(name, value);
            }
            return;
        }
        Object child = parent.get(name);
        if (!(child instanceof TreeMap)) {
            child = new TreeMap<String, Object>();
            parent.put(name, child);
        }
        write((TreeMap<String, Object>) child, depth + 1, value);
        if (((TreeMap<String, Object>) child).isEmpty()) {
            parent.remove(name);
        }
    }

    /**
     * A copy of value as the tree holds it: whole numbers as Long, a Map or an object's getter
     * properties as a node, and an empty node as null.
     */
    private static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        TreeMap<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            // Only getters are read: unlike Firebase, public fields, @Exclude and @PropertyName
            // are ignored, and a List is stored as its getter properties rather than as indexed
            // children.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix > 0 && name.length() > prefix && method.getParameterTypes().length == 0
                        && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                    try {
                        putChild(node, Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), method.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Cannot read " + name + " of " + value, e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(TreeMap<String, Object> node, String name, Object value) {
        Object stored = toStored(value);
        if (stored != null) {
            node.put(name, stored);
        }
    }
}
