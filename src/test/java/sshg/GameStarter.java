package sshg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brabevel.BrabeVelChannel;
import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.utils.ThreadPoolUtil;
import com.bytedance.applog.AppLog;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.browser.GameEngine;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.AppConfigStandIn;
import standin.BrabevelStandIn;
import standin.StandInServer;

import xai.XAiSdkHelper;

/** Starts the game shell for a test: the stand-in servers, then MainActivity up to the engine; helpers to wait and click. */
public class GameStarter {
    static final String CONFIG = BrabevelStandIn.config.toString();

    /** Clears what the shell's singletons keep between tests (one JVM runs them all) and starts the servers. */
    public static void reset(String appConfig) throws Exception {
        resetBrabevel();
        AppConfigStandIn.content = appConfig;
        XAiSdkHelper helper = XAiSdkHelper.getInstance();
        helper.isInitPlaformSdk = helper.isInitLayaSdk = helper.isGetAppConfig = helper.isSendGetAppConfig = false;
        XAiSdkHelper.appConfigJson = "";
        GameEngine.gameUrl = null;
        ConchJNI.scripts.clear();
        ExportJavaFunction.values.clear();
    }

    /** Starts the servers and puts brabevel's singletons back to a fresh start. */
    public static void resetBrabevel() throws Exception {
        StandInServer.start();
        Field isInit = BrabeVel.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.set(BrabeVel.getInstance(), false);
        BrabeVelChannel channel = BrabeVelChannel.getInstance();
        if (channel.timer != null) {
            channel.timer.cancel();
        }
        channel.configLoaded = channel.loginPending = channel.initStarted = channel.floatWindowVisible = false;
        channel.loginEnabled = channel.sdkEnabled = true;
        Field executor = ThreadPoolUtil.class.getDeclaredField("SCHEDULED_EXECUTOR_SERVICE");
        executor.setAccessible(true);
        ((ScheduledThreadPoolExecutor) executor.get(null)).getQueue().clear();
        AppLog.events.clear();
        AppLog.config = null;
    }

    /** Stops the channel's heartbeat and puts back what a test changed in the brabevel stand-in. */
    public static void restoreStandIn() {
        BrabeVelChannel.getInstance().timer.cancel();
        BrabevelStandIn.config.entrySet().clear();
        JsonParser.parseString(CONFIG).getAsJsonObject().entrySet().forEach(e -> BrabevelStandIn.config.add(e.getKey(), e.getValue()));
        BrabevelStandIn.popups.clear();
        BrabevelStandIn.heartbeatCode = BrabevelStandIn.realNameForce = BrabevelStandIn.adReport = 0;
    }

    public static MainActivity startGame() throws Exception {
        reset(AppConfigStandIn.appConfig(""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> GameEngine.gameUrl != null);
        return activity;
    }

    /** Runs the main looper until done holds (HTTP answers arrive on other threads). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(20_000_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last shown dialog of this type that still shows, or null. */
    public static <T extends Dialog> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    public static <T extends Dialog> T waitShown(Class<T> type) {
        waitFor(() -> shown(type) != null);
        return shown(type);
    }

    /** The view with this id name in the dialog. */
    public static <T extends View> T view(Dialog dialog, String id) {
        T found = dialog.findViewById(MappingDerUtil.getResource(dialog.getContext(), "id", id));
        assertNotNull(id, found);
        return found;
    }

    public static String text(Dialog dialog, String id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    public static void type(Dialog dialog, String id, String text) {
        ((TextView) view(dialog, id)).setText(text);
    }

    /** Taps the view; one that is not a check box must have done something. */
    public static void click(Dialog dialog, String id) {
        View view = view(dialog, id);
        assertTrue(id, view.performClick() || view instanceof CompoundButton);
        waitFor(() -> true);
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
    public static void clickButton(String text) {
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

    /** The view (a button or other text) that shows this text, in this view or below it. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
