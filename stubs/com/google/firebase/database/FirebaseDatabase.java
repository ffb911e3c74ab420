/*
 * Stand-in for the Firebase Realtime Database client and server, which are not served here: one
 * in-memory tree for the whole process. A node is a TreeMap of its children, a leaf a String,
 * Boolean, Long or Double.
 */
package com.google.firebase.database;

import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final TreeMap<String, Object> root = new TreeMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }
}
