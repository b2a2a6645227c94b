package com.brabevel;

import static org.junit.Assert.assertTrue;
import static sshg.GameStarter.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import sshg.GameStarter;
import standin.BrabevelStandIn;

/**
 * The brabevel screens after a login: a game activity with the SDK started, a player who registers a new account on
 * the login screen, and taps on what the SDK then shows.
 */
public abstract class ScreensTestBase {
    final BrabeVelChannel channel = BrabeVelChannel.getInstance();
    /** What the game was told, in order: "login", "switchAccount", "paySuccessful", ... */
    final List<String> game = new CopyOnWriteArrayList<>();
    Activity activity;
    String name;

    @Before
    public void resetSdk() throws Exception {
        resetBrabevel();
    }

    @After
    public void restoreStandIn() {
        GameStarter.restoreStandIn();
    }

    /** The game starts the SDK (which loads the game config, BrabevelStandIn.config) and asks for a login. */
    void openLoginScreen() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BrabeVel.getInstance().init(activity, "1001", "sshg_app_key", "1.0");
        BrabeVel.getInstance().login(activity, new LoginCallBack() {
            @Override
            public void login(String sign) {
                game.add("login");
            }

            @Override
            public void switchAccount() {
                game.add("switchAccount");
            }
        });
        waitFor(() -> shown(LoginDialog.class) != null);
    }

    /** On the login screen the player registers a new account, which logs it in; the real-name query follows. */
    void register() throws Exception {
        name = "p" + System.nanoTime() % 1000000000;
        Dialog login = shown(LoginDialog.class);
        click(login, "tv_sign_up_now");
        type(login, "edit_user_name_registered", name);
        type(login, "edit_password_registered", "secret1");
        click(login, "btn_registered");
        waitFor(() -> game.contains("login") && shown(RealNameDialog.class) != null);
    }

    /** Logs in and declines the (not forced) real-name request that follows. */
    void login() throws Exception {
        openLoginScreen();
        register();
        click(shown(RealNameDialog.class), "iv_mandatory_real_name_return");
    }

    /** A web popup the stand-in opens for this id. */
    static void popup(String id, boolean closeGame) {
        JsonObject popup = new JsonObject();
        popup.addProperty("is_open", true);
        popup.addProperty("is_close_game", closeGame);
        popup.addProperty("open_url", "http://127.0.0.1:18790/popup/" + id);
        BrabevelStandIn.popups.put(id, popup);
    }

    /** The game config shows the popup with this id at this place (after_login, before_pay, before_exit, ...). */
    static void popupAt(String place, String id) {
        JsonArray ids = new JsonArray();
        ids.add(id);
        BrabevelStandIn.config.getAsJsonObject("popup_config").add(place, ids);
    }

    /** Taps the float icon (a touch without a move). */
    void tapFloatIcon() throws Exception {
        View icon = channel.floatView;
        assertTrue(icon.isAttachedToWindow());
        long now = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(this::panelShows);
    }

    boolean panelShows() {
        FloatWindowDialog panel = channel.floatView.floatViewLoginDialog;
        return panel != null && panel.popupWindow.isShowing();
    }

    /** The row of a list whose name (the TextView with this id) starts with this text, laid out as the player sees it. */
    View row(ViewGroup list, String nameId, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowName = list.getChildAt(i).findViewById(MappingDerUtil.getResource(activity, "id", nameId));
            if (rowName.getText().toString().startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    View panelRow(String rowName) {
        View content = channel.floatView.floatViewLoginDialog.contentView;
        return row(content.findViewById(MappingDerUtil.getResource(activity, "id", "rv_floating_window_detailed")),
                "tv_floating_window_detailed_item_user_name1", rowName);
    }

    String rowValue(String rowName) {
        return ((TextView) ((ViewGroup) panelRow(rowName)).getChildAt(1)).getText().toString();
    }

    void tapRow(String rowName) throws Exception {
        panelRow(rowName).performClick();
        waitFor(() -> true);
    }
}
