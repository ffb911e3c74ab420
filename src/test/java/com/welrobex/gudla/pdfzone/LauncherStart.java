package com.welrobex.gudla.pdfzone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start under Robolectric: starts the activity that the manifest marks
 * MAIN/LAUNCHER, as Android would, and prints the rows that its screen lists. Run it with
 * `mvn -B -q test-compile exec:exec@start`; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {
    public static void main(String[] args) {
        // Exits with 0 only when the start succeeded, so a failing start fails the build step.
        System.exit(JUnitCore.runClasses(LauncherStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved through the package manager, so changing the MAIN/LAUNCHER activity in the
        // manifest changes what starts here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ListAdapter rows = ((ListView) activity.findViewById(R.id.lv)).getAdapter();
        System.out.println(activity.getClass().getSimpleName() + " lists:");
        for (int i = 0; i < rows.getCount(); i++) {
            // The list's items are read as DeptClass rows, as MainActivity builds them.
            System.out.println("  " + ((DeptClass) rows.getItem(i)).getDeptname());
        }
    }
}
