/*
 * Shows the three resource choices for one subject and routes each tap to a screen or a browser
 * page. The subject name comes from the launching intent and, adjusted where needed, is used as
 * the key under subjects in the Firebase Realtime Database. A developer who long-presses the
 * online reference row gets a dialog that loads, replaces or deletes the URL stored under that
 * subject. Because a long press is also followed by a normal click, the flag field is set on long
 * press and checked by the click handler, so that the click is skipped.
 */
package com.welrobex.gudla.pdfzone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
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

public class SubjectActivity extends AppCompatActivity {
    ListView LV;
    Toolbar toolbar;
    TextView TVname;
    /**
     * Root reference of the default database; every read and write here goes to
     * subjects/<subname>/onlinereference beneath it.
     */
    DatabaseReference mref= FirebaseDatabase.getInstance().getReference();
    ArrayAdapter<String> arrayAdapter;
    /**
     * The order of entries matters: the click and long-click handlers pick their action by
     * position 0, 1 or 2.
     */
    List<String> selectionlist=new ArrayList<>();
    ProgressBar PB;
    String subname,access;
    /**
     * Builders, views and dialogs for the developer editor (url*) and for the loading dialog shown
     * while a reference is fetched (refurl*); each is rebuilt on every press.
     */
    AlertDialog.Builder urlbuilder,refurlbuilder;
    View URLview,refurlview;
    AlertDialog urldialog,refurldialog;
    TextInputEditText ETurl;
    CardView CVsave;
    ProgressBar PBurl;
    // Set by a long press so that the click following it is ignored
    int flag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        LV=findViewById(R.id.lv);
        toolbar=findViewById(R.id.toolbar);
        TVname=findViewById(R.id.tvname);
        PB=findViewById(R.id.pb);
        // Reads the "subname" extra; the original name stays in the title view while subname may
        // be rewritten for use as a database key.
        subname=getIntent().getExtras().getString("subname");
        TVname.setText(subname);
        // Realtime Database keys cannot contain '#' or '.', so this one display name is mapped to
        // a key that holds neither.
        if(subname.equals("C# .NET Framework")){
            subname="C,NET Framework";
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        selectionlist.add("Lecture Notes");
        selectionlist.add("Online Reference");
        selectionlist.add("Youtube Videos");
        arrayAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,selectionlist);
        LV.setAdapter(arrayAdapter);
        // Only the stored value "developer" unlocks the editor; a missing preference yields "",
        // which never matches.
        access=getSharedPreferences("userinfo",Context.MODE_PRIVATE).getString("access","");
        LV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A long press whose click never came (finger moved off, gesture cancelled) must
                // not swallow the next tap, so each new touch starts with flag clear.
                if(motionEvent.getActionMasked()==MotionEvent.ACTION_DOWN)
                    flag=0;
                // Returning false leaves scrolling and click detection to the list itself.
                return false;
            }
        });
        LV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Set for every long press, not only the one that opens the editor, so any
                // long-pressed row ignores its following click.
                flag=1;
                if(position==1 && access.equals("developer")){
                    urlbuilder=new AlertDialog.Builder(SubjectActivity.this);
                    urlbuilder.setCancelable(true);
                    URLview=getLayoutInflater().inflate(R.layout.addonlinereference,null);
                    urlbuilder.setView(URLview);
                    ETurl=URLview.findViewById(R.id.eturl);
                    PBurl=URLview.findViewById(R.id.pburl);
                    CVsave=URLview.findViewById(R.id.cvsave);
                    // Input and save stay disabled, with the progress bar showing, until the
                    // current stored value has been read below.
                    ETurl.setEnabled(false);
                    PBurl.setVisibility(View.VISIBLE);
                    CVsave.setEnabled(false);
                    CVsave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checks run in this order: empty text, then the literal word
                            // "remove", then URL validity; "remove" has no URL scheme, so
                            // URLUtil.isValidUrl would reject it if it were tested first.
                            if(ETurl.getText().toString().isEmpty()){
                                ETurl.setError("Type URL");
                                ETurl.requestFocus();
                            }else if(ETurl.getText().toString().equals("remove")){
                                // Typing "remove" deletes the stored reference
                                ETurl.setEnabled(false);
                                PBurl.setVisibility(View.VISIBLE);
                                CVsave.setEnabled(false);
                                mref.child("subjects").child(subname).child("onlinereference").removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // Controls are re-enabled whatever the result, so after a
                                        // failure the user can retry from the still-open dialog.
                                        ETurl.setEnabled(true);
                                        PBurl.setVisibility(View.INVISIBLE);
                                        CVsave.setEnabled(true);
                                        if(task.isSuccessful()){
                                            // The dialog closes only on success.
                                            urldialog.dismiss();
                                            Toast.makeText(getApplicationContext(),"Online reference Removed",Toast.LENGTH_LONG).show();
                                        }else{
                                            Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }else if(!URLUtil.isValidUrl(ETurl.getText().toString())){
                                ETurl.setError("Invalid URL");
                                ETurl.requestFocus();
                            }else{
                                ETurl.setEnabled(false);
                                PBurl.setVisibility(View.VISIBLE);
                                CVsave.setEnabled(false);
                                // setValue overwrites whatever string was stored for this subject.
                                mref.child("subjects").child(subname).child("onlinereference").setValue(ETurl.getText().toString()).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        ETurl.setEnabled(true);
                                        PBurl.setVisibility(View.INVISIBLE);
                                        CVsave.setEnabled(true);
                                        if(task.isSuccessful()){
                                            urldialog.dismiss();
                                            Toast.makeText(getApplicationContext(),"Online reference saved",Toast.LENGTH_LONG).show();
                                        }else{
                                            Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }
                        }
                    });

                    // A one-time read fills the field with the current URL, so the developer edits
                    // the existing value instead of retyping it.
                    mref.child("subjects").child(subname).child("onlinereference").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            ETurl.setEnabled(true);
                            PBurl.setVisibility(View.INVISIBLE);
                            CVsave.setEnabled(true);
                            // A null value means nothing is stored yet; the field is then left
                            // empty.
                            if(dataSnapshot.getValue(String.class)!=null){
                                ETurl.setText(dataSnapshot.getValue(String.class));
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // If the read fails the editor is closed, since there is nothing
                            // loaded to edit.
                            urldialog.dismiss();
                            Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_LONG).show();
                        }
                    });

                    // The dialog is created and shown after the read is started; the listeners
                    // above refer to it through the urldialog field.
                    urldialog=urlbuilder.create();
                    urldialog.show();
                }
                // Returning false does not consume the long press, so the list still delivers a
                // click when the finger lifts; that is the click the flag suppresses.
                return false;
            }
        });
        LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Zero means no long press preceded this click.
                if(flag==0){
                    if(position==0){
                        // Passes the database key (not the display name) as "sub" and the section
                        // name as "main".
                        Intent doclistintent=new Intent(getApplicationContext(),DocListLayoutActivity.class);
                        doclistintent.putExtra("sub",subname);
                        doclistintent.putExtra("main","Lecture Notes");
                        startActivity(doclistintent);
                        overridePendingTransition(R.anim.movelefttocentre,R.anim.moveleftfromcentre);
                    }else if(position==1){
                        // A dialog is shown only while the stored reference is being fetched; it
                        // is dismissed in both callbacks.
                        refurlbuilder=new AlertDialog.Builder(SubjectActivity.this);
                        refurlbuilder.setCancelable(true);
                        refurlview=getLayoutInflater().inflate(R.layout.loaddownloadlink,null);
                        refurlbuilder.setView(refurlview);
                        refurldialog=refurlbuilder.create();
                        refurldialog.show();
                        mref.child("subjects").child(subname).child("onlinereference").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                refurldialog.dismiss();
                                // With no stored URL the user just gets a message and stays on
                                // this screen.
                                if(dataSnapshot.getValue(String.class)==null){
                                    Toast.makeText(getApplicationContext(),"Sorry, no reference found",Toast.LENGTH_SHORT).show();
                                }else{
                                    Intent browser=new Intent(getApplicationContext(),Browser.class);
                                    // The browser receives the key form of the name as its title,
                                    // for example "C,NET Framework" rather than the displayed
                                    // name.
                                    browser.putExtra("title",subname);
                                    browser.putExtra("link",dataSnapshot.getValue(String.class));
                                    startActivity(browser);
                                    overridePendingTransition(R.anim.movelefttocentre,R.anim.moveleftfromcentre);
                                }
                            }
                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                refurldialog.dismiss();
                                // The editor dialog may still exist from an earlier long press; it
                                // is closed too when this read fails.
                                if(urldialog!=null){
                                    urldialog.dismiss();
                                }
                                Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_LONG).show();
                            }
                        });
                    }else if(position==2){
                        // Builds a search URL by joining the words of the key with '+': for "Data
                        // Structures" the split gives ["Data","Structures"], the loop appends
                        // "Data+", and the last word is added after it, giving
                        // search_query=Data+Structures.
                        String[] split=subname.split(" ");
                        String youtube="https://www.youtube.com/results?search_query=";
                        int i;
                        for (i=0;i<split.length-1;i++){
                            youtube+=(split[i]+"+");
                        }
                        // After the loop, i equals the index of the last word, which is appended
                        // without a trailing '+'.
                        youtube+=split[i];
                        Intent browser=new Intent(getApplicationContext(),Browser.class);
                        browser.putExtra("title","Youtube");
                        // The "type" extra is set only on this path; the reference path sends just
                        // a title and link.
                        browser.putExtra("type","youtube");
                        browser.putExtra("link",youtube);
                        startActivity(browser);
                        overridePendingTransition(R.anim.movelefttocentre,R.anim.moveleftfromcentre);

                    }
                }else{
                    // This click belonged to a long press, so it is ignored and the flag cleared
                    // for the next tap.
                    flag=0;
                }
            }
        });
    }
}
