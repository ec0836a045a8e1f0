/*
 * Builds small division questions by drawing the divisor and quotient, then multiplying them into
 * the dividend so the result is always a whole number. onCreate sets up a check handler, a score
 * handler and a home handler over one VariableKeeper. Checking counts the attempt, compares the
 * parsed text with the quotient and shows a verdict dialog. Closing that dialog starts a new
 * FourEasy and finishes this one. The score handler reports the counters, and the home handler
 * clears them before opening MainActivity.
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
 * Division drill screen. Each instance asks one question, and every checked answer opens a new
 * instance with a new question.
 */
public class FourEasy extends AppCompatActivity {
    /**
     * Banner ad view, loaded once the handlers are set up.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_easy);
        TextView foureasyquestion = findViewById (R.id.foureasyquestion);
        Button foureasycheckbutton = findViewById (R.id.foureasycheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText foureasyanswer = findViewById(R.id.foureasyanswer);
        getSupportActionBar().hide();
        // Holds the counters that all three handlers below rely on.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // Divisor from nextInt(9) + 2, so it runs from 2 to 10 and is never zero.
        final int whatisy = new Random().nextInt(9) + 2;
        // Quotient, from 1 to 10.
        final int whatisz = new Random().nextInt(10) + 1;
        // The dividend is built from the answer, so the largest is 10 × 10 = 100 and there is
        // never a remainder. For example, 8 and 7 give 56.
        final int whatisx = whatisy * whatisz;
        final int correctanswer = whatisz;
        // Shows the dividend and divisor only; for the example above, "What is 56 ÷ 8?" with the
        // answer 7.
        foureasyquestion.setText("What is " + whatisx + " ÷ " + whatisy + "?");
        foureasycheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps with an empty field are ignored, so nothing is counted.
                if (foureasyanswer.getText().length() > 0) {
                    // Counted ahead of the parse, so text that does not parse still counts as one
                    // wrong answer.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // parseInt allows a leading sign, so "+7" is accepted as 7. Text
                        // containing spaces or other characters throws and is handled by the catch
                        // below.
                        iscorrect = Integer.parseInt(foureasyanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        // This is the sole place the correct count increases, keeping it no larger
                        // than the answered count.
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder foureasyalert = new AlertDialog.Builder(FourEasy.this);
                        foureasyalert.setMessage("That is correct! Great job!");
                        // Back or a touch outside also closes the dialog, and the dismiss listener
                        // still moves on to the next question.
                        foureasyalert.setCancelable(true);
                        foureasyalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // A new instance draws new numbers in its onCreate, and finish
                                // removes this one so questions do not stack up.
                                Intent restartactivity = new Intent(FourEasy.this, FourEasy.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        foureasyalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel dismisses the dialog, so OK leads to the dismiss
                                        // listener.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = foureasyalert.create();
                        alert.show();
                    } else {

                        // The same flow as the correct branch, with a different message.
                        AlertDialog.Builder foureasyalert = new AlertDialog.Builder(FourEasy.this);
                        foureasyalert.setMessage("Incorrect answer! Better luck next time!");
                        foureasyalert.setCancelable(true);
                        foureasyalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(FourEasy.this, FourEasy.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        foureasyalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = foureasyalert.create();
                        alert.show();
                    }
                }
            }
        });
        // Clears the counters and opens MainActivity. This screen is not finished here.
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(FourEasy.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any answer is checked, a prompt is shown instead of a 0/0 score.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder foureasyalert = new AlertDialog.Builder(FourEasy.this);
                    // Correct over answered, for example "You got: 5/7 Correct!".
                    foureasyalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    foureasyalert.setCancelable(true);
                    foureasyalert.setTitle("Fourth Grade - Easy");
                    // Without a dismiss listener, closing this dialog keeps the current question.
                    foureasyalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = foureasyalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder foureasyalert = new AlertDialog.Builder(FourEasy.this);
                    foureasyalert.setMessage("You have to answer some questions first!");
                    foureasyalert.setCancelable(true);
                    foureasyalert.setTitle("Fourth Grade - Easy");
                    foureasyalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = foureasyalert.create();
                    alert.show();
                }
            }
        });

        // Initialises the Mobile Ads SDK with a callback that does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads a default banner into the layout's adView.
        mAdView.loadAd(adRequest);
    }
    /**
     * Does not call super, so the system Back press is swallowed; the home icon leads out.
     */
    @Override
    public void onBackPressed(){
    }
    protected void onPause() {
        super.onPause();
        // Cancels the pending transition animation on pause, so moving on to the next question has
        // no animation.
        overridePendingTransition(0, 0);
    }
}
