/*
 * Shows the names of the lecture notes stored for one subject. The subject comes from the "sub"
 * extra and heads the toolbar's subtitle, and "main" becomes the title. onCreate shows the
 * progress bar, reads subjects/<sub>/lecturenotes/notes once, copies each child's docname into
 * doclist and binds it to the list. On success or failure the bar is hidden again, and a failure
 * also shows a toast. The back arrow only finishes the screen.
 */
package com.welrobex.gudla.pdfzone;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the lecture notes stored for the subject passed as "sub", one docname a row, under the
 * "main" heading.
 */
public class DocListLayoutActivity extends AppCompatActivity {
    DatabaseReference mref = FirebaseDatabase.getInstance().getReference();
    ListView LV;
    ProgressBar PB;
    Toolbar toolbar;
    String sub, main;
    /**
     * Filled only inside onDataChange, before the adapter is built, so the adapter wraps the
     * complete list. Each entry keeps the order in which the snapshot iterates its children, by
     * key: n1 comes before n2.
     */
    List<String> doclist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_list_layout);
        // Both extras are read unchecked, so callers must pass "sub" and "main". "sub" is used as
        // a path segment below, so "Cyber Laws" reads subjects/Cyber Laws/lecturenotes/notes.
        sub = getIntent().getExtras().getString("sub");
        main = getIntent().getExtras().getString("main");
        PB = findViewById(R.id.pb);
        LV = findViewById(R.id.lv);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(main);
        toolbar.setSubtitle(sub);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PB.setVisibility(View.VISIBLE);
        // A single-value read delivers one snapshot and then detaches, so notes added later do not
        // appear until the screen is opened again.
        mref.child("subjects").child(sub).child("lecturenotes").child("notes").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                PB.setVisibility(View.INVISIBLE);
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    doclist.add(data.child("docname").getValue(String.class));
                }
                // The adapter is set once, after the loop. A subject with no notes gets an empty
                // list, not an error.
                LV.setAdapter(new ArrayAdapter<String>(DocListLayoutActivity.this, android.R.layout.simple_list_item_1, doclist));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The bar is hidden here as well, so a failed read leaves no spinner running.
                PB.setVisibility(View.INVISIBLE);
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
