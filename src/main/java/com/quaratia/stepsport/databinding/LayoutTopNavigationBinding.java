package com.quaratia.stepsport.databinding;

import android.view.View;
import android.widget.TextView;

public final class LayoutTopNavigationBinding {
    public TextView title, idTvRightOperate;

    public static LayoutTopNavigationBinding bind(View root) {
        return Bindings.bind(new LayoutTopNavigationBinding(), root);
    }
}
