/*
 * Shows the playerpage layout, the same one PlayMusicActivity inflates, with no bindings,
 * receivers or other behaviour.
 */
package com.qg.music.wanneng.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qg.music.wanneng.R;

public class PlayerpageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playerpage);
    }
}
