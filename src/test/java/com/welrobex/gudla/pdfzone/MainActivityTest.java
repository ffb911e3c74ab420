/*
 * Runs MainActivity under Robolectric. The first test checks the nine default rows and the view of
 * one row. It then checks that a department tap waits for a semester choice, and follows the
 * choice into SubjectSelectionActivity. It also covers the "All Semesters" and cancel paths and
 * the rows that open without a dialog. The second test signs in as a developer and checks the two
 * extra report rows.
 */
package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads each adapter item as a DeptClass and collects its name in list order.
     */
    private List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            names.add(((DeptClass) lv.getAdapter().getItem(i)).getDeptname());
        }
        return names;
    }

    /**
     * Checks the open dialog's title and item count, and the label at the given item. It then taps
     * that item and returns the intent the tap started.
     */
    private Intent chooseSemester(MainActivity activity, int item, String label) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("CSE", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Item 0 is "All Semesters" and items 1 to 8 are the semesters, 9 in all.
        assertEquals(9, dialog.getListView().getCount());
        assertEquals(label, dialog.getListView().getAdapter().getItem(item).toString());
        dialog.getListView().performItemClick(null, item, item);
        Fixtures.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherListsDepartmentsAndOpensTheirSubjects() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        // No developer preferences are stored here, so exactly the nine fixed rows appear.
        assertEquals(Arrays.asList("All Subjects", "CSE", "ECE", "EEE", "IT", "MECH", "CIVIL", "Open Electives", "C Programs"), names(lv));

        // The row view is built directly from the adapter, so its name and icon can be checked
        // without scrolling.
        android.view.View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("CSE", ((TextView) row.findViewById(R.id.tvname)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.im)).getDrawable());

        // A department tap only shows the dialog, so nothing has been started yet.
        assertNull(Fixtures.clickRow(activity, lv, 1));
        // Item 5 gives "sem" "5" while "dept" keeps the row's "cse".
        Intent intent = chooseSemester(activity, 5, "5th Semester");
        assertEquals(SubjectSelectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cse", intent.getStringExtra("dept"));
        assertEquals("5", intent.getStringExtra("sem"));
        // The intent is started for real here. The search hint joins the department name and the
        // semester label, and the list is not empty.
        SubjectSelectionActivity subjects = Robolectric.buildActivity(SubjectSelectionActivity.class, intent).setup().get();
        assertEquals("CSE - 5th Semester", subjects.SV.getQueryHint().toString());
        assertTrue(subjects.LV.getAdapter().getCount() > 0);
        Fixtures.clickRow(activity, lv, 1);
        assertEquals("all", chooseSemester(activity, 0, "All Semesters").getStringExtra("sem"));
        // Row 2 is ECE. Cancelling its dialog must not start anything.
        Fixtures.clickRow(activity, lv, 2);
        ShadowDialog.getLatestDialog().cancel();
        Fixtures.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 0 has dept "all" and row 7 has dept "all" with sem "oe", so both open at once, and
        // row 8 opens the programs list.
        intent = Fixtures.clickRow(activity, lv, 0);
        assertEquals("all", intent.getStringExtra("dept"));
        intent = Fixtures.clickRow(activity, lv, 7);
        assertEquals("oe", intent.getStringExtra("sem"));
        intent = Fixtures.clickRow(activity, lv, 8);
        assertEquals(CProgramsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void developerAlsoSeesTheReports() {
        // With access set to "developer", the two report rows follow at positions 9 and 10, and
        // row 10 opens the userwise report.
        Fixtures.signInAsDeveloper();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(Arrays.asList("Subjectwise Report", "Userwise Report"), names(lv).subList(9, 11));
        Intent intent = Fixtures.clickRow(activity, lv, 10);
        assertEquals(ConfigureReport.class.getName(), intent.getComponent().getClassName());
        assertEquals("userwise", intent.getStringExtra("datatype"));
    }
}
