/*
 * Edits the user's name. The field is prefilled from the first stored UserInfo row, if any, and
 * save returns the trimmed name to the caller as the "name" extra with RESULT_OK. The caller gets
 * the name only through that result.
 */
package com.quaratia.stepsport.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quaratia.stepsport.R;
import com.quaratia.stepsport.bean.UserInfo;
import com.quaratia.stepsport.databinding.ActivityNameEditBinding;
import com.quaratia.stepsport.utils.BlackToast;

import org.litepal.LitePal;

public class NameEditActivity extends BaseActivity<ActivityNameEditBinding> {

    @Override
    protected int inflateContentView() {
        return R.layout.activity_name_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        UserInfo userInfo = LitePal.findFirst(UserInfo.class);
        if (userInfo!=null){
            binding.idName.setText(userInfo.getName());
        }
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = binding.idName.getText().toString().trim();
        // A blank or whitespace-only name shows a toast and keeps the screen open, so no result is
        // set.
        if (TextUtils.isEmpty(name)){
            BlackToast.show("姓名不能为空.");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name",name);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public String getTopCenterText() {
        return "编辑";
    }
}
