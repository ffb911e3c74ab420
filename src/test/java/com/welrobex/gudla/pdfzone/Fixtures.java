package com.welrobex.gudla.pdfzone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: the database, the main looper, the sign-in's preferences and lists. */
final class Fixtures {
    private Fixtures() {
    }

    static DatabaseReference db() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /** The database lives as long as the process, so each test starts from an empty one. */
    static void clearDatabase() {
        db().removeValue();
    }

    static void idle() {
        // Runs every task queued on the main looper, which is where the database callbacks of
        // these tests arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DataSnapshot read(String path) {
        // A one-slot array lets the anonymous listener hand back the snapshot. It stays null if no
        // answer came before idle returned.
        final DataSnapshot[] result = new DataSnapshot[1];
        db().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                result[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return result[0];
    }

    static int count(String path) {
        int count = 0;
        // Counts direct children only, not deeper ones.
        for (DataSnapshot child : read(path).getChildren()) {
            count++;
        }
        return count;
    }

    /** What the sign-in part of the larger app stores for a developer. */
    static void signInAsDeveloper() {
        // commit writes the values synchronously, before the activity under test reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("access", "developer").putString("usertype", "faculty").putString("dataadded", "yes").commit();
    }

    static List<String> rows(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        List<String> rows = new ArrayList<>();
        // A list with no adapter yet gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // String.valueOf turns items of any type into text, e.g. "Cyber Laws (3)".
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }

    /** Taps a row and gives the screen that it opens, once the database has answered. */
    static Intent clickRow(Activity activity, ListView listView, int position) {
        // Passes a null view and the position as id. The result is null when the tap starts
        // nothing, as when a dialog opens instead.
        listView.performItemClick(null, position, position);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
