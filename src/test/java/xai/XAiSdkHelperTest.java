package xai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import layaair.game.browser.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import sshg.GameStarter;
import sshg.MainActivity;
import standin.AppConfigStandIn;

@RunWith(RobolectricTestRunner.class)
public class XAiSdkHelperTest {

    @Test
    public void newerVersionAsksForInstallPermissionThenOpensTheApk() throws Exception {
        String apk = "http://127.0.0.1:18790/sshg-1.1.apk";
        GameStarter.reset(AppConfigStandIn.appConfig(apk + "|2|1.1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameStarter.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("安装应用需要打开未知来源权限，请去设置中开启权限!", shadowOf(dialog).getMessage().toString());

        GameStarter.clickButton("前往开启");
        ShadowActivity.IntentForResult settings;
        do {
            settings = shadowOf(activity).getNextStartedActivityForResult();
        } while (settings.requestCode != 10086);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        GameStarter.waitFor(() -> true);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(apk, open.getDataString());
        assertNull(GameEngine.gameUrl);
    }

    @Test
    public void nonNumericNewVersionCodeStartsTheGame() throws Exception {
        GameStarter.reset(AppConfigStandIn.appConfig("http://127.0.0.1:18790/sshg-1.1.apk|v2|1.1"));
        Robolectric.buildActivity(MainActivity.class).setup();
        GameStarter.waitFor(() -> GameEngine.gameUrl != null);
    }

    @Test
    public void appConfigWithoutThisAppsIdStartsTheEngineOnlyWhenTheNextLaunchGetsIt() throws Exception {
        String other = "{\"otherapp\":{\"gameId\":\"7\"}}";
        GameStarter.reset(other);
        Robolectric.buildActivity(MainActivity.class).setup();
        GameStarter.waitFor(() -> other.equals(XAiSdkHelper.appConfigJson));
        Thread.sleep(300);
        GameStarter.waitFor(() -> true);
        assertNull(GameEngine.gameUrl);

        AppConfigStandIn.content = AppConfigStandIn.appConfig("");
        Robolectric.buildActivity(MainActivity.class).setup();
        GameStarter.waitFor(() -> GameEngine.gameUrl != null);
    }
}
