/*
 * Robolectric tests of the panel's pages after init and login: adding and switching sub-accounts,
 * a notice's detail, identity verification, phone binding, password change, and the menu's link
 * types. Each opens a menu entry by index, fills the page's views by name and checks the toast,
 * the test server's state or the started intent.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.tellerel.sdk2.pager.browser.BrowserActivity;
import com.tellerel.ydcs.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class PanelTest extends SdkTest {
    @Before
    public void enterGame() throws Exception {
        init();
        login();
    }

    @Test
    public void addedSubAccountCanBeSwitchedTo() throws Exception {
        panel(0);
        View add = page(game, "edtName");
        type(add, "edtName", "三号");
        toasts(add, "tvSure", "已添加小号 三号");
        // Back on the centre page, entry 1 opens the switch list, where row 1 is the sub-account
        // just added.
        pick(page(game, "tvCoin"), 1);
        pick(page(game, "ivBack"), 1);
        assertEquals("三号", SdkState.currentSmall.getName());
        assertEquals("登录 sub-account " + SdkState.currentSmall.getId() + " 三号", heard());
        // The switch also closes the panel dialog.
        assertNull(game.getFragmentManager().findFragmentByTag("FloatDialogFragment"));
    }

    @Test
    public void noticeOpensItsDetail() throws Exception {
        panel(4);
        pick(page(game, "ivBack"), 1);
        View detail = page(game, "tvContent");
        assertEquals("维护公告", text(detail, "tvTitle"));
        assertEquals("每周三上午维护两小时。", text(detail, "tvContent"));
    }

    @Test
    public void verifyKeepsTheIdCard() throws Exception {
        panel(3);
        View verify = page(game, "edtIDCard");
        type(verify, "edtName", "张三");
        type(verify, "edtIDCard", "11010119900101123X");
        toasts(verify, "tvSure", "实名认证成功");
        assertEquals("11010119900101123X", SdkState.idCard);
    }

    @Test
    public void phoneIsBoundWithTheTextedCode() throws Exception {
        panel(6);
        View phone = page(game, "edtCode");
        type(phone, "edtPhone", "13900001111");
        toasts(phone, "tvCode", "验证码已发送");
        type(phone, "edtCode", (String) server("code", "13900001111"));
        toasts(phone, "tvSure", "手机绑定成功");
    }

    @Test
    public void passwordChangesWithTheOldOne() throws Exception {
        panel(7);
        View psw = page(game, "edtPwd");
        // password holds the current password from the shared test setup.
        type(psw, "edtPsw", password);
        type(psw, "edtPwd", "new123");
        toasts(psw, "tvSure", "密码已修改");
        // Reads the server's user record reflectively: the static users map on SdkServer, keyed by
        // account name, then that user's password field.
        Object user = ((Map<?, ?>) serverField(Class.forName("SdkServer"), "users", null)).get(SdkState.accountName);
        assertEquals("new123", serverField(user.getClass(), "password", user));
    }

    @Test
    public void linksReachTheirIntentsAndUnknownTypesToast() throws Exception {
        String url = "http://127.0.0.1:" + port + "/page?title=官网";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registers an activity that handles VIEW for this URL, so the package manager can resolve
        // the link's intent.
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        panel(8);
        assertEquals(url, shadowOf(game).getNextStartedActivity().getDataString());
        // Entry 9 opens its page in the SDK's BrowserActivity, named through the name extra.
        pick(page(game, "tvCoin"), 9);
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动", page.getStringExtra("name"));
        // Entry 11 starts the game's own MainActivity for a result, with type 1.
        pick(page(game, "tvCoin"), 11);
        Intent app = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), app.getComponent().getClassName());
        assertEquals(1, app.getIntExtra("type", 0));
        // Entry 12's type only toasts 功能升级中.
        pick(page(game, "tvCoin"), 12);
        assertEquals("功能升级中", ShadowToast.getTextOfLatestToast());
    }
}
