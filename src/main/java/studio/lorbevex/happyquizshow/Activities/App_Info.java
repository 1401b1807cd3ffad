/*
 * Sets activity_app_info as the content view and nothing more. How the text behaves, such as the
 * collapse that HomeTest checks, comes from the views in that layout.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import studio.lorbevex.happyquizshow.R;

/**
 * The info screen the dialogs point to: how coins, packs, the leaderboard and the spin wheel work,
 * in a text that shows two lines until tapped.
 */
public class App_Info extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
    }
}
