package sshg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brabevel.BrabeVelChannel;
import com.brabevel.yysdk.BrabeVel;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.browser.GameEngine;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.AppConfigStandIn;
import standin.StandInServer;

import xai.XAiSdkHelper;

/** Starts the game shell for a test: the stand-in servers, then MainActivity up to the engine. */
public class GameStarter {

    /** Clears what the shell's singletons keep between tests (one JVM runs them all) and starts the servers. */
    public static void reset(String appConfig) throws Exception {
        StandInServer.start();
        AppConfigStandIn.content = appConfig;
        XAiSdkHelper helper = XAiSdkHelper.getInstance();
        helper.isInitPlaformSdk = helper.isInitLayaSdk = helper.isGetAppConfig = helper.isSendGetAppConfig = false;
        XAiSdkHelper.appConfigJson = "";
        GameEngine.gameUrl = null;
        ConchJNI.scripts.clear();
        ExportJavaFunction.values.clear();
        // brabevel's singletons too: the game starts it afresh
        Field isInit = BrabeVel.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.set(BrabeVel.getInstance(), false);
        BrabeVelChannel channel = BrabeVelChannel.getInstance();
        if (channel.timer != null) {
            channel.timer.cancel();
        }
        channel.configLoaded = channel.loginPending = channel.initStarted = channel.floatWindowVisible = false;
        channel.loginEnabled = true;
    }

    public static MainActivity startGame() throws Exception {
        reset(AppConfigStandIn.appConfig(""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> GameEngine.gameUrl != null);
        return activity;
    }

    /** Runs the main looper until done holds (HTTP answers arrive on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what ends the process (System.exit) and returns the status it exits with. */
    public static int exitStatus(Callable<?> ending) throws Exception {
        SecurityManager saved = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException(String.valueOf(status));
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ending.call();
        } catch (SecurityException exit) {
            return Integer.parseInt(exit.getMessage());
        } finally {
            System.setSecurityManager(saved);
        }
        throw new AssertionError("the process did not exit");
    }

    /** Clicks the button with this text in the dialog on top, once it shows. */
    public static void clickButton(String text) throws InterruptedException {
        View[] button = new View[1];
        waitFor(() -> (button[0] = findButton(text)) != null);
        button[0].performClick();
        waitFor(() -> true);
    }

    public static View findButton(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View button = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
