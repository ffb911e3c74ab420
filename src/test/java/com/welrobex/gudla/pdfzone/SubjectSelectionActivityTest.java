/*
 * Opens SubjectSelectionActivity with "dept" and "sem" codes and checks the search hint built from
 * them, the subject rows listed, and the SubjectActivity launch that a tap on a row causes. "all"
 * for either code widens the list: for the semester it gives every subject sorted without repeats,
 * followed by the open electives listed under "oe". A department code that is not recognised gives
 * an empty department part in the hint and no rows. Typing into the search view filters the
 * adapter, and a tap then acts on the filtered row.
 */
package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubjectSelectionActivityTest {

    private SubjectSelectionActivity open(String dept, String sem) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectSelectionActivity.class)
                .putExtra("dept", dept).putExtra("sem", sem);
        // setup() runs the whole start-up lifecycle, so the hint and the list are filled before
        // the test reads them.
        return Robolectric.buildActivity(SubjectSelectionActivity.class, intent).setup().get();
    }

    private List<String> rows(SubjectSelectionActivity activity) {
        // Reads the rows from the list view itself, not from the adapter, so the test sees what is
        // on screen.
        return Fixtures.rows((ListView) activity.findViewById(R.id.lv));
    }

    @Test
    public void listsTheSubjectsOfOneSemesterAndOpensOne() {
        SubjectSelectionActivity activity = open("cse", "1");
        // The hint joins the upper-cased department and an ordinal semester with " - ".
        assertEquals("CSE - 1st Semester", activity.SV.getQueryHint().toString());
        assertEquals(Arrays.asList("Engineering Chemistry", "Engineering Chemistry Laboratory", "Engineering Workshop",
                "Linear Algebra and Ordinary Differential Equations", "Programming for Problem Solving",
                "Programming for Problem Solving Laboratory", "Social Innovation"), rows(activity));

        // Position 2 of the first-semester list is "Engineering Workshop", which becomes the
        // "subname" extra.
        Intent intent = Fixtures.clickRow(activity, activity.LV, 2);
        assertEquals(SubjectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Engineering Workshop", intent.getStringExtra("subname"));
    }

    @Test
    public void allSubjectsAreSortedOnceEachThenTheOpenElectives() {
        List<String> electives = rows(open("cse", "oe"));
        // Open electives form their own list of 29 rows.
        assertEquals(29, electives.size());
        assertEquals("Fundamentals of Database System", electives.get(0));

        SubjectSelectionActivity activity = open("all", "all");
        assertEquals("All Subjects", activity.SV.getQueryHint().toString());
        List<String> all = rows(activity);
        // The "all" list ends with the electives in their own order, so everything before that
        // tail is the regular subjects.
        List<String> subjects = all.subList(0, all.size() - electives.size());
        assertEquals(electives, all.subList(subjects.size(), all.size()));
        // Subjects shared by several departments appear once, and the part before the electives is
        // in alphabetical order.
        assertEquals(subjects.size(), new HashSet<>(subjects).size());
        List<String> sorted = new ArrayList<>(subjects);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, subjects);
        assertTrue(subjects.contains("Engineering Chemistry"));
        assertTrue(subjects.contains("Advanced Foundation Engineering"));

        List<String> cse = rows(open("cse", "all"));
        assertTrue(cse.containsAll(rows(open("cse", "1"))));
        // One department over all semesters is a strict subset of every subject.
        assertTrue(cse.size() < subjects.size());
    }

    @Test
    public void hintsForCodesThatTheSwitchesDoNotKnow() {
        SubjectSelectionActivity activity = open("xyz", "5");
        // An unknown department leaves the part before " - " empty, while the semester part is
        // still built.
        assertEquals(" - 5th Semester", activity.SV.getQueryHint().toString());
        assertTrue(rows(activity).isEmpty());
        activity = open("all", "3");
        assertEquals("All Departments - 3rd Semester", activity.SV.getQueryHint().toString());
        List<String> third = rows(activity);
        // All departments for the third semester give 30 distinct rows that include both CSE's and
        // Civil's, and no first-semester subject.
        assertEquals(30, third.size());
        assertEquals(third.size(), new HashSet<>(third).size());
        assertTrue(third.containsAll(rows(open("cse", "3"))));
        assertTrue(third.containsAll(rows(open("civil", "3"))));
        assertFalse(third.contains("Engineering Chemistry"));
    }

    @Test
    public void searchFiltersTheListAndATapOpensTheFilteredRow() throws InterruptedException {
        SubjectSelectionActivity activity = open("cse", "1");
        // false sets the text without submitting, so only the adapter's filter reacts.
        activity.SV.setQuery("lab", false);
        // ArrayAdapter's filter runs on a thread of its own and hands its result to the main looper.
        for (int i = 0; i < 500 && activity.arrayAdapter.getCount() == 7; i++) {
            Thread.sleep(10);
            Fixtures.idle();
        }
        assertEquals(Arrays.asList("Engineering Chemistry Laboratory", "Programming for Problem Solving Laboratory"),
                Arrays.asList(activity.arrayAdapter.getItem(0), activity.arrayAdapter.getItem(1)));
        assertEquals(2, activity.arrayAdapter.getCount());
        // Position 1 in the filtered list is "Programming for Problem Solving Laboratory", whereas
        // in the full list it was "Engineering Chemistry Laboratory", so this shows the tap
        // follows the filtered adapter.
        Intent intent = Fixtures.clickRow(activity, activity.LV, 1);
        assertEquals("Programming for Problem Solving Laboratory", intent.getStringExtra("subname"));
    }
}
