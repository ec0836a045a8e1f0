/*
 * Runs a single first-grade subtraction question per activity instance. onCreate draws two random
 * numbers, shows the question and wires three controls. The check button parses the typed answer,
 * bumps the answered and correct counters on a VariableKeeper, and shows a result dialog.
 * Dismissing that dialog starts a fresh OneHard and finishes this one, so each question lasts
 * exactly one activity lifetime. The score button reads the same counters into a dialog without
 * leaving the question, the home icon zeroes them before opening MainActivity, and a banner ad is
 * requested last.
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

public class OneHard extends AppCompatActivity {
    /**
     * Banner view looked up from the layout at the end of onCreate, where it loads the one ad
     * request this screen makes.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_hard);
        TextView onehardquestion = findViewById (R.id.onehardquestion);
        Button onehardcheckbutton = findViewById (R.id.onehardcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText onehardanswer = findViewById(R.id.onehardanswer);
        getSupportActionBar().hide();
        // The check, score and home handlers below all capture this same instance through the
        // final local, so they read and write the same pair of counters.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // nextInt(11) yields 0..10, so whatisx is 10..20 and whatisy is 0..10. The first number is
        // never smaller than the second, so the answer is 0..20 and never negative; for example 17
        // - 9 gives 8.
        final int whatisx = new Random().nextInt(11) + 10;
        final int whatisy = new Random().nextInt(11) + 0;
        // Fixed for the life of this activity; every check compares against it until a restart
        // draws a new pair.
        final int correctanswer = whatisx - whatisy;
        onehardquestion.setText("What is " + whatisx + " - " + whatisy + "?");
        onehardcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field does nothing at all: no counter changes and no dialog appears.
                if (onehardanswer.getText().length() > 0) {
                    // Counted before parsing, so text that parseInt rejects still counts as one
                    // answered, wrong question.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        iscorrect = Integer.parseInt(onehardanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder onehardalert = new AlertDialog.Builder(OneHard.this);
                        onehardalert.setMessage("That is correct! Great job!");
                        onehardalert.setCancelable(true);
                        // Dismissing the dialog is the only way to reach the next question. It can
                        // be dismissed by OK or, because it is cancelable, by the back key. It
                        // launches a new OneHard, which rolls new numbers, and finishes this
                        // instance so copies do not stack up.
                        onehardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(OneHard.this, OneHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        onehardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel() also fires the dismiss listener, so pressing OK
                                        // leads to the restart above.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = onehardalert.create();
                        alert.show();
                    } else {

                        // Same restart-on-dismiss flow as the correct branch; only the message
                        // differs, and the correct counter is left unchanged.
                        AlertDialog.Builder onehardalert = new AlertDialog.Builder(OneHard.this);
                        onehardalert.setMessage("Incorrect answer! Better luck next time!");
                        onehardalert.setCancelable(true);
                        onehardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(OneHard.this, OneHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        onehardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = onehardalert.create();
                        alert.show();
                    }
                }
            }
        });
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both counters are zeroed before MainActivity starts. finish() is not called, so
                // this screen stays beneath it on the back stack.
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(OneHard.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps a 0/0 score from being shown, and the prompt appears instead.
                // With 3 of 5 right, the message reads "You got: 3/5 Correct!". Neither score
                // dialog sets a dismiss listener, so closing it leaves the current question in
                // place.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder onehardalert = new AlertDialog.Builder(OneHard.this);
                    onehardalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    onehardalert.setCancelable(true);
                    onehardalert.setTitle("First Grade - Hard");
                    onehardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = onehardalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder onehardalert = new AlertDialog.Builder(OneHard.this);
                    onehardalert.setMessage("You have to answer some questions first!");
                    onehardalert.setCancelable(true);
                    onehardalert.setTitle("First Grade - Hard");
                    onehardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = onehardalert.create();
                    alert.show();
                }
            }
        });
        // The completion callback is empty, and the ad request below is sent straight away without
        // waiting for it.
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
     * Zero enter and exit animations suppress the transition whenever this screen pauses. That
     * covers the self-restart after each answer, so the new question appears in place.
     */
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
