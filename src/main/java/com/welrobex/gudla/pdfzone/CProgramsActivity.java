/*
 * Lists C programs read once from the "cprograms" node of a Firebase Realtime Database, in
 * ascending timestamp order. A program with code opens in CProgramViewActivity, and one with only
 * a link opens in Browser. Two parallel lists stay in step: programslist holds the records and
 * list holds their titles for the ArrayAdapter, so one row position indexes both. Users whose
 * stored access is "developer" also get a floating button to add a program and a long press to
 * edit or delete one, all through one dialog where openeditorfor picks between a new record and an
 * existing index. A successful write or delete restarts the activity, which fetches the list
 * again.
 */
package com.welrobex.gudla.pdfzone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class CProgramsActivity extends AppCompatActivity {
    /**
     * Root of the database; every read and write below goes under its "cprograms" child.
     */
    DatabaseReference mref = FirebaseDatabase.getInstance().getReference();
    String access;
    View uploadprogramview;
    ListView LV;
    ProgressBar PB;
    FloatingActionButton FAB;
    Toolbar toolbar;
    AlertDialog.Builder alertbuilder;
    AlertDialog alertDialog;
    EditText ETtitle, ETcode, ETtutlink;
    Vibrator vibrator;
    /**
     * Records and titles share positions, so index i in one matches index i in the other; sort and
     * the click handlers depend on this.
     */
    List<CProgramClass> programslist = new ArrayList<>();
    List<String> list = new ArrayList<>();
    /**
     * -1 means the editor creates a new program; any other value is the programslist index of the
     * row being edited or deleted.
     */
    int openeditorfor = -1;
    /**
     * Set by a long press so that the item click which can follow it is skipped once.
     */
    boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cprograms);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences sharedPreferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // access stays null unless the "dataadded" preference is "yes", which keeps developer
        // features off for anyone else.
        String datapushed = sharedPreferences.getString("dataadded", "");
        if (datapushed.equals("yes")) {
            access = sharedPreferences.getString("access", "");
        }

        FAB = findViewById(R.id.fab);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        PB = findViewById(R.id.pb);
        LV = findViewById(R.id.lv);

        // The constant comes first, so a null access compares false instead of throwing.
        if ("developer".equals(access))
            FAB.setVisibility(View.VISIBLE);

        FAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so the dialog opens empty, in create mode, even after an earlier long
                // press set an index.
                openeditorfor = -1;
                openprogrameditor();
            }
        });

        PB.setVisibility(View.VISIBLE);
        // A one-time read, not a live listener; later changes show only after the activity
        // restarts.
        mref.child("cprograms").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                PB.setVisibility(View.INVISIBLE);
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    // Children without a title are skipped completely, so they appear in neither
                    // list and positions stay aligned.
                    if (data.child("title").getValue(String.class) != null) {
                        programslist.add(new CProgramClass(data.child("title").getValue(String.class), data.child("code").getValue(String.class), data.child("link").getValue(String.class), data.child("timestamp").getValue(Long.class), data.getKey()));
                        list.add(data.child("title").getValue(String.class));
                    }
                }
                // Sorting runs before the adapter is built, so the adapter receives titles already
                // in timestamp order.
                sort();
                final ArrayAdapter adapter = new ArrayAdapter(CProgramsActivity.this, android.R.layout.simple_list_item_1, list);
                LV.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With flag set, this click is the release of a long press and is consumed just by
                // clearing the flag.
                if (flag == false) {
                    // Empty code with a link opens the link in Browser without a type extra, so
                    // Browser uses its "show" default. Empty code with an empty link does nothing.
                    // Any code opens the code viewer, which also receives the link.
                    if (programslist.get(position).getCode().equals("")) {
                        if (!programslist.get(position).getLink().equals("")) {
                            Intent sendlinkintent = new Intent(getApplicationContext(), Browser.class);
                            sendlinkintent.putExtra("title", programslist.get(position).getTitle());
                            sendlinkintent.putExtra("link", programslist.get(position).getLink());
                            startActivity(sendlinkintent);
                            overridePendingTransition(R.anim.movelefttocentre, R.anim.moveleftfromcentre);
                        }
                    } else {
                        Intent sendintent = new Intent(getApplicationContext(), CProgramViewActivity.class);
                        sendintent.putExtra("title", programslist.get(position).getTitle());
                        sendintent.putExtra("code", programslist.get(position).getCode());
                        sendintent.putExtra("link", programslist.get(position).getLink());
                        startActivity(sendintent);
                        overridePendingTransition(R.anim.movelefttocentre, R.anim.moveleftfromcentre);
                    }
                } else {
                    flag = false;
                }
            }
        });

        // Both listeners below are attached only for developers, so only they can reach the editor
        // from the list.
        if ("developer".equals(access)) {
            LV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A long press whose click never came (finger moved off, gesture cancelled)
                    // must not swallow the next tap, so each new touch starts with flag clear.
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
                        flag = false;
                    return false;
                }
            });
            LV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    flag = true;
                    openeditorfor = position;
                    openprogrameditor();
                    // Returning false leaves the long press unconsumed, so the list may still
                    // deliver an item click when the finger lifts; flag makes onItemClick ignore
                    // that click.
                    return false;
                }
            });
        }
    }

    /**
     * Exchange sort into ascending timestamp order, swapping titles in list along with the
     * records. For timestamps 30, 10, 20: x=0 swaps with y=1 to give 10, 30, 20, then x=1 swaps
     * with y=2 to give 10, 20, 30. Equal timestamps are never swapped with each other.
     */
    public void sort() {
        for (int x = 0; x < programslist.size(); x++) {
            for (int y = x + 1; y < programslist.size(); y++) {
                if (programslist.get(x).getTimestamp() > programslist.get(y).getTimestamp()) {
                    CProgramClass temp = programslist.get(x);
                    programslist.set(x, programslist.get(y));
                    programslist.set(y, temp);
                    list.set(x, programslist.get(x).getTitle());
                    list.set(y, programslist.get(y).getTitle());
                }
            }
        }

    }

    /**
     * Builds a new dialog on every call and stores it in alertDialog, which the button handlers
     * dismiss. With openeditorfor at -1 the fields start empty; otherwise they are filled from
     * that record and the delete card is shown.
     */
    public void openprogrameditor() {
        alertbuilder = new AlertDialog.Builder(this);
        alertbuilder.setCancelable(true);
        uploadprogramview = getLayoutInflater().inflate(R.layout.uploadprogramlayout, null);
        alertbuilder.setView(uploadprogramview);
        final CardView CVcancel = uploadprogramview.findViewById(R.id.cvcancel);
        final CardView CVdelete = uploadprogramview.findViewById(R.id.cvdelete);
        final ProgressBar PB = uploadprogramview.findViewById(R.id.pb);
        final CardView CVsave = uploadprogramview.findViewById(R.id.cvsave);
        ETtitle = uploadprogramview.findViewById(R.id.ettitle);
        ETtutlink = uploadprogramview.findViewById(R.id.ettutlink);
        ETcode = uploadprogramview.findViewById(R.id.etcode);

        if (openeditorfor != -1) {
            CVdelete.setVisibility(View.VISIBLE);
            ETtitle.setText(programslist.get(openeditorfor).getTitle());
            ETcode.setText(programslist.get(openeditorfor).getCode());
            ETtutlink.setText(programslist.get(openeditorfor).getLink());
        }
        CVdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the record's uid, not by its list position.
                mref.child("cprograms").child(programslist.get(openeditorfor).getUid()).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            alertDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Program deleted succesfully", Toast.LENGTH_SHORT).show();
                            // Finishing and relaunching the activity reloads the list, because the
                            // local lists are never updated in place.
                            finish();
                            startActivity(new Intent(getApplicationContext(), CProgramsActivity.class));
                        } else {
                            alertDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        CVcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        CVsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is required; after that, at least one of code or link must be
                // non-empty.
                if (ETtitle.getText().toString().isEmpty()) {
                    ETtitle.setError("Please Enter Your name");
                    ETtitle.requestFocus();
                    vibrator.vibrate(100);
                } else if (!ETcode.getText().toString().isEmpty() || !ETtutlink.getText().toString().isEmpty()) {
                    if (ETtutlink.getText().toString().isEmpty() && ETcode.getText().toString().isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Code or Link is needed", Toast.LENGTH_SHORT).show();
                        vibrator.vibrate(100);
                    } else {
                        // Every button and field is locked while the write is pending, so the save
                        // cannot be sent twice or the dialog closed halfway through.
                        PB.setVisibility(View.VISIBLE);
                        CVsave.setAlpha(0.5f);
                        CVsave.setClickable(false);
                        CVdelete.setAlpha(0.5f);
                        CVdelete.setClickable(false);
                        CVcancel.setAlpha(0.5f);
                        CVcancel.setClickable(false);
                        ETtitle.setEnabled(false);
                        ETtutlink.setEnabled(false);
                        ETcode.setEnabled(false);

                        Long timestamp;
                        String uid;

                        if (openeditorfor == -1) {
                            // A new program gets the current time in whole seconds (for example,
                            // 12,345,678 ms becomes 12,345) and a fresh key made by push(), which
                            // writes nothing until setValue.
                            timestamp = System.currentTimeMillis() / 1000;
                            uid = mref.child("cprograms").push().getKey();
                        } else {
                            // An edit keeps the original timestamp and uid, so the record
                            // overwrites its own node and keeps its place in the sorted list.
                            timestamp = programslist.get(openeditorfor).getTimestamp();
                            uid = programslist.get(openeditorfor).getUid();
                        }

                        CProgramClass item = new CProgramClass(ETtitle.getText().toString(), ETcode.getText().toString(), ETtutlink.getText().toString(), timestamp, uid);
                        // setValue replaces the whole node with the object's properties, so any
                        // child that CProgramClass does not have is removed.
                        mref.child("cprograms").child(uid).setValue(item).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    alertDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Program uploaded succesfully", Toast.LENGTH_SHORT).show();
                                    finish();
                                    startActivity(new Intent(getApplicationContext(), CProgramsActivity.class));
                                } else {
                                    alertDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Code or Link is needed", Toast.LENGTH_SHORT).show();
                    vibrator.vibrate(100);
                }
            }
        });
        // The dialog is created only after every listener is set; the listeners reach it through
        // the alertDialog field when they are clicked.
        alertDialog = alertbuilder.create();
        alertDialog.show();
    }

    /**
     * Record for one program; Firebase serializes it through its public getters when setValue
     * writes it, so the uid is also stored as a child of its own node.
     */
    public class CProgramClass {
        String title, code, link, uid;
        long timestamp;

        /**
         * A no-argument constructor of the kind Firebase needs to build the class from a snapshot;
         * the load in onCreate reads the children one by one instead.
         */
        public CProgramClass() {

        }

        public CProgramClass(String title, String code, String link, long timestamp, String uid) {
            this.title = title;
            this.code = code;
            this.link = link;
            this.timestamp = timestamp;
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Seconds for records created here; sort orders the list by this value, smallest first.
         */
        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
