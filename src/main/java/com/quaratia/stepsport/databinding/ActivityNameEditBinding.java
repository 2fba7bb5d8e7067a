package com.quaratia.stepsport.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quaratia.stepsport.R;

public final class ActivityNameEditBinding {
    public final EditText idName;
    public final Button btnSave;

    private ActivityNameEditBinding(View root) {
        idName = root.findViewById(R.id.id_name);
        btnSave = root.findViewById(R.id.btn_save);
    }

    public static ActivityNameEditBinding bind(View root) {
        return new ActivityNameEditBinding(root);
    }
}
