package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sshg.GameStarter.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.activity.PayActivity;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BrabevelStandIn;

/** Pay through BrabeVel.pay after a login: real-name check, order, pay details, the three ways to pay, the status. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest extends ScreensTestBase {

    final PayStatusCallBack payStatus = new PayStatusCallBack() {
        @Override
        public void payFailed() {
            game.add("payFailed");
        }

        @Override
        public void paySuccessful() {
            game.add("paySuccessful");
        }

        @Override
        public void closePay() {
            game.add("closePay");
        }
    };

    /** The game pays 6 yuan for 60 diamonds, as BrabevelSDK.pay calls it. */
    void pay() throws Exception {
        BrabeVel.getInstance().pay("cp" + System.nanoTime(), "6", "g60", "60钻石", "r1", "角色", "s1", "一区", 10, "{}", payStatus);
        waitFor(() -> shown(RealNameDialog.class) != null);
    }

    /** Declines the real-name request before the order; the pay details show. */
    PayDetailsDialog payDetails() throws Exception {
        RealNameDialog realName = shown(RealNameDialog.class);
        click(realName, "iv_mandatory_real_name_return");
        waitFor(() -> shown(PayDetailsDialog.class) != null);
        return shown(PayDetailsDialog.class);
    }

    /** Picks the pay type whose name starts with this text. */
    void choose(PayDetailsDialog details, String payType) {
        View row = row(view(details, "rv_pay_details_list"), "tv_pay_details_icon_name", payType);
        row.performClick();
        assertEquals("支付方式：" + ((TextView) row.findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_details_icon_name")))
                .getText(), text(details, "tv_pay_method"));
    }

    @Test
    public void payByUrlComesBackUnpaid() throws Exception {
        login();
        pay();
        PayDetailsDialog details = payDetails();
        assertEquals("商品：60钻石", text(details, "tv_pay_details_goods_name"));
        assertEquals("实付金额：￥6", text(details, "tv_pay_details_discount_amount"));
        assertEquals("支付方式：支付宝", text(details, "tv_pay_method"));
        assertEquals(4, ((RecyclerView) view(details, "rv_pay_details_list")).getAdapter().getItemCount());
        click(details, "lin_pay_detail_immediately");
        waitFor(() -> !details.isShowing());

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("pay/page?order_id=" + channel.orderId + "&pay_type=alipay"));
        Robolectric.buildActivity(PayActivity.class, page).setup().pause().stop().destroy();
        // the player comes back to the game
        BrabeVel.getInstance().onResume();
        waitFor(() -> game.contains("payFailed"));
        assertFalse(game.contains("paySuccessful"));
    }

    @Test
    public void payByQrCodeIsPaidOnceTheOrderIsMarkedPaid() throws Exception {
        BrabevelStandIn.adReport = 1;
        login();
        pay();
        PayDetailsDialog details = payDetails();
        choose(details, "扫码支付");
        click(details, "lin_pay_detail_immediately");
        waitFor(() -> shown(QrCodeDialog.class) != null);
        QrCodeDialog qrCode = shown(QrCodeDialog.class);
        assertFalse(details.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // the dialog asked for the order's status and got "unpaid"
        waitFor(() -> channel.pendingPayCallback == null);
        assertTrue(Integer.parseInt(text(qrCode, "tv_yy_qr_time")) < 115);
        assertTrue(qrCode.isShowing());
        assertFalse(game.contains("paySuccessful"));

        int payLogs = BrabevelStandIn.logs("log/sdk-pay-log").size();
        BrabevelStandIn.markPaid(channel.orderId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> game.contains("paySuccessful"));
        assertFalse(qrCode.isShowing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> BrabevelStandIn.logs("log/sdk-pay-log").size() > payLogs);
    }

    @Test
    @Config(qualifiers = "land")
    public void payWithPoints() throws Exception {
        login();
        pay();
        PayDetailsDialog details = payDetails();
        choose(details, "积分支付(余额：0)");
        click(details, "lin_pay_detail_immediately");
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(details.isShowing());
        click(details, "iv_pay_return");
        assertEquals("closePay", game.get(game.size() - 1));

        BrabevelStandIn.givePoints(name, 100);
        pay();
        details = payDetails();
        choose(details, "积分支付(余额：100)");
        click(details, "lin_pay_detail_immediately");
        waitFor(() -> game.contains("paySuccessful"));
        assertFalse(details.isShowing());
    }

    @Test
    public void forcedRealNameRefusedClosesThePay() throws Exception {
        login();
        BrabevelStandIn.realNameForce = 1;
        pay();
        RealNameDialog realName = shown(RealNameDialog.class);
        assertEquals("购买需实名", text(realName, "tv_mandatory_real_name_header"));
        click(realName, "iv_mandatory_real_name_return");
        assertFalse(realName.isShowing());
        assertEquals("closePay", game.get(game.size() - 1));
        assertEquals("购买需要实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(shown(PayDetailsDialog.class));
    }

    @Test
    public void popupBeforePayThenPayDetails() throws Exception {
        popup("9", false);
        popupAt("before_pay", "9");
        login();
        BrabeVel.getInstance().pay("cp1", "6", "g60", "60钻石", "r1", "角色", "s1", "一区", 10, "{}", payStatus);
        waitFor(() -> shown(WebPopupDialog.class) != null);
        assertNull(shown(RealNameDialog.class));
        click(shown(WebPopupDialog.class), "iv_popup_close");
        waitFor(() -> shown(RealNameDialog.class) != null);
        payDetails();
    }
}
