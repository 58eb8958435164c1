/*
 * Stand-in for the maker's ad library (com.hhjz.adlib): the base of an app's own splash screen.
 * It shows the subclass's layout, takes the user's consent as given on this device (the app runs
 * as a host here, where no one is asked), starts the app's ad part (AdSdk.init with the values the
 * app's BaseAdApp gives; its end reaches onAdFinished) and then hands over to the subclass's n().
 * It shows no splash ad.
 */
package com.hhjz.adlib.base;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import ad.exit.AppExitCallback;
import ad.sdk.AdSdk;

public abstract class BaseSplashCustomActivity extends AppCompatActivity {
    /** Where a splash ad would be shown. */
    public FrameLayout splashContainer;
    public ProgressBar progressBar;

    /** Id of the splash ad container in the layout. */
    public abstract int h();

    /** Layout of the screen. */
    public abstract int i();

    /** Id of the progress bar in the layout. */
    public abstract int j();

    /** The app's own start, run once consent is given. */
    public abstract void n();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(i());
        splashContainer = findViewById(h());
        progressBar = findViewById(j());
        BaseAdApp app = BaseAdApp.instance;
        AdSdk.init(app, app.e(), app.d(), app.m(), app.c(), null, new AppExitCallback(app));
        n();
    }
}
