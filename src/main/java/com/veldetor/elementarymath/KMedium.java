/*
 * Poses one sum of two operands from 0 to 5 and checks the typed reply against it. When the
 * verdict dialog closes by any route, the screen starts a fresh copy of itself and finishes. Check
 * raises the counters held in a VariableKeeper, See Score shows them, and the home icon resets
 * them before opening MainActivity. The operands and sum are final locals captured by the
 * listeners, so each instance keeps one question. The banner ad request goes out after the
 * listeners are attached.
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
 * Addition drill screen. Each instance asks one question, and every checked answer opens a new
 * instance with a new question.
 */
public class KMedium extends AppCompatActivity {
    /**
     * Banner view that receives one ad request as onCreate finishes.
     */
    private AdView mAdView;

    /**
     * Sets up views, question, the three listeners and the ad in a single pass. savedInstanceState
     * goes unused, so a recreated instance asks something new.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_medium);
        TextView kmediumquestion = findViewById (R.id.kmediumquestion);
        Button kmediumcheckbutton = findViewById (R.id.kmediumcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText kmediumanswer = findViewById(R.id.kmediumanswer);
        // The bar is used without a null check, so this screen needs a theme that supplies an
        // action bar.
        getSupportActionBar().hide();
        // Holds the answered and correct counts read and written by the Check, See Score and home
        // listeners. It is captured as a final local.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // nextInt(6) gives 0..5, and the + 0 leaves that range unchanged for both operands.
        final int whatisx = new Random().nextInt(6) + 0;
        final int whatisy = new Random().nextInt(6) + 0;
        // Sums run from 0 to 10. Example: 4 and 5 give 9, and a reply that parses to 9 is graded
        // correct.
        final int correctanswer = whatisx + whatisy;
        kmediumquestion.setText("What is " + whatisx + " + " + whatisy + "?");
        kmediumcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field skips everything: no count, no dialog, and the question stays.
                if (kmediumanswer.getText().length() > 0) {
                    // Incremented ahead of parsing, so input that fails to parse still counts as
                    // an attempt.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // The comparison is numeric, so 09 is accepted for 9.
                        iscorrect = Integer.parseInt(kmediumanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder kmediumalert = new AlertDialog.Builder(KMedium.this);
                        kmediumalert.setMessage("That is correct! Great job!");
                        // The back key or a touch outside may close the dialog. Either way the
                        // dismiss listener runs, and a new question follows just as with OK.
                        kmediumalert.setCancelable(true);
                        kmediumalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The new copy draws new operands. finish() then removes this one
                                // so each answer replaces the screen instead of stacking another.
                                Intent restartactivity = new Intent(KMedium.this, KMedium.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        kmediumalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel() leads to a dismiss, so the OK button also
                                        // triggers the relaunch above.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = kmediumalert.create();
                        alert.show();
                    } else {

                        // Differs from the correct branch only in its message and in leaving the
                        // correct count alone.
                        AlertDialog.Builder kmediumalert = new AlertDialog.Builder(KMedium.this);
                        kmediumalert.setMessage("Incorrect answer! Better luck next time!");
                        kmediumalert.setCancelable(true);
                        kmediumalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(KMedium.this, KMedium.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        kmediumalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = kmediumalert.create();
                        alert.show();
                    }
                }
            }
        });
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets both counts to zero, then opens MainActivity.
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(KMedium.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a prompt rather than 0/0 when nothing has been checked.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder kmediumalert = new AlertDialog.Builder(KMedium.this);
                    // Example: 5 correct of 8 checked gives "You got: 5/8 Correct!".
                    kmediumalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    kmediumalert.setCancelable(true);
                    kmediumalert.setTitle("Kindergarten - Medium");
                    // With no dismiss listener, closing this dialog leaves the current question in
                    // place.
                    kmediumalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = kmediumalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder kmediumalert = new AlertDialog.Builder(KMedium.this);
                    kmediumalert.setMessage("You have to answer some questions first!");
                    kmediumalert.setCancelable(true);
                    kmediumalert.setTitle("Kindergarten - Medium");
                    kmediumalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = kmediumalert.create();
                    alert.show();
                }
            }
        });

        // The callback is empty, and the banner request is made right after without waiting on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Since each question is a new instance, a banner is requested per question.
        mAdView.loadAd(adRequest);
    }
    /**
     * The empty body stops the back key from leaving this screen. Dialogs still close on back.
     */
    @Override
    public void onBackPressed(){
    }
    /**
     * Suppresses the transition animation on pause, so the relaunch after an answer and the switch
     * home happen without a slide.
     */
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
