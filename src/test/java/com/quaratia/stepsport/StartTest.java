package com.quaratia.stepsport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quaratia.stepsport.component.App;
import com.quaratia.stepsport.component.GlobalWebActivity;
import com.quaratia.stepsport.ui.activity.MainActivity;
import com.quaratia.stepsport.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1"); // closed: the config request fails
    }

    static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started");
    }

    static String started(Activity activity) throws InterruptedException {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksConsentAndGoesOnToMain() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(App.get().isNotFirstInstall());
        assertEquals(MainActivity.class.getName(), started(splash));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusingConsentClosesAndLaterLaunchesAskNoMore() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(App.get().isNotFirstInstall());

        App.get().setNotFirstInstall(true);
        ShadowDialog.reset();
        splash = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    private SplashActivity start(MockWebServer server, String json) {
        server.enqueue(new MockResponse().setBody(json));
        App.get().setNotFirstInstall(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void configDecidesWhereTheAppGoes() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            System.setProperty("http.proxyPort", "" + server.getPort());
            Intent web = next(start(server, "{zs:'1',app:'http://a.example/',createOpen:'0',createClose:'23'}"));
            assertEquals(GlobalWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("http://a.example/", web.getStringExtra("url"));
            assertTrue(web.getBooleanExtra("backBtnClose", false));
            Intent view = next(start(server, "{zs:'1',app:'http://a.example/',wai:'0',createOpen:'0',createClose:'23'}"));
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://a.example/", view.getDataString());
            for (String off : new String[]{"{zs:'0',createOpen:'0',createClose:'23'}", "{zs:'1',createOpen:'24',createClose:'25'}"}) {
                SplashActivity splash = start(server, off);
                assertEquals(MainActivity.class.getName(), started(splash));
                assertTrue(splash.isFinishing());
            }
        } finally {
            System.setProperty("http.proxyPort", "1");
        }
    }

    @Test
    public void webPageBackGoesBackInHistoryOrCloses() {
        Intent intent = new Intent().putExtra("url", "http://a.example/");
        for (boolean close : new boolean[]{false, true}) {
            GlobalWebActivity page = Robolectric.buildActivity(GlobalWebActivity.class, intent.putExtra("backBtnClose", close)).setup().get();
            ShadowWebView web = shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
            assertEquals("http://a.example/", web.getLastLoadedUrl());
            web.setCanGoBack(true);
            page.onBackPressed();
            assertEquals(close ? 0 : 1, web.getGoBackInvocations());
            assertEquals(close, page.isFinishing());
        }
    }
}
