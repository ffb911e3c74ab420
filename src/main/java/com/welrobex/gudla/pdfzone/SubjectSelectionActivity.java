/*
 * Shows a searchable list of subject names for one department and semester, built from a catalogue
 * held in code, and opens SubjectActivity for the tapped name. onCreate reads the "dept" and "sem"
 * extras into deptcode and semcode, fills subjectslist with loadsubjects, then fills templist with
 * loadtempsubjects, loadoe or both, depending on those codes. Only after that is an ArrayAdapter
 * built over templist and attached to the ListView. Each keystroke in the SearchView goes to
 * onQueryTextChange, which filters the adapter, and a tap passes the adapter's item at that
 * position to the next screen as the "subname" extra.
 */
package com.welrobex.gudla.pdfzone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own SearchView listener, so query text reaches the adapter's filter without a
 * separate listener object. The fields below are shared between onCreate and the loader methods:
 * loadsubjects writes subjectslist, loadtempsubjects reads it and rewrites templist, and loadoe
 * appends to templist.
 */
public class SubjectSelectionActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {


    Toolbar toolbar;
    /**
     * Serves as both the title line, through its query hint, and the filter input; onCreate picks
     * the hint from the department and semester codes.
     */
    SearchView SV;
    ListView LV;
    /**
     * The "all" defaults last only until onCreate overwrites both with the intent extras; if an
     * extra is absent, getString returns null and the field holds null from then on.
     */
    String deptcode = "all", semcode = "all";
    ImageView IMback;
    String uri;
    Uri docuri;

    DatabaseReference mref = FirebaseDatabase.getInstance().getReference();
    /**
     * The full catalogue of SubjectClass entries, filled once by loadsubjects in onCreate and
     * never cleared; loadtempsubjects only reads it.
     */
    List<SubjectClass> subjectslist = new ArrayList<>();
    /**
     * Built in onCreate only after templist is filled. Filtering runs through this adapter, so
     * rows on screen and positions in click callbacks refer to its current, possibly filtered,
     * items rather than directly to templist.
     */
    ArrayAdapter<String> arrayAdapter;

