package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            names.add(((DeptClass) lv.getAdapter().getItem(i)).getDeptname());
        }
        return names;
    }

    @Test
    public void launcherListsDepartmentsAndOpensTheirSubjects() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(Arrays.asList("All Subjects", "CSE", "ECE", "EEE", "IT", "MECH", "CIVIL", "Open Electives", "C Programs"), names(lv));

        android.view.View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("CSE", ((TextView) row.findViewById(R.id.tvname)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.im)).getDrawable());

        Intent intent = Fixtures.clickRow(activity, lv, 1);
        assertEquals(SubjectSelectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cse", intent.getStringExtra("dept"));
        assertEquals("all", intent.getStringExtra("sem"));
        intent = Fixtures.clickRow(activity, lv, 7);
        assertEquals("oe", intent.getStringExtra("sem"));
        intent = Fixtures.clickRow(activity, lv, 8);
        assertEquals(CProgramsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void developerAlsoSeesTheReports() {
        Fixtures.signInAsDeveloper();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(Arrays.asList("Subjectwise Report", "Userwise Report"), names(lv).subList(9, 11));
        Intent intent = Fixtures.clickRow(activity, lv, 10);
        assertEquals(ConfigureReport.class.getName(), intent.getComponent().getClassName());
        assertEquals("userwise", intent.getStringExtra("datatype"));
    }
}
