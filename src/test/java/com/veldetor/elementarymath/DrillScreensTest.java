/*
 * Runs each drill screen under Robolectric and checks it against an answer worked out from the
 * digits in its question. One pass per entry in SCREENS checks, in order, that an empty answer
 * opens no dialog, that the score prompt appears before any answer, that a right and then a wrong
 * answer each restart the screen, that the carried score reads 1/2, that an overlong number counts
 * as wrong, and that the home icon clears the static counters and opens the main screen. Widget
 * ids are the lowercased class name plus a suffix, so ThreeMedium's check button is
 * threemediumcheckbutton.
 */
package com.veldetor.elementarymath;

import static com.veldetor.elementarymath.MainActivityTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrillScreensTest {

    /** A drill screen, its title, and its answer worked out from the numbers in its question. */
    private record Screen(Class<? extends Activity> type, String title, ToIntFunction<int[]> answer) {}

    /**
     * Each lambda receives every run of digits in the question, in order, with operators and signs
     * dropped: "What is 73 - 25?" gives {73, 25}. For the fraction prompt the digits are {1, a, b,
     * 2, c, d, 1, 2}, so indexes 1, 2, 4 and 5 are the two fractions, compared by
     * cross-multiplying: 1/2 against 2/3 gives 1*3 > 2*2, false, hence 2.
     */
    private static final Screen[] SCREENS = {
        new Screen(KEasy.class, "Kindergarten - Easy", n -> n[0] + n[1]),
        new Screen(KMedium.class, "Kindergarten - Medium", n -> n[0] + n[1]),
        new Screen(KHard.class, "Kindergarten - Hard", n -> n[0] - n[1]),
        new Screen(OneEasy.class, "First Grade - Easy", n -> n[0] + n[1]),
        new Screen(OneMedium.class, "First Grade - Medium", n -> n[0] + n[1]),
        new Screen(OneHard.class, "First Grade - Hard", n -> n[0] - n[1]),
        new Screen(TwoEasy.class, "Second Grade - Easy", n -> n[0] + n[1]),
        // "Which fraction is larger? 1: a/b or 2: c/d Enter 1 or 2 below"
        new Screen(TwoMedium.class, "Second Grade - Medium", n -> n[1] * n[5] > n[4] * n[2] ? 1 : 2),
        new Screen(TwoHard.class, "Second Grade - Hard", n -> n[0] - n[1]),
        new Screen(ThreeEasy.class, "Third Grade - Easy", n -> n[0] * n[1]),
        new Screen(ThreeMedium.class, "Third Grade - Medium", n -> n[0] * n[1]),
        new Screen(ThreeHard.class, "Third Grade - Hard", n -> n[0] + n[1] + n[2]),
        new Screen(FourEasy.class, "Fourth Grade - Easy", n -> n[0] / n[1]),
        new Screen(FourMedium.class, "Fourth Grade - Medium", n -> n[0] * n[1]),
        new Screen(FourHard.class, "Fourth Grade - Hard", n -> n[0] * n[1]),
        new Screen(FiveEasy.class, "Fifth Grade - Easy", n -> n[0] / n[1]),
        new Screen(FiveMedium.class, "Fifth Grade - Medium", n -> n[0] + n[1] * n[2]),
        new Screen(FiveHard.class, "Fifth Grade - Hard", n -> n[0] * n[1]),
    };

    @Test
    public void everyDrillChecksAnswersKeepsScoreAndGoesHome() {
        for (Screen screen : SCREENS) {
            Activity first = Robolectric.buildActivity(screen.type()).setup().get();
            String name = screen.type().getSimpleName().toLowerCase();

            // Captured first so the next assertion can show that the empty check opened no new
            // dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            view(first, name + "checkbutton").performClick();
            assertSame(name + ": an empty answer shows nothing", before, ShadowDialog.getLatestDialog());
            view(first, "SeeScore").performClick();
            closeDialog(first, screen.title(), "You have to answer some questions first!");

            // Offset 0 enters the right answer; offset 1 below gives a wrong one, since answer + 1
            // never equals the answer, and on the fraction screen 1 or 2 becomes 2 or 3.
            answer(first, name, screen, 0);
            Intent again = closeDialog(first, null, "That is correct! Great job!");
            assertEquals(screen.type().getName(), again.getComponent().getClassName());

            // Built from the restart intent; the counters are static, so the 1/2 checked below
            // joins the first instance's right answer with this one's wrong answer.
            Activity second = Robolectric.buildActivity(screen.type(), again).setup().get();
            answer(second, name, screen, 1);
            assertEquals(screen.type().getName(), closeDialog(second, null, "Incorrect answer! Better luck next time!").getComponent().getClassName());
            view(second, "SeeScore").performClick();
            closeDialog(second, screen.title(), "You got: 1/2 Correct!");

            // Eleven digits exceed the int range, so parsing fails and the check must still count
            // it as a wrong answer.
            Activity third = Robolectric.buildActivity(screen.type(), again).setup().get();
            ((TextView) view(third, name + "answer")).setText("99999999999");
            view(third, name + "checkbutton").performClick();
            closeDialog(third, null, "Incorrect answer! Better luck next time!");
            assertTrue(name + ": each answer closes its screen", first.isFinishing() && second.isFinishing() && third.isFinishing());

            // The third screen's answer was counted too, so the reset must clear a 1/3 tally back
            // to zero.
            view(second, "HomeIcon").performClick();
            assertEquals(0, VariableKeeper.NumberOfQuestionsAnswered + VariableKeeper.NumberOfCorrectQuestions);
            // Started intents come back in order and are removed when read; the restart intent was
            // already taken at the wrong-answer step, so the next one is the main screen.
            assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Enters the right answer to the question shown, plus offset, and checks it. */
    private static void answer(Activity activity, String name, Screen screen, int offset) {
        // \d+ skips operators, minus signs and the question mark, so only the numbers reach the
        // answer lambda.
        Matcher numbers = Pattern.compile("\\d+").matcher(((TextView) view(activity, name + "question")).getText());
        int[] n = numbers.results().mapToInt(m -> Integer.parseInt(m.group())).toArray();
        ((TextView) view(activity, name + "answer")).setText(String.valueOf(screen.answer().applyAsInt(n) + offset));
        view(activity, name + "checkbutton").performClick();
    }

    /** Checks the latest dialog's title and message, taps OK and returns the screen it started, if any. */
    private static Intent closeDialog(Activity activity, String title, String message) {
        // The cast holds because every screen builds androidx AlertDialogs.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        if (title != null) {
            assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        }
        // OK cancels the dialog, which dismisses it and, for answer dialogs, triggers the restart.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets posted dialog callbacks, such as the dismiss listener, run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the dialog started nothing, as for the score dialogs.
        return shadowOf(activity).getNextStartedActivity();
    }
}
