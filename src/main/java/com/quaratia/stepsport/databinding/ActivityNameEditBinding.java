/*
 * Bound by BaseActivity.bind to the views with ids id_name and btn_save.
 */
package com.quaratia.stepsport.databinding;

import android.widget.*;

public final class ActivityNameEditBinding {
    public EditText idName;
    public Button btnSave;
}
