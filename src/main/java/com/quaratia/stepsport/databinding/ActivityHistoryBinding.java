package com.quaratia.stepsport.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityHistoryBinding {
    public TextView txtEmpty;
    public RecyclerView idRecycler;

    public static ActivityHistoryBinding bind(View root) {
        return Bindings.bind(new ActivityHistoryBinding(), root);
    }
}
