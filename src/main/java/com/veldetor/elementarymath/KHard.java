/*
 * Poses one subtraction whose result is never negative and grades the typed reply against it. Any
 * close of the verdict dialog starts a new copy of the screen and finishes this one. Check updates
 * the counters in a VariableKeeper, See Score reports them, and the home icon resets them and
 * opens MainActivity. The operands and difference are final locals captured by the listeners,
 * fixed for the life of each instance. A banner ad is requested after the listeners are in place.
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
 * Subtraction drill screen. Each instance asks one question, and every checked answer opens a new
 * instance with a new question.
 */
public class KHard extends AppCompatActivity {
    /**
     * Banner view filled by the one ad request at the end of onCreate.
     */
    private AdView mAdView;

    /**
     * Finds the views, sets the question, attaches three listeners and loads the ad, in that
     * order. savedInstanceState is not consulted, so recreation gives a new question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_hard);
        TextView khardquestion = findViewById (R.id.khardquestion);
        Button khardcheckbutton = findViewById (R.id.khardcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText khardanswer = findViewById(R.id.khardanswer);
        // The bar is used without a null check, so the theme must supply an action bar.
        getSupportActionBar().hide();
        // Single store of answered and correct counts shared by all three click listeners,
        // captured as a final local.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // nextInt(6) gives 0..5, so the minuend lies between 5 and 10.
        final int whatisx = new Random().nextInt(6) + 5;
        // The subtrahend lies between 0 and 5, never above the smallest minuend. The difference
        // therefore cannot go below zero.
        final int whatisy = new Random().nextInt(6) + 0;
        // Differences span 0 to 10. Example: 7 minus 5 gives 2, and 5 minus 5 gives the smallest
        // result, 0.
        final int correctanswer = whatisx - whatisy;
        khardquestion.setText("What is " + whatisx + " - " + whatisy + "?");
        khardcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing typed means nothing happens: counts, dialog and question all stay as
                // they are.
                if (khardanswer.getText().length() > 0) {
                    // Counted before parsing, so a reply that fails to parse still adds an
                    // attempt.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // Because the parsed value is compared, 02 is accepted for 2.
                        iscorrect = Integer.parseInt(khardanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder khardalert = new AlertDialog.Builder(KHard.this);
                        khardalert.setMessage("That is correct! Great job!");
                        // Back and an outside tap can close the dialog as well. Both run the
                        // dismiss listener, so they also bring the next question.
                        khardalert.setCancelable(true);
                        khardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Starts a new copy of this screen with fresh random operands,
                                // then finishes this copy so the back stack does not grow per
                                // answer.
                                Intent restartactivity = new Intent(KHard.this, KHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        khardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel() ends in a dismiss, which triggers the listener
                                        // above, so OK leads to the next question too.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = khardalert.create();
                        alert.show();
                    } else {

                        // Same as the correct branch apart from the message and leaving the
                        // correct count unchanged.
                        AlertDialog.Builder khardalert = new AlertDialog.Builder(KHard.this);
                        khardalert.setMessage("Incorrect answer! Better luck next time!");
                        khardalert.setCancelable(true);
                        khardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(KHard.this, KHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        khardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = khardalert.create();
                        alert.show();
                    }
                }
            }
        });
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets both counters to zero before showing MainActivity.
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(KHard.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against showing 0/0 when no answer has been checked yet.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder khardalert = new AlertDialog.Builder(KHard.this);
                    // Example: 2 correct of 3 checked shows "You got: 2/3 Correct!".
                    khardalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    khardalert.setCancelable(true);
                    khardalert.setTitle("Kindergarten - Hard");
                    // This dialog sets no dismiss listener, so closing it returns to the same
                    // question.
                    khardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = khardalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder khardalert = new AlertDialog.Builder(KHard.this);
                    khardalert.setMessage("You have to answer some questions first!");
                    khardalert.setCancelable(true);
                    khardalert.setTitle("Kindergarten - Hard");
                    khardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = khardalert.create();
                    alert.show();
                }
            }
        });

        // The completion callback does nothing, and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Every question runs in a new instance, so each one requests its own banner.
        mAdView.loadAd(adRequest);
    }
    /**
     * The empty override keeps the back key from leaving this screen. A showing dialog still
     * closes on back.
     */
    @Override
    public void onBackPressed(){
    }
    /**
     * Disables the transition animation on pause, covering the relaunch after each answer and the
     * move home.
     */
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