    /**
     * Names to show. The adapter is created over this list after loadtempsubjects and loadoe have
     * written it, so what it holds at that moment is the unfiltered set of rows.
     */
    List<String> templist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_selection);
        // These lookups depend on the layout set on the line above; before setContentView they
        // would return null.
        toolbar = findViewById(R.id.toolbar);
        SV = findViewById(R.id.sv);
        LV = findViewById(R.id.lv);
        IMback = findViewById(R.id.imback);
        // Both extras are required. getExtras() must not be null, and a missing key yields null
        // here, which makes the equals calls in the try below throw; the catch then reports it in
        // a toast and the list stays empty.
        deptcode = getIntent().getExtras().getString("dept");
        semcode = getIntent().getExtras().getString("sem");
        // Must run before any loadtempsubjects call, since that method only reads subjectslist;
        // onCreate calls it exactly once, here.
        loadsubjects();
        // The image works as a back arrow, with the same effect as the system back key.
        IMback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Any exception from the branch choice or the loaders is caught here, so the adapter below
        // is still created, over whatever templist holds at that point.
        try {
            // Only these exact pairs are special-cased. Dept "all" with a numeric semester falls
            // to the last branch, which lists that semester of every department under the hint
            // "All Departments - 3rd Semester". A sem of "oe" shows only the electives, whatever
            // dept is.
            if (deptcode.equals("all") && semcode.equals("all")) {
                // Both codes "all": every subject of every semester plus the electives, under a
                // generic hint.
                SV.setQueryHint("All Subjects");
                // Sorted catalogue names come first and loadoe then appends the electives after
                // them in their written order, so the combined list is not sorted as a whole and a
                // search matching both kinds shows catalogue names first.
                loadtempsubjects();
                loadoe();
            } else if (semcode.equals("oe")) {
                SV.setQueryHint("Open Electives");
                // loadoe never clears, so clearing here makes the rows exactly the electives it
                // appends, whatever dept is.
                templist.clear();
                loadoe();
            } else {
                // Both helpers map codes to labels; for example, dept "ece" with sem "5" gives
                // "ECE - 5th Semester". An unknown code maps to an empty string, so dept "xyz"
                // with sem "5" shows " - 5th Semester".
                SV.setQueryHint(encodedept(deptcode) + " - " + encodesem(semcode));
                // Picks rows for the two codes; with an unknown dept such as "xyz", no catalogue
                // entry matches and the list is empty.
                loadtempsubjects();
            }
        } catch (Exception e) {
            // Reported as a long toast with the exception's message; execution then continues to
            // set up the adapter and listeners as usual.
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // simple_list_item_1 shows each string in a single text row. The adapter is built only now
        // so it starts from the finished list; nothing in this class changes templist after this
        // point, and filtering happens inside the adapter.
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, templist);
        LV.setAdapter(arrayAdapter);
        // Turns on the ListView's own type-to-filter support, which works because ArrayAdapter is
        // Filterable; the search box below drives the same filter.
        LV.setTextFilterEnabled(true);
        // Registers this activity, so onQueryTextSubmit and onQueryTextChange below receive the
        // typed query.
        SV.setOnQueryTextListener(this);
        LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(), SubjectActivity.class);
                // Reads the name from the adapter, not templist, because after filtering position
                // i indexes the filtered rows. With dept "cse", sem "all" and "data" typed, row 0
                // is "Data Warehousing and Data Mining" while templist.get(0) is still "Ad-hoc and
                // Sensor Networks".
                intent.putExtra("subname", arrayAdapter.getItem(i));
                startActivity(intent);
                // Called right after startActivity so the given enter and exit animations replace
                // the default transition for this one switch.
                overridePendingTransition(R.anim.movelefttocentre, R.anim.moveleftfromcentre);
            }
        });
    }

    /**
     * Turns a department code into its display label for the search hint. Matching is exact and
     * case-sensitive, so "CSE" gives an empty string like any unknown code, and a null code throws
     * NullPointerException from the String switch.
     */
    public String encodedept(String deptcode) {
        String deptstr = "";
        switch (deptcode) {
            case "all":
                deptstr = "All Departments";
                break;
            case "cse":
                deptstr = "CSE";
                break;
            case "ece":
                deptstr = "ECE";
                break;
            case "eee":
                deptstr = "EEE";
                break;
            case "it":
                deptstr = "IT";
                break;
            case "mech":
                deptstr = "MECH";
                break;
            case "civil":
                deptstr = "CIVIL";
                break;
        }
        return deptstr;
    }

    /**
     * Same scheme for semesters: "1" to "8" become ordinal labels and "all" becomes "All
     * Semesters". Any other value, "oe" included, falls through every case and returns the empty
     * string, and null throws from the switch.
     */
    public String encodesem(String semcode) {
        String semstr = "";
        switch (semcode) {
            case "1":
                semstr = "1st Semester";
                break;
            case "2":
                semstr = "2nd Semester";
                break;
            case "3":
                semstr = "3rd Semester";
                break;
            case "4":
                semstr = "4th Semester";
                break;
            case "5":
                semstr = "5th Semester";
                break;
            case "6":
                semstr = "6th Semester";
                break;
            case "7":
                semstr = "7th Semester";
                break;
            case "8":
                semstr = "8th Semester";
                break;
            case "all":
                semstr = "All Semesters";
                break;
        }
        return semstr;
    }

    /**
     * Rebuilds templist from subjectslist for the current deptcode and semcode, then sorts it.
     * Because it clears templist first, calling it again replaces the rows rather than adding to
     * them; it never adds the electives, which onCreate appends separately. An empty catalogue or
     * a code that matches no entry gives an empty list, and the sort loop then does nothing.
     */
    public void loadtempsubjects() {

        templist.clear();
        // Dept "all": every name from every department, in every semester or in the one asked
        // for, merged below.
        if (deptcode.equals("all")) {
            // Entries are scanned in catalogue order. A semcode of "all" skips the semester test;
            // any other value must equal the entry's sem string exactly, so "3" matches but "03"
            // does not.
            for (int i = 0; i < subjectslist.size(); i++)
                if (semcode.equals("all") || semcode.equals(subjectslist.get(i).getSem()))
                    templist.add(subjectslist.get(i).getSubname());
            // drop subjects shared by several departments
            Set<String> set = new HashSet<String>();
            // HashSet keeps one copy of each exact string, so "Linear Algebra and Ordinary
            // Differential Equations", listed under semester 1 for all six departments, shows once
            // when sem is "1". Comparison uses equals, so names that differ only in case, spacing
            // or punctuation stay separate rows. The set's iteration order is unspecified, and the
            // sort below restores an order.
            set.addAll(templist);
            templist.clear();
            templist.addAll(set);
        } else if (semcode.equals("all")) {
            for (int i = 0; i < subjectslist.size(); i++) {
                // Department test only; deptcode must equal the entry's code exactly, so "cse"
                // matches but "Cse" does not.
                if (deptcode.equals(subjectslist.get(i).getDept())) {
                    templist.add(subjectslist.get(i).getSubname());
                }
            }
        } else {
            // One department in one semester.
            for (int i = 0; i < subjectslist.size(); i++)
                if (semcode.equals(subjectslist.get(i).getSem()) && deptcode.equals(subjectslist.get(i).getDept())) {
                    // Reached only when both codes match the entry exactly; sem "oe" or an unknown
                    // dept matches nothing here.
                    templist.add(subjectslist.get(i).getSubname());
                }
        }
        // sort alphabetically
        for (int i = 0; i < templist.size(); i++) {
            // Every pair (i, j) is compared, and a swap happens whenever the element at i sorts
            // before the one at j; with both loops starting at 0 this leaves the list ascending,
            // at about n squared comparisons. Trace for [B, A, C]: i=0 swaps with j=2, giving [C,
            // A, B]; i=1 swaps with j=0, giving [A, C, B]; i=2 swaps with j=1, giving [A, B, C].
            for (int j = 0; j < templist.size(); j++) {
                // compareTo orders by UTF-16 code units, so it is case-sensitive: "CASE Tools Lab"
                // sorts before "Cloud Computing" because 'A' is below 'l', and "Ad-hoc and Sensor
                // Networks" sorts before "Advanced Calculus" because '-' is below 'v'. Equal
                // strings never swap.
                if (templist.get(i).compareTo(templist.get(j)) < 0) {
                    String temp = templist.get(i);
                    templist.set(i, templist.get(j));
                    templist.set(j, temp);
                }
            }
        }
    }

    /**
     * Appends the whole catalogue. Entry order here has no effect on the display, since
     * loadtempsubjects sorts what it picks. Nothing clears subjectslist, so this must run only
     * once per activity instance. A second call would double every row in the single-department
     * views; only dept "all" removes duplicates. Department and semester values must be
     * spelled exactly like the "dept" and "sem" extras, because matching uses equals. This class
     * reads only the department, semester and name of each entry.
     */
    public void loadsubjects() {
        // The first argument is the semester code and the second the department code, the same
        // strings loadtempsubjects compares with semcode and deptcode. The third is the exact text
        // that is shown, sorted, filtered and sent as "subname". The fourth is "normal" or "pe".
        subjectslist.add(new SubjectClass("1", "cse", "Linear Algebra and Ordinary Differential Equations", "normal"));
        subjectslist.add(new SubjectClass("1", "cse", "Engineering Chemistry", "normal"));
        subjectslist.add(new SubjectClass("1", "cse", "Programming for Problem Solving", "normal"));
        subjectslist.add(new SubjectClass("1", "cse", "Engineering Workshop", "normal"));
        subjectslist.add(new SubjectClass("1", "cse", "Engineering Chemistry Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "cse", "Programming for Problem Solving Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "cse", "Social Innovation", "normal"));

        // Blank lines only group entries for reading. Each entry carries its own codes, so an
        // entry added anywhere in this method lands in the right views.
        subjectslist.add(new SubjectClass("2", "cse", "Advanced Calculus", "normal"));
        subjectslist.add(new SubjectClass("2", "cse", "Semiconductor Physics", "normal"));
        subjectslist.add(new SubjectClass("2", "cse", "Basic Electrical Engineering", "normal"));
        subjectslist.add(new SubjectClass("2", "cse", "Functional English", "normal"));
        subjectslist.add(new SubjectClass("2", "cse", "Engineering Graphics and Computer Aided Drafting", "normal"));
        subjectslist.add(new SubjectClass("2", "cse", "Semiconductor Physics Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "cse", "Basic Electrical Engineering Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "cse", "Engineering Language Communication Skills Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "cse", "Engineering Exploration", "normal"));

        subjectslist.add(new SubjectClass("3", "cse", "Managerial Economics and Financial Analysis", "normal"));
        subjectslist.add(new SubjectClass("3", "cse", "Digital Logic Design", "normal"));
        subjectslist.add(new SubjectClass("3", "cse", "Discrete Mathematical Structures", "normal"));
        subjectslist.add(new SubjectClass("3", "cse", "Design and Analysis of Algorithms", "normal"));
        subjectslist.add(new SubjectClass("3", "cse", "Computer Organization and Microprocessors", "normal"));
        subjectslist.add(new SubjectClass("3", "cse", "Object Oriented Programming", "normal"));
        subjectslist.add(new SubjectClass("3", "cse", "Computer Organization and Microprocessors Lab", "normal"));
        subjectslist.add(new SubjectClass("3", "cse", "Object Oriented Programming through Java Lab", "normal"));

        subjectslist.add(new SubjectClass("4", "cse", "Environmental Science", "normal"));
        subjectslist.add(new SubjectClass("4", "cse", "Principles of Programming Languages", "normal"));
        subjectslist.add(new SubjectClass("4", "cse", "Formal Languages and Automata Theory", "normal"));
        subjectslist.add(new SubjectClass("4", "cse", "Software Engineering", "normal"));
        subjectslist.add(new SubjectClass("4", "cse", "Operating Systems", "normal"));
        subjectslist.add(new SubjectClass("4", "cse", "Database Management Systems", "normal"));
        subjectslist.add(new SubjectClass("4", "cse", "Operating Systems Lab", "normal"));
        subjectslist.add(new SubjectClass("4", "cse", "Database Management Systems Lab", "normal"));

        subjectslist.add(new SubjectClass("5", "cse", "Computer Graphics", "normal"));
        subjectslist.add(new SubjectClass("5", "cse", "Web Technologies", "normal"));
        subjectslist.add(new SubjectClass("5", "cse", "Software Testing Methodologies", "normal"));
        subjectslist.add(new SubjectClass("5", "cse", "Computer Networks", "normal"));
        subjectslist.add(new SubjectClass("5", "cse", "Compiler Design", "normal"));
        subjectslist.add(new SubjectClass("5", "cse", "Object Oriented Analysis and Design", "normal"));
        subjectslist.add(new SubjectClass("5", "cse", "Web Technologies Lab", "normal"));
        subjectslist.add(new SubjectClass("5", "cse", "CASE Tools Lab", "normal"));
        subjectslist.add(new SubjectClass("5", "cse", "Professional Ethics and Human Values", "normal"));

        subjectslist.add(new SubjectClass("6", "cse", "Wireless and Mobile Computing", "normal"));
        subjectslist.add(new SubjectClass("6", "cse", "Information Security", "normal"));
        subjectslist.add(new SubjectClass("6", "cse", "Data Warehousing and Data Mining", "normal"));
        // Entries tagged "pe" are listed like any other, since the tag is never tested here; a
        // 6th-semester CSE view shows these and the "normal" subjects together in one sorted list.
        subjectslist.add(new SubjectClass("6", "cse", "Software Architecture", "pe"));
        subjectslist.add(new SubjectClass("6", "cse", "Distributed Databases", "pe"));
        subjectslist.add(new SubjectClass("6", "cse", "Advanced Computer Architecture", "pe"));
        subjectslist.add(new SubjectClass("6", "cse", "Artificial Intelligence and Neural Networks", "pe"));
        subjectslist.add(new SubjectClass("6", "cse", "Image Processing", "pe"));
        subjectslist.add(new SubjectClass("6", "cse", "Human Computer Interaction", "pe"));
        subjectslist.add(new SubjectClass("6", "cse", "Semantic Web and Social Networks", "pe"));
        subjectslist.add(new SubjectClass("6", "cse", "Struts and Spring Framework", "pe"));
        subjectslist.add(new SubjectClass("6", "cse", "Network Simulation Lab", "normal"));
        subjectslist.add(new SubjectClass("6", "cse", "Data Warehousing and Data Mining Lab", "normal"));
        subjectslist.add(new SubjectClass("6", "cse", "Intellectual Property Rights", "normal"));

        subjectslist.add(new SubjectClass("7", "cse", "Open Source Technologies", "normal"));
        subjectslist.add(new SubjectClass("7", "cse", "Cloud Computing", "normal"));
        subjectslist.add(new SubjectClass("7", "cse", "Mobile Application Development", "normal"));
        subjectslist.add(new SubjectClass("7", "cse", "Design Patterns", "pe"));
        subjectslist.add(new SubjectClass("7", "cse", "Information Retrieval Systems", "pe"));
        subjectslist.add(new SubjectClass("7", "cse", "Distributed Operating Systems", "pe"));
        subjectslist.add(new SubjectClass("7", "cse", "Ad-hoc and Sensor Networks", "pe"));
        subjectslist.add(new SubjectClass("7", "cse", "Computer Vision", "pe"));
        subjectslist.add(new SubjectClass("7", "cse", "User Experience Engineering", "pe"));
        subjectslist.add(new SubjectClass("7", "cse", "Hibernate framework", "pe"));
        subjectslist.add(new SubjectClass("7", "cse", "Web Services", "pe"));
        subjectslist.add(new SubjectClass("7", "cse", "Mobile Application Development Lab", "normal"));
        subjectslist.add(new SubjectClass("7", "cse", "Open Source Technologies Lab", "normal"));

        subjectslist.add(new SubjectClass("8", "cse", "Management Science", "normal"));
        subjectslist.add(new SubjectClass("8", "cse", "Software Project Management", "pe"));
        subjectslist.add(new SubjectClass("8", "cse", "Big Data Analytics", "pe"));
        subjectslist.add(new SubjectClass("8", "cse", "Cyber Security", "pe"));
        subjectslist.add(new SubjectClass("8", "cse", "Pattern Recognition", "pe"));

        // ECE repeats many CSE names under other semesters; for example, "Semiconductor Physics"
        // is semester 1 here but semester 2 for CSE. Each single-department view shows its own
        // copy, and dept "all" with sem "all" collapses them into one row.
        subjectslist.add(new SubjectClass("1", "ece", "Linear Algebra and Ordinary Differential Equations", "normal"));
        subjectslist.add(new SubjectClass("1", "ece", "Semiconductor Physics", "normal"));
        subjectslist.add(new SubjectClass("1", "ece", "Basic Electrical Engineering", "normal"));
        subjectslist.add(new SubjectClass("1", "ece", "Engineering Graphics and Computer Aided Drafting", "normal"));
        subjectslist.add(new SubjectClass("1", "ece", "Semiconductor Physics Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "ece", "Basic Electrical Engineering Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "ece", "Engineering Exploration", "normal"));

        subjectslist.add(new SubjectClass("2", "ece", "Advanced Calculus", "normal"));
        subjectslist.add(new SubjectClass("2", "ece", "Engineering Chemistry", "normal"));
        subjectslist.add(new SubjectClass("2", "ece", "Programming for Problem Solving", "normal"));
        subjectslist.add(new SubjectClass("2", "ece", "Functional English", "normal"));
        subjectslist.add(new SubjectClass("2", "ece", "Engineering Workshop", "normal"));
        subjectslist.add(new SubjectClass("2", "ece", "Engineering Chemistry Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "ece", "Programming for Problem Solving Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "ece", "English Language Communication Skills Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "ece", "Social Innovation", "normal"));

        subjectslist.add(new SubjectClass("3", "ece", "Mathematics - III", "normal"));
        subjectslist.add(new SubjectClass("3", "ece", "Environmental Science", "normal"));
        subjectslist.add(new SubjectClass("3", "ece", "Digital Logic Design", "normal"));
        subjectslist.add(new SubjectClass("3", "ece", "Signals and Systems", "normal"));
        subjectslist.add(new SubjectClass("3", "ece", "Random Signals and Stochastic Processes", "normal"));
        subjectslist.add(new SubjectClass("3", "ece", "Electronic Circuit Analysis", "normal"));
        subjectslist.add(new SubjectClass("3", "ece", "Simulation Lab", "normal"));
        subjectslist.add(new SubjectClass("3", "ece", "Electronic Circuit Analysis Lab", "normal"));

        subjectslist.add(new SubjectClass("4", "ece", "Managerial Economics and Financial Analysis", "normal"));
        subjectslist.add(new SubjectClass("4", "ece", "Computer Organization and Architecture", "normal"));
        subjectslist.add(new SubjectClass("4", "ece", "Principles of Electrical Engineering", "normal"));
        subjectslist.add(new SubjectClass("4", "ece", "Electromagnetics and Transmission Lines", "normal"));
        subjectslist.add(new SubjectClass("4", "ece", "Pulse and Digital Circuits", "normal"));
        subjectslist.add(new SubjectClass("4", "ece", "Analog Communications", "normal"));
        subjectslist.add(new SubjectClass("4", "ece", "Pulse and Digital Circuits Lab", "normal"));
        subjectslist.add(new SubjectClass("4", "ece", "Analog Communications Lab", "normal"));

        subjectslist.add(new SubjectClass("5", "ece", "Control Systems", "normal"));
        subjectslist.add(new SubjectClass("5", "ece", "Digital Communications", "normal"));
        subjectslist.add(new SubjectClass("5", "ece", "Digital Design through Verilog HDL", "normal"));
        subjectslist.add(new SubjectClass("5", "ece", "Antennas and Wave Propagation", "normal"));
        subjectslist.add(new SubjectClass("5", "ece", "Integrated Circuit Analysis", "normal"));
        subjectslist.add(new SubjectClass("5", "ece", "Microprocessors and Interfacing", "normal"));
        subjectslist.add(new SubjectClass("5", "ece", "Integrated Circuit Analysis and HDL Lab", "normal"));
        subjectslist.add(new SubjectClass("5", "ece", "Microprocessors and Interfacing Lab", "normal"));
        subjectslist.add(new SubjectClass("5", "ece", "Professional Ethics and Human Values", "normal"));

        subjectslist.add(new SubjectClass("6", "ece", "Computer Networks", "normal"));
        subjectslist.add(new SubjectClass("6", "ece", "Embedded Systems", "normal"));
        subjectslist.add(new SubjectClass("6", "ece", "CMOS VLSI Design", "normal"));
        subjectslist.add(new SubjectClass("6", "ece", "Digital System Design", "pe"));
        subjectslist.add(new SubjectClass("6", "ece", "Advanced Microprocessors and Microcontrollers", "pe"));
        subjectslist.add(new SubjectClass("6", "ece", "Data Communications", "pe"));
        subjectslist.add(new SubjectClass("6", "ece", "Artificial Intelligence and Neural Networks", "pe"));
        subjectslist.add(new SubjectClass("6", "ece", "Low Power VLSI Design", "pe"));
        subjectslist.add(new SubjectClass("6", "ece", "Real Time Operating Systems", "pe"));
        subjectslist.add(new SubjectClass("6", "ece", "Satellite Communications", "pe"));
        subjectslist.add(new SubjectClass("6", "ece", "Information Security", "pe"));
        subjectslist.add(new SubjectClass("6", "ece", "Embedded Systems Lab", "normal"));
        subjectslist.add(new SubjectClass("6", "ece", "CMOS VLSI Lab", "normal"));
        subjectslist.add(new SubjectClass("6", "ece", "Intellectual Property Rights", "normal"));

        subjectslist.add(new SubjectClass("7", "ece", "Electronic Measurements and Instrumentation", "normal"));
        subjectslist.add(new SubjectClass("7", "ece", "Microwave Engineering", "normal"));
        subjectslist.add(new SubjectClass("7", "ece", "Digital Signal Processing", "normal"));
        subjectslist.add(new SubjectClass("7", "ece", "CPLD and FPGA Architectures and Applications", "pe"));
        subjectslist.add(new SubjectClass("7", "ece", "Embedded Software Design", "pe"));
        subjectslist.add(new SubjectClass("7", "ece", "Radar Systems", "pe"));
        subjectslist.add(new SubjectClass("7", "ece", "Optical Communications", "pe"));
        subjectslist.add(new SubjectClass("7", "ece", "Design of Fault Tolerant Systems", "pe"));
        subjectslist.add(new SubjectClass("7", "ece", "Digital Image Processing", "pe"));
        subjectslist.add(new SubjectClass("7", "ece", "Cellular and Mobile Communications", "pe"));
        // Listed as "pe" here and as "normal" for CSE semester 7; with dept "all" and sem "7" both
        // collapse into a single row, since only the name is compared.
        subjectslist.add(new SubjectClass("7", "ece", "Cloud Computing", "pe"));
        subjectslist.add(new SubjectClass("7", "ece", "Digital Communications and Microwave Engineering Lab", "normal"));
        subjectslist.add(new SubjectClass("7", "ece", "Digital Signal Processing Lab", "normal"));

        subjectslist.add(new SubjectClass("8", "ece", "Management Science", "normal"));
        subjectslist.add(new SubjectClass("8", "ece", "Wireless Communications and Networks", "pe"));
        subjectslist.add(new SubjectClass("8", "ece", "DSP Processors and Architectures", "pe"));
        subjectslist.add(new SubjectClass("8", "ece", "RF Circuit Design", "pe"));
        subjectslist.add(new SubjectClass("8", "ece", "Big Data Analytics", "pe"));

        // EEE semesters 1 and 2 carry the same names as ECE's, but the entries stay separate per
        // department because single-department views select by dept code.
        subjectslist.add(new SubjectClass("1", "eee", "Linear Algebra and Ordinary Differential Equations", "normal"));
        subjectslist.add(new SubjectClass("1", "eee", "Semiconductor Physics", "normal"));
        subjectslist.add(new SubjectClass("1", "eee", "Basic Electrical Engineering", "normal"));
        subjectslist.add(new SubjectClass("1", "eee", "Engineering Graphics and Computer Aided Drafting", "normal"));
        subjectslist.add(new SubjectClass("1", "eee", "Semiconductor Physics Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "eee", "Basic Electrical Engineering Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "eee", "Engineering Exploration", "normal"));

        subjectslist.add(new SubjectClass("2", "eee", "Advanced Calculus", "normal"));
        subjectslist.add(new SubjectClass("2", "eee", "Engineering Chemistry", "normal"));
        subjectslist.add(new SubjectClass("2", "eee", "Programming for Problem Solving", "normal"));
        subjectslist.add(new SubjectClass("2", "eee", "Functional English", "normal"));
        subjectslist.add(new SubjectClass("2", "eee", "Engineering Workshop", "normal"));
        subjectslist.add(new SubjectClass("2", "eee", "Engineering Chemistry Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "eee", "Programming for Problem Solving Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "eee", "English Language Communication Skills Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "eee", "Social Innovation", "normal"));

        subjectslist.add(new SubjectClass("3", "eee", "Managerial Economics and Financial Analysis", "normal"));
        subjectslist.add(new SubjectClass("3", "eee", "Digital Logic Design", "normal"));
        subjectslist.add(new SubjectClass("3", "eee", "Network Analysis", "normal"));
        subjectslist.add(new SubjectClass("3", "eee", "Electro Magnetic Field", "normal"));
        subjectslist.add(new SubjectClass("3", "eee", "Electrical Machines - I", "normal"));
        subjectslist.add(new SubjectClass("3", "eee", "Mathematics - III", "normal"));
        subjectslist.add(new SubjectClass("3", "eee", "Environmental Science", "normal"));
        subjectslist.add(new SubjectClass("3", "eee", "Power System Generation", "normal"));

        subjectslist.add(new SubjectClass("4", "eee", "Electrical Machines - II", "normal"));
        subjectslist.add(new SubjectClass("4", "eee", "Control Systems", "normal"));
        subjectslist.add(new SubjectClass("4", "eee", "Signals and Systems", "normal"));
        subjectslist.add(new SubjectClass("4", "eee", "Basic Mechanical Engineering", "normal"));
        subjectslist.add(new SubjectClass("4", "eee", "Electrical Measurements and Instrumentation", "normal"));

        subjectslist.add(new SubjectClass("5", "eee", "Electronic Circuits and Integrated Circuits", "normal"));
        subjectslist.add(new SubjectClass("5", "eee", "Power System Transmission & Distribution", "normal"));
        subjectslist.add(new SubjectClass("5", "eee", "Renewable Energy Sources", "normal"));
        subjectslist.add(new SubjectClass("5", "eee", "Advanced Control Systems", "normal"));
        subjectslist.add(new SubjectClass("5", "eee", "Computer Organization and Architecture", "normal"));

        subjectslist.add(new SubjectClass("6", "eee", "Power System Operation and Control", "normal"));
        subjectslist.add(new SubjectClass("6", "eee", "Power Electronics", "normal"));
        subjectslist.add(new SubjectClass("6", "eee", "Microprocessors and Microcontrollers", "normal"));
        subjectslist.add(new SubjectClass("6", "eee", "Optimal Control System", "pe"));
        subjectslist.add(new SubjectClass("6", "eee", "Neural Networks and Fuzzy Logics", "pe"));
        subjectslist.add(new SubjectClass("6", "eee", "Special Electrical Machines", "pe"));
        subjectslist.add(new SubjectClass("6", "eee", "Dynamics of Electrical Machines", "pe"));
        subjectslist.add(new SubjectClass("6", "eee", "Reliability Engineering", "pe"));
        subjectslist.add(new SubjectClass("6", "eee", "Evolutionary Computation", "pe"));
        subjectslist.add(new SubjectClass("6", "eee", "Digital Control Systems", "pe"));
        subjectslist.add(new SubjectClass("6", "eee", "Power System Dynamics and Stability", "pe"));

        subjectslist.add(new SubjectClass("7", "eee", "Power Semi Conductor Drives", "normal"));
        subjectslist.add(new SubjectClass("7", "eee", "Computer Methods in Power Systems", "normal"));
        subjectslist.add(new SubjectClass("7", "eee", "Power System Switchgear and Protection", "normal"));
        subjectslist.add(new SubjectClass("7", "eee", "High Voltage Engineering", "pe"));
        subjectslist.add(new SubjectClass("7", "eee", "Machine Modeling Analysis", "pe"));
        subjectslist.add(new SubjectClass("7", "eee", "Extra High Voltage AC Transmission", "pe"));
        subjectslist.add(new SubjectClass("7", "eee", "Power Quality", "pe"));
        subjectslist.add(new SubjectClass("7", "eee", "Utilization of Electrical Engineering", "pe"));
        subjectslist.add(new SubjectClass("7", "eee", "Programmable Logic Controllers", "pe"));
        subjectslist.add(new SubjectClass("7", "eee", "High Voltages DC Transmission & FACTS", "pe"));
        subjectslist.add(new SubjectClass("7", "eee", "Process Control", "pe"));

        subjectslist.add(new SubjectClass("8", "eee", "Management Science", "normal"));
        subjectslist.add(new SubjectClass("8", "eee", "Advanced Switchgear Protection", "pe"));
        subjectslist.add(new SubjectClass("8", "eee", "Distribution Automation", "pe"));
        subjectslist.add(new SubjectClass("8", "eee", "Power Electronic Control of DC Drives", "pe"));
        subjectslist.add(new SubjectClass("8", "eee", "Power System Transient", "pe"));

        subjectslist.add(new SubjectClass("1", "it", "Linear Algebra and Ordinary Differential Equations", "normal"));
        subjectslist.add(new SubjectClass("1", "it", "Engineering Chemistry", "normal"));
        subjectslist.add(new SubjectClass("1", "it", "Programming for Problem Solving", "normal"));
        subjectslist.add(new SubjectClass("1", "it", "Engineering Workshop", "normal"));
        subjectslist.add(new SubjectClass("1", "it", "Engineering Chemistry Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "it", "Programming for Problem Solving Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "it", "Social Innovation", "normal"));

        subjectslist.add(new SubjectClass("2", "it", "Advanced Calculus", "normal"));
        subjectslist.add(new SubjectClass("2", "it", "Semiconductor Physics", "normal"));
        subjectslist.add(new SubjectClass("2", "it", "Basic Electrical Engineering", "normal"));
        subjectslist.add(new SubjectClass("2", "it", "Functional English", "normal"));
        subjectslist.add(new SubjectClass("2", "it", "Engineering Graphics and Computer Aided Drafting", "normal"));
        subjectslist.add(new SubjectClass("2", "it", "Semiconductor Physics Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "it", "Basic Electrical Engineering Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "it", "English Language Communication Skills Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "it", "Engineering Exploration", "normal"));

        subjectslist.add(new SubjectClass("3", "it", "Managerial Economics and Financial Analysis", "normal"));
        subjectslist.add(new SubjectClass("3", "it", "Digital Logic Design", "normal"));
        subjectslist.add(new SubjectClass("3", "it", "Discrete Mathematical Structures", "normal"));
        subjectslist.add(new SubjectClass("3", "it", "Design and Analysis of Algorithms", "normal"));
        subjectslist.add(new SubjectClass("3", "it", "Database Management Systems", "normal"));
        subjectslist.add(new SubjectClass("3", "it", "Object Oriented Programming", "normal"));

        subjectslist.add(new SubjectClass("4", "it", "Environmental Science", "normal"));
        subjectslist.add(new SubjectClass("4", "it", "Web Technologies", "normal"));
        subjectslist.add(new SubjectClass("4", "it", "Formal Languages and Automata Theory", "normal"));
        subjectslist.add(new SubjectClass("4", "it", "Computer Organization and Architecture", "normal"));
        subjectslist.add(new SubjectClass("4", "it", "Computer Graphics", "normal"));
        subjectslist.add(new SubjectClass("4", "it", "Operating Systems", "normal"));

        subjectslist.add(new SubjectClass("5", "it", "Microprocessors and Interfacing", "normal"));
        subjectslist.add(new SubjectClass("5", "it", "Compiler Design", "normal"));
        subjectslist.add(new SubjectClass("5", "it", "Computer Networks", "normal"));
        subjectslist.add(new SubjectClass("5", "it", "Open Source Technologies", "normal"));
        subjectslist.add(new SubjectClass("5", "it", "E-Commerce", "normal"));
        subjectslist.add(new SubjectClass("5", "it", "Software Engineering", "normal"));

        subjectslist.add(new SubjectClass("6", "it", "Object Oriented Analysis and Design", "normal"));
        subjectslist.add(new SubjectClass("6", "it", "Data Warehousing and Data Mining", "normal"));
        subjectslist.add(new SubjectClass("6", "it", "Information Security", "normal"));
        subjectslist.add(new SubjectClass("6", "it", "Software Requirements Engineering", "pe"));
        subjectslist.add(new SubjectClass("6", "it", "Advanced Computer Architecture", "pe"));
        subjectslist.add(new SubjectClass("6", "it", "Image Processing", "pe"));
        subjectslist.add(new SubjectClass("6", "it", "Distributed Operating Systems", "pe"));
        subjectslist.add(new SubjectClass("6", "it", "Software Architecture", "pe"));
        subjectslist.add(new SubjectClass("6", "it", "Web Services", "pe"));
        subjectslist.add(new SubjectClass("6", "it", "C# .NET Framework", "pe"));
        subjectslist.add(new SubjectClass("6", "it", "Distributed Databases", "pe"));

        subjectslist.add(new SubjectClass("7", "it", "Cloud Computing & Big Data", "normal"));
        subjectslist.add(new SubjectClass("7", "it", "Mobile Application Development", "normal"));
        subjectslist.add(new SubjectClass("7", "it", "Software Testing Methodologies", "normal"));
        subjectslist.add(new SubjectClass("7", "it", "Design Patterns", "pe"));
        subjectslist.add(new SubjectClass("7", "it", "Storage Area Networks", "pe"));
        subjectslist.add(new SubjectClass("7", "it", "Cyber Security", "pe"));
        subjectslist.add(new SubjectClass("7", "it", "Ad-hoc Sensor Networks", "pe"));
        subjectslist.add(new SubjectClass("7", "it", "Software Metrics", "pe"));
        subjectslist.add(new SubjectClass("7", "it", "Soft Computing", "pe"));
        subjectslist.add(new SubjectClass("7", "it", "Information Retrieval Systems", "pe"));
        subjectslist.add(new SubjectClass("7", "it", "Bioinformatics", "pe"));

        subjectslist.add(new SubjectClass("8", "it", "Management Science", "normal"));
        subjectslist.add(new SubjectClass("8", "it", "Software Project Management", "pe"));
        subjectslist.add(new SubjectClass("8", "it", "Geographical information Systems", "pe"));
        subjectslist.add(new SubjectClass("8", "it", "Web Mining", "pe"));
        subjectslist.add(new SubjectClass("8", "it", "Multimedia and Application Development", "pe"));

        subjectslist.add(new SubjectClass("1", "mech", "Linear Algebra and Ordinary Differential Equations", "normal"));
        subjectslist.add(new SubjectClass("1", "mech", "Oscillations, Waves and Optics", "normal"));
        subjectslist.add(new SubjectClass("1", "mech", "Programming for Problem Solving", "normal"));
        subjectslist.add(new SubjectClass("1", "mech", "Engineering Graphics and Computer Aided Drafting", "normal"));
        subjectslist.add(new SubjectClass("1", "mech", "Oscillations, Waves and Optics Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "mech", "Programming for Problem Solving Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "mech", "Social Innovation", "normal"));

        subjectslist.add(new SubjectClass("2", "mech", "Advanced Calculus", "normal"));
        subjectslist.add(new SubjectClass("2", "mech", "Engineering Chemistry", "normal"));
        subjectslist.add(new SubjectClass("2", "mech", "Engineering Mechanics", "normal"));
        subjectslist.add(new SubjectClass("2", "mech", "Functional English", "normal"));
        subjectslist.add(new SubjectClass("2", "mech", "Engineering Workshop", "normal"));
        subjectslist.add(new SubjectClass("2", "mech", "Engineering Chemistry Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "mech", "Engineering Mechanics Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "mech", "English Language Communication Skills Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "mech", "Engineering Exploration", "normal"));

        subjectslist.add(new SubjectClass("3", "mech", "Mechanics of Solids", "normal"));
        subjectslist.add(new SubjectClass("3", "mech", "Mechanics of Fluids", "normal"));
        subjectslist.add(new SubjectClass("3", "mech", "Thermodynamics", "normal"));
        subjectslist.add(new SubjectClass("3", "mech", "Metallurgy & Material Science", "normal"));
        subjectslist.add(new SubjectClass("3", "mech", "Electrical Technology", "normal"));
        subjectslist.add(new SubjectClass("3", "mech", "Machine Drawing", "normal"));

        subjectslist.add(new SubjectClass("4", "mech", "Environmental Science", "normal"));
        subjectslist.add(new SubjectClass("4", "mech", "Managerial Economics and Financial Analysis", "normal"));
        subjectslist.add(new SubjectClass("4", "mech", "Thermal Engineering - I", "normal"));
        subjectslist.add(new SubjectClass("4", "mech", "Production Technology - I", "normal"));
        subjectslist.add(new SubjectClass("4", "mech", "Hydraulic Machines", "normal"));
        subjectslist.add(new SubjectClass("4", "mech", "Kinematics of Machinery", "normal"));

        subjectslist.add(new SubjectClass("5", "mech", "Dynamics of Machinery", "normal"));
        subjectslist.add(new SubjectClass("5", "mech", "Production Technology - II", "normal"));
        // This name ends with a space, which stays part of the text that is sorted, compared,
        // shown and sent as "subname".
        subjectslist.add(new SubjectClass("5", "mech", "Thermal Engineering - II ", "normal"));
        subjectslist.add(new SubjectClass("5", "mech", "Design of Machine Members - I", "normal"));
        subjectslist.add(new SubjectClass("5", "mech", "Operations Research", "normal"));
        subjectslist.add(new SubjectClass("5", "mech", "Instrumentation and Control Systems", "normal"));

        subjectslist.add(new SubjectClass("6", "mech", "Design of Machine Members - II", "normal"));
        subjectslist.add(new SubjectClass("6", "mech", "Heat Transfer", "normal"));
        subjectslist.add(new SubjectClass("6", "mech", "Metrology and Surface Engineering", "normal"));
        subjectslist.add(new SubjectClass("6", "mech", "Automobile Engineering", "pe"));
        subjectslist.add(new SubjectClass("6", "mech", "Welding Technology", "pe"));
        subjectslist.add(new SubjectClass("6", "mech", "Advanced Strength of materials", "pe"));
        subjectslist.add(new SubjectClass("6", "mech", "Manufacturing of Composite Materials", "pe"));
        subjectslist.add(new SubjectClass("6", "mech", "Power Plant Engineering", "pe"));
        subjectslist.add(new SubjectClass("6", "mech", "Nanotechnology", "pe"));
        subjectslist.add(new SubjectClass("6", "mech", "Unconventional Manufacturing Processes", "pe"));
        subjectslist.add(new SubjectClass("6", "mech", "Production Planning and Control", "pe"));

        subjectslist.add(new SubjectClass("7", "mech", "Finite Element Methods", "normal"));
        subjectslist.add(new SubjectClass("7", "mech", "Computer Aided Design and Manufacturing", "normal"));
        // MECH lists this under semester 7, while the other five departments list it under
        // semester 8, so it appears in a MECH 7th-semester view, and with dept "all" and sem "8"
        // it shows once.
        subjectslist.add(new SubjectClass("7", "mech", "Management Science", "normal"));
        subjectslist.add(new SubjectClass("7", "mech", "Renewable Energy Systems", "pe"));
        subjectslist.add(new SubjectClass("7", "mech", "NDT Techniques", "pe"));
        subjectslist.add(new SubjectClass("7", "mech", "Design of Production Tooling", "pe"));
        subjectslist.add(new SubjectClass("7", "mech", "Materials for High Temperature Applications", "pe"));
        subjectslist.add(new SubjectClass("7", "mech", "Gas Dynamics and Jet Propulsion", "pe"));
        subjectslist.add(new SubjectClass("7", "mech", "Robotics", "pe"));
        subjectslist.add(new SubjectClass("7", "mech", "Fatigue and Fracture Mechanics", "pe"));
        subjectslist.add(new SubjectClass("7", "mech", "Rapid Prototyping", "pe"));

        subjectslist.add(new SubjectClass("8", "mech", "Refrigeration and Air Conditioning", "normal"));
        subjectslist.add(new SubjectClass("8", "mech", "Computational Fluid Dynamics", "pe"));
        subjectslist.add(new SubjectClass("8", "mech", "Micro Electro Mechanical Systems", "pe"));
        subjectslist.add(new SubjectClass("8", "mech", "Vibrations and structural Dynamics", "pe"));
        subjectslist.add(new SubjectClass("8", "mech", "Mechatronics", "pe"));

        subjectslist.add(new SubjectClass("1", "civil", "Linear Algebra and Ordinary Differential Equations", "normal"));
        subjectslist.add(new SubjectClass("1", "civil", "Oscillations, Waves and Optics", "normal"));
        subjectslist.add(new SubjectClass("1", "civil", "Programming for Problem Solving", "normal"));
        subjectslist.add(new SubjectClass("1", "civil", "Engineering Graphics and Computer Aided Drafting", "normal"));
        subjectslist.add(new SubjectClass("1", "civil", "Oscillations, Waves and Optics Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "civil", "Programming for Problem Solving Laboratory", "normal"));
        subjectslist.add(new SubjectClass("1", "civil", "Engineering Exploration", "normal"));

        subjectslist.add(new SubjectClass("2", "civil", "Advanced Calculus", "normal"));
        subjectslist.add(new SubjectClass("2", "civil", "Engineering Chemistry", "normal"));
        subjectslist.add(new SubjectClass("2", "civil", "Engineering Mechanics", "normal"));
        subjectslist.add(new SubjectClass("2", "civil", "Functional English", "normal"));
        subjectslist.add(new SubjectClass("2", "civil", "Engineering Workshop", "normal"));
        subjectslist.add(new SubjectClass("2", "civil", "Engineering Chemistry Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "civil", "Engineering Mechanics Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "civil", "English Language Communication Skills Laboratory", "normal"));
        subjectslist.add(new SubjectClass("2", "civil", "Social Innovation", "normal"));

        subjectslist.add(new SubjectClass("3", "civil", "Managerial Economics and Financial Analysis", "normal"));
        subjectslist.add(new SubjectClass("3", "civil", "Fluid Mechanics", "normal"));
        subjectslist.add(new SubjectClass("3", "civil", "Building Materials and Construction", "normal"));
        subjectslist.add(new SubjectClass("3", "civil", "Surveying - I", "normal"));
        subjectslist.add(new SubjectClass("3", "civil", "Strength of Materials - I", "normal"));
        subjectslist.add(new SubjectClass("3", "civil", "Environmental Science", "normal"));

        subjectslist.add(new SubjectClass("4", "civil", "Concrete Technology", "normal"));
        subjectslist.add(new SubjectClass("4", "civil", "Strength of Materials - II", "normal"));
        // This name uses an en dash where "Structural Analysis - II" uses a hyphen; since the
        // hyphen has the lower code unit, a CIVIL all-semester view sorts "Structural Analysis -
        // II" before "Structural Analysis – I".
        subjectslist.add(new SubjectClass("4", "civil", "Structural Analysis – I", "normal"));
        subjectslist.add(new SubjectClass("4", "civil", "Hydraulics and Hydraulic Machines", "normal"));
        subjectslist.add(new SubjectClass("4", "civil", "Building Planning and Drawing", "normal"));
        subjectslist.add(new SubjectClass("4", "civil", "Surveying - II", "normal"));

        subjectslist.add(new SubjectClass("5", "civil", "Design of Reinforced Concrete Structures", "normal"));
        subjectslist.add(new SubjectClass("5", "civil", "Structural Analysis - II", "normal"));
        subjectslist.add(new SubjectClass("5", "civil", "Geo Technical Engineering - I", "normal"));
        subjectslist.add(new SubjectClass("5", "civil", "Engineering Geology", "normal"));
        subjectslist.add(new SubjectClass("5", "civil", "Water Resources Engineering - I", "normal"));
        subjectslist.add(new SubjectClass("5", "civil", "Estimating and Costing", "normal"));

        subjectslist.add(new SubjectClass("6", "civil", "Design of Steel Structures", "normal"));
        subjectslist.add(new SubjectClass("6", "civil", "Geo Technical Engineering - II", "normal"));
        subjectslist.add(new SubjectClass("6", "civil", "Environmental Engineering", "normal"));
        subjectslist.add(new SubjectClass("6", "civil", "Environmental Impact Assessment", "pe"));
        subjectslist.add(new SubjectClass("6", "civil", "Ground Water Hydrology", "pe"));
        subjectslist.add(new SubjectClass("6", "civil", "Elements of Earthquake Engineering", "pe"));
        subjectslist.add(new SubjectClass("6", "civil", "FEM in Civil Engineering", "pe"));
        subjectslist.add(new SubjectClass("6", "civil", "Advanced Structural Analysis", "pe"));
        subjectslist.add(new SubjectClass("6", "civil", "Air Pollution and Control", "pe"));
        subjectslist.add(new SubjectClass("6", "civil", "Watershed Management", "pe"));
        subjectslist.add(new SubjectClass("6", "civil", "Bridge Engineering", "pe"));

        subjectslist.add(new SubjectClass("7", "civil", "Transportation Engineering", "normal"));
        subjectslist.add(new SubjectClass("7", "civil", "Water Resources Engineering - II", "normal"));
        subjectslist.add(new SubjectClass("7", "civil", "Remote Sensing and GIS Applications", "normal"));
        subjectslist.add(new SubjectClass("7", "civil", "Construction Management", "pe"));
        subjectslist.add(new SubjectClass("7", "civil", "Pre Stressed Concrete Structures", "pe"));
        subjectslist.add(new SubjectClass("7", "civil", "Ground Improvement Techniques", "pe"));
        subjectslist.add(new SubjectClass("7", "civil", "Industrial Structures", "pe"));
        subjectslist.add(new SubjectClass("7", "civil", "Pavement Analysis and Design", "pe"));
        subjectslist.add(new SubjectClass("7", "civil", "Solid Waste Management", "pe"));
        subjectslist.add(new SubjectClass("7", "civil", "Design and Drawing of Irrigation Structures", "pe"));
        subjectslist.add(new SubjectClass("7", "civil", "Traffic Engineering", "pe"));

        subjectslist.add(new SubjectClass("8", "civil", "Management Science", "normal"));
        subjectslist.add(new SubjectClass("8", "civil", "Rehabilitation and Retrofitting of Structures", "pe"));
        subjectslist.add(new SubjectClass("8", "civil", "Urban Planning and Information Systems", "pe"));
        subjectslist.add(new SubjectClass("8", "civil", "Industrial waste and waste Management", "pe"));
        subjectslist.add(new SubjectClass("8", "civil", "Advanced Foundation Engineering", "pe"));
    }

    /**
     * Appends the 29 open-elective names to templist in the order written, without clearing or
     * sorting, so callers decide what comes before them: onCreate clears first for sem "oe" and
     * lets the sorted catalogue come first when both codes are "all". Nothing removes duplicates
     * between these names and catalogue names.
     */
    public void loadoe() {
        templist.add("Fundamentals of Database System");
        templist.add("Funamentals of Image Processing");
        templist.add("Operating System Fundamentals");
        templist.add("JAVA Programming");
        templist.add("Cyber Laws");
        templist.add("E-Commerce Trends");
        templist.add("Principles of Software Engineering");
        templist.add("Scripting Languages");
        templist.add("Digital Electronics");
        templist.add("Principles of Analog and Digital Communication");
        templist.add("Transducers an Measurements");
        templist.add("Internet of Things");
        templist.add("Nano Technology Applications to Electrical Engineering");
        templist.add("Industrial Economics");
        templist.add("Solar Energy and Applications");
        templist.add("Energy Management and Audit");
        templist.add("Elements of Mechanical Engineering");
        templist.add("Basic Thermodynamics and Heat Transfer");
        templist.add("Mechanical Measurements and Instrumentation");
        templist.add("Engineering Optimization");
        templist.add("Environmental Pollution and Management");
        templist.add("Remote sensing and GIS");
        templist.add("Disaster Management");
        templist.add("Constructing planning and management");
        templist.add("Entrepreneurship Development");
        templist.add("Human Resource Management");
        templist.add("Organization Behaviour");
        templist.add("Logistics and Supply Chain Management");
        templist.add("National Service Scheme (NSS)");

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default; filtering has
        // already happened on each text change, so pressing search adds nothing here.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // ArrayAdapter's filter runs off the main thread and then replaces the adapter's visible
        // items. It keeps rows whose lowercased text, or any space-separated word of it, starts
        // with the lowercased query, so "net" matches "Computer Networks". An empty query restores
        // the full list.
        arrayAdapter.getFilter().filter(newText);
        // false lets the SearchView go on with its default handling, such as showing suggestions,
        // after the filter request.
        return false;
    }

}
