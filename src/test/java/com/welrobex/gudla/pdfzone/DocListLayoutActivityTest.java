/*
 * Seeds two notes for Cyber Laws and one for another subject. The test then opens the note list
 * for Cyber Laws and checks that only that subject's docnames appear, in key order, under the
 * given toolbar title.
 */
package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DocListLayoutActivityTest {
    @Before
    public void setUp() {
        // The database is shared across tests, so it is emptied first.
        Fixtures.clearDatabase();
    }

    @Test
    public void listsTheLectureNotesOfTheSubject() {
        Fixtures.db().child("subjects/Cyber Laws/lecturenotes/notes/n1/docname").setValue("Unit 1.pdf");
        Fixtures.db().child("subjects/Cyber Laws/lecturenotes/notes/n2/docname").setValue("Unit 2.pdf");
        // A note under a different subject must not leak into the Cyber Laws list.
        Fixtures.db().child("subjects/Internet of Things/lecturenotes/notes/n3/docname").setValue("Other.pdf");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocListLayoutActivity.class)
                .putExtra("sub", "Cyber Laws").putExtra("main", "Lecture Notes");
        DocListLayoutActivity activity = Robolectric.buildActivity(DocListLayoutActivity.class, intent).setup().get();
        // The screen reads the notes asynchronously, so the looper is idled before the list is
        // checked.
        Fixtures.idle();

        assertEquals(Arrays.asList("Unit 1.pdf", "Unit 2.pdf"), Fixtures.rows((ListView) activity.findViewById(R.id.lv)));
        assertEquals("Lecture Notes", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
