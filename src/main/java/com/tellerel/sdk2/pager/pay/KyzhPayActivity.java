/*
 * A pay page opened by start, which puts the PayBean as JSON in the intent. onCreate shows the
 * product, loads the coin balance and sets up three buttons: tvSure pays with coins, tvPayWay pays
 * through the web cashier, and ivBack cancels. A coin pay is settled by the pay answer itself. A
 * cashier pay records the order id and opens BrowserActivity, and onResume checks that order's
 * state once the user comes back. Every path, errors included, reports to KyzhManager's
 * PayListener and finishes the page.
 */
package com.tellerel.sdk2.pager.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tellerel.sdk2.ApiService;
import com.tellerel.sdk2.SdkState;
import com.tellerel.sdk2.beans.PayBean;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.init.KyzhManager;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.pager.browser.BrowserActivity;
import com.tellerel.sdk2.utils.AppUtils;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ToastUtils;

import java.util.Map;

/**
 * Pays for the game's product from the platform-coin balance or through the cashier. The order's
 * state on the server decides what PayListener hears, then the page closes.
 */
public class KyzhPayActivity extends Activity {
    private PayBean payBean;
    /**
     * Set once a cashier order exists. While it is non-null, every onResume asks the server about
     * that order.
     */
    private String cashierOrder;

    public static void start(Activity activity, PayBean payBean) {
        // Sent as JSON so PayBean does not need to be Serializable or Parcelable.
        activity.startActivity(new Intent(activity, KyzhPayActivity.class).putExtra("pay", new Gson().toJson(payBean)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape gets its own layout, so both layouts have to hold the same view ids.
        setContentView(CPResourceUtil.getLayoutId(AppUtils.isLand(this) ? "kyzh_activity_pay_land" : "kyzh_activity_pay"));
        payBean = new Gson().fromJson(getIntent().getStringExtra("pay"), PayBean.class);
        setText("tvPayName", payBean.getName());
        setText("tvPayMoney", "¥" + payBean.getMoney());
        // The balance is only for display, yet its request uses Answer, so a failure here also
        // ends the pay.
        ApiService.request("user", UserBallBean.class, new Answer<UserBallBean>() {
            @Override
            public void onSuccess(UserBallBean bean) {
                setText("tvPtb", "平台币余额: " + bean.getCoin());
            }
        });
        findViewById(CPResourceUtil.getId("tvSure")).setOnClickListener(v -> pay("coin"));
        findViewById(CPResourceUtil.getId("tvPayWay")).setOnClickListener(v -> pay("cashier"));
        findViewById(CPResourceUtil.getId("ivBack")).setOnClickListener(v -> {
            KyzhManager.getInstance().getPayListener().error("支付已取消");
            finish();
        });
    }

    /** Back from the cashier: the order's state decides. */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the page first opens, before any order exists, and the null
        // check skips the query then.
        if (cashierOrder != null) {
            ApiService.request("order", Map.class, new Answer<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> order) {
                    done(order);
                }
            }, "order_id", cashierOrder);
        }
    }

    private void pay(final String way) {
        // The server reads way to choose coin or cashier. SdkState.currentSmall has to be set, as
        // enterGame does.
        ApiService.request("pay", Map.class, new Answer<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> order) {
                if ("cashier".equals(way)) {
                    cashierOrder = order.get("order_id");
                    BrowserActivity.start(KyzhPayActivity.this, "收银台", order.get("url"));
                } else {
                    done(order);
                }
            }
        }, "small_id", SdkState.currentSmall.getId(), "name", payBean.getName(), "money", payBean.getMoney(), "way", way);
    }

    private void done(Map<String, String> order) {
        // Only the state paid counts. Any other state, or none at all, is reported as unpaid, and
        // either way the page closes.
        if ("paid".equals(order.get("state"))) {
            KyzhManager.getInstance().getPayListener().success(order.get("order_id"));
        } else {
            KyzhManager.getInstance().getPayListener().error("订单未支付");
        }
        finish();
    }

    private void setText(String id, String text) {
        ((TextView) findViewById(CPResourceUtil.getId(id))).setText(text);
    }

    /** A server error ends the pay with it. */
    private abstract class Answer<T> implements RequestListener<T> {
        @Override
        public void error(String s) {
            ToastUtils.showL(KyzhPayActivity.this, s);
            // The reason is toasted here, and the game gets the same text through its listener.
            KyzhManager.getInstance().getPayListener().error(s);
            finish();
        }
    }
}
