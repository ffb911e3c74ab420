package com.welrobex.gudla.pdfzone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the departments and the other screens through DeptListAdapter, and a tap
 * opens the row's screen.
 */
public class MainActivity extends AppCompatActivity {
    ListView LV;
    List<DeptClass> deptlist = new ArrayList<>();
    /**
     * The screen each row of deptlist opens, at the same position.
     */
    List<Intent> intentlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LV = (ListView) findViewById(R.id.lv);
        addsubjects(R.drawable.ic_all_subjects, "All Subjects", "all", "all");
        addsubjects(R.drawable.ic_cse, "CSE", "cse", "all");
        addsubjects(R.drawable.ic_ece, "ECE", "ece", "all");
        addsubjects(R.drawable.ic_eee, "EEE", "eee", "all");
        addsubjects(R.drawable.ic_it, "IT", "it", "all");
        addsubjects(R.drawable.ic_mech, "MECH", "mech", "all");
        addsubjects(R.drawable.ic_civil, "CIVIL", "civil", "all");
        addsubjects(R.drawable.ic_open_electives, "Open Electives", "all", "oe");
        addrow(R.drawable.ic_cprograms, "C Programs", new Intent(getApplicationContext(), CProgramsActivity.class));
        if (getSharedPreferences("userinfo", 0).getString("access", "").equals("developer")) {
            addrow(R.drawable.ic_subjectwise_report, "Subjectwise Report", new Intent(getApplicationContext(), ConfigureReport.class).putExtra("datatype", "subjectwise"));
            addrow(R.drawable.ic_userwise_report, "Userwise Report", new Intent(getApplicationContext(), ConfigureReport.class).putExtra("datatype", "userwise"));
        }
        LV.setAdapter(new DeptListAdapter(this, deptlist));
        LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(intentlist.get(position));
                overridePendingTransition(R.anim.movelefttocentre, R.anim.moveleftfromcentre);
            }
        });
    }

    void addsubjects(int imageid, String name, String dept, String sem) {
        addrow(imageid, name, new Intent(getApplicationContext(), SubjectSelectionActivity.class).putExtra("dept", dept).putExtra("sem", sem));
    }

    void addrow(int imageid, String name, Intent intent) {
        deptlist.add(new DeptClass(imageid, name));
        intentlist.add(intent);
    }
}
