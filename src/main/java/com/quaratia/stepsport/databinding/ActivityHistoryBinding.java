/*
 * Bound by BaseActivity.bind: txtEmpty to id txt_empty and idRecycler to id_recycler.
 */
package com.quaratia.stepsport.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityHistoryBinding {
    public TextView txtEmpty;
    public RecyclerView idRecycler;
}
