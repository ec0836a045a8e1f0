/*
 * Runs a single third-grade question per activity instance: the sum of three random numbers.
 * onCreate draws the numbers and binds the check, score and home controls to one VariableKeeper's
 * answered and correct counters. A checked answer raises those counters and shows a verdict
 * dialog. Closing the verdict restarts ThreeHard with new numbers and finishes this instance. The
 * score dialog reads the counters without changing the question, and the home icon clears them
 * before opening MainActivity. A banner ad loads once setup is done.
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

public class ThreeHard extends AppCompatActivity {
    /**
     * The banner found in the layout; onCreate uses it at the end to load one ad.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_hard);
        TextView threehardquestion = findViewById (R.id.threehardquestion);
        Button threehardcheckbutton = findViewById (R.id.threehardcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText threehardanswer = findViewById(R.id.threehardanswer);
        getSupportActionBar().hide();
        // Captured by all three click handlers, so the score dialog reflects exactly what the
        // check button counted through this same object.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // nextInt(99) returns 0..98, so each term is 1..99 and never zero. The sum ranges from 3
        // to 297; for example 45 + 78 + 12 gives 135.
        final int whatisx = new Random().nextInt(99) + 1;
        final int whatisy = new Random().nextInt(99) + 1;
        final int whatisz = new Random().nextInt(99) + 1;
        // At most 297, far inside int range. It is set once and used by every check on this
        // instance.
        final int correctanswer = whatisx + whatisy + whatisz;
        threehardquestion.setText("What is: "+whatisx +" + " +whatisy+" + "+whatisz+"?");
        threehardcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry is ignored, with no counting and no dialog.
                if (threehardanswer.getText().length() > 0) {
                    // Raised before parsing, so an entry parseInt rejects is still counted as
                    // answered and wrong.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        iscorrect = Integer.parseInt(threehardanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder threehardalert = new AlertDialog.Builder(ThreeHard.this);
                        threehardalert.setMessage("That is correct! Great job!");
                        threehardalert.setCancelable(true);
                        // Since the dialog is cancelable, OK or the back key dismisses it, and
                        // dismissal is what advances the game. A new ThreeHard draws three fresh
                        // terms, and finish() removes the current instance so the stack does not
                        // grow with each question.
                        threehardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(ThreeHard.this, ThreeHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        threehardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancelling also dispatches the dismiss listener, so OK
                                        // triggers the restart.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = threehardalert.create();
                        alert.show();
                    } else {

                        // Identical restart handling to the correct branch; only the message
                        // differs and the correct count stays put.
                        AlertDialog.Builder threehardalert = new AlertDialog.Builder(ThreeHard.this);
                        threehardalert.setMessage("Incorrect answer! Better luck next time!");
                        threehardalert.setCancelable(true);
                        threehardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(ThreeHard.this, ThreeHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        threehardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = threehardalert.create();
                        alert.show();
                    }
                }
            }
        });
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both counts are set to zero, then MainActivity is started. This activity is not
                // finished, so it remains on the back stack.
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(ThreeHard.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score is shown only when at least one answer was counted, so the player
                // never sees 0/0. With 5 right out of 7, the message reads "You got: 5/7
                // Correct!". Without a dismiss listener, closing the dialog keeps the current
                // question.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder threehardalert = new AlertDialog.Builder(ThreeHard.this);
                    threehardalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    threehardalert.setCancelable(true);
                    threehardalert.setTitle("Third Grade - Hard");
                    threehardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = threehardalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder threehardalert = new AlertDialog.Builder(ThreeHard.this);
                    threehardalert.setMessage("You have to answer some questions first!");
                    threehardalert.setCancelable(true);
                    threehardalert.setTitle("Third Grade - Hard");
                    threehardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = threehardalert.create();
                    alert.show();
                }
            }
        });

        // Nothing runs on completion, and the request below is made at once rather than after
        // initialization reports back.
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
     * Pausing with zero enter and exit animations keeps the per-answer restart and the move home
     * free of transition effects.
     */
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
