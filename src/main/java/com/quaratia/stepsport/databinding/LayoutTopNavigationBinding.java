package com.quaratia.stepsport.databinding;

import android.view.View;
import android.widget.TextView;

import com.quaratia.stepsport.R;

public final class LayoutTopNavigationBinding {
    public final TextView title;
    public final TextView idTvRightOperate;

    private LayoutTopNavigationBinding(View root) {
        title = root.findViewById(R.id.title);
        idTvRightOperate = root.findViewById(R.id.id_tv_right_operate);
    }

    public static LayoutTopNavigationBinding bind(View root) {
        return new LayoutTopNavigationBinding(root);
    }
}
