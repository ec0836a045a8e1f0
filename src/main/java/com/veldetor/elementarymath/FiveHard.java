/*
 * Builds a multiplication question from a three-digit and a two-digit factor and keeps their
 * product as the expected answer. onCreate sets up three handlers around one VariableKeeper. The
 * check button counts the attempt, compares the parsed entry with the product and opens a verdict
 * dialog. The score button reports the counters, and the home icon clears them and opens
 * MainActivity. Closing the verdict dialog launches a new FiveHard and finishes the current one,
 * so each question lives in its own instance.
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
public class FiveHard extends AppCompatActivity {
    /**
     * Banner ad view, filled by the ad request at the end of onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_hard);
        TextView fivehardquestion = findViewById (R.id.fivehardquestion);
        Button fivehardcheckbutton = findViewById (R.id.fivehardcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText fivehardanswer = findViewById(R.id.fivehardanswer);
        getSupportActionBar().hide();
        // Holds the counters shared by the check, score and home handlers. Only the check handler
        // raises them.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // First factor, from 100 to 999.
        final int whatisx = new Random().nextInt(900) + 100;
        // Second factor, from 10 to 99.
        final int whatisy = new Random().nextInt(90) + 10;
        // The largest product is 999 × 99 = 98901, well inside int range. For example, 345 and 27
        // give 9315, shown as "What is 345 X 27?".
        final int correctanswer = whatisx * whatisy;
        fivehardquestion.setText("What is " + whatisx + " X " + whatisy + "?");
        fivehardcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on an empty field: no count and no dialog.
                if (fivehardanswer.getText().length() > 0) {
                    // Counted before the parse, so unparseable text still adds to the answered
                    // total as a wrong answer.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // A leading "+" or "-" is accepted by parseInt, while spaces or other
                        // characters throw and are handled by the catch below.
                        iscorrect = Integer.parseInt(fivehardanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        // This is the only increment of the correct count, which keeps it at or
                        // below the answered count.
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder fivehardalert = new AlertDialog.Builder(FiveHard.this);
                        fivehardalert.setMessage("That is correct! Great job!");
                        // Back or an outside touch can close the dialog too, and either way the
                        // dismiss listener still loads the next question.
                        fivehardalert.setCancelable(true);
                        fivehardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Launches a new instance with freshly drawn factors, then finish
                                // drops this one so questions do not pile up on the back stack.
                                Intent restartactivity = new Intent(FiveHard.this, FiveHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fivehardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel dismisses the dialog, which hands control to the
                                        // dismiss listener.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fivehardalert.create();
                        alert.show();
                    } else {

                        // Identical to the correct branch except for the message.
                        AlertDialog.Builder fivehardalert = new AlertDialog.Builder(FiveHard.this);
                        fivehardalert.setMessage("Incorrect answer! Better luck next time!");
                        fivehardalert.setCancelable(true);
                        fivehardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(FiveHard.this, FiveHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fivehardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fivehardalert.create();
                        alert.show();
                    }
                }
            }
        });
        // Zeroes the counters, then opens MainActivity while this screen stays unfinished.
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(FiveHard.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no answers yet, a prompt is shown instead of a 0/0 score.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder fivehardalert = new AlertDialog.Builder(FiveHard.this);
                    // Correct over answered, for example "You got: 2/4 Correct!".
                    fivehardalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    fivehardalert.setCancelable(true);
                    fivehardalert.setTitle("Fifth Grade - Hard");
                    // The score dialog has no dismiss listener, so the same question stays up
                    // after it closes.
                    fivehardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fivehardalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder fivehardalert = new AlertDialog.Builder(FiveHard.this);
                    fivehardalert.setMessage("You have to answer some questions first!");
                    fivehardalert.setCancelable(true);
                    fivehardalert.setTitle("Fifth Grade - Hard");
                    fivehardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fivehardalert.create();
                    alert.show();
                }
            }
        });

        // Initialises the Mobile Ads SDK with an empty completion callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads a default banner request into the layout's adView.
        mAdView.loadAd(adRequest);
    }
    /**
     * Overridden without calling super, so the system Back press is ignored; leaving goes through
     * the home icon.
     */
    @Override
    public void onBackPressed(){
    }
    protected void onPause() {
        super.onPause();
        // Suppresses the pending transition animation on pause, so moving to the next question
        // shows no animation.
        overridePendingTransition(0, 0);
    }
}
