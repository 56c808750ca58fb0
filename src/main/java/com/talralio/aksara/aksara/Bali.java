/*
 * Shows the Bali reference layout and nothing more; it keeps no state, and back returns to the
 * editor that opened it.
 */
package com.talralio.aksara.aksara;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talralio.aksara.R;

/**
 * Reference page ("book") of the Bali script, opened from the action bar of its editor screen.
 */
public class Bali extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aksara_bali);
    }
}
