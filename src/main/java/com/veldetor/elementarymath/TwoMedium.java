package com.veldetor.elementarymath;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
 * One question per screen. Each answer dialog, however it is closed, starts a new instance of this
 * activity, which draws new fractions. Scores are static fields of VariableKeeper, so they survive
 * these restarts.
 */
public class TwoMedium extends AppCompatActivity {
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_medium);
        //activates all buttons, textviews, and edittexts from the xml
        final TextView twomediumquestion = findViewById(R.id.twomediumquestion);
        Button twomediumcheckbutton = findViewById(R.id.twomediumcheckbutton);
        Button SeeScore = findViewById(R.id.SeeScore);
        ImageView HomeIcon = findViewById(R.id.HomeIcon);
        //grabs the answer field from the activity
        final EditText twomediumanswer = findViewById(R.id.twomediumanswer);
        //gets rid of the title bar at the top
        getSupportActionBar().hide();
        //associates with the variable keeper class to store # of questions correct
        final VariableKeeper variableKeeper = new VariableKeeper();
        //declares the numerator and denominator of the first fraction
        int num1 = new Random().nextInt(10)+1;
        // Numerators and denominators range from 1 to 10, so no denominator is ever zero.
        int num2 = new Random().nextInt(10)+1;
        // Both fractions are divided as doubles in the same way, so fractions of equal value, such
        // as 1/2 and 2/4, give exactly the same double, 0.5.
        //the value of the first fraction
        double fraction1 = (double) num1 / num2;
        //numerator, denominator and value of the second fraction
        int rightnum1;
        int rightnum2;
        double fraction2;
        //a variable for the correct answer
        final double correctanswer;
        //generates the second fraction, and loops until it is not equal to the first one
        do {
            //generates new numbers for the second fraction
            rightnum1 = new Random().nextInt(10)+1;
            // The second fraction is redrawn until its value differs, so an equivalent fraction
            // such as 3/6 beside 1/2 never appears and exactly one choice is right. Most draws
            // differ, so the loop ends quickly.
            rightnum2 = new Random().nextInt(10)+1;
            //the value of the second fraction
            fraction2 = (double) rightnum1 / rightnum2;
        } while (fraction1 == fraction2);
        //compares the two fractions, and stores correct answer accordingly
        if(fraction1 > fraction2){
            // Answer 1 means the first fraction is larger, for example 3/4 = 0.75 against 2/3 ≈
            // 0.667.
            correctanswer = 1;
        } else{
            // Equal values were ruled out above, so reaching here means the second fraction is
            // strictly larger.
            correctanswer = 2;
        }
        //sets the questions for the user to see, with the two fractions generated
        twomediumquestion.setText(Html.fromHtml("<p>Which fraction is larger?</p>" +
                "<p>1:&nbsp<sup>"+num1+"</sup>/<sub>"+num2+"</sub>" +
                "&emsp;or&emsp;2:&nbsp<sup>"+
                rightnum1+"</sup>/<sub>"+rightnum2+"</sub></p>" +
                "<p>Enter 1 or 2 below</p>"));
        //if the check button is pressed
        twomediumcheckbutton.setOnClickListener(new View.OnClickListener(){
            // An empty field does nothing and is not counted. Any number other than the correct
            // one, including numbers besides 1 and 2, is scored as incorrect. The int entry is
            // widened to compare with the double answer.
            @Override
            public void onClick(View v) {
                //checks if there is an entry in the edittext
                if(twomediumanswer.getText().length() > 0){
                    //increases the number of questions answered
                    variableKeeper.NumberOfQuestionsAnswered++;
                    //if the user enters and the correct answer
                    boolean iscorrect;
                    try {
                        iscorrect = Integer.parseInt(twomediumanswer.getText().toString()) == correctanswer;
                    } catch (NumberFormatException e) {
                        // More digits than an int holds, so not the answer.
                        iscorrect = false;
                    }
                    if(iscorrect){
                        //increases the number of correct questions
                        variableKeeper.NumberOfCorrectQuestions++;
                        //creates a dialog box that tells the user that their answer was correct
                        AlertDialog.Builder alertbox = new AlertDialog.Builder(TwoMedium.this);
                        //sets text for the dialog box
                        alertbox.setMessage("That is correct! Great job!");
                        // sets whether or not you can click outside of the box to close it
                        alertbox.setCancelable(true);
                        //when the dialog box is closed
                        alertbox.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            //once it has been dismissed
                            public void onDismiss(DialogInterface dialog) {
                                //this tells the program that wants to go to the next question
                                Intent intent = new Intent(TwoMedium.this, TwoMedium.class);
                                //opens the activity for the next question
                                startActivity(intent);
                                finish();
                            }
                        });
                        //this is the "Ok" button on the dialog box
                        alertbox.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    // Cancelling also dismisses the box, so the dismiss listener
                                    // above loads the next question whether the user taps OK or
                                    // taps outside the box.
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        //closes the dialog box
                                        arg0.cancel();
                                    }
                                });
                        //creates the dialog box
                        AlertDialog alertDialog = alertbox.create();
                        //displays the dialog box
                        alertDialog.show();
                    }
                    //if the entered number is the incorrect answer
                    else{
                        //creates a dialog box telling the user the answer was incorrect
                        AlertDialog.Builder alertbox2 = new AlertDialog.Builder(TwoMedium.this);
                        //sets the message for the dialog box
                        alertbox2.setMessage("Incorrect answer! Better luck next time!");
                        // sets if you can click outside of the box to close it
                        alertbox2.setCancelable(true);
                        //when the dialog box is dismissed
                        alertbox2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            //once it has been dismissed
                            public void onDismiss(DialogInterface dialog) {
                                //this tells the program that wants to go to the next question
                                Intent intent = new Intent(TwoMedium.this, TwoMedium.class);
                                //opens the activity for the next question
                                startActivity(intent);
                                finish();
                            }
                        });
                        //this is the "Ok" button on the dialog box
                        alertbox2.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    // As with the correct-answer box, every way of closing this
                                    // box loads the next question through the dismiss listener.
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        //closes the dialog box
                                        arg0.cancel();
                                    }
                                });
                        //creates the dialog box
                        AlertDialog alertDialog2 = alertbox2.create();
                        //displays the dialog box
                        alertDialog2.show();
                    }
                }
            }
        });
        //allows the user to click on the home picture
        HomeIcon.setOnClickListener(new View.OnClickListener() {
            //if the user has clicked on the home picture
            @Override
            public void onClick(View v) {
                //resets the number of questions correct/answered to 0
                variableKeeper.NumberOfQuestionsAnswered = 0;
                variableKeeper.NumberOfCorrectQuestions = 0;
                // The counters are static, so they must be zeroed here or the next session would
                // start with the old score.
                Intent intent = new Intent(TwoMedium.this, MainActivity.class);
                startActivity(intent);
            }
        });
        //allows the user to click on the "See Score" button
        SeeScore.setOnClickListener(new View.OnClickListener(){
            // The score is shown only after at least one answer, so the user never sees 0/0.
            @Override
            //if "See Score" has been clicked
            public void onClick(View v) {
                //checks if any question has been answered
                if (variableKeeper.NumberOfQuestionsAnswered <= 0) {
                    //if none, notifies user they must answer some questions first
                    AlertDialog.Builder alertbox4 = new AlertDialog.Builder(TwoMedium.this);
                    //sets the message for the dialog box
                    alertbox4.setMessage("You have to answer some questions first!");
                    // sets if you can click outside of the box to close it
                    alertbox4.setCancelable(true);
                    //sets the title of the dialog box
                    alertbox4.setTitle("Second Grade - Medium");
                    //this is the "Ok" button on the dialog box
                    alertbox4.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                // This only closes the box. Unlike the answer dialogs, it loads no
                                // new question, so the current one stays on screen.
                                public void onClick(DialogInterface arg0, int arg1) {
                                    //closes the dialog box
                                    arg0.cancel();
                                }
                            });
                    //creates the dialog box
                    AlertDialog alertDialog4 = alertbox4.create();
                    //displays the dialog box
                    alertDialog4.show();
                }
                //if at least one question has been answered,
                else{
                    //creates a dialog box that displays the user's score
                    AlertDialog.Builder alertbox3 = new AlertDialog.Builder(TwoMedium.this);
                    //sets the message for the dialog box
                    alertbox3.setMessage("You got: " + variableKeeper.NumberOfCorrectQuestions + "/" +
                            variableKeeper.NumberOfQuestionsAnswered + " Correct!");
                    // sets if you can click outside of the box to close it
                    alertbox3.setCancelable(true);
                    //sets the title of the alert box
                    alertbox3.setTitle("Second Grade - Medium");
                    //this is the "Ok" button on the dialog box
                    alertbox3.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    //closes the dialog box
                                    arg0.cancel();
                                }
                            });
                    //creates the dialog box
                    AlertDialog alertDialog3 = alertbox3.create();
                    //shows the dialog box
                    alertDialog3.show();
                }
            }
        });
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    // The callback is empty. The ad request below is sent without waiting for
                    // initialisation to finish.
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // Gets an instance of the AdView.
        mAdView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }
    //disables the button effect for flipping between activities
    @Override protected void onPause() {
        super.onPause();
        // This runs as each new question instance opens, so moving between questions shows no
        // transition animation.
        overridePendingTransition(0, 0);
    }
    //disables back button
    @Override
    public void onBackPressed() {
    }
}
