/*
 * Reusable message dialog on layout_warm_dialog, set up by chaining setContent, showEditSlogan and
 * setConfirmListener. The slogan field stays as the layout sets it until showEditSlogan makes it
 * visible, and getEtSlogan lets the caller read what was typed.
 */
package com.quaratia.stepsport.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.*;

import com.quaratia.stepsport.R;

public class WarmDialog extends Dialog {
    public WarmDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_warm_dialog);
    }

    public WarmDialog setContent(String content) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        return this;
    }

    public WarmDialog showEditSlogan() {
        getEtSlogan().setVisibility(View.VISIBLE);
        return this;
    }

    public WarmDialog setConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
        return this;
    }

    public EditText getEtSlogan() {
        return findViewById(R.id.et_slogan);
    }
}
