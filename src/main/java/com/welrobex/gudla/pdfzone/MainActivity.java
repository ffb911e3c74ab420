/*
 * Builds the launcher's rows as two lists filled in step, a DeptClass for display and an Intent to
 * start. Rows are added in a fixed order, and two report rows are appended only when the stored
 * access level is "developer". A tap looks up the intent at the same position. A row carrying a
 * department other than "all" first shows a semester dialog and opens a copy of its intent with
 * the chosen "sem". Every start goes through open(), which adds the slide animation.
 */
package com.welrobex.gudla.pdfzone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the departments and the other screens through DeptListAdapter, and a tap
 * opens the row's screen. A department first asks for the semester.
 */
public class MainActivity extends AppCompatActivity {
    ListView LV;
    /**
     * Each position must match the same position in intentlist. addrow is the only method here
     * that adds to either list, and it adds to both.
     */
    List<DeptClass> deptlist = new ArrayList<>();
    /**
     * The screen each row of deptlist opens, at the same position.
     */
    List<Intent> intentlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LV = findViewById(R.id.lv);
        // For example, "All Subjects" has dept "all" and sem "all", so it opens with no dialog.
        // "Open Electives" has dept "all" and sem "oe", so it opens directly with sem "oe".
        addsubjects(R.drawable.ic_all_subjects, "All Subjects", "all", "all");
        addsubjects(R.drawable.ic_cse, "CSE", "cse", "all");
        addsubjects(R.drawable.ic_ece, "ECE", "ece", "all");
        addsubjects(R.drawable.ic_eee, "EEE", "eee", "all");
        addsubjects(R.drawable.ic_it, "IT", "it", "all");
        addsubjects(R.drawable.ic_mech, "MECH", "mech", "all");
        addsubjects(R.drawable.ic_civil, "CIVIL", "civil", "all");
        addsubjects(R.drawable.ic_open_electives, "Open Electives", "all", "oe");
        addrow(R.drawable.ic_cprograms, "C Programs", new Intent(getApplicationContext(), CProgramsActivity.class));
        // The default "" means a missing key counts as not a developer. Only the exact value
        // "developer" adds the report rows, at positions 9 and 10 after the nine fixed rows.
        if (getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("access", "").equals("developer")) {
            addrow(R.drawable.ic_subjectwise_report, "Subjectwise Report", new Intent(getApplicationContext(), ConfigureReport.class).putExtra("datatype", "subjectwise"));
            addrow(R.drawable.ic_userwise_report, "Userwise Report", new Intent(getApplicationContext(), ConfigureReport.class).putExtra("datatype", "userwise"));
        }
        // The adapter is set after every row exists, so the list and intentlist have the same
        // length.
        LV.setAdapter(new DeptListAdapter(this, deptlist));
        LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Intent intent = intentlist.get(position);
                // Rows without a "dept" extra, such as C Programs and the reports, open at once,
                // and so do rows whose dept is "all".
                if (!intent.hasExtra("dept") || intent.getStringExtra("dept").equals("all")) {
                    open(intent);
                    return;
                }
                new AlertDialog.Builder(MainActivity.this).setTitle(deptlist.get(position).getDeptname())
                        .setItems(R.array.semesters, new DialogInterface.OnClickListener() {
                            // The stored intent is copied before "sem" is replaced, so the row
                            // keeps its own "sem" of "all" for later taps. Tapping CSE and then
                            // item 5 opens sem "5". Dismissing the dialog starts nothing.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Item 0 is "All Semesters", item i the i-th semester.
                                open(new Intent(intent).putExtra("sem", i == 0 ? "all" : String.valueOf(i)));
                            }
                        }).show();
            }
        });
    }

    void open(Intent intent) {
        // The transition is overridden just after startActivity so that it applies to this start.
        startActivity(intent);
        overridePendingTransition(R.anim.movelefttocentre, R.anim.moveleftfromcentre);
    }

    /**
     * Every subject row opens SubjectSelectionActivity and differs only in its "dept" and "sem"
     * extras.
     */
    void addsubjects(int imageid, String name, String dept, String sem) {
        addrow(imageid, name, new Intent(getApplicationContext(), SubjectSelectionActivity.class).putExtra("dept", dept).putExtra("sem", sem));
    }

    /**
     * Appending the DeptClass and the intent together keeps the position pairing that onItemClick
     * depends on.
     */
    void addrow(int imageid, String name, Intent intent) {
        deptlist.add(new DeptClass(imageid, name));
        intentlist.add(intent);
    }
}
