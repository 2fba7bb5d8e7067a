/*
 * Base for screens. Its onCreate sets the layout from inflateContentView, fills a binding holder
 * by reflection from the subclass's type argument and sets the shared title view. It then
 * registers with EventBusManager if asked and runs init, initView and setListener in that order.
 * onDestroy unregisters under the same condition.
 */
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

import java.lang.reflect.*;

public abstract class BaseActivity<T> extends AppCompatActivity {
    protected T binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The content view must be set first, because bind looks views up under
        // android.R.id.content.
        setContentView(inflateContentView());
        // Only a direct subclass such as X extends BaseActivity<SomeBinding> yields a
        // ParameterizedType; with a deeper subclass, binding stays null.
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            binding = (T) bind((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0], findViewById(android.R.id.content));
        }
        // Any layout with a view whose id is title shows getTopCenterText there; the default null
        // leaves that title empty.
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

    private Object bind(Class<?> type, View root) {
        try {
            // newInstance needs a public no-arg constructor, and getFields lists only public
            // fields, so only those get bound.
            Object binding = type.newInstance();
            for (Field f : type.getFields()) {
                // The field name is turned into a resource id name, e.g. etLeftTeamName becomes
                // et_left_team_name, and idLeftRed becomes id_left_red.
                View view = root.findViewById(getResources().getIdentifier(f.getName().replaceAll("([A-Z])", "_$1").toLowerCase(), "id", getPackageName()));
                // View-typed fields get the found view; any other type is treated as a nested
                // holder and bound under that view, as idTopNavigation is.
                f.set(binding, View.class.isAssignableFrom(f.getType()) ? view : bind(f.getType(), view));
            }
            return binding;
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a missing no-arg constructor, surface as an unchecked
            // crash during onCreate.
            throw new RuntimeException(e);
        }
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
