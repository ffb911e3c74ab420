/*
 * Drives SubjectActivity through Robolectric for one subject name at a time, seeding and reading
 * the shared database through Fixtures. The three list rows are checked in turn: row 0 opens
 * DocListLayoutActivity for the lecture notes, row 1 opens Browser on the stored reference or
 * shows a toast when there is none, and row 2 opens Browser on a YouTube search. A long press on
 * row 1 opens the reference editor only for a signed-in developer, and its save button stores,
 * rejects or removes the URL.
 */
package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {
    /**
     * The database node that holds the online reference for "Cyber Laws"; tests seed it before
     * opening the activity and read it back after saving.
     */
    private static final String REFERENCE = "subjects/Cyber Laws/onlinereference";

    @Before
    public void setUp() {
        // The database is one process-wide tree, so without this a reference written by an earlier
        // test would still be there.
        Fixtures.clearDatabase();
    }

    private SubjectActivity open(String subname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class).putExtra("subname", subname);
        // setup() takes the activity through its start-up lifecycle, so the list and its listeners
        // exist before any row is clicked.
        return Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
    }

    private String youtubeLink(String subname) {
        SubjectActivity activity = open(subname);
        // Row 2 is the YouTube row; its "link" extra holds the search URL.
        return Fixtures.clickRow(activity, activity.LV, 2).getStringExtra("link");
    }

    @Test
    public void opensNotesReferenceAndYoutube() {
        Fixtures.db().child(REFERENCE).setValue("https://example.org/cyber");
        SubjectActivity activity = open("Cyber Laws");

        Intent notes = Fixtures.clickRow(activity, activity.LV, 0);
        assertEquals(DocListLayoutActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("Cyber Laws", notes.getStringExtra("sub"));
        assertEquals("Lecture Notes", notes.getStringExtra("main"));

        Intent browser = Fixtures.clickRow(activity, activity.LV, 1);
        assertEquals(Browser.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.org/cyber", browser.getStringExtra("link"));
        assertEquals("Cyber Laws", browser.getStringExtra("title"));

        Intent youtube = Fixtures.clickRow(activity, activity.LV, 2);
        assertEquals(Browser.class.getName(), youtube.getComponent().getClassName());
        // The space in the subject name becomes "+" in the search query.
        assertEquals("https://www.youtube.com/results?search_query=Cyber+Laws", youtube.getStringExtra("link"));
        assertEquals("youtube", youtube.getStringExtra("type"));
    }

    @Test
    public void saysSoWhenNoReferenceIsStored() {
        SubjectActivity activity = open("Cyber Laws");
        // With nothing stored under REFERENCE, clicking row 1 starts no activity, so clickRow
        // gives null and a toast is the only result.
        assertNull(Fixtures.clickRow(activity, activity.LV, 1));
        assertEquals("Sorry, no reference found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youtubeQueryJoinsTheWordsOfTheStoredKey() {
        assertEquals("https://www.youtube.com/results?search_query=Mathematics", youtubeLink("Mathematics"));
        // The extras and the query use "C,NET Framework" rather than the raw name, and its one
        // space turns into "+".
        assertEquals("https://www.youtube.com/results?search_query=C,NET+Framework", youtubeLink("C# .NET Framework"));

        SubjectActivity activity = open("C# .NET Framework");
        // The title shows the raw name while the "sub" extra carries the altered key, so the two
        // can differ.
        assertEquals("C# .NET Framework", activity.TVname.getText().toString());
        assertEquals("C,NET Framework", Fixtures.clickRow(activity, activity.LV, 0).getStringExtra("sub"));
    }

    private AlertDialog editReference(SubjectActivity activity) {
        // Position 1 is the reference row; the view argument is null because the listener is only
        // expected to use the position.
        activity.LV.getOnItemLongClickListener().onItemLongClick(activity.LV, null, 1, 1);
        // Database reads post their callback to the main looper, so the dialog state is checked
        // only after idling.
        Fixtures.idle();
        // Stays null when the editor was never shown, which onlyADeveloperCanEditTheReference
        // relies on.
        return activity.urldialog;
    }

    private void save(SubjectActivity activity, String url) {
        activity.ETurl.setText(url);
        activity.CVsave.performClick();
        Fixtures.idle();
    }

    @Test
    public void developerEditsTheReference() {
        Fixtures.signInAsDeveloper();
        Fixtures.db().child(REFERENCE).setValue("https://example.org/old");
        SubjectActivity activity = open("Cyber Laws");
        AlertDialog dialog = editReference(activity);
        assertEquals("https://example.org/old", activity.ETurl.getText().toString());

        save(activity, "https://example.org/new");
        assertEquals("https://example.org/new", Fixtures.read(REFERENCE).getValue(String.class));
        assertEquals("Online reference saved", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void referenceEditorRefusesEmptyAndInvalidInputAndRemovesOnRemove() {
        Fixtures.signInAsDeveloper();
        Fixtures.db().child(REFERENCE).setValue("https://example.org/old");
        SubjectActivity activity = open("Cyber Laws");
        editReference(activity);

        save(activity, "");
        // An empty field sets an error on the text box and writes nothing.
        assertEquals("Type URL", activity.ETurl.getError().toString());
        save(activity, "not a url");
        assertEquals("Invalid URL", activity.ETurl.getError().toString());
        // Neither rejected save touched the stored value.
        assertEquals("https://example.org/old", Fixtures.read(REFERENCE).getValue(String.class));

        // The word "remove" deletes the node instead of being stored, so reading it back gives
        // null.
        save(activity, "remove");
        assertNull(Fixtures.read(REFERENCE).getValue(String.class));
        assertEquals("Online reference Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyADeveloperCanEditTheReference() {
        SubjectActivity activity = open("Cyber Laws");
        // Without signing in as a developer, the long press opens no dialog.
        assertNull(editReference(activity));
    }
}
