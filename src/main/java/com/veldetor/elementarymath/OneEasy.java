/*
 * Runs one addition question per activity instance: onCreate draws two random numbers, shows them
 * as the question, and keeps their sum in a final local that the check handler compares against.
 * Checking a non-empty answer bumps the answered and, if right, correct counters in a
 * VariableKeeper instance and shows a verdict dialog. Dismissing that dialog starts a fresh
 * instance with a new question and finishes this one. Other controls show the running score or
 * reset the counters and return to the start screen; a banner ad is loaded last, and back presses
 * are ignored.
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

public class OneEasy extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_easy);

        final TextView oneeasyquestion = findViewById(R.id.oneeasyquestion);
        Button oneeasycheckbutton = findViewById(R.id.oneeasycheckbutton);
        Button seescorebutton = findViewById(R.id.SeeScore);
        ImageView homeicon = findViewById(R.id.HomeIcon);
        final EditText oneeasyanswer = findViewById(R.id.oneeasyanswer);

        getSupportActionBar().hide();

        // The check, score and home handlers below update and read the counters through this
        // instance; onCreate itself does not reset them.
        VariableKeeper variableKeeper = new VariableKeeper();

        Random rand = new Random();
        // nextInt(5) gives 0 to 4, so i is 1 to 5; nextInt(6) gives 0 to 5, so j is 5 to 10. The
        // sum therefore lies in 6 to 15; for example, i = 3 and j = 7 give 10.
        int i = rand.nextInt(5) + 1;
        int j = rand.nextInt(6) + 5;
        // Declared final so the anonymous check handler can capture it.
        final int correctanswer = i + j;

        oneeasyquestion.setText("What is " + i + " + " + j + "?");

        oneeasycheckbutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // An empty field is ignored: no counter changes and no dialog appears.
                if(!(oneeasyanswer.getText().length() <= 0)){
                    // The answered count rises before parsing, so an entry that fails to parse
                    // still counts as one wrong attempt.
                    variableKeeper.NumberOfQuestionsAnswered++;
                    boolean iscorrect;
                    try {
                        // Non-numeric text, such as a lone minus sign, also throws
                        // NumberFormatException and takes the incorrect path.
                        iscorrect = Integer.parseInt(oneeasyanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if(iscorrect){
                        variableKeeper.NumberOfCorrectQuestions++;
                        AlertDialog.Builder builder = new AlertDialog.Builder(OneEasy.this);
                        builder.setMessage("That is correct! Great job!");
                        builder.setCancelable(true);
                        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Starting a new OneEasy and finishing this one reruns onCreate,
                                // which draws a new question. Pressing OK reaches this too, since
                                // cancel dismisses the dialog.
                                Intent intent = new Intent(OneEasy.this, OneEasy.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        builder.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(OneEasy.this);
                        builder.setMessage("Incorrect answer! Better luck next time!");
                        builder.setCancelable(true);
                        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // The wrong-answer path also moves on to a fresh question rather
                                // than letting the user retry the same one.
                                Intent intent = new Intent(OneEasy.this, OneEasy.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        builder.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });

        homeicon.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // The counters are zeroed before leaving, so a later score dialog starts from no
                // answers. This activity is not finished here.
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                Intent intent = new Intent(OneEasy.this, MainActivity.class);
                startActivity(intent);
            }
        });

        seescorebutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // This guard keeps the score dialog from showing a count before any answer has
                // been checked.
                if(variableKeeper.NumberOfQuestionsAnswered <= 0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(OneEasy.this);
                    builder.setMessage("You have to answer some questions first!");
                    builder.setCancelable(true);
                    builder.setTitle("First Grade - Easy");
                    builder.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(OneEasy.this);
                    // After four checks with three right, this reads "You got: 3/4 Correct!".
                    builder.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" + variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    builder.setCancelable(true);
                    builder.setTitle("First Grade - Easy");
                    builder.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        //ADS INTEGRATION
        //Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        //Gets the ad view defined in layout/activity_one_easy.xml
        mAdView = findViewById(R.id.adView);
        //Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        //Start loading the ad into the ad view
        mAdView.loadAd(adRequest);
        //Ads finished

    }

    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Suppresses the transition when leaving, including the self-restart after each question,
        // so the next question appears without animation.
        overridePendingTransition(0, 0);
    }

}
