/*
 * Builds a two-digit by two-digit multiplication question and keeps the product as the expected
 * answer. onCreate sets up a check, a score and a home handler that all share one VariableKeeper.
 * Checking counts the attempt, compares the parsed entry with the product and opens a verdict
 * dialog, and closing it launches a new FourHard and finishes this one. The score handler reads
 * the counters, and the home handler zeroes them and opens MainActivity.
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
public class FourHard extends AppCompatActivity {
    /**
     * Banner ad view, looked up and loaded at the end of onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_hard);
        TextView fourhardquestion = findViewById (R.id.fourhardquestion);
        Button fourhardcheckbutton = findViewById (R.id.fourhardcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText fourhardanswer = findViewById(R.id.fourhardanswer);
        getSupportActionBar().hide();
        // Holds the counters incremented by the check handler, shown by the score handler and
        // cleared by the home handler.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // First factor, from 10 to 99.
        final int whatisx = new Random().nextInt(90) + 10;
        // Second factor, from 10 to 99.
        final int whatisy = new Random().nextInt(90) + 10;
        // The product runs from 100 up to 99 × 99 = 9801. For example, 42 and 17 give 714, shown
        // as "What is 42 X 17?".
        final int correctanswer = whatisx * whatisy;
        fourhardquestion.setText("What is " + whatisx + " X " + whatisy + "?");
        fourhardcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is skipped with no count and no dialog.
                if (fourhardanswer.getText().length() > 0) {
                    // Counted before the parse, so unparseable input still adds one wrong answer.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // parseInt accepts "+714" or "-714", while spaces or other characters
                        // throw and are handled by the catch below.
                        iscorrect = Integer.parseInt(fourhardanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        // The correct count is raised only in this branch, so it stays at or below
                        // the answered count.
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder fourhardalert = new AlertDialog.Builder(FourHard.this);
                        fourhardalert.setMessage("That is correct! Great job!");
                        // Back or an outside touch can also close this dialog, and the dismiss
                        // listener still moves on to the next question.
                        fourhardalert.setCancelable(true);
                        fourhardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Starts a new instance with new factors, then finish removes this
                                // one so the back stack does not grow.
                                Intent restartactivity = new Intent(FourHard.this, FourHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fourhardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel dismisses the dialog, which runs the dismiss
                                        // listener.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fourhardalert.create();
                        alert.show();
                    } else {

                        // Matches the correct branch except for the message.
                        AlertDialog.Builder fourhardalert = new AlertDialog.Builder(FourHard.this);
                        fourhardalert.setMessage("Incorrect answer! Better luck next time!");
                        fourhardalert.setCancelable(true);
                        fourhardalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(FourHard.this, FourHard.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fourhardalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fourhardalert.create();
                        alert.show();
                    }
                }
            }
        });
        // Resets both counters, then opens MainActivity; this screen is left running.
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(FourHard.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a prompt rather than a 0/0 score while nothing has been answered.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder fourhardalert = new AlertDialog.Builder(FourHard.this);
                    // Correct over answered, for example "You got: 1/3 Correct!".
                    fourhardalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    fourhardalert.setCancelable(true);
                    fourhardalert.setTitle("Fourth Grade - Hard");
                    // This dialog has no dismiss listener, so the same question remains after it
                    // closes.
                    fourhardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fourhardalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder fourhardalert = new AlertDialog.Builder(FourHard.this);
                    fourhardalert.setMessage("You have to answer some questions first!");
                    fourhardalert.setCancelable(true);
                    fourhardalert.setTitle("Fourth Grade - Hard");
                    fourhardalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fourhardalert.create();
                    alert.show();
                }
            }
        });

        // Starts the Mobile Ads SDK; the empty callback means nothing waits for setup to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a default banner for the adView in the layout.
        mAdView.loadAd(adRequest);
    }
    /**
     * Overridden empty without calling super, so the system Back press does nothing on this
     * screen.
     */
    @Override
    public void onBackPressed(){
    }
    protected void onPause() {
        super.onPause();
        // Drops the pending transition animation on pause, so the move to the next question shows
        // no animation.
        overridePendingTransition(0, 0);
    }
}
