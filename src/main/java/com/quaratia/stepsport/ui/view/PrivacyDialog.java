/*
 * Consent dialog built from a caller-supplied layout, which must contain btn_agree and btn_refuse;
 * each button forwards to the Callback given through setCallback.
 */
package com.quaratia.stepsport.ui.view;

import android.app.Dialog;
import android.content.Context;

import com.quaratia.stepsport.R;

public class PrivacyDialog extends Dialog {
    private Callback callback;

    public PrivacyDialog(Context context, int layout) {
        super(context);
        setContentView(layout);
        // The callback is read at click time, so setCallback must run before the user can tap.
        findViewById(R.id.btn_agree).setOnClickListener(v -> callback.agreePrivacy());
        findViewById(R.id.btn_refuse).setOnClickListener(v -> callback.refusePrivacy());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void agreePrivacy();

        void refusePrivacy();
    }
}
