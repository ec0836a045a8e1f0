/*
 * Robolectric tests of the start screen. One test launches whatever activity the manifest gives as
 * launcher and reads its visible text in layout order. The others click grade and difficulty
 * buttons on MainActivity, then check which pencil markers show and which activity Go starts or
 * what dialog appears. All views are found by their resource id name through view, so renaming a
 * layout id breaks these tests.
 */
package com.veldetor.elementarymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The README's start: opens the manifest's launcher activity as a phone's launcher does. */
    @Test
    public void startsFromLauncher() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The launcher class name is only known at run time, so it is loaded reflectively and
        // narrowed to Activity before building.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        StringBuilder words = new StringBuilder();
        collectWords(activity.getWindow().getDecorView(), words);
        System.out.println("Start screen:" + words);
        // The leading space comes from collectWords, which puts a space before every text,
        // including the first.
        assertEquals(" K 1 2 3 4 5 Easy Medium Hard Go", words.toString());
    }

    private static void collectWords(View view, StringBuilder words) {
        // A hidden or gone view is skipped together with all its children, so its text never
        // reaches the string.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            words.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWords(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }

    @Test
    public void goOpensTheDrillOfTheChosenGradeAndDifficulty() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] grades = {"K", "One", "Two", "Three", "Four", "Five"};
        String[] gradePencils = {"pencilk", "pencil1", "pencil2", "pencil3", "pencil4", "pencil5"};
        String[] levels = {"Easy", "Medium", "Hard"};
        // This covers 6 grades times 3 levels, 18 rounds. For example, g = 3 with Hard expects
        // only pencil3 and pencilhard visible and a class named ThreeHard.
        for (int g = 0; g < grades.length; g++) {
            for (String level : levels) {
                // The same activity is reused across rounds, so each round also checks that
                // markers from the previous choice are hidden again.
                view(activity, grades[g] + "Button").performClick();
                view(activity, level + "Button").performClick();
                for (String pencil : gradePencils) {
                    assertEquals(pencil.equals(gradePencils[g]), view(activity, pencil).getVisibility() == View.VISIBLE);
                }
                for (String other : levels) {
                    assertEquals(other.equals(level), view(activity, "pencil" + other.toLowerCase()).getVisibility() == View.VISIBLE);
                }
                view(activity, "GoButton").performClick();
                // Reading the next started intent removes it, so each round sees only the intent
                // from its own Go click.
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(MainActivity.class.getPackage().getName() + "." + grades[g] + level, next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void goWithoutDifficultyAsksForBothAndStartsAnew() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view(activity, "ThreeButton").performClick();
        view(activity, "GoButton").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You must choose a grade level and difficulty to continue",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog button before the started
        // intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    static View view(Activity activity, String id) {
        View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        // The id is the failure message, naming which view was not found.
        assertTrue(id, view != null);
        return view;
    }
}
