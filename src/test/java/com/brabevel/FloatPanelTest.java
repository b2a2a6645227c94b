package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sshg.GameStarter.*;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.brabevel.yysdk.utils.MappingDerUtil;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BrabevelStandIn;

/** The float icon's panel (the user centre) after a login, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class FloatPanelTest extends ScreensTestBase {

    /** Gets an SMS code for the phone typed in the user-centre dialog and types it. */
    void smsCode(Dialog dialog, String mobile) throws Exception {
        click(dialog, "btn_modify_information_sms_code");
        waitFor(() -> BrabevelStandIn.smsCode(mobile) != null);
        type(dialog, "edit_modify_information_sms_code", BrabevelStandIn.smsCode(mobile));
    }

    @Test
    public void bindPhoneThenChangeIt() throws Exception {
        login();
        tapFloatIcon();
        assertEquals("", rowValue("绑定手机"));
        tapRow("绑定手机");
        ModifyInformationDialog dialog = shown(ModifyInformationDialog.class);
        assertFalse(panelShows());
        click(dialog, "btn_modify_information_determine");
        assertEquals("手机格式错误，请重新输入", ShadowToast.getTextOfLatestToast());

        String phone = "13" + String.format("%09d", System.nanoTime() % 1000000000);
        type(dialog, "edit_modify_information_phone", phone);
        click(dialog, "btn_modify_information_determine");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        smsCode(dialog, phone);
        click(dialog, "btn_modify_information_determine");
        waitFor(this::panelShows);
        assertEquals("手机绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        tapRow("换绑手机");
        dialog = shown(ModifyInformationDialog.class);
        assertEquals(phone, text(dialog, "edit_modify_information_phone"));
        smsCode(dialog, phone);
        click(dialog, "btn_modify_information_determine");
        ModifyInformationDialog changing = dialog;
        waitFor(() -> "新绑手机".equals(text(changing, "tv_modify_information_header")));
        String newPhone = "15" + phone.substring(2);
        type(dialog, "edit_modify_information_phone", newPhone);
        smsCode(dialog, newPhone);
        click(dialog, "btn_modify_information_determine");
        waitFor(this::panelShows);
        assertEquals("手机换绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(newPhone, rowValue("换绑手机"));
    }

    @Test
    public void realNameFromThePanel() throws Exception {
        login();
        tapFloatIcon();
        tapRow("实名认证");
        ModifyInformationDialog dialog = shown(ModifyInformationDialog.class);
        type(dialog, "edit_modify_information_name", "张三");
        type(dialog, "edit_modify_information_identification_number", "11010119900307123");
        click(dialog, "btn_modify_information_determine");
        assertEquals("身份证号码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        type(dialog, "edit_modify_information_identification_number", "110101199003071234");
        click(dialog, "btn_modify_information_determine");
        waitFor(this::panelShows);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已认证", rowValue("实名认证"));
        tapRow("实名认证");
        assertEquals("已实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordFromThePanel() throws Exception {
        login();
        tapFloatIcon();
        tapRow("修改密码");
        ModifyInformationDialog dialog = shown(ModifyInformationDialog.class);
        type(dialog, "edit_modify_information_password", "newpass1");
        type(dialog, "edit_modify_information_password1", "newpass2");
        click(dialog, "btn_modify_information_determine");
        assertEquals("输入密码不一致，请重新输入密码!", ShadowToast.getTextOfLatestToast());

        type(dialog, "edit_modify_information_password1", "newpass1");
        click(dialog, "btn_modify_information_determine");
        waitFor(this::panelShows);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", AccountStore.getOptionalAccounts().get(name).getPassword());
    }

    @Test
    public void returnFromTheUserCentreReopensThePanel() throws Exception {
        login();
        tapFloatIcon();
        tapRow("修改密码");
        assertFalse(panelShows());
        click(shown(ModifyInformationDialog.class), "iv_modify_information_return");
        assertTrue(panelShows());
        assertEquals(null, shown(ModifyInformationDialog.class));
    }

    @Test
    @Config(qualifiers = "land")
    public void linkRowOpensTheCustomerServicePageAndItsCloseReturns() throws Exception {
        BrabevelStandIn.config.add("sdk_list", JsonParser.parseString(
                "[{\"name\":\"客服\",\"url\":\"http://127.0.0.1:18790/kf\",\"value\":\"\"}]"));
        login();
        tapFloatIcon();
        tapRow("客服");
        assertFalse(panelShows());
        PopupWindow page = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(page.isShowing());
        WebView web = page.getContentView().findViewById(MappingDerUtil.getResource(activity, "id", "wv_customer_service_page"));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18790/kf?access_token=" + AccountStore.getToken() + "&game_id="));
        // a link on the page's own site opens in the page, one to another site in the browser, away from WapJs
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18790/kf/faq");
        assertEquals("http://127.0.0.1:18790/kf/faq", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/");
        assertEquals("http://127.0.0.1:18790/kf/faq", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://other.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        // the page's own close button: WapJs.close(2)
        ((CustomerServiceWindow.JsBridge) shadowOf(web).getJavascriptInterface("WapJs")).close(2);
        waitFor(this::panelShows);
        assertFalse(page.isShowing());
    }

    @Test
    public void closeFromTheIconsPageTakesTheIconAway() throws Exception {
        login();
        assertTrue(channel.floatView.isAttachedToWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a page calls WapJs.close(1) on the web view's own thread
        Thread page = new Thread(() -> channel.floatView.new JsBridge().close(1));
        page.start();
        page.join();
        waitFor(() -> !channel.floatView.isAttachedToWindow() && !channel.floatView.isAttached);
    }

    @Test
    public void logOutShowsTheLoginScreenAndTellsTheGame() throws Exception {
        login();
        tapFloatIcon();
        tapRow("退出登录");
        assertFalse(panelShows());
        assertFalse(channel.floatView.isAttachedToWindow());
        assertTrue(shown(LoginDialog.class) != null);
        assertEquals("switchAccount", game.get(game.size() - 1));
    }
}
