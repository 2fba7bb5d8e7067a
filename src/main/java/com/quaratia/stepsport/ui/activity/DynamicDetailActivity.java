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
        String detail = getIntent().getStringExtra("detail");
        String title = getIntent().getStringExtra("title");
        TextView dt = findViewById(R.id.txtDetail);
        TextView t = findViewById(R.id.txtTitle);
        dt.setText(detail);
        t.setText(title);
    }
}
