package com.ixnofen.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static sshg.GameStarter.find;
import static sshg.GameStarter.waitFor;

import android.app.AlertDialog;
import android.util.Base64;

import com.ixnofen.sdk.JZTestBase;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.IxnofenStandIn;

@RunWith(RobolectricTestRunner.class)
public class JZGameManagerTest extends JZTestBase {

    private UserInfo user;
    private String failure;
    private JZOrder order;

    private void auth(String token) throws InterruptedException {
        JZGameManager.getInstance().authIxnoFenService(activity, Collections.singletonMap("oauth_token", token), new AuthLoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                user = userInfo;
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                failure = code + " " + throwable.getMessage();
            }
        });
        waitFor(() -> user != null || failure != null || ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    private UserInfo login() throws InterruptedException {
        String token = "brabevel-" + System.nanoTime();
        IxnofenStandIn.acceptToken(token);
        auth(token);
        return user;
    }

    @Test
    public void acceptedTokenLogsInAndTheUserIsSaved() throws Exception {
        login();
        assertTrue(user.getUserid().startsWith("ix"));
        assertTrue(user.getToken().length() > 0);
        assertTrue(SPUtil.getString("userInfo", "").contains(user.getUserid()));
        // the loading dialog shown meanwhile says what it waits for
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请稍等..."));
    }

    @Test
    public void bannedAccountSees1999DialogAndTheGameCloses() throws Exception {
        IxnofenStandIn.banToken("banned-token");
        auth("banned-token");
        clickAlert(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(null, user);
    }

    @Test
    public void unknownTokenFails() throws Exception {
        auth("never-issued");
        assertEquals("-1 userinfo not true", failure);
        failure = null;
        IxnofenStandIn.emptyAnswers = true;
        login();
        assertEquals("-1 userinfo not true", failure);
    }

    @Test
    public void roleUploadReachesServer() throws Exception {
        login();
        RoleInfo role = new RoleInfo();
        role.setRoletype("1");
        role.setGameRoleID("r-" + user.getUserid());
        role.setGameRoleName("勇者");
        role.setGameRoleLevel("3");
        role.setServerID("s1");
        int before = IxnofenStandIn.roleReports().size();
        JZGameManager.getInstance().uploadRoleInfo(role);
        waitFor(() -> IxnofenStandIn.roleReports().size() > before);
        Map<String, String> report = IxnofenStandIn.roleReports().get(before);
        assertEquals(role.getGameRoleID(), report.get("roleId"));
        assertEquals(user.getUserid(), report.get("userId"));
        assertEquals("3", report.get("roleLevel"));
    }

    @Test
    public void orderIsCreatedAndItsPayStateReachesServer() throws Exception {
        login();
        PayParams params = new PayParams();
        params.setOrderID("cp-" + user.getUserid());
        params.setPrice(600);
        params.setProductId("gem60");
        params.setProductName("60钻石");
        params.setRoleId("r1");
        params.setRoleLevel(12);
        params.setExtension("ext");
        JZGameManager.getInstance().createOrderId(activity, params, new CreateOrderIdNotifier() {
            @Override
            public void onSuccess(JZOrder jzOrder) {
                order = jzOrder;
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                failure = throwable.toString();
            }
        });
        waitFor(() -> order != null || failure != null);
        assertEquals(params.getOrderID(), order.getCp_orderid());
        JSONObject extension = new JSONObject(new String(Base64.decode(order.getExtension(), Base64.DEFAULT)));
        assertEquals("600", extension.getString("amount"));
        assertEquals("12", extension.getString("level"));

        JZGameManager.getInstance().reportPayState(order.getSdk_orderid(), "2");
        waitFor(() -> IxnofenStandIn.payReports().stream().anyMatch(r -> order.getSdk_orderid().equals(r.get("orderId"))));
        List<Map<String, String>> reports = IxnofenStandIn.payReports();
        assertEquals("2", reports.get(reports.size() - 1).get("payAct"));
    }
}
