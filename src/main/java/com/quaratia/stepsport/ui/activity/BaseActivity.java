package com.quaratia.stepsport.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaratia.stepsport.R;
import com.quaratia.stepsport.bean.MessageEvent;
import com.quaratia.stepsport.utils.EventBusManager;

import org.greenrobot.eventbus.*;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<T> extends AppCompatActivity {
    protected T binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(inflateContentView());
        // T's static bind(View) makes the binding; a raw subclass has none
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            try {
                binding = (T) type.getMethod("bind", View.class).invoke(null, findViewById(android.R.id.content));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        TextView title = findViewById(R.id.title);
        if (title != null) title.setText(getTopCenterText());
        if (isRegistEventBus()) EventBusManager.getInstance().register(this);
        init();
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegistEventBus()) EventBusManager.getInstance().unregister(this);
    }

    protected abstract int inflateContentView();

    protected void init() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    public String getTopCenterText() {
        return null;
    }

    protected boolean isRegistEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
}
