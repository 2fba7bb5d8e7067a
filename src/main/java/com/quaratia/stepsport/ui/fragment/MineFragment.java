/*
 * Profile tab. It shows the stored user's name and opens NameEditActivity for a result when the
 * name is tapped. The returned name is saved to LitePal, and the privacy row opens
 * PrivacyActivity.
 */
package com.quaratia.stepsport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaratia.stepsport.R;
import com.quaratia.stepsport.bean.UserInfo;
import com.quaratia.stepsport.ui.activity.*;

import org.litepal.LitePal;

public class MineFragment extends Fragment {
    private TextView tvName;
    private UserInfo userInfo;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        userInfo = LitePal.findFirst(UserInfo.class);
        // With no stored row, a fresh unsaved UserInfo is used; its first save inserts a row, and
        // later saves update that same row.
        if (userInfo == null) userInfo = new UserInfo();
        tvName = view.findViewById(R.id.tv_name);
        tvName.setText(userInfo.getName());
        tvName.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), NameEditActivity.class), 1));
        view.findViewById(R.id.tv_privacy).setOnClickListener(v -> startActivity(new Intent(getContext(), PrivacyActivity.class)));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as backing out, leaves the name unchanged; the request code 1 is
        // not checked.
        if (resultCode != NameEditActivity.RESULT_OK) return;
        userInfo.setName(data.getStringExtra("name"));
        userInfo.save();
        tvName.setText(userInfo.getName());
    }
}
