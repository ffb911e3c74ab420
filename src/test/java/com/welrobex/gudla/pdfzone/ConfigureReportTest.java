/*
 * Seeds six notes across three subjects, a fourth subject with no notes, and user records for u1
 * and u2. It then opens ConfigureReport in each of its two modes. The tests check the rows shown,
 * the count toast, and the report values written back under "uploadreports". They also check the
 * per-subject sizes, the per-user "userwiseuploads" data and where a row tap leads.
 */
package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigureReportTest {

    @Before
    public void setUp() {
        Fixtures.clearDatabase();
        // Counts by subject: Cyber Laws 3, Internet of Things 2, Scripting Languages 1. Counts by
        // uploader: Sita (u2) 3, Ravi (u1) 2, ADMIN (u0) 1.
        note("Cyber Laws", "n1", "Unit 1.pdf", "Ravi", "u1");
        note("Cyber Laws", "n2", "Unit 2.pdf", "Sita", "u2");
        note("Cyber Laws", "n3", "Unit 3.pdf", "Sita", "u2");
        note("Internet of Things", "n4", "Sensors.pdf", "Ravi", "u1");
        note("Internet of Things", "n5", "Admin.pdf", "ADMIN", "u0");
        note("Scripting Languages", "n6", "Perl.pdf", "Sita", "u2");
        // This subject has a node but no lecture notes, which covers the zero-notes case.
        Fixtures.db().child("subjects/Disaster Management/onlinereference").setValue("https://example.org/dm");
        Fixtures.db().child("userbase/byuid/u1/usertype").setValue("student");
        Fixtures.db().child("userbase/byuid/u1/roll").setValue("17B01");
        Fixtures.db().child("userbase/byuid/u2/usertype").setValue("faculty");
        Fixtures.db().child("userbase/byuid/u2/roll").setValue("F9");
    }

    private void note(String subject, String key, String docname, String uploader, String uid) {
        // Each note keeps its three fields under subjects/<subject>/lecturenotes/notes/<key>, the
        // same path DocListLayoutActivity reads.
        String path = "subjects/" + subject + "/lecturenotes/notes/" + key;
        Fixtures.db().child(path + "/docname").setValue(docname);
        Fixtures.db().child(path + "/uploadername").setValue(uploader);
        Fixtures.db().child(path + "/uploaderuid").setValue(uid);
    }

    private ConfigureReport open(String datatype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigureReport.class).putExtra("datatype", datatype);
        ConfigureReport activity = Robolectric.buildActivity(ConfigureReport.class, intent).setup().get();
        Fixtures.idle();
        return activity;
    }

    private Object value(String path) {
        // Reading as Object makes whole numbers come back as Long, which is why the expected
        // counts are written as 3L, 0L and so on.
        return Fixtures.read(path).getValue(Object.class);
    }

    @Test
    public void subjectwiseReportCountsTheNotesOfEachSubject() {
        // A stale entry written before the report runs must be gone afterwards.
        Fixtures.db().child("uploadreports/subjectwise/Old Subject").setValue(9);
        ConfigureReport activity = open("subjectwise");

        assertEquals(Arrays.asList("Cyber Laws (3)", "Internet of Things (2)", "Scripting Languages (1)"), Fixtures.rows(activity.LV));
        assertEquals("3 subjects", ShadowToast.getTextOfLatestToast());
        assertEquals(3L, value("uploadreports/subjectwise/Cyber Laws"));
        assertNull(value("uploadreports/subjectwise/Old Subject"));
        // The subject with no notes gets a size of 0 but no subjectwise entry. The total is 3 + 2
        // + 1 = 6.
        assertNull(value("uploadreports/subjectwise/Disaster Management"));
        assertEquals(0L, value("subjects/Disaster Management/lecturenotes/size"));
        assertEquals(2L, value("subjects/Internet of Things/lecturenotes/size"));
        assertEquals(6L, value("uploadreports/totaldoccount"));
        assertEquals("1) Cyber Laws (3)\n2) Internet of Things (2)\n3) Scripting Languages (1)\n", value("uploadreports/subjectwisemessage"));

        // Row 1 is "Internet of Things". Its tap opens the note list with that subject as "sub"
        // and "Lecture Notes" as "main".
        Intent notes = Fixtures.clickRow(activity, activity.LV, 1);
        assertEquals(DocListLayoutActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("Internet of Things", notes.getStringExtra("sub"));
        assertEquals("Lecture Notes", notes.getStringExtra("main"));
    }

    @Test
    public void userwiseReportCountsTheUploadsOfEachUploader() {
        ConfigureReport activity = open("userwise");

        // The ADMIN upload does not appear. The screen lists Ravi before Sita, but the stored
        // message puts the larger count first.
        assertEquals(Arrays.asList("Ravi (2)", "Sita (3)"), Fixtures.rows(activity.LV));
        assertEquals("2 uploaders", ShadowToast.getTextOfLatestToast());
        // The student line starts with the roll 17B01, while the faculty line shows the name
        // followed by "Faculty".
        assertEquals("1) Sita, Faculty (3)\n2) 17B01, Ravi (2)\n", value("uploadreports/userwisemessage"));
        assertEquals("17B01", value("uploadreports/userwise/u1/roll"));
        assertEquals(2L, value("uploadreports/userwise/u1/doccount"));
        assertEquals("", value("uploadreports/userwise/u2/roll"));
        // u0 gets no entry under uploadreports, yet "userwiseuploads" still stores its username.
        // u2's node there holds four children.
        assertNull(value("uploadreports/userwise/u0/username"));
        assertEquals("ADMIN", value("userwiseuploads/u0/username"));
        assertEquals(4, Fixtures.count("userwiseuploads/u2"));
    }
}
