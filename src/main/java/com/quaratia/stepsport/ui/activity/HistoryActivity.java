/*
 * Lists every stored step record from the LitePal database, one row per record with its date and
 * step count. The screen title comes from getTopCenterText.
 */
package com.quaratia.stepsport.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wms.adapter.CommonViewHolder;
import com.wms.adapter.recyclerview.CommonAdapter;
import com.quaratia.stepsport.R;
import com.quaratia.stepsport.databinding.ActivityHistoryBinding;
import com.quaratia.stepsport.step.bean.StepData;

import java.util.List;

import org.litepal.LitePal;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {
    @Override
    protected int inflateContentView() {
        return R.layout.activity_history;
    }

    @Override
    public String getTopCenterText() {
        return "历史记录";
    }

    @Override
    protected void initView() {
        super.initView();
        // Queried once when the view is built, so records added later appear only when the screen
        // is opened again.
        List<StepData> all = LitePal.findAll(StepData.class);
        // The empty hint shows when no rows exist. The adapter is still attached, with the same
        // possibly empty list.
        if (all == null || all.size() == 0) {
            binding.txtEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.txtEmpty.setVisibility(View.GONE);
        }
        binding.idRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.idRecycler.setAdapter(new CommonAdapter<StepData>(this, all, R.layout.item_history_layout) {
            @Override
            public void convert(CommonViewHolder holder, StepData data) {
                holder.setText(R.id.txtDate, data.getDate()).setText(R.id.txtStep, data.getStep());
            }
        });
    }
}
