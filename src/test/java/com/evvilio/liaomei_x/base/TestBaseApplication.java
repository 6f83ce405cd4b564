package com.evvilio.liaomei_x.base;

/**
 * The app's Application for Robolectric: a phone always has a native library folder, Robolectric
 * leaves it null, and Fresco's loader needs it.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        super.onCreate();
    }
}
