/*
 * Asks "x + y X z" questions and expects the answer with multiplication done before addition.
 * onCreate draws three random numbers and shows the question. It then attaches a check handler, a
 * score handler and a home handler, all sharing one VariableKeeper. The check handler counts the
 * attempt, compares the parsed input and shows a dialog, and closing that dialog starts a new
 * FiveMedium and finishes this one. The score handler reports the counters, and the home handler
 * clears them and opens MainActivity.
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
 * Mixed operations drill screen. Each instance asks one question, and every checked answer opens a new
 * instance with a new question.
 */
public class FiveMedium extends AppCompatActivity {
    /**
     * Banner ad view, loaded at the end of onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_medium);
        TextView fivemediumquestion = findViewById (R.id.fivemediumquestion);
        Button fivemediumcheckbutton = findViewById (R.id.fivemediumcheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText fivemediumanswer = findViewById(R.id.fivemediumanswer);
        getSupportActionBar().hide();
        // Holds the counters written by the check handler, read by the score handler and reset by
        // the home handler.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // Addend, from 1 to 20.
        final int whatisx = new Random().nextInt(20) + 1;
        // First factor, from 2 to 12.
        final int whatisy = new Random().nextInt(11) + 2;
        // Second factor, also from 2 to 12.
        final int whatisz = new Random().nextInt(11) + 2;
        // Java precedence multiplies first, which matches the usual order of operations. For
        // example, x = 5, y = 3, z = 4 gives 5 + 12 = 17, not 8 × 4 = 32. The answer ranges from 1
        // + 4 = 5 up to 20 + 144 = 164.
        final int correctanswer = whatisx + whatisy * whatisz;
        // The question text shows the operations in the same order the answer uses, so the reader
        // must apply precedence.
        fivemediumquestion.setText("What is " + whatisx + " + " + whatisy + " X " + whatisz + "?");
        fivemediumcheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field produces no count and no dialog.
                if (fivemediumanswer.getText().length() > 0) {
                    // Incremented before parsing, so input that fails to parse is still counted as
                    // a wrong answer.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // parseInt takes an optional sign such as "+17", while spaces or other
                        // characters throw and are handled by the catch below.
                        iscorrect = Integer.parseInt(fivemediumanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        // The correct count rises only in this branch, so it never exceeds the
                        // answered count.
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder fivemediumalert = new AlertDialog.Builder(FiveMedium.this);
                        fivemediumalert.setMessage("That is correct! Great job!");
                        // The dialog can also be closed with Back or an outside touch, and the
                        // dismiss listener still runs in those cases.
                        fivemediumalert.setCancelable(true);
                        fivemediumalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Opens a new instance with new random numbers, then finish
                                // removes this one so the back stack stays one question deep.
                                Intent restartactivity = new Intent(FiveMedium.this, FiveMedium.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fivemediumalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel dismisses the dialog, which triggers the dismiss
                                        // listener.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fivemediumalert.create();
                        alert.show();
                    } else {

                        // Mirrors the correct branch, changing only the message.
                        AlertDialog.Builder fivemediumalert = new AlertDialog.Builder(FiveMedium.this);
                        fivemediumalert.setMessage("Incorrect answer! Better luck next time!");
                        fivemediumalert.setCancelable(true);
                        fivemediumalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(FiveMedium.this, FiveMedium.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fivemediumalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fivemediumalert.create();
                        alert.show();
                    }
                }
            }
        });
        // Clears both counters, then opens MainActivity without finishing this screen.
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(FiveMedium.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avoids reporting 0/0 before any answer has been checked.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder fivemediumalert = new AlertDialog.Builder(FiveMedium.this);
                    // Shows correct over answered, for example "You got: 4/6 Correct!".
                    fivemediumalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    fivemediumalert.setCancelable(true);
                    fivemediumalert.setTitle("Fifth Grade - Medium");
                    // No dismiss listener is set on this dialog, so closing it leaves the current
                    // question in place.
                    fivemediumalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fivemediumalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder fivemediumalert = new AlertDialog.Builder(FiveMedium.this);
                    fivemediumalert.setMessage("You have to answer some questions first!");
                    fivemediumalert.setCancelable(true);
                    fivemediumalert.setTitle("Fifth Grade - Medium");
                    fivemediumalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fivemediumalert.create();
                    alert.show();
                }
            }
        });

        // Initialises the Mobile Ads SDK. The callback does nothing, so setup does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a default banner into the adView from the layout.
        mAdView.loadAd(adRequest);
    }
    /**
     * An empty override that skips super, so the system Back press has no effect here.
     */
    @Override
    public void onBackPressed(){
    }
    protected void onPause() {
        super.onPause();
        // Removes the pending transition animation when the screen pauses, so the switch to the
        // next question shows no animation.
        overridePendingTransition(0, 0);
    }
}
