package com.quaratia.stepsport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.*;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaratia.stepsport.bean.*;
import com.quaratia.stepsport.component.*;
import com.quaratia.stepsport.step.bean.StepData;
import com.quaratia.stepsport.ui.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity main;

    @Before
    public void noConfigServer() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
    }

    // what the activity started, waiting for the config request if need be
    private static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 250; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        throw new AssertionError("nothing started");
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void tab(int position) {
        main = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(View list, int position) {
        list.layout(0, 0, 100, 1000);
        return ((ViewGroup) list).getChildAt(position);
    }

    @Test
    public void launchAsksConsentOnceAndGoesOn() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        assertTrue(splash.isFinishing());
        splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        open(splash, MainActivity.class);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        ShadowDialog.reset();
        splash = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        open(splash, MainActivity.class);
    }

    private static SplashActivity start(MockWebServer server, String json) {
        server.enqueue(new MockResponse().setBody("{createOpen:'0',createClose:'23',app:'http://a.example/'," + json + "}"));
        App.get().setNotFirstInstall(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void configSwitchesTheStartToAWebPage() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            System.setProperty("http.proxyPort", "" + server.getPort());
            GlobalWebActivity page = open(start(server, "zs:'1'"), GlobalWebActivity.class);
            ShadowWebView web = shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
            assertEquals("http://a.example/", web.getLastLoadedUrl());
            web.setCanGoBack(true);
            page.onBackPressed();
            assertTrue(page.isFinishing());
            assertEquals("http://a.example/", next(start(server, "zs:'1',wai:'0'")).getDataString());
            open(start(server, "zs:'0'"), MainActivity.class);
            open(start(server, "zs:'1',createOpen:'24'"), MainActivity.class);
        }
        GlobalWebActivity page = Robolectric.buildActivity(GlobalWebActivity.class, new Intent().putExtra("url", "")).setup().get();
        shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).setCanGoBack(true);
        page.onBackPressed();
        assertFalse(page.isFinishing());
    }

    @Test
    public void countSaveListAndShowAMatch() throws Exception {
        tab(0);
        row(((ViewGroup) main.findViewById(R.id.id_container)).getChildAt(0), 0).performClick();
        CountScoreActivity count = open(main, CountScoreActivity.class);
        assertEquals("篮球比赛", text(count.findViewById(R.id.title)));
        click(count, R.id.id_left_red, R.id.id_right_green, R.id.btn_reset, R.id.id_left_red, R.id.id_left_green, R.id.id_right_yellow, R.id.id_tv_right_operate);
        assertEquals("请输入1队名称", ShadowToast.getTextOfLatestToast());
        ((TextView) count.findViewById(R.id.et_left_team_name)).setText("A");
        ((TextView) count.findViewById(R.id.et_right_team_name)).setText("B");
        click(count, R.id.id_tv_right_operate);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入比赛口号", ShadowToast.getTextOfLatestToast());
        click(count, R.id.id_tv_right_operate);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_slogan)).setText("加油");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, LitePal.findAll(GameDetailBean.class).size());

        shadowOf(Looper.getMainLooper()).idle();
        row(main.findViewById(R.id.id_recycler), 0).performClick();
        DynamicDetailActivity detail = open(main, DynamicDetailActivity.class);
        assertEquals("加油", text(detail.findViewById(R.id.txtTitle)));
        assertTrue(text(detail.findViewById(R.id.txtDetail)).startsWith("A 4 : 2 B\n20"));
    }

    @Test
    public void stepsAddUpTodayAndShowInHistory() throws Exception {
        assertTrue(Robolectric.setupActivity(HistoryActivity.class).findViewById(R.id.txt_empty).isShown());
        StepData before = new StepData();
        before.setDate("2020-01-01");
        before.setStep("7");
        before.save();
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        tab(1);
        for (int i = 0; i < 2; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[1]).build());
        }
        assertEquals("今日步数：2", text(main.findViewById(R.id.tv_steps)));
        click(main, R.id.btn_history);
        HistoryActivity history = open(main, HistoryActivity.class);
        assertFalse(history.findViewById(R.id.txt_empty).isShown());
        assertEquals("7", text(row(history.findViewById(R.id.id_recycler), 0).findViewById(R.id.txtStep)));
        assertEquals("2", text(row(history.findViewById(R.id.id_recycler), 1).findViewById(R.id.txtStep)));
    }

    @Test
    public void nameIsEditedKeptAndShownAndPrivacyOpens() throws Exception {
        tab(2);
        assertTrue(main.findViewById(R.id.tv_name).isShown());
        for (String name : new String[]{"", "Li", "Wang"}) {
            click(main, R.id.tv_name);
            NameEditActivity edit = open(main, NameEditActivity.class);
            ((TextView) edit.findViewById(R.id.id_name)).setText(name);
            click(edit, R.id.btn_save);
            assertEquals(!name.isEmpty(), edit.isFinishing());
            shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        assertEquals("Wang", text(main.findViewById(R.id.tv_name)));
        assertEquals(1, LitePal.findAll(UserInfo.class).size());
        click(main, R.id.tv_privacy);
        assertTrue(text(((ViewGroup) open(main, PrivacyActivity.class).findViewById(android.R.id.content)).getChildAt(0)).contains("步数"));
    }
}
