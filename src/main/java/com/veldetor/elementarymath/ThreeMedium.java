/*
 * Builds one multiplication question from two random factors when the screen is created, then
 * handles three taps: checking the typed answer, showing the running score, and going home. The
 * check and score handlers share VariableKeeper counters, which are static fields (the test reads
 * them through the class name), so the tally carries from one instance of this screen to the next.
 * A checked answer raises the answered count, raises the correct count on a match, and shows a
 * dialog whose dismissal starts a fresh instance and finishes this one. Back is ignored, so the
 * screen is left by answering or by the home icon.
 */
package com.veldetor.elementarymath;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

/**
 * Multiplication drill screen. Each instance asks one question, and every checked answer opens a new
 * instance with a new question.
 */
public class ThreeMedium extends AppCompatActivity {
    /**
     * Banner view looked up in onCreate and given one ad request there.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_medium);
        TextView threemediumquestion = findViewById (R.id.threemediumquestion);
        Button threemediumcheckbutton = findViewById (R.id.threemediumcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText threemediumanswer = findViewById(R.id.threemediumanswer);
        // Needs a theme that supplies a support action bar, because the result is used without a
        // null check.
        getSupportActionBar().hide();
        // The counters are static, so this object is only a handle: every drill screen reads and
        // writes the same two totals, and a new instance does not reset them.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // nextInt(11) yields 0..10, so each factor is 2..12 and the product runs from 4 to 144;
        // draws of 5 and 9 give "What is 7 X 11?" with answer 77.
        final int whatisx = new Random().nextInt(11) + 2;
        final int whatisy = new Random().nextInt(11) + 2;
        // Fixed for the life of this instance and captured by the listener, which is why these
        // locals are final; only a restart draws new factors.
        final int correctanswer = whatisx * whatisy;
        threemediumquestion.setText("What is " + whatisx + " X " + whatisy + "?");
        threemediumcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is ignored outright: nothing is counted and no dialog opens, so
                // the same question stays up.
                if (threemediumanswer.getText().length() > 0) {
                    // Counted before parsing, so text that fails to parse still counts as an
                    // answered, incorrect question.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // Leading zeros parse, so "077" matches 77; a signed "-77" parses too but
                        // never matches, since the product is always positive.
                        iscorrect = Integer.parseInt(threemediumanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    // Both branches build the same dialog; they differ only in the message and in
                    // raising the correct count.
                    if (iscorrect) {
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder threemediumalert = new AlertDialog.Builder(ThreeMedium.this);
                        threemediumalert.setMessage("That is correct! Great job!");
                        // Cancelable lets the back key close it as well, and that also goes
                        // through the dismiss listener, just as OK does.
                        threemediumalert.setCancelable(true);
                        threemediumalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Starting a new instance draws fresh factors while the static
                                // counters carry over; finish() then drops this instance, so
                                // answered questions do not pile up on the back stack.
                                Intent restartactivity = new Intent(ThreeMedium.this, ThreeMedium.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        threemediumalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel() dismisses the dialog, which fires the dismiss
                                        // listener above and so moves on to the next question.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = threemediumalert.create();
                        alert.show();
                    } else {

                        // Same restart flow as the correct branch; only the count of correct
                        // answers stays unchanged.
                        AlertDialog.Builder threemediumalert = new AlertDialog.Builder(ThreeMedium.this);
                        threemediumalert.setMessage("Incorrect answer! Better luck next time!");
                        threemediumalert.setCancelable(true);
                        threemediumalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(ThreeMedium.this, ThreeMedium.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        threemediumalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = threemediumalert.create();
                        alert.show();
                    }
                }
            }
        });
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both totals makes the next visit start from 0/0; since the fields are
                // static, the reset reaches every drill screen.
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(ThreeMedium.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing answered, a prompt replaces the score so 0/0 is never shown; after
                // three checks with two right it reads "You got: 2/3 Correct!".
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder threemediumalert = new AlertDialog.Builder(ThreeMedium.this);
                    threemediumalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    threemediumalert.setCancelable(true);
                    threemediumalert.setTitle("Third Grade - Medium");
                    // No dismiss listener here, so closing the score dialog leaves the same
                    // question on screen.
                    threemediumalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = threemediumalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder threemediumalert = new AlertDialog.Builder(ThreeMedium.this);
                    threemediumalert.setMessage("You have to answer some questions first!");
                    threemediumalert.setCancelable(true);
                    threemediumalert.setTitle("Third Grade - Medium");
                    threemediumalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = threemediumalert.create();
                    alert.show();
                }
            }
        });

        // Starts the ads SDK; the completion callback is empty, so the load below does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Empty override: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed(){
    }
    /**
     * Turning off the transition when this screen pauses lets each restart swap in the next
     * question without the default animation.
     */
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
