package sshg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppConfigStandIn;

import xai.XAiConchJs;
import xai.XAiSdkHelper;

/**
 * The start command (README): launches the app from the manifest's launcher as Android would, follows it to the
 * engine start, plays the game's login call up to brabevel's login screen and prints what each step shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToTheEngineWithTheGameUrl() throws Exception {
        GameStarter.reset(AppConfigStandIn.appConfig(""));
        Application app = RuntimeEnvironment.getApplication();
        step("application", app.getClass().getName());
        Activity[] current = {launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))};
        List<Dialog> seen = new ArrayList<>();
        while (GameEngine.gameUrl == null) {
            GameStarter.waitFor(() -> GameEngine.gameUrl != null
                    || shadowOf(current[0]).peekNextStartedActivity() != null || newDialog(seen) != null
                    || current[0].isFinishing());
            Dialog dialog = newDialog(seen);
            if (dialog == null && shadowOf(current[0]).peekNextStartedActivity() == null && GameEngine.gameUrl == null) {
                step("toast", ShadowToast.getTextOfLatestToast());
                fail(current[0].getClass().getSimpleName() + " closed");
            }
            if (dialog != null) {
                seen.add(dialog);
                step("dialog", texts(dialog.getWindow().getDecorView(), new StringBuilder()).toString());
                View agree = GameStarter.findButton("同意");
                if (agree != null) {
                    step("click", "同意");
                    agree.performClick();
                }
            } else if (GameEngine.gameUrl == null) {
                Intent next = shadowOf(current[0]).getNextStartedActivity();
                if (next.getComponent() == null) {
                    step("intent", next.getAction());
                } else {
                    current[0] = launch(next);
                }
            }
        }
        step("appconfig", XAiSdkHelper.appConfigJson);
        step("engine", GameEngine.gameUrl);
        assertEquals(MainActivity.class, current[0].getClass());
        assertTrue(GameEngine.gameUrl.startsWith(
                "http://127.0.0.1:18790/indexForApp.html?xaGameid=1001&appid=sshg&version="));
        // the game's script asks for the login, as it does once loaded
        step("game", "XAiConchJs.login()");
        XAiConchJs.login();
        GameStarter.waitFor(() -> newDialog(seen) instanceof LoginDialog);
        step("dialog", texts(newDialog(seen).getWindow().getDecorView(), new StringBuilder()).toString());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        step("activity", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Dialog newDialog(List<Dialog> seen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !seen.contains(dialog)) {
                return dialog;
            }
        }
        return null;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void step(String what, String shows) {
        System.out.println("[start] " + what + ": " + shows);
    }
}
