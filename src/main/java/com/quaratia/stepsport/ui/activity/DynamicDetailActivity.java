/*
 * Shows a title and detail text taken from the "title" and "detail" intent extras in a fixed
 * layout.
 */
package com.quaratia.stepsport.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaratia.stepsport.R;

public class DynamicDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        TextView txtDetail = findViewById(R.id.txtDetail);
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtDetail.setText(getIntent().getStringExtra("detail"));
        txtTitle.setText(getIntent().getStringExtra("title"));
    }
}
