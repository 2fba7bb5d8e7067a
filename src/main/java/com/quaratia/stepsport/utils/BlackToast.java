/*
 * Shows a short toast through the App-wide context, so callers need no Context.
 */
package com.quaratia.stepsport.utils;

import android.widget.Toast;

import com.quaratia.stepsport.component.App;

public class BlackToast {
    public static void show(String text) {
        Toast.makeText(App.get(), text, Toast.LENGTH_SHORT).show();
    }
}
