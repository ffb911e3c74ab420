/*
 * Stand-in for the Firebase Realtime Database client and server, which are not served here: the
 * listener that a single-value read calls back.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
