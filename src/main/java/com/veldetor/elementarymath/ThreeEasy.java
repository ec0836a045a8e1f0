/*
 * Runs a single third-grade multiplication question per activity instance: a number from 0 to 20
 * times a multiple of ten. The check button parses the entry, records it on a VariableKeeper's
 * answered and correct counters, and opens a verdict dialog. Dismissing that dialog starts a fresh
 * ThreeEasy and finishes the current one, so every question gets its own instance. The score
 * button reports the counters without moving on, the home icon resets them and opens MainActivity,
 * and onCreate ends by requesting a banner ad.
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

public class ThreeEasy extends AppCompatActivity {
    /**
     * Banner looked up from the layout at the end of onCreate, where its single ad request is
     * made.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_easy);
        TextView threeeasyquestion = findViewById (R.id.threeeasyquestion);
        Button threeeasycheckbutton = findViewById (R.id.threeeasycheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText threeeasyanswer = findViewById(R.id.threeeasyanswer);
        getSupportActionBar().hide();
        // One instance shared by the check, score and home handlers, which all capture it as a
        // final local.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // Ten multiples of ten, 10 through 100; indexing with nextInt(tens.length) picks each with
        // equal chance.
        final int[] tens = new int[] {10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
        // nextInt(21) gives 0..20, so zero can appear and makes the answer 0. The product ranges
        // from 0 to 20 X 100 = 2000; for example 13 X 40 gives 520.
        final int whatisx = new Random().nextInt(21) + 0;
        final int whatisy = tens[new Random().nextInt(tens.length)];
        // Fixed for this instance; each check compares against it until a restart produces a new
        // pair.
        final int correctanswer = whatisx * whatisy;
        threeeasyquestion.setText("What is " + whatisx + " X " + whatisy + "?");
        threeeasycheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on an empty field: no counting and no dialog.
                if (threeeasyanswer.getText().length() > 0) {
                    // Counted before the parse, so text that parseInt cannot read still adds one
                    // answered, wrong question.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        iscorrect = Integer.parseInt(threeeasyanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder threeeasyalert = new AlertDialog.Builder(ThreeEasy.this);
                        threeeasyalert.setMessage("That is correct! Great job!");
                        threeeasyalert.setCancelable(true);
                        // Because the dialog is cancelable, either OK or the back key dismisses
                        // it, and that dismissal alone moves to the next question. A new ThreeEasy
                        // is started with a fresh pair, and finish() removes this one so instances
                        // do not pile up.
                        threeeasyalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(ThreeEasy.this, ThreeEasy.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        threeeasyalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel() leads to onDismiss, so OK runs the restart too.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = threeeasyalert.create();
                        alert.show();
                    } else {

                        // Same flow as the correct branch with a different message; only the
                        // answered counter was raised.
                        AlertDialog.Builder threeeasyalert = new AlertDialog.Builder(ThreeEasy.this);
                        threeeasyalert.setMessage("Incorrect answer! Better luck next time!");
                        threeeasyalert.setCancelable(true);
                        threeeasyalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(ThreeEasy.this, ThreeEasy.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        threeeasyalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = threeeasyalert.create();
                        alert.show();
                    }
                }
            }
        });
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counters are cleared before MainActivity opens. Without a finish() call,
                // this screen stays on the back stack.
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(ThreeEasy.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score appears only after at least one counted answer; otherwise a prompt is
                // shown instead of 0/0. For example, 2 correct of 3 shows "You got: 2/3 Correct!".
                // No dismiss listener is set, so the question is kept.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder threeeasyalert = new AlertDialog.Builder(ThreeEasy.this);
                    threeeasyalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    threeeasyalert.setCancelable(true);
                    threeeasyalert.setTitle("Third Grade - Easy");
                    threeeasyalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = threeeasyalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder threeeasyalert = new AlertDialog.Builder(ThreeEasy.this);
                    threeeasyalert.setMessage("You have to answer some questions first!");
                    threeeasyalert.setCancelable(true);
                    threeeasyalert.setTitle("Third Grade - Easy");
                    threeeasyalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = threeeasyalert.create();
                    alert.show();
                }
            }
        });

        // The empty callback means nothing depends on initialization finishing; the ad is
        // requested immediately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed(){
        // Back navigation is disabled; the home icon is used instead.
    }
    /**
     * Zero animations on pause, so the self-restart after each answer and the jump home happen
     * without a visible transition.
     */
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
