/*
 * Robolectric tests of the three login pages, chosen by the first_login value forced into the
 * config: 3 one-tap, 2 account and password, 1 phone and code. Each drives a page by view names
 * against the test server and checks toasts, the logged line and SdkState.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.Config;

import org.junit.Test;

public class LoginTest extends SdkTest {
    private Activity start(int firstLogin) throws Exception {
        // Init runs once; later starts reuse the initialised SDK.
        if (!SdkState.initDone) {
            init();
        }
        // Replaces the whole config with one holding only first_login, which picks the page
        // next(game) returns.
        SdkState.config = new Gson().fromJson("{\"first_login\":" + firstLogin + "}", Config.Data.class);
        press("登录");
        return next(game);
    }

    @Test
    public void oneTapShowsTheNewAccountAndEntersWithAnAddedSubAccount() throws Exception {
        Activity login = start(3);
        View fast = page(login, "tvEnter");
        click(fast, "tvSure");
        // The new account is kyzh plus digits with a six-digit password; await polls until the
        // reply fills it in.
        await(() -> text(fast, "tvAccount").matches("账号: kyzh\\d+\n密码: \\d{6}"));
        click(fast, "tvEnter");
        click(page(login, "listView"), "tvSure");
        View add = page(login, "edtName");
        toasts(add, "tvSure", "请填写完整");
        type(add, "edtName", "二号");
        click(add, "tvSure");
        View result = page(login, "tvText");
        await(() -> text(result, "tvText").equals("二号"));
        click(result, "tvSure");
        assertEquals("登录 sub-account " + SdkState.currentSmall.getId() + " 二号", heard());
        assertTrue(SdkState.loggedIn && login.isFinishing());
    }

    @Test
    public void accountPagesShowTheServersRefusals() throws Exception {
        // nanoTime makes the account new on each run, so the first registration succeeds.
        String account = "player" + System.nanoTime();
        Activity login = start(2);
        View user = page(login, "edtPsw");
        click(user, "tvRegister");
        View register = page(login, "ivBack");
        type(register, "edtUser", account);
        type(register, "edtPsw", "123456");
        click(register, "tvSure");
        // Picking the first sub-account ends this login, so start can open a fresh page.
        pick(page(login, "listView"), 0);
        login = start(2);
        user = page(login, "edtPsw");
        type(user, "edtUser", account);
        type(user, "edtPsw", "654321");
        toasts(user, "tvSure", "密码错误");
        click(user, "tvRegister");
        register = page(login, "ivBack");
        type(register, "edtUser", account);
        type(register, "edtPsw", "123456");
        toasts(register, "tvSure", "账号已存在");
    }

    @Test
    public void phoneLoginNeedsTheTextedCode() throws Exception {
        // For a non-negative nanoTime, 10000000 plus a remainder below 90000000 has eight digits,
        // so the number has eleven.
        String phone = "138" + (10000000 + System.nanoTime() % 90000000);
        Activity login = start(1);
        View page = page(login, "edtCode");
        type(page, "edtPhone", phone);
        toasts(page, "tvCode", "验证码已发送");
        type(page, "edtCode", "0000");
        toasts(page, "tvSure", "验证码错误");
        // The real code is read from the test server's state for this phone.
        type(page, "edtCode", (String) server("code", phone));
        click(page, "tvSure");
        pick(page(login, "listView"), 0);
        // A phone login's first sub-account is named after the phone with _1 appended.
        assertEquals("登录 sub-account " + SdkState.currentSmall.getId() + " " + phone + "_1", heard());
    }
}
