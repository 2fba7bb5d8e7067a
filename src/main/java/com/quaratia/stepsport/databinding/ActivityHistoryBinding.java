package com.quaratia.stepsport.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.stepsport.R;

public final class ActivityHistoryBinding {
    public final TextView txtEmpty;
    public final RecyclerView idRecycler;

    private ActivityHistoryBinding(View root) {
        txtEmpty = root.findViewById(R.id.txt_empty);
        idRecycler = root.findViewById(R.id.id_recycler);
    }

    public static ActivityHistoryBinding bind(View root) {
        return new ActivityHistoryBinding(root);
    }
}
