/*
 * Demo host that puts each SDK entry point on a button and acts as every listener, so each
 * callback can be traced to the button that led to it. Labels and actions share an index, and a
 * press records its label before running its action.
 */
package com.tellerel.ydcs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tellerel.sdk2.beans.PayBean;
import com.tellerel.sdk2.beans.RoleBean;
import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.init.KyzhManager;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.PayListener;

/**
 * The example game: one button for each SDK call; it hears every callback and logs it under
 * "KyzhDemo" with the call last made.
 */
public class MainActivity extends Activity implements InitListener, GuestLoginListener, NoticeListener, PayListener, AccountListener, LogoutListener {
    /**
     * Must match calls in onCreate in order and length: button i shows CALLS[i] and runs calls[i].
     */
    private static final String[] CALLS = {"初始化", "用户协议", "登录", "退出登录", "上报角色", "支付", "公告", "打开悬浮球", "关闭悬浮球"};
    private String call = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KyzhManager sdk = KyzhManager.getInstance();
        // Entries pass this activity as their listener, so the matching callback overload below
        // hears the result.
        Runnable[] calls = {
                () -> sdk.onKyzhInit(this, "10001", "demo_key", this),
                () -> sdk.onKyzhShowPact(this),
                () -> sdk.onKyzhLogin(this),
                () -> sdk.onKyzhLogout(this),
                () -> sdk.onKyzhUpRole(new RoleBean("1服", "勇者", "10", ""), this),
                () -> sdk.onKyzhPay(new PayBean("60元宝", "6"), this),
                () -> sdk.onKyzhnoticeID(this),
                sdk::openFloatingView,
                sdk::closeFloatingView};
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < CALLS.length; i++) {
            // Copied into a final local so each lambda keeps its own index.
            final int index = i;
            Button button = new Button(this);
            button.setText(CALLS[i]);
            button.setOnClickListener(v -> {
                // Set before the call so a callback fired during it already logs under this label.
                call = CALLS[index];
                calls[index].run();
            });
            layout.addView(button);
        }
        setContentView(layout);
        // The amount and sub-account listeners are also this activity, so a sub-account switch
        // logs through success(Small_list) under the last pressed label.
        sdk.setChangeAmountListener(this);
        sdk.setChangeSmallListener(this);
    }

    @Override
    public void success() {
        log("success");
    }

    @Override
    public void error() {
        log("error");
    }

    @Override
    public void success(String s) {
        log("success: " + s);
    }

    @Override
    public void error(String msg) {
        log("error: " + msg);
    }

    @Override
    public void success(SmallBean.Data.Small_list small) {
        log("sub-account " + small.getId() + " " + small.getName());
    }

    /**
     * Output is label then message, e.g. after 登录, sub-account 5 named A logs "登录 sub-account 5
     * A".
     */
    private void log(String msg) {
        Log.i("KyzhDemo", call + " " + msg);
    }
}
