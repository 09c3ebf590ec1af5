/*
 * Shows the about layout under a titled action bar whose up arrow acts like back.
 */
package com.code.files.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.code.files.R;

/**
 * The about screen: the app icon, its name and the about texts, under an action bar with up.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setTitle(R.string.about_us);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the back handling, so it returns to whichever screen opened this one
        // rather than to a fixed parent.
        onBackPressed();
        return true;
    }
}
