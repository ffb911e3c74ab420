/*
 * Runs CProgramsActivity against the database, cleared before each test and seeded with three
 * programs. The tests check that the list is sorted by timestamp. A row with code opens the
 * viewer, and a row without code opens its link in Browser. The add button appears only after
 * signInAsDeveloper. Saving a new program, editing one, deleting one and rejecting incomplete
 * input are each checked against what ends up stored under "cprograms".
 */
package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CProgramsActivityTest {

    @Before
    public void setUp() {
        // The database outlives each test, so it is emptied before seeding; otherwise a program
        // saved by one test would show up in the next.
        Fixtures.clearDatabase();
        // Stored under keys that do not follow their timestamps.
        program("a", "Third", "int main() { return 3; }", "", 300);
        program("b", "First", "int main() { return 1; }", "https://example.org/compile", 100);
        program("c", "Linked", "", "https://example.org/linked", 200);
    }

    /**
     * Each node stores its own key as "uid", as the save path does for new programs.
     */
    private void program(String key, String title, String code, String link, long timestamp) {
        Map<String, Object> node = new HashMap<>();
        node.put("title", title);
        node.put("code", code);
        node.put("link", link);
        node.put("timestamp", timestamp);
        node.put("uid", key);
        Fixtures.db().child("cprograms").child(key).setValue(node);
    }

    private CProgramsActivity open() {
        CProgramsActivity activity = Robolectric.buildActivity(CProgramsActivity.class).setup().get();
        // Idling lets the database callbacks fill the list before the caller reads it.
        Fixtures.idle();
        return activity;
    }

    @Test
    public void listsTheProgramsOldestFirstAndOpensOne() {
        CProgramsActivity activity = open();
        // Key order would give Third, First, Linked, so this order can only come from the
        // timestamps 100, 200 and 300.
        assertEquals(Arrays.asList("First", "Linked", "Third"), Fixtures.rows(activity.LV));
        // No preferences are stored in this test, so the screen treats the user as a non-developer
        // and hides the add button.
        assertEquals(View.GONE, activity.FAB.getVisibility());

        // "First" has code, so it opens CProgramViewActivity with its title, code and link passed
        // on.
        Intent view = Fixtures.clickRow(activity, activity.LV, 0);
        assertEquals(CProgramViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("First", view.getStringExtra("title"));
        assertEquals("int main() { return 1; }", view.getStringExtra("code"));
        assertEquals("https://example.org/compile", view.getStringExtra("link"));

        // "Linked" has an empty code, so tapping it goes straight to Browser with its link.
        Intent browser = Fixtures.clickRow(activity, activity.LV, 1);
        assertEquals(Browser.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.org/linked", browser.getStringExtra("link"));
    }

    /**
     * Fills the editor's three fields and taps its save card. The idle call then lets the write
     * and its completion callback finish.
     */
    private void save(CProgramsActivity activity, String title, String code, String link) {
        activity.ETtitle.setText(title);
        activity.ETcode.setText(code);
        activity.ETtutlink.setText(link);
        activity.uploadprogramview.findViewById(R.id.cvsave).performClick();
        Fixtures.idle();
    }

    private void longPress(CProgramsActivity activity, int position) {
        // The listener is called directly with a null view and the position as id.
        activity.LV.getOnItemLongClickListener().onItemLongClick(activity.LV, null, position, position);
    }

    @Test
    public void developerAddsAProgram() {
        Fixtures.signInAsDeveloper();
        CProgramsActivity activity = open();
        assertEquals(View.VISIBLE, activity.FAB.getVisibility());
        // The add button opens an empty editor, and the delete card stays hidden because there is
        // nothing to delete yet.
        activity.FAB.performClick();
        assertEquals(View.GONE, activity.uploadprogramview.findViewById(R.id.cvdelete).getVisibility());
        save(activity, "Hello", "printf(\"hi\");", "");

        DataSnapshot added = null;
        // The new node's key is generated at save time, so it is found by title.
        for (DataSnapshot program : Fixtures.read("cprograms").getChildren()) {
            if ("Hello".equals(program.child("title").getValue(String.class))) {
                added = program;
            }
        }
        assertEquals("printf(\"hi\");", added.child("code").getValue(String.class));
        assertEquals(added.getKey(), added.child("uid").getValue(String.class));
        // The new program sorts after every seeded one because its timestamp exceeds 300, the
        // largest seeded value.
        assertTrue(added.child("timestamp").getValue(Long.class) > 300);
        assertEquals("Program uploaded succesfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // After a save the screen finishes and starts a fresh CProgramsActivity, which then shows
        // the updated list.
        assertEquals(CProgramsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void developerEditsAndDeletesAProgram() {
        Fixtures.signInAsDeveloper();
        CProgramsActivity activity = open();
        // Position 2 is "Third", stored under key "a". A long press fills the editor and shows the
        // delete card.
        longPress(activity, 2);
        assertEquals("Third", activity.ETtitle.getText().toString());
        assertEquals(View.VISIBLE, activity.uploadprogramview.findViewById(R.id.cvdelete).getVisibility());
        save(activity, "Third", "int main() { return 33; }", "");
        assertEquals("int main() { return 33; }", Fixtures.read("cprograms/a/code").getValue(String.class));
        // Editing rewrites the code under the same key, "a", and keeps timestamp 300, so the item
        // stays in its sorted place.
        assertEquals(Long.valueOf(300), Fixtures.read("cprograms/a/timestamp").getValue(Long.class));

        // Opened again so the positions come from a fresh read. Position 0 is "First", under key
        // "b", and deleting it leaves no title there.
        activity = open();
        longPress(activity, 0);
        activity.uploadprogramview.findViewById(R.id.cvdelete).performClick();
        Fixtures.idle();
        assertNull(Fixtures.read("cprograms/b/title").getValue(String.class));
        assertEquals("Program deleted succesfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editorRefusesAMissingTitleOrAMissingCodeAndLink() {
        Fixtures.signInAsDeveloper();
        CProgramsActivity activity = open();
        activity.FAB.performClick();
        // An empty title is rejected with a field error before the code or link is checked.
        save(activity, "", "int main() {}", "");
        assertEquals("Please Enter Your name", activity.ETtitle.getError().toString());
        // A title with neither code nor link is rejected with a toast. After both refusals the
        // three seeded programs are still the only ones stored.
        save(activity, "Empty", "", "");
        assertEquals("Code or Link is needed", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Fixtures.count("cprograms"));
    }
}
