package com.evvilio.liaomei_x.base;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The background picker shows its thumbnails through Fresco.
        Fresco.initialize(this);
    }
}
