/* Stand-in for com.wms.adapter's list adapter. */
package com.wms.adapter.recyclerview;

import android.content.Context;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.wms.adapter.CommonViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private final List<T> data;
    private final int layout;

    public CommonAdapter(Context context, List<T> data, int layout) {
        this.data = data;
        this.layout = layout;
    }

    public abstract void convert(CommonViewHolder holder, T t);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
