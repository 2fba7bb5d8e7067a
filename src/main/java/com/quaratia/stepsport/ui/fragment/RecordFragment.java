/*
 * Record tab: shows today's step count and every saved match, reloading both whenever the tab
 * becomes visible. It counts steps from the step-detector sensor, adding one to today's StepData
 * row per event and creating that row on the day's first step. Tapping a match opens
 * DynamicDetailActivity with its slogan and a detail text of the teams plus creation time; a
 * button opens HistoryActivity.
 */
package com.quaratia.stepsport.ui.fragment;

import android.content.Intent;
import android.hardware.*;
import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;

import com.quaratia.stepsport.R;
import com.quaratia.stepsport.bean.GameDetailBean;
import com.quaratia.stepsport.step.bean.StepData;
import com.quaratia.stepsport.ui.activity.*;
import com.quaratia.stepsport.utils.DateUtils;
import com.wms.adapter.CommonViewHolder;
import com.wms.adapter.recyclerview.CommonAdapter;

import org.litepal.LitePal;

public class RecordFragment extends Fragment implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView tvSteps;
    private RecyclerView recycler;

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        tvSteps = view.findViewById(R.id.tv_steps);
        recycler = view.findViewById(R.id.id_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.btn_history).setOnClickListener(v -> startActivity(new Intent(getContext(), HistoryActivity.class)));
        // Called by hand, and only after tvSteps and recycler are set, so the first display loads
        // data; the framework calls onHiddenChanged only on later show or hide changes.
        onHiddenChanged(false);
        sensorManager = requireContext().getSystemService(SensorManager.class);
        // Registration lasts until onDestroy, not just while the tab is visible; a device without
        // a step detector gives a null sensor, and registration then just returns false.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) return;
        tvSteps.setText(today().getStep());
        recycler.setAdapter(new CommonAdapter<GameDetailBean>(getContext(), LitePal.findAll(GameDetailBean.class), android.R.layout.simple_list_item_2) {
            @Override
            public void convert(CommonViewHolder holder, GameDetailBean game) {
                holder.setText(android.R.id.text1, game.getSlogan()).setText(android.R.id.text2, game.getTeams());
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), DynamicDetailActivity.class).putExtra("title", game.getSlogan())
                        .putExtra("detail", game.getTeams() + "\n" + DateUtils.timeToYMDHMS(game.getCreateTime()))));
            }
        });
    }

    private StepData today() {
        StepData today = new StepData();
        // The first 10 characters of "yyyy-MM-dd HH:mm:ss" are the yyyy-MM-dd day, in the default
        // time zone.
        today.setDate(DateUtils.timeToYMDHMS(System.currentTimeMillis()).substring(0, 10));
        today.setStep("0");
        // Linear scan of all rows, where the first row with today's date wins; otherwise the
        // unsaved default with step "0" is returned.
        for (StepData data : LitePal.findAll(StepData.class)) {
            if (today.getDate().equals(data.getDate())) return data;
        }
        return today;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        StepData data = today();
        // Each detector event counts as one step, e.g. "41" becomes "42"; the event's values are
        // not read.
        data.setStep(String.valueOf(Integer.parseInt(data.getStep()) + 1));
        // Updates the day's existing row, or inserts the new row on the day's first step.
        data.save();
        tvSteps.setText(data.getStep());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(this);
    }
}
