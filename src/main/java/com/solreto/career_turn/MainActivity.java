/*
 * Reads the launching intent's "feature" extra and, only when it is present, passes it to
 * AlertDialogManager.showUpdateDialog with the "is_managebel" flag, which defaults to false.
 */
package com.solreto.career_turn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: the extra "feature" picks the dialog to show.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String feature = intent.getStringExtra("feature");
        if (feature != null) {
            new AlertDialogManager().showUpdateDialog(this, intent.getBooleanExtra("is_managebel", false), feature);
        }
    }
}
