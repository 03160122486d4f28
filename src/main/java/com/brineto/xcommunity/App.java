/*
 * Initialises GalleryFinal once per process, when the application object is created and before any
 * activity runs.
 */
package com.brineto.xcommunity;

import android.app.Application;

import cn.finalteam.galleryfinal.GalleryFinal;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GalleryFinal.init(this);
    }
}
