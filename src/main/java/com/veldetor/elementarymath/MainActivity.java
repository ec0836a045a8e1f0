/*
 * Presents a start screen where the user picks a grade (0 to 5, with 0 set by the K button) and a
 * difficulty, then opens the matching practice activity. Each grade and difficulty button records
 * its choice in a VariableKeeper instance and shows only its own pencil marker within its group,
 * so the visible pencils mirror the stored selection. The go button maps the pair of values to one
 * of eighteen activities. If either value is still the starting value, it shows a reminder dialog
 * instead and restarts this screen once that dialog closes. A banner ad is loaded at the end of
 * setup, and back presses are ignored.
 */
package com.veldetor.elementarymath;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Banner view looked up near the end of onCreate, after the Mobile Ads SDK is started; kept as
     * a field so it lives as long as the activity.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Counters are zeroed each time this screen is created, and both selections start at 10, a
        // value no button assigns, so the go handler can tell that nothing has been chosen yet.
        // For example, pressing go with only grade 2 picked leaves DifficultySelection at 10,
        // matches no branch, and reaches the reminder dialog.
        VariableKeeper variableKeeper = new VariableKeeper();
        variableKeeper.NumberOfCorrectQuestions = 0;
        variableKeeper.NumberOfQuestionsAnswered = 0;
        variableKeeper.DifficultySelection = 10;
        variableKeeper.GradeSelection = 10;

        final Button kbutton = findViewById(R.id.KButton);
        final Button onebutton = findViewById(R.id.OneButton);
        final Button twobutton = findViewById(R.id.TwoButton);
        final Button threebutton = findViewById(R.id.ThreeButton);
        final Button fourbutton = findViewById(R.id.FourButton);
        final Button fivebutton = findViewById(R.id.FiveButton);
        final Button easybutton = findViewById(R.id.EasyButton);
        final Button mediumbutton = findViewById(R.id.MediumButton);
        final Button hardbutton = findViewById(R.id.HardButton);

        final ImageView pencilk = findViewById(R.id.pencilk);
        final ImageView pencil1 = findViewById(R.id.pencil1);
        final ImageView pencil2 = findViewById(R.id.pencil2);
        final ImageView pencil3 = findViewById(R.id.pencil3);
        final ImageView pencil4 = findViewById(R.id.pencil4);
        final ImageView pencil5 = findViewById(R.id.pencil5);
        final ImageView pencileasy = findViewById(R.id.pencileasy);
        final ImageView pencilmedium = findViewById(R.id.pencilmedium);
        final ImageView pencilhard = findViewById(R.id.pencilhard);

        // All markers start hidden because no selection exists yet; they become visible only
        // through the click handlers below.
        pencilk.setVisibility(View.INVISIBLE);
        pencil1.setVisibility(View.INVISIBLE);
        pencil2.setVisibility(View.INVISIBLE);
        pencil3.setVisibility(View.INVISIBLE);
        pencil4.setVisibility(View.INVISIBLE);
        pencil5.setVisibility(View.INVISIBLE);
        pencileasy.setVisibility(View.INVISIBLE);
        pencilmedium.setVisibility(View.INVISIBLE);
        pencilhard.setVisibility(View.INVISIBLE);

        final Button gobutton = findViewById(R.id.GoButton);

        getSupportActionBar().hide();

        // The six grade handlers follow one pattern: show this button's pencil, hide the other
        // five, and store the grade as an integer from 0 to 5. Difficulty markers are left
        // untouched, so the two choices stay independent and can be made in either order.
        kbutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencilk.setVisibility(View.VISIBLE);
                pencil1.setVisibility(View.INVISIBLE);
                pencil2.setVisibility(View.INVISIBLE);
                pencil3.setVisibility(View.INVISIBLE);
                pencil4.setVisibility(View.INVISIBLE);
                pencil5.setVisibility(View.INVISIBLE);
                variableKeeper.GradeSelection = 0;
            }
        });

        onebutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencilk.setVisibility(View.INVISIBLE);
                pencil1.setVisibility(View.VISIBLE);
                pencil2.setVisibility(View.INVISIBLE);
                pencil3.setVisibility(View.INVISIBLE);
                pencil4.setVisibility(View.INVISIBLE);
                pencil5.setVisibility(View.INVISIBLE);
                variableKeeper.GradeSelection = 1;
            }
        });

        twobutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencilk.setVisibility(View.INVISIBLE);
                pencil1.setVisibility(View.INVISIBLE);
                pencil2.setVisibility(View.VISIBLE);
                pencil3.setVisibility(View.INVISIBLE);
                pencil4.setVisibility(View.INVISIBLE);
                pencil5.setVisibility(View.INVISIBLE);
                variableKeeper.GradeSelection = 2;
            }
        });

        threebutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencilk.setVisibility(View.INVISIBLE);
                pencil1.setVisibility(View.INVISIBLE);
                pencil2.setVisibility(View.INVISIBLE);
                pencil3.setVisibility(View.VISIBLE);
                pencil4.setVisibility(View.INVISIBLE);
                pencil5.setVisibility(View.INVISIBLE);
                variableKeeper.GradeSelection = 3;
            }
        });

        fourbutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencilk.setVisibility(View.INVISIBLE);
                pencil1.setVisibility(View.INVISIBLE);
                pencil2.setVisibility(View.INVISIBLE);
                pencil3.setVisibility(View.INVISIBLE);
                pencil4.setVisibility(View.VISIBLE);
                pencil5.setVisibility(View.INVISIBLE);
                variableKeeper.GradeSelection = 4;
            }
        });

        fivebutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencilk.setVisibility(View.INVISIBLE);
                pencil1.setVisibility(View.INVISIBLE);
                pencil2.setVisibility(View.INVISIBLE);
                pencil3.setVisibility(View.INVISIBLE);
                pencil4.setVisibility(View.INVISIBLE);
                pencil5.setVisibility(View.VISIBLE);
                variableKeeper.GradeSelection = 5;
            }
        });

        // The difficulty handlers work the same way over their three pencils, storing 1, 2 or 3
        // for easy, medium and hard; the grade markers are not touched.
        easybutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencileasy.setVisibility(View.VISIBLE);
                pencilmedium.setVisibility(View.INVISIBLE);
                pencilhard.setVisibility(View.INVISIBLE);
                variableKeeper.DifficultySelection = 1;
            }
        });

        mediumbutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencileasy.setVisibility(View.INVISIBLE);
                pencilmedium.setVisibility(View.VISIBLE);
                pencilhard.setVisibility(View.INVISIBLE);
                variableKeeper.DifficultySelection = 2;
            }
        });

        hardbutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                pencileasy.setVisibility(View.INVISIBLE);
                pencilmedium.setVisibility(View.INVISIBLE);
                pencilhard.setVisibility(View.VISIBLE);
                variableKeeper.DifficultySelection = 3;
            }
        });

        // Dispatch on the stored pair: the grade picks the first word of the target class and the
        // difficulty the second, so grade 3 with difficulty 2 opens ThreeMedium. The chain is
        // checked top to bottom and stops at the first match. This screen is not finished, so it
        // stays beneath the started activity.
        gobutton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(variableKeeper.GradeSelection == 0 && variableKeeper.DifficultySelection == 1){
                    Intent intent = new Intent(MainActivity.this, KEasy.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 0 && variableKeeper.DifficultySelection == 2){
                    Intent intent = new Intent(MainActivity.this, KMedium.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 0 && variableKeeper.DifficultySelection == 3){
                    Intent intent = new Intent(MainActivity.this, KHard.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 1 && variableKeeper.DifficultySelection == 1){
                    Intent intent = new Intent(MainActivity.this, OneEasy.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 1 && variableKeeper.DifficultySelection == 2){
                    Intent intent = new Intent(MainActivity.this, OneMedium.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 1 && variableKeeper.DifficultySelection == 3){
                    Intent intent = new Intent(MainActivity.this, OneHard.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 2 && variableKeeper.DifficultySelection == 1){
                    Intent intent = new Intent(MainActivity.this, TwoEasy.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 2 && variableKeeper.DifficultySelection == 2){
                    Intent intent = new Intent(MainActivity.this, TwoMedium.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 2 && variableKeeper.DifficultySelection == 3){
                    Intent intent = new Intent(MainActivity.this, TwoHard.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 3 && variableKeeper.DifficultySelection == 1){
                    Intent intent = new Intent(MainActivity.this, ThreeEasy.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 3 && variableKeeper.DifficultySelection == 2){
                    Intent intent = new Intent(MainActivity.this, ThreeMedium.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 3 && variableKeeper.DifficultySelection == 3){
                    Intent intent = new Intent(MainActivity.this, ThreeHard.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 4 && variableKeeper.DifficultySelection == 1){
                    Intent intent = new Intent(MainActivity.this, FourEasy.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 4 && variableKeeper.DifficultySelection == 2){
                    Intent intent = new Intent(MainActivity.this, FourMedium.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 4 && variableKeeper.DifficultySelection == 3){
                    Intent intent = new Intent(MainActivity.this, FourHard.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 5 && variableKeeper.DifficultySelection == 1){
                    Intent intent = new Intent(MainActivity.this, FiveEasy.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 5 && variableKeeper.DifficultySelection == 2){
                    Intent intent = new Intent(MainActivity.this, FiveMedium.class);
                    startActivity(intent);
                }
                else if(variableKeeper.GradeSelection == 5 && variableKeeper.DifficultySelection == 3){
                    Intent intent = new Intent(MainActivity.this, FiveHard.class);
                    startActivity(intent);
                }
                else {
                    // Reached when either value is still the starting 10. The dialog is
                    // cancelable, so it can be closed with OK, with back or by tapping outside,
                    // and each of these ends in the dismiss listener below.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("You must choose a grade level and difficulty to continue");
                    builder.setCancelable(true);
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Starting a new MainActivity and finishing this one reruns onCreate,
                            // which resets both selections to 10 and hides every pencil, so the
                            // user starts the choice over.
                            Intent intent = new Intent(MainActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    builder.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // cancel closes the dialog and also fires the dismiss listener
                                    // set above, so pressing OK leads to the same restart.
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
            // The completion callback is empty, so loading the ad below does not wait for
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        //Gets the ad view defined in layout/activity_main.xml
        mAdView = findViewById(R.id.adView);
        //Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        //Start loading the ad into the ad view
        mAdView.loadAd(adRequest);
        //Ads finished

    }

    /**
     * Empty override: the system back action does nothing on this screen.
     */
    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations suppresses the transition when another activity replaces
        // this one, as happens on each go launch and on the restart after the reminder dialog.
        overridePendingTransition(0, 0);
    }

}
