/*
 * Chooses the first screen. A new install must accept the privacy dialog, and then goToMain
 * fetches a remote check config. It opens MainActivity, or opens the configured address when the
 * config's switch is on and the current hour falls inside its window. Network errors also lead to
 * MainActivity. The isTaskRoot check in onCreate keeps a second launcher start from stacking
 * another splash.
 */
package com.quaratia.stepsport.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quaratia.stepsport.R;
import com.quaratia.stepsport.bean.CheckBean;
import com.quaratia.stepsport.component.App;
import com.quaratia.stepsport.component.GlobalWebActivity;
import com.quaratia.stepsport.ui.view.PrivacyDialog;
import com.quaratia.stepsport.utils.BlackToast;
import com.quaratia.stepsport.utils.DateUtils;
import com.quaratia.stepsport.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {

    public static final String url = "http://config.example/app/mock/check";

    /**
     * Bound to the main looper; used for the one-second delay before the config request on later
     * launches.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched again from the launcher while the task already exists: just close
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                    finish();
                }
            }
        }
    }

    @Override
    protected int inflateContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        super.init();
        // Returning users wait one second and go straight to the request; first installs wait for
        // the dialog answer.
        if (App.get().isNotFirstInstall()) {
            mHandler.postDelayed(() -> {
                goToMain();
            }, 1000);
        }else {
            PrivacyDialog privacyDialog = new PrivacyDialog(this, R.layout.layout_privacy_dialog);
            privacyDialog.show();
            privacyDialog.setCallback(new PrivacyDialog.Callback() {
                @Override
                public void agreePrivacy() {
                    // The flag is stored before leaving, so the dialog shows until it is accepted
                    // once; refusing leaves the flag unset, so it appears again on the next
                    // launch.
                    App.get().setNotFirstInstall(true);
                    goToMain();
                }

                @Override
                public void refusePrivacy() {
                    finish();
                }
            });
        }
    }

    private void goToMain() {
        OkHttpUtils.get().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any request failure still reaches the main screen after a toast.
                        if (e != null) {
                            BlackToast.show(e.getMessage());
                        } else {
                            BlackToast.show("请检查网络");
                        }
                        finish();
                        startActivity(new Intent(mContext, MainActivity.class));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CheckBean checkBean = JSONUtils.getObj(response, CheckBean.class);
                        // A response that does not parse becomes an empty bean, whose null fields
                        // send the user to MainActivity.
                        if (checkBean == null) checkBean = new CheckBean();

                        String zs = checkBean.getZs();
                        String app = checkBean.getApp();
                        String wai = checkBean.getWai();

                        String createOpen = checkBean.getCreateOpen();
                        String createClose = checkBean.getCreateClose();

                        boolean meetTimeDuration = false;
                        // Both hours must be present and digits only; joining them lets one
                        // isDigitsOnly call check both, e.g. "9" and "21" give "921".
                        if (!TextUtils.isEmpty(createOpen) && !TextUtils.isEmpty(createClose) && TextUtils.isDigitsOnly(createOpen + createClose)) {
                            meetTimeDuration = meetTimeDuration(Integer.parseInt(createOpen), Integer.parseInt(createClose));
                        }
                        // Remote switch: within the configured hours open the given page instead of the main screen
                        if (zs != null && zs.equalsIgnoreCase("1") && meetTimeDuration) {
                            // A missing wai or a value of 1 opens the address in GlobalWebActivity
                            // with backBtnClose set; any other value hands it to an external
                            // viewer through ACTION_VIEW.
                            if (wai == null || wai.equalsIgnoreCase("1")) {
                                Intent intent = new Intent(SplashActivity.this, GlobalWebActivity.class);
                                intent.putExtra("url", app);
                                intent.putExtra("backBtnClose", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(app));
                                startActivity(intent);
                            }
                        } else {
                            // Finishing before starting MainActivity removes the splash from the
                            // back stack.
                            finish();
                            startActivity(new Intent(mContext, MainActivity.class));
                        }
                    }

                });
    }

    private boolean meetTimeDuration(int openHour, int closeHour) {
        // Takes characters 11 and 12 of the formatted timestamp as the hour, so the format must
        // put a two-digit hour there.
        int hourNum = Integer.parseInt(DateUtils.timeToYMDHMS(System.currentTimeMillis()).substring(11, 13));
        // Both bounds are inclusive: with 9 and 21, hours 9 through 21 match and 22 does not.
        return hourNum >= openHour && hourNum <= closeHour;
    }

}
