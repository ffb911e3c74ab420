/*
 * Runs CProgramViewActivity under Robolectric with fixed title and code extras and a varying link.
 * The first test checks that the code is shown and that a long press copies it to the clipboard
 * with a toast. It also checks that the compile card opens Browser with the link and type
 * "compiler". The second test checks that an empty link hides that card.
 */
package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CProgramViewActivityTest {

    private CProgramViewActivity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CProgramViewActivity.class)
                .putExtra("title", "Hello").putExtra("code", "int main() { return 0; }").putExtra("link", link);
        // setup() brings the activity to resumed, so its views and listeners are ready when
        // returned.
        return Robolectric.buildActivity(CProgramViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsCopiesAndCompilesTheCode() {
        CProgramViewActivity activity = open("https://example.org/compile");
        assertEquals("int main() { return 0; }", activity.TVcode.getText().toString());

        // A long press copies the whole code text: clip item 0 holds exactly the "code" extra.
        activity.TVcode.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("int main() { return 0; }", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, activity.CVcompile.getVisibility());
        activity.CVcompile.performClick();
        // Robolectric records the started intent instead of launching the Browser screen, so its
        // extras can be read directly.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Browser.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.org/compile", browser.getStringExtra("link"));
        assertEquals("compiler", browser.getStringExtra("type"));
    }

    @Test
    public void compileCardStaysHiddenWithoutALink() {
        // An empty link is enough to hide the card; GONE also frees its space in the layout.
        assertEquals(View.GONE, open("").CVcompile.getVisibility());
    }
}
