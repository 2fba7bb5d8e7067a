package com.quaratia.stepsport.databinding;

import android.view.View;
import android.widget.*;

public final class ActivityNameEditBinding {
    public EditText idName;
    public Button btnSave;

    public static ActivityNameEditBinding bind(View root) {
        return Bindings.bind(new ActivityNameEditBinding(), root);
    }
}
