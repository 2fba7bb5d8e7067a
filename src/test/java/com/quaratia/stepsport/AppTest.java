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
    private static final String MAIN = MainActivity.class.getName();

    @Before
    public void noConfigServer() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
    }

    // what the activity started, waiting for the config request if need be
    private static Intent next(Activity from) throws InterruptedException {
        for (int i = 0; i < 250; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) return intent;
        }
        throw new AssertionError("nothing started");
    }

    private static String started(Activity from) throws InterruptedException {
        return next(from).getComponent().getClassName();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, next(from)).setup().get();
    }

    private static SplashActivity start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    private static void click(Activity activity, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(View list) {
        list.layout(0, 0, 100, 1000);
        return ((ViewGroup) list).getChildAt(0);
    }

    private static MainActivity tab(int position) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launchAsksConsentOnceAndGoesOn() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        assertTrue(splash.isFinishing());
        splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertEquals(MAIN, started(splash));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(MAIN, started(start()));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void configSwitchesTheStartToAWebPage() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            System.setProperty("http.proxyPort", "" + server.getPort());
            App.get().setNotFirstInstall(true);
            for (String json : new String[]{"zs:'1'", "zs:'1',wai:'0'", "zs:'0'", "zs:'1',createOpen:'24'"}) {
                server.enqueue(new MockResponse().setBody("{createOpen:'0',createClose:'23',app:'http://a.example/'," + json + "}"));
            }
            GlobalWebActivity page = open(start(), GlobalWebActivity.class);
            assertEquals("http://a.example/", shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
            page.onBackPressed();
            assertTrue(page.isFinishing());
            assertEquals("http://a.example/", next(start()).getDataString());
            assertEquals(MAIN, started(start()));
            assertEquals(MAIN, started(start()));
        }
        GlobalWebActivity page = Robolectric.buildActivity(GlobalWebActivity.class, new Intent().putExtra("url", "")).setup().get();
        shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).setCanGoBack(true);
        page.onBackPressed();
        assertFalse(page.isFinishing());
    }

    @Test
    public void countSaveListAndShowAMatch() throws Exception {
        MainActivity main = tab(2);
        assertTrue(main.findViewById(R.id.tv_name).isShown());
        row(((ViewGroup) main.findViewById(R.id.id_container)).getChildAt(0)).performClick();
        CountScoreActivity count = open(main, CountScoreActivity.class);
        assertEquals("篮球比赛", text(count, R.id.title));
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
        shadowOf(Looper.getMainLooper()).idle();
        row(main.findViewById(R.id.id_recycler)).performClick();
        DynamicDetailActivity detail = open(main, DynamicDetailActivity.class);
        assertEquals("加油", text(detail, R.id.txtTitle));
        assertTrue(text(detail, R.id.txtDetail).startsWith("A 4 : 2 B\n20"));
    }

    @Test
    public void stepsAddUpTodayAndShowInHistory() throws Exception {
        assertTrue(Robolectric.setupActivity(HistoryActivity.class).findViewById(R.id.txt_empty).isShown());
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        MainActivity main = tab(1);
        for (int i = 0; i < 2; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[1]).build());
        }
        assertEquals("今日步数：2", text(main, R.id.tv_steps));
        click(main, R.id.btn_history);
        HistoryActivity history = open(main, HistoryActivity.class);
        assertEquals("历史记录", text(history, R.id.title));
        assertFalse(history.findViewById(R.id.txt_empty).isShown());
        assertEquals("2", ((TextView) row(history.findViewById(R.id.id_recycler)).findViewById(R.id.txtStep)).getText());
    }

    @Test
    public void nameIsEditedKeptAndShownAndPrivacyOpens() throws Exception {
        MainActivity main = tab(2);
        for (String name : new String[]{"Li", "Wang", ""}) {
            click(main, R.id.tv_name);
            NameEditActivity edit = open(main, NameEditActivity.class);
            ((TextView) edit.findViewById(R.id.id_name)).setText(name);
            click(edit, R.id.btn_save);
            shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        assertEquals("姓名不能为空.", ShadowToast.getTextOfLatestToast());
        assertEquals("Wang", text(main, R.id.tv_name));
        assertEquals(1, LitePal.findAll(UserInfo.class).size());
        click(main, R.id.tv_privacy);
        assertTrue(((TextView) ((ViewGroup) open(main, PrivacyActivity.class).findViewById(android.R.id.content)).getChildAt(0)).getText().toString().contains("步数"));
    }
}
