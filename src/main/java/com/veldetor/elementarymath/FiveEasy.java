/*
 * Builds a whole-number division question by choosing the divisor and the quotient first, then
 * multiplying them to get the dividend, so the division is always exact. Three handlers set up in
 * onCreate share one VariableKeeper. The check button parses the typed answer, updates the
 * counters and shows a verdict dialog. The score button reads those counters, and the home icon
 * zeroes them before opening MainActivity. However the verdict dialog is closed, it starts a new
 * FiveEasy and finishes this one, and that is how the next question appears.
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
public class FiveEasy extends AppCompatActivity {
    /**
     * Banner ad view, looked up and loaded at the end of onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_easy);
        TextView fiveeasyquestion = findViewById (R.id.fiveeasyquestion);
        Button fiveeasycheckbutton = findViewById (R.id.fiveeasycheckbutton);
        Button SeeScore = findViewById (R.id.SeeScore);
        ImageView HomeIcon = findViewById (R.id.HomeIcon);
        final EditText fiveeasyanswer = findViewById(R.id.fiveeasyanswer);
        getSupportActionBar().hide();
        // Holds the counters that the check, score and home handlers below all use. The check
        // handler increments them and the home handler zeroes them.
        final VariableKeeper variableKeeper = new VariableKeeper();
        // Divisor from nextInt(11) + 2, so it runs from 2 to 12 and is never zero.
        final int whatisy = new Random().nextInt(11) + 2;
        // Quotient, always two digits, from 10 to 99.
        final int whatisz = new Random().nextInt(90) + 10;
        // The dividend is built from the answer, so there is never a remainder. For example, 7 and
        // 34 give 238, which is shown as "What is 238 ÷ 7?" with the answer 34.
        final int whatisx = whatisy * whatisz;
        final int correctanswer = whatisz;
        fiveeasyquestion.setText("What is " + whatisx + " ÷ " + whatisy + "?");
        fiveeasycheckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is ignored: nothing is counted and no dialog opens.
                if (fiveeasyanswer.getText().length() > 0) {
                    // The count is taken before parsing, so text that fails to parse still counts
                    // as an answered, wrong question.
                    ++variableKeeper.NumberOfQuestionsAnswered;
                    boolean iscorrect;
                    try {
                        // parseInt accepts a leading sign, so "+34" matches 34. Text containing
                        // spaces or other characters throws and is handled by the catch below.
                        iscorrect = Integer.parseInt(fiveeasyanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if (iscorrect) {
                        // This is the only place the correct count rises, so it can never exceed
                        // the answered count.
                        ++variableKeeper.NumberOfCorrectQuestions;
                        AlertDialog.Builder fiveeasyalert = new AlertDialog.Builder(FiveEasy.this);
                        fiveeasyalert.setMessage("That is correct! Great job!");
                        // Because the dialog is cancelable, Back or a touch outside also closes
                        // it, and that still fires the dismiss listener and moves on to the next
                        // question.
                        fiveeasyalert.setCancelable(true);
                        fiveeasyalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Starts a fresh instance, whose onCreate draws new numbers.
                                // finish then removes this one, so the back stack does not grow
                                // with each question.
                                Intent restartactivity = new Intent(FiveEasy.this, FiveEasy.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fiveeasyalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // cancel also dismisses the dialog, so tapping OK reaches
                                        // the dismiss listener above.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fiveeasyalert.create();
                        alert.show();
                    } else {

                        // Only the message differs from the correct branch; closing this dialog
                        // restarts the screen in the same way.
                        AlertDialog.Builder fiveeasyalert = new AlertDialog.Builder(FiveEasy.this);
                        fiveeasyalert.setMessage("Incorrect answer! Better luck next time!");
                        fiveeasyalert.setCancelable(true);
                        fiveeasyalert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent restartactivity = new Intent(FiveEasy.this, FiveEasy.class);
                                startActivity(restartactivity);
                                finish();
                            }
                        });
                        fiveeasyalert.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = fiveeasyalert.create();
                        alert.show();
                    }
                }
            }
        });
        // Resets both counters before opening MainActivity. This screen is not finished here.
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent ReturnHome = new Intent(FiveEasy.this, MainActivity.class);
                startActivity(ReturnHome);

            }
        });
        SeeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against showing 0/0; the answered count only rises in the check handler.
                if(variableKeeper.NumberOfQuestionsAnswered > 0) {
                    AlertDialog.Builder fiveeasyalert = new AlertDialog.Builder(FiveEasy.this);
                    // Reads as correct over answered, for example "You got: 3/5 Correct!".
                    fiveeasyalert.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    fiveeasyalert.setCancelable(true);
                    fiveeasyalert.setTitle("Fifth Grade - Easy");
                    // This dialog has no dismiss listener, so closing it keeps the current
                    // question on screen.
                    fiveeasyalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fiveeasyalert.create();
                    alert.show();
                }
                else {
                    AlertDialog.Builder fiveeasyalert = new AlertDialog.Builder(FiveEasy.this);
                    fiveeasyalert.setMessage("You have to answer some questions first!");
                    fiveeasyalert.setCancelable(true);
                    fiveeasyalert.setTitle("Fifth Grade - Easy");
                    fiveeasyalert.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = fiveeasyalert.create();
                    alert.show();
                }
            }
        });

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a default banner for the adView slot in the layout.
        mAdView.loadAd(adRequest);
    }
    /**
     * Left empty and does not call super, so the system Back press does nothing on this screen;
     * the home icon is the way out.
     */
    @Override
    public void onBackPressed(){
    }
    protected void onPause() {
        super.onPause();
        // Clears the pending transition animation as the screen pauses, so switching to the next
        // question instance happens without a visible slide.
        overridePendingTransition(0, 0);
    }
}
