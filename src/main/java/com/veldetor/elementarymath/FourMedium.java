/*
 * Poses one multiplication of a two-digit number by a one-digit number and waits for taps on three
 * controls. Check grades the typed reply against the stored product and shows a verdict dialog.
 * However that dialog closes, the screen launches a fresh copy of itself and finishes. See Score
 * reads the answered and correct counters kept in a VariableKeeper, and the home icon zeroes them
 * and opens MainActivity. The factors and product are final locals captured by the listeners, so
 * they stay fixed for the life of the instance, and a banner ad is requested once the listeners
 * are set.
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
public class FourMedium extends AppCompatActivity {
    /**
     * Banner view looked up and given one ad request at the end of onCreate.
     */
    private AdView mAdView;

    /**
     * Wires the whole screen in one pass: views, question, the three listeners, then the ad.
     * Nothing is read from or written to savedInstanceState, so a recreated instance draws a new
     * question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_medium);
        TextView fourmediumquestion = findViewById (R.id.fourmediumquestion);
        Button fourmediumcheckbutton = findViewById (R.id.fourmediumcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText fourmediumanswer = findViewById(R.id.fourmediumanswer);
        // The returned bar is used without a null check, so this screen needs a theme that
        // supplies an action bar.
        getSupportActionBar().hide();
        // The Check, See Score and home listeners all read or change the counters through this one
        // object. It is final so the anonymous listeners can capture it.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // nextInt(90) yields 0..89, so the first factor is always two digits, 10 to 99.
        final int whatisx = new Random().nextInt(90) + 10;
        // nextInt(8) yields 0..7, so the second factor runs 2 to 9, and products range from 20 up
        // to 99 × 9 = 891.
        final int whatisy = new Random().nextInt(8) + 2;
        // Example: 47 and 6 give 282, and a reply that parses to 282 counts as correct.
        final int correctanswer = whatisx * whatisy;
        fourmediumquestion.setText("What is " + whatisx + " X " + whatisy + "?");
        fourmediumcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is ignored outright: no counter moves, no dialog opens and the
                // same question stays up.
                if (fourmediumanswer.getText().length() > 0) {
                    // Counted before grading, so a reply that fails to parse still counts as an
                    // attempt.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // The parsed number is compared, not the text, so 0282 is accepted for 282
                        // as well.
                        iscorrect = Integer.parseInt(fourmediumanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder fourmediumalert = new AlertDialog.Builder(FourMedium.this);
                        fourmediumalert.setMessage("That is correct! Great job!");
                        // Cancelable lets the back key or a touch outside close the dialog. Those
                        // routes also reach the dismiss listener, so they too move on to a new
                        // question.
                        fourmediumalert.setCancelable(true);
                        fourmediumalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The new instance draws its own random question. finish() removes
                                // this one so answered questions do not pile up on the back stack.
                                Intent restartactivity = new Intent(FourMedium.this, FourMedium.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fourmediumalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel() closes the dialog and so fires the dismiss
                                        // listener above, which makes OK lead to the next question
                                        // too.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fourmediumalert.create();
                        alert.show();
                    } else {

                        // Same flow as the correct branch, except for the message and the
                        // untouched correct count. The answered count was already raised above.
                        AlertDialog.Builder fourmediumalert = new AlertDialog.Builder(FourMedium.this);
                        fourmediumalert.setMessage("Incorrect answer! Better luck next time!");
                        fourmediumalert.setCancelable(true);
                        fourmediumalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(FourMedium.this, FourMedium.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fourmediumalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fourmediumalert.create();
                        alert.show();
                    }
                }
            }
        });
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both counters are zeroed before going to MainActivity, so the score starts over.
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(FourMedium.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing answered the report would read 0/0, so the else branch shows a
                // prompt instead.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder fourmediumalert = new AlertDialog.Builder(FourMedium.this);
                    // Example: 3 right out of 5 checked shows "You got: 3/5 Correct!".
                    fourmediumalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    fourmediumalert.setCancelable(true);
                    fourmediumalert.setTitle("Fourth Grade - Medium");
                    // Unlike the verdict dialogs, this one has no dismiss listener, so closing it
                    // leaves the same question on screen.
                    fourmediumalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fourmediumalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder fourmediumalert = new AlertDialog.Builder(FourMedium.this);
                    fourmediumalert.setMessage("You have to answer some questions first!");
                    fourmediumalert.setCancelable(true);
                    fourmediumalert.setTitle("Fourth Grade - Medium");
                    fourmediumalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fourmediumalert.create();
                    alert.show();
                }
            }
        });

        // The completion callback is empty, and the banner request below is sent without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each answer creates a new instance, so every question screen makes its own banner
        // request.
        mAdView.loadAd(adRequest);
    }
    /**
     * The empty body means the back key does nothing on the screen itself. A dialog that is
     * showing still takes back and closes as usual.
     */
    @Override
    public void onBackPressed(){
    }
    /**
     * Suppresses the transition animation whenever this screen pauses, including the restart after
     * each answer and the trip home, so the swap shows no slide.
     */
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
