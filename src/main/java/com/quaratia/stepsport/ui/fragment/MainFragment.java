/*
 * Builds the sport picker in code: a vertical RecyclerView lists every SportType as a one-line row
 * with its icon on the left. Tapping a row starts CountScoreActivity with the chosen SportType in
 * the "count_type" extra.
 */
package com.quaratia.stepsport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;

import com.quaratia.stepsport.bean.SportType;
import com.quaratia.stepsport.ui.activity.CountScoreActivity;
import com.wms.adapter.CommonViewHolder;
import com.wms.adapter.recyclerview.CommonAdapter;

import java.util.Arrays;

public class MainFragment extends Fragment {
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(getContext());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // android.R.layout.simple_list_item_1 is a single TextView, which is why convert can cast
        // itemView directly.
        recycler.setAdapter(new CommonAdapter<SportType>(getContext(), Arrays.asList(SportType.values()), android.R.layout.simple_list_item_1) {
            @Override
            public void convert(CommonViewHolder holder, SportType type) {
                TextView item = (TextView) holder.itemView;
                item.setText(type.getDesc());
                item.setCompoundDrawablesWithIntrinsicBounds(type.getIcon(), 0, 0, 0);
                // The enum itself goes into the intent as a Serializable, since Java enums are
                // serializable.
                item.setOnClickListener(v -> startActivity(new Intent(getContext(), CountScoreActivity.class).putExtra("count_type", type)));
            }
        });
        return recycler;
    }
}
