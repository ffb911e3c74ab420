/*
 * Builds upload reports from the Firebase Realtime Database "subjects" tree, in the mode named by
 * the "datatype" Intent extra. In "subjectwise" mode it counts each subject's lecture notes,
 * writes the counts back, shows the subjects that have notes and opens a subject's document list
 * when tapped. In "userwise" mode it copies every note under its uploader's uid, tallies notes per
 * uploader, shows the tally, then reads the user base for student roll numbers, writes per-user
 * reports and saves a ranked text summary. Each mode keeps its results in index-aligned parallel
 * lists that the nested callbacks fill and read in turn.
 */
package com.welrobex.gudla.pdfzone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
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

public class ConfigureReport extends AppCompatActivity {
    /**
     * The two modes fill disjoint lists, but "finalresult" serves both as the backing list of the
     * adapter.
     */
    ListView LV;
    ProgressBar PB;
    /**
     * Shared loop counter, reused by several loops inside the database callbacks rather than
     * declared locally.
     */
    int index;
    DatabaseReference mref = FirebaseDatabase.getInstance().getReference();
    /**
     * Index i of subjectnames and doccount describes the same subject; useruid, usernames,
     * userdoccount and userroll are likewise aligned by index.
     */
    List<String> subjectnames = new ArrayList<>();
    List<Integer> doccount = new ArrayList<>();
    List<String>finalresult = new ArrayList<>();
    List<String>useruid = new ArrayList<>();
    List<Integer>userdoccount = new ArrayList<>();
    List<String>usernames = new ArrayList<>();
    List<String> userroll = new ArrayList<>();
    Toolbar toolbar;
    String datatype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_report);
        // The launching Intent must carry a "datatype" string extra; a value other than the two
        // handled below leaves the list empty and starts no database work.
        datatype = getIntent().getExtras().getString("datatype");
        PB = findViewById(R.id.pb);
        LV = findViewById(R.id.lv);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if(datatype.equals("subjectwise")) {
            PB.setVisibility(View.VISIBLE);
            // The tapped position indexes subjectnames directly, because finalresult is built from
            // subjectnames in the same order.
            LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getApplicationContext(), DocListLayoutActivity.class);
                    intent.putExtra("sub", subjectnames.get(position));
                    intent.putExtra("main", "Lecture Notes");
                    startActivity(intent);
                    overridePendingTransition(R.anim.movelefttocentre, R.anim.moveleftfromcentre);
                }
            });
            // The old report is deleted first so a subject whose notes have all gone does not stay
            // in the rebuilt report.
            mref.child("uploadreports").child("subjectwise").removeValue();
            // A single-value read runs the callback once with a snapshot of all subjects and does
            // not keep listening.
            mref.child("subjects").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    int count = 0;
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        count = 0;
                        for (DataSnapshot note : data.child("lecturenotes").child("notes").getChildren()) {
                            count++;
                        }
                        // The size is written for every subject, zero included, while only
                        // subjects with at least one note reach the report and the list.
                        mref.child("subjects").child(data.getKey()).child("lecturenotes").child("size").setValue(count);
                        if (count != 0) {
                            mref.child("uploadreports").child("subjectwise").child(data.getKey()).setValue(count);
                            subjectnames.add(data.getKey());
                            doccount.add(count);
                        }
                    }
                    // The counter is reset here so it can be reused as the running total of all
                    // documents.
                    count = 0;
                    Toast.makeText(getApplicationContext(), subjectnames.size() + " subjects", Toast.LENGTH_SHORT).show();
                    PB.setVisibility(View.INVISIBLE);
                    // Each entry reads as the subject key followed by its count, for example
                    // "Physics (3)".
                    for (int i = 0; i < subjectnames.size(); i++) finalresult.add(subjectnames.get(i) + " (" + String.valueOf(doccount.get(i)) + ")");
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, finalresult);
                    LV.setAdapter(adapter);
                    String pastemessage = "";
                    // For subjects A with 3 notes and B with 2, the message becomes "1) A (3)\n2)
                    // B (2)\n" and the total written below is 5.
                    for (index = 0; index < subjectnames.size(); index++) {
                        count += doccount.get(index);
                        pastemessage = pastemessage + ((index + 1) + ") " + subjectnames.get(index) + " (" + String.valueOf(doccount.get(index)) + ")\n");
                    }
                    mref.child("uploadreports").child("subjectwisemessage").setValue(pastemessage);
                    mref.child("uploadreports").child("totaldoccount").setValue(count);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    PB.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else if(datatype.equals("userwise")){
            // Both trees are cleared before they are rebuilt, so uploads from an earlier run are
            // not counted twice.
            mref.child("userwiseuploads").removeValue();
            mref.child("uploadreports").child("userwise").removeValue();
            PB.setVisibility(View.VISIBLE);
            mref.child("subjects").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for(DataSnapshot subs:dataSnapshot.getChildren()){
                        for(DataSnapshot notes:subs.child("lecturenotes").child("notes").getChildren()){
                            String uploadername = notes.child("uploadername").getValue(String.class);
                            String uploaderuid = notes.child("uploaderuid").getValue(String.class);
                            String docname = notes.child("docname").getValue(String.class);

                            // The name is rewritten for each note, so the last note read sets the
                            // stored username.
                            mref.child("userwiseuploads").child(uploaderuid).child("username").setValue(uploadername);
                            // push() yields a new unique key, so each note becomes its own child
                            // beside the "username" field.
                            String pushkey = mref.child("userwiseuploads").child(uploaderuid).push().getKey();
                            mref.child("userwiseuploads").child(uploaderuid).child(pushkey).child("docname").setValue(docname);
                            mref.child("userwiseuploads").child(uploaderuid).child(pushkey).child("sub").setValue(subs.getKey());

                            // finduploader is a linear search, so grouping costs O(uploaders × notes).
                            int position = finduploader(uploaderuid);
                            // The first note from a uid adds an entry with count 1, and later
                            // notes raise that count. A new uploader named "ADMIN" is never added,
                            // so finduploader keeps returning -1 for that uid and none of its
                            // notes are counted, though they are still copied into userwiseuploads
                            // above.
                            if(position==-1){
                                if(!uploadername.equals("ADMIN")) {
                                    useruid.add(uploaderuid);
                                    usernames.add(uploadername);
                                    userdoccount.add(1);
                                }
                            }
                            else{
                                userdoccount.set(position, userdoccount.get(position)+1);
                            }
                        }
                    }
                    Toast.makeText(getApplicationContext(), useruid.size()+" uploaders", Toast.LENGTH_SHORT).show();

                    // These display strings are built before the later sort, so the list shows
                    // uploaders in the order their first note was found.
                    for (int i = 0; i < useruid.size(); i++) finalresult.add(usernames.get(i) + " (" + String.valueOf(userdoccount.get(i)) + ")");
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, finalresult);
                    LV.setAdapter(adapter);
                    // This read is started only after the tally loop ends, so all uploaders are
                    // known before their roll numbers are looked up.
                    mref.child("userbase").child("byuid").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            PB.setVisibility(View.INVISIBLE);
                            // Filling with empty strings sizes userroll to match useruid so
                            // set(index, …) below stays in range; an empty string means no roll
                            // was found.
                            for(index=0;index<useruid.size();index++){
                                userroll.add("");
                            }
                            for(index=0;index<useruid.size();index++){
                                // A roll is taken only when the user's type is "student" and a
                                // roll is present; every other uid keeps the empty string.
                                if(dataSnapshot.child(useruid.get(index)).child("usertype").getValue(String.class)!=null&&dataSnapshot.child(useruid.get(index)).child("usertype").getValue(String.class).equals("student")&&dataSnapshot.child(useruid.get(index)).child("roll").getValue(String.class)!=null) {
                                    String roll = dataSnapshot.child(useruid.get(index)).child("roll").getValue(String.class);
                                    try {
                                        userroll.set(index, roll);
                                    }
                                    catch(Exception ex){
                                        Toast.makeText(getApplicationContext(),ex.getMessage(),Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            // The report is keyed by uid, so writing it before the sort does not
                            // depend on list order.
                            for(index=0;index<useruid.size();index++){
                                mref.child("uploadreports").child("userwise").child(useruid.get(index)).child("username").setValue(usernames.get(index));
                                mref.child("uploadreports").child("userwise").child(useruid.get(index)).child("doccount").setValue(userdoccount.get(index));
                                mref.child("uploadreports").child("userwise").child(useruid.get(index)).child("roll").setValue(userroll.get(index));
                            }
                            // sort uploaders by document count, descending
                            for(index=0;index<useruid.size();index++){
                                // Each swap moves the same position in all four lists so they stay
                                // aligned. For counts [2, 5, 3], pass 0 gives [5, 2, 3] and pass 1
                                // gives [5, 3, 2].
                                for(int i=index+1;i<useruid.size();i++){
                                    if(userdoccount.get(index)<userdoccount.get(i)){
                                        int temp = userdoccount.get(index);
                                        userdoccount.set(index, userdoccount.get(i));
                                        userdoccount.set(i,temp);

                                        String temp2 = useruid.get(index);
                                        useruid.set(index, useruid.get(i));
                                        useruid.set(i,temp2);

                                        String temp3 = usernames.get(index);
                                        usernames.set(index, usernames.get(i));
                                        usernames.set(i, temp3);

                                        String roller = userroll.get(index);
                                        userroll.set(index, userroll.get(i));
                                        userroll.set(i, roller);
                                    }
                                }
                            }
                            String pastemessage = "";
                            for(index=0;index<useruid.size();index++){
                                // An uploader without a roll is labelled "Faculty"; a student line
                                // reads "2) roll, name (count)".
                                if(userroll.get(index).equals("")) {
                                    pastemessage = pastemessage + ((index + 1) + ") " + usernames.get(index) + ", " + "Faculty" + " (" + String.valueOf(userdoccount.get(index)) + ")\n");
                                }
                                else{
                                    pastemessage = pastemessage + ((index + 1) + ") " + userroll.get(index) + ", " + usernames.get(index) + " (" + String.valueOf(userdoccount.get(index)) + ")\n");
                                }
                            }
                            mref.child("uploadreports").child("userwisemessage").setValue(pastemessage);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            PB.setVisibility(View.INVISIBLE);
                            Toast.makeText(getApplicationContext(),"Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    PB.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(),"Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Returns the first index whose uid matches, or -1 when the uid has not been seen yet.
     */
    public int finduploader(String uid){
        for(int i=0;i<useruid.size();i++){
            if(uid.equals(useruid.get(i)))return i;
        }
        return -1;
    }
}
