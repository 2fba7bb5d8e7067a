package com.quaratia.stepsport.databinding;

import android.view.View;

public final class ActivityMainBinding {
    public static ActivityMainBinding bind(View root) {
        return Bindings.bind(new ActivityMainBinding(), root);
    }
}
