/*
 * Makes an xciptvPlayer the whole content view, gives it the intent's data URI as its URL and
 * starts it straight away in onCreate.
 */
package com.synolix.multiv4;

import android.app.Activity;
import android.os.Bundle;

import com.synolix.xciptv.ijkplayer.xciptvPlayer;

/**
 * The app's start: plays the URL of its intent.
 */
public class PlayerActivity extends Activity {

    public xciptvPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = new xciptvPlayer(this);
        setContentView(player);
        player.setUrl(getIntent().getDataString());
        player.start();
    }
}
