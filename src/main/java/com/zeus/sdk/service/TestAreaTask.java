/*
 * Runnable that shows its fixed text as a short Toast on the application Context, so it belongs on
 * the main thread.
 */
package com.zeus.sdk.service;

import android.widget.Toast;

import com.zeus.sdk.AresSDK;

class TestAreaTask implements Runnable {

    private final String text;

    TestAreaTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(AresSDK.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
