/*
 * Robolectric end-to-end tests that drive the real activities and fragments. Helpers wait for
 * started activities, walk view trees by child index or id, click and then idle the main looper,
 * and reach the newest dialog. One test covers consent and how the splash screen handles three
 * server replies. The other counts a step, scores and saves a match, checks its detail screen and
 * edits the user name.
 */
package com.quaratia.stepsport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaratia.stepsport.component.*;
import com.quaratia.stepsport.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static {
        // HTTP goes through a proxy on port 1, where connections fail, so network calls error out
        // unless a test sets a MockWebServer port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round so
        // posted callbacks such as network replies can run, until the source has started another
        // activity.
        for (int i = 0; i < 250 && shadowOf(from).peekNextStartedActivity() == null; i++, Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // peek leaves the intent queued; getNextStartedActivity below consumes it, so the next
        // open only sees newer starts.
        assertEquals(type.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        // Builds the target from the started intent and runs it through setup, up to resumed.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static View find(Object from, int... path) {
        View view = from instanceof Activity ? ((Activity) from).getWindow().getDecorView() : (View) from;
        for (int i : path) {
            // Gives each view a size before lookup, because RecyclerView rows only exist after
            // layout.
            view.layout(0, 0, 100, 1000);
            // Path entries below 9 are child indexes and larger ones resource ids, e.g. (main,
            // tabs, 1) finds the tab container by id and then takes its second child.
            view = i < 9 ? ((ViewGroup) view).getChildAt(i) : view.findViewById(i);
        }
        return view;
    }

    private static String text(Object from, int... path) {
        return ((TextView) find(from, path)).getText().toString();
    }

    private static void click(Object from, int... path) {
        find(from, path).performClick();
        // Runs whatever the click posted before the test's next step.
        ShadowLooper.idleMainLooper();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void launchAsksConsentOnceAndGoesOn() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Agreeing to the first-launch consent dialog lets the splash go on to MainActivity.
        click(dialog(), R.id.btn_agree);
        MainActivity main = open(splash, MainActivity.class);
        main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        try (MockWebServer server = new MockWebServer()) {
            // With the mock server as proxy, it answers every request with the queued replies in
            // order.
            System.setProperty("http.proxyPort", "" + server.getPort());
            // Each splash launch takes one reply: unparseable text, a reply without zs or app,
            // then one with zs '1', an app URL, createOpen '0' and createClose '23'.
            for (String body : new String[]{"x", "{createOpen:'a',createClose:'b'}", "{zs:'1',app:'http://a.example/',createOpen:'0',createClose:'23'}"}) server.enqueue(new MockResponse().setBody(body));
            // No consent click here, since after the first agreement later launches must go on
            // without the dialog; the first two replies lead to MainActivity.
            for (int i = 0; i < 2; i++) open(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
            GlobalWebActivity page = open(Robolectric.setupActivity(SplashActivity.class), GlobalWebActivity.class);
            assertEquals("http://a.example/", shadowOf((WebView) find(page, android.R.id.content, 0)).getLastLoadedUrl());
            // With only one page loaded, back is expected to finish the web activity rather than
            // stay on the page.
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void stepsCountAMatchShowItAndKeepTheName() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Children of this bottom-bar container are the tabs by index: 0 for the sport list, 1 for
        // records, 2 for the profile.
        int tabs = com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container;
        SensorManager sensors = main.getSystemService(SensorManager.class);
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        // The detector must exist before the Record tab is shown, since RecordFragment registers
        // on it when it creates its view.
        shadowOf(sensors).addSensor(detector);
        click(main, tabs, 1);
        // One event carrying a single zero value; only the event itself counts, so today's steps
        // go from 0 to 1.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[1]).build());
        assertEquals("1", text(main, R.id.tv_steps));
        click(main, R.id.btn_history);
        open(main, HistoryActivity.class);
        click(main, tabs, 0);
        // Child 0 of id_container, then its first row, which is the first SportType in the list.
        click(main, R.id.id_container, 0, 0);
        CountScoreActivity count = open(main, CountScoreActivity.class);
        // The red press is cleared by reset; then one left green and one right yellow press must
        // give the 3 : 2 asserted below.
        for (int id : new int[]{R.id.id_left_red, R.id.btn_reset, R.id.id_left_green, R.id.id_right_yellow}) click(count, id);
        ((TextView) find(count, R.id.et_left_team_name)).setText("A");
        ((TextView) find(count, R.id.et_right_team_name)).setText("B");
        click(count, R.id.id_tv_right_operate);
        ((TextView) find(dialog(), R.id.et_slogan)).setText("加油");
        // Confirming saves the match, which the record list must then show as its first row.
        click(dialog(), R.id.btn_confirm);
        click(main, R.id.id_recycler, 0);
        DynamicDetailActivity detail = open(main, DynamicDetailActivity.class);
        assertEquals("加油", text(detail, R.id.txtTitle));
        // The detail is getTeams, a newline, then the creation time, whose year starts with 20.
        assertTrue(text(detail, R.id.txtDetail).startsWith("A 3 : 2 B\n20"));
        click(main, tabs, 2);
        // The second round submits an empty name, which must leave the saved "Li" in place.
        for (String name : new String[]{"Li", ""}) {
            click(main, R.id.tv_name);
            NameEditActivity edit = open(main, NameEditActivity.class);
            ((TextView) find(edit, R.id.id_name)).setText(name);
            click(edit, R.id.btn_save);
            // Robolectric does not deliver results by itself; receiveResult hands the editor's
            // code and intent to main, reaching MineFragment.onActivityResult.
            shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        assertEquals("Li", text(main, R.id.tv_name));
        click(main, R.id.tv_privacy);
        open(main, PrivacyActivity.class);
    }
}
