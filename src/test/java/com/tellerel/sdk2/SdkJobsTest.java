/*
 * Exercises the example game's non-pay SDK buttons: the gate before app start and init, init with
 * its config and daily notice, a dead or empty server, the agreement dialog, logout, role report
 * and notice. Each test presses a button by its label and then checks the outcome. It reads that
 * outcome from toasts, dialogs, SdkState statics, the server's recorded roles, or heard(), the
 * last line logged under "KyzhDemo" for a callback.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.juliang.applog.AppLog;
import com.tellerel.sdk2.init.KyzhManager;
import com.tellerel.sdk2.init.KyzhSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SdkJobsTest extends SdkTest {

    @Test
    public void gatedCallsToastUntilAppStartAndInit() {
        // Clearing both flags puts the SDK back to before the app hook and init ran. The first
        // press must toast about the app, and after onKyzhAppCreate the next press must toast
        // about init. No callback line may be logged in either case.
        SdkState.appCreated = false;
        KyzhSdk.Kyzhcontext = null;
        press("登录");
        assertEquals("APP initialization failed", ShadowToast.getTextOfLatestToast());
        KyzhManager.getInstance().onKyzhAppCreate(RuntimeEnvironment.getApplication());
        press("登录");
        assertEquals("INIT Initialization failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", heard());
    }

    @Test
    public void initLoadsConfigAndShowsTheDaysFirstNotice() throws Exception {
        press("初始化");
        await(() -> alert() != null);
        // The first dialog shown is the loading spinner, which must already be closed by the time
        // the notice alert is up.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        // The server's config answers its first notice as gonggao, and the alert must show exactly
        // that text.
        assertEquals("欢迎来到游戏，新服今日开启。", SdkState.config.getGonggao());
        assertEquals(SdkState.config.getGonggao(), shadowOf(alert()).getMessage().toString());
        // Nothing is logged while the notice is open: the init callback waits for the notice to be
        // answered.
        assertEquals("", heard());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("初始化 success", heard());
        // The server answers juliang_appid as "jl" plus the appid it was sent, so "jl10001" shows
        // that the appid 10001 went out and the answer was handed to AppLog.
        assertEquals("jl10001", AppLog.getAppId());
        // A second init returns at once, a later start of the day without the notice.
        press("初始化");
        // Still one log line, so the repeated press reported no callback.
        assertEquals(1, ShadowLog.getLogsForTag("KyzhDemo").size());
        // Clearing initDone forces a full second init, which must log a second line.
        SdkState.initDone = false;
        press("初始化");
        await(() -> ShadowLog.getLogsForTag("KyzhDemo").size() == 2);
        assertNull(alert());
    }

    @Test
    public void serverThatDoesNotAnswerOrIsMissingGivesError() throws Exception {
        // Nothing listens on loopback port 1, so the request fails. Init then reports an error and
        // leaves initDone false.
        pointServerAt("http://127.0.0.1:1/");
        press("初始化");
        await(() -> heard().equals("初始化 error"));
        assertFalse(SdkState.initDone);
        // An empty address must still end the attempt: the loading dialog closes and a second
        // callback line is logged.
        pointServerAt("");
        press("初始化");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ShadowLog.getLogsForTag("KyzhDemo").size());
    }

    @Test
    public void agreementShowsThePactAndAnswersTheChoice() throws Exception {
        press("用户协议");
        assertEquals("用户协议与隐私政策", shadowOf(alert()).getTitle().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("用户协议 success", heard());
        press("用户协议");
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("用户协议 error", heard());
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        init();
        login();
        // Set by hand so the test can see that logout clears it.
        SdkState.idCard = "110101199001011234";
        press("退出登录");
        assertNull(SdkState.currentSmall);
        assertEquals("", SdkState.userId);
        assertEquals("", SdkState.idCard);
        assertEquals("退出登录 success", heard());
    }

    @Test
    public void roleReachesTheServerWithEmptyPowerAsZero() throws Exception {
        init();
        press("上报角色");
        // Before login there is no chosen sub-account, so the report is refused with a toast
        // instead of a request.
        assertEquals("没有选择小号", ShadowToast.getTextOfLatestToast());
        login();
        press("上报角色");
        await(() -> heard().equals("上报角色 success"));
        // roles is a static of the server class, so it is read by reflection with no owner. The
        // class is found by its simple name.
        List<?> roles = (List<?>) serverField(Class.forName("SdkServer"), "roles", null);
        // The server records the sub-account id, a space and the role JSON. The example's empty
        // power must arrive as "0".
        assertEquals(SdkState.currentSmall.getId() + " {\"server\":\"1服\",\"name\":\"勇者\",\"level\":\"10\",\"power\":\"0\"}", roles.get(roles.size() - 1));
    }

    @Test
    public void noticeTextReachesTheListener() throws Exception {
        init();
        press("公告");
        // The notice call answers the server's last notice, not the first one shown at init.
        await(() -> heard().equals("公告 success: 每周三上午维护两小时。"));
    }
}
