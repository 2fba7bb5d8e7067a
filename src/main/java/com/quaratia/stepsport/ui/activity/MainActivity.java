/*
 * Hosts three tab fragments under a bottom navigation bar. Tabs are swapped by hiding the current
 * fragment and showing or adding the chosen one, so each fragment is added once and keeps its
 * state. mCurrentFragment is the shared pointer that switchFragment both reads and updates. A
 * close-system-dialogs broadcast, checked against isNewEnter from onResume and onPause, finishes
 * the activity when it has not returned to the foreground a second later. A REFRESH_RECORDS event
 * selects the record tab.
 */
package com.quaratia.stepsport.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.quaratia.stepsport.R;
import com.quaratia.stepsport.bean.MessageEvent;
import com.quaratia.stepsport.databinding.ActivityMainBinding;
import com.quaratia.stepsport.ui.fragment.MainFragment;
import com.quaratia.stepsport.ui.fragment.MineFragment;
import com.quaratia.stepsport.ui.fragment.RecordFragment;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private Fragment mCurrentFragment;
    private Fragment homeFragment;
    private Fragment mineFragment;
    private Fragment recordFragment;
    private BottomNavigationBar bottomNavigationBar;
    private HomeKeyEventBroadCastReceiver receiver;
    /**
     * True only between onResume and onPause; read by the delayed check the receiver posts.
     */
    private boolean isNewEnter = false;


    @Override
    protected int inflateContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        super.init();
        receiver = new HomeKeyEventBroadCastReceiver();
        // Registered here and unregistered in onDestroy, where the non-null receiver field guards
        // the call.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isNewEnter = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isNewEnter = false;
    }

    @Override
    protected void initView() {
        super.initView();
        homeFragment = MainFragment.newInstance();
        recordFragment = RecordFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        // Pointing current at home before the first switch makes switchFragment take its
        // same-fragment branch, which only adds home to the container.
        mCurrentFragment = homeFragment;
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.home, "首页").setActiveColorResource(R.color.color_black))
                .addItem(new BottomNavigationItem(R.drawable.ic_record_default, "计步").setActiveColorResource(R.color.color_black))
                .addItem(new BottomNavigationItem(R.drawable.ic_mine_default, "我的").setActiveColorResource(R.color.color_black))
                .initialise();
        bottomNavigationBar.selectTab(0);
        switchFragment(mCurrentFragment);
    }

    @Override
    protected void setListener() {
        super.setListener();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                switch (position) {
                    case 0:
                        if (homeFragment == null) {
                            homeFragment = MainFragment.newInstance();
                        }
                        switchFragment(homeFragment);
                        break;
                    case 1:
                        if (recordFragment == null) {
                            recordFragment = RecordFragment.newInstance();
                        }
                        switchFragment(recordFragment);
                        break;
                    case 2:
                        if (mineFragment == null) {
                            mineFragment = MineFragment.newInstance();

                        }
                        switchFragment(mineFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    /**
     * Example: on the home tab, choosing tab 1 the first time hides home and adds record; choosing
     * tab 0 later hides record and shows home, which is already added. commitAllowingStateLoss
     * lets a switch commit even after the activity state was saved.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != fragment) {
            if (fragment.isAdded()) {
                transaction.hide(mCurrentFragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.hide(mCurrentFragment).add(R.id.id_container, fragment).commitAllowingStateLoss();
            }
        } else {
            if (!fragment.isAdded()) {
                transaction.add(R.id.id_container, fragment).commitAllowingStateLoss();
            }
        }
        // Updated on every call, including the no-op case where the same fragment is already
        // added.
        mCurrentFragment = fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getEventType() == MessageEvent.EventType.REFRESH_RECORDS) {
            // Only the tab selection happens here; the fragment swap itself is done in the tab
            // listener.
            if (recordFragment!=null)bottomNavigationBar.selectTab(1);
        }
    }

    // Finishes the activity if it is not resumed again within a second after the system dialogs close (e.g. home key)
    private class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The check runs on the main looper, the same thread on which onResume and onPause
            // write isNewEnter.
            new Handler(getMainLooper()).postDelayed(() -> {
                if (!isNewEnter) {
                    finish();
                }
            }, 1000);
        }
    }
}
