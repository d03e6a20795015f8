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
    private static final String[] CALLS = {"初始化", "用户协议", "登录", "退出登录", "上报角色", "支付", "公告", "打开悬浮球", "关闭悬浮球"};
    private String call = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < CALLS.length; i++) {
            final int index = i;
            Button button = new Button(this);
            button.setText(CALLS[i]);
            button.setOnClickListener(v -> call(index));
            layout.addView(button);
        }
        setContentView(layout);
        KyzhManager.getInstance().setChangeAmountListener(this);
        KyzhManager.getInstance().setChangeSmallListener(this);
    }

    private void call(int index) {
        call = CALLS[index];
        KyzhManager sdk = KyzhManager.getInstance();
        switch (index) {
            case 0:
                sdk.onKyzhInit(this, "10001", "demo_key", this);
                break;
            case 1:
                sdk.onKyzhShowPact(this);
                break;
            case 2:
                sdk.onKyzhLogin(this);
                break;
            case 3:
                sdk.onKyzhLogout(this);
                break;
            case 4:
                sdk.onKyzhUpRole(new RoleBean("1服", "勇者", "10", ""), this);
                break;
            case 5:
                sdk.onKyzhPay(new PayBean("60元宝", "6"), this);
                break;
            case 6:
                sdk.onKyzhnoticeID(this);
                break;
            case 7:
                sdk.openFloatingView();
                break;
            default:
                sdk.closeFloatingView();
        }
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

    private void log(String msg) {
        Log.i("KyzhDemo", call + " " + msg);
    }
}
