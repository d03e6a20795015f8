/*
 * Base class for the Robolectric SDK tests. Before each test it starts SdkServer once per JVM,
 * points KYZH_SERVER at it, resets the SdkState flags and builds the example MainActivity. After
 * each test it closes the floating view and empties the EventBus subscribers, so later tests do
 * not inherit them. The helpers act as a player does: they press labelled buttons, click views by
 * resource name, answer dialogs and pick list rows. The await helper keeps the main looper running
 * while the server's threads answer.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tellerel.sdk2.init.KyzhManager;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.eventbus.EventBus;
import com.tellerel.ydcs.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the example game against the server stand-in, started in-process on a free port that the
 * manifest's KYZH_SERVER is pointed at. The SDK keeps its state in statics, which outlive a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    /**
     * A value of 0 means the server is not started yet. Because the field is static, the server
     * the first test starts serves every later test in the JVM.
     */
    protected static int port;
    protected MainActivity game;
    /**
     * Set by login() from the text of the one-tap page.
     */
    protected String password;

    @Before
    public void startGame() throws Exception {
        if (port == 0) {
            port = (Integer) server("start", 0);
        }
        // The address is set again on every test because a test may point it at a dead or empty
        // address.
        pointServerAt("http://127.0.0.1:" + port + "/");
        // Without these resets, a test would inherit the previous test's init state and chosen
        // sub-account.
        SdkState.initDone = false;
        SdkState.currentSmall = null;
        SdkState.windowEnabled = true;
        SdkState.pageEnabled = true;
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopGame() throws Exception {
        // Both steps undo SDK state held outside the activity. Otherwise the floating ball and the
        // bus subscribers would stay registered into the next test.
        KyzhManager.getInstance().closeFloatingView();
        ((List<?>) serverField(EventBus.class, "subscribers", EventBus.getInstance())).clear();
    }

    protected static void pointServerAt(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // Writes into Robolectric's package info for this app, so later reads of the application
        // metadata see the new KYZH_SERVER value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("KYZH_SERVER", url);
    }

    /** Calls a static method of the server stand-in. */
    protected static Object server(String name, Object... args) throws Exception {
        // Methods are matched by name only, and the first public match is invoked as a static
        // method. The arguments must fit its parameters: server("start", 0) returns the chosen
        // port as an Integer.
        for (Method method : Class.forName("SdkServer").getMethods()) {
            if (method.getName().equals(name)) {
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Reads any declared field, private ones included, by reflection. Pass a null owner for a
     * static field. Despite the name, it is also used on EventBus and FloatViewController.
     */
    protected static Object serverField(Class<?> type, String name, Object owner) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Runs the main looper while the server answers, until done holds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        // Runs at most 500 rounds of idling the looper and then sleeping 10 ms, about 5 s in all,
        // before assertTrue fails the test. Idling runs the callbacks posted to the main thread,
        // and the sleep gives the server thread time to answer.
        for (int i = 0; i < 500 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /** Presses the example's button for an SDK call. */
    protected void press(String call) {
        // The example's buttons are taken to be the children of the first view in the content
        // frame.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Every button with the label is clicked. A label that matches no button does nothing
            // and raises no error.
            if (((Button) buttons.getChildAt(i)).getText().equals(call)) {
                buttons.getChildAt(i).performClick();
            }
        }
    }

    /** What the example logged last of the callbacks it heard. */
    protected static String heard() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KyzhDemo");
        // Answers "" when nothing is logged yet, so tests can assert that no callback was heard.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    protected static AlertDialog alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing alert that is not a progress dialog counts. A loading spinner or a closed
        // dialog reads as null.
        return dialog instanceof ProgressDialog || dialog == null || !dialog.isShowing() ? null : dialog;
    }

    protected static void answer(int button) throws InterruptedException {
        await(() -> alert() != null);
        // Idling after the click runs the work the button's listener posted, so heard() is up to
        // date when this returns.
        alert().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Inits as the game does and closes the day's first notice. */
    protected void init() throws Exception {
        press("初始化");
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> heard().equals("初始化 success"));
    }

    protected static int id(String name) {
        return CPResourceUtil.getId(name);
    }

    /** Creates the activity that from started last. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Builds whatever class the intent names, so this works for any activity the given one
        // started.
        return Robolectric.buildActivity(shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent).setup().get();
    }

    /** The page that FloatDialogFragment shows on the activity, once it has the view. */
    protected static View page(Activity activity, String viewId) throws InterruptedException {
        await(() -> pageOf(activity) != null && pageOf(activity).findViewById(id(viewId)) != null);
        return pageOf(activity);
    }

    protected static View pageOf(Activity activity) {
        Fragment dialog = activity.getFragmentManager().findFragmentByTag("FloatDialogFragment");
        // Finds the FloatDialogFragment by tag, then its child fragment in frame_content. The
        // result is null if any step is missing or the page has no view yet.
        Fragment page = dialog == null ? null : dialog.getChildFragmentManager().findFragmentById(id("frame_content"));
        return page == null ? null : page.getView();
    }

    protected static String text(View page, String id) {
        return ((TextView) page.findViewById(id(id))).getText().toString();
    }

    protected static void toasts(View page, String button, String toast) throws InterruptedException {
        // Resetting first stops an older toast with the same text from satisfying the wait.
        ShadowToast.reset();
        click(page, button);
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static FloatWindow ball() throws Exception {
        // The ball is a static field of FloatViewController, read by reflection with no owner.
        return (FloatWindow) serverField(FloatViewController.class, "floatWindow", null);
    }

    /** Opens the panel from the ball and picks an entry of the user centre's menu. */
    protected void panel(int entry) throws Exception {
        ball().floatView.performClick();
        // tvCoin marks the user-centre page as loaded. entry is a row index in the server's menu
        // order: 2 opens 购买平台币 and 5 opens 充值记录.
        pick(page(game, "tvCoin"), entry);
    }

    protected static void type(View page, String id, String text) {
        ((TextView) page.findViewById(id(id))).setText(text);
    }

    protected static void click(View page, String id) {
        page.findViewById(id(id)).performClick();
    }

    /** Picks a row of the page's list once the server's rows are in it. */
    protected static void pick(View page, int row) throws InterruptedException {
        ListView list = page.findViewById(id("listView"));
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        // Passes no view and uses the row number for both the position and the id.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as a player does on the one-tap page, then picks the first sub-account. */
    protected Activity login() throws Exception {
        press("登录");
        Activity login = next(game);
        // tvSure on the one-tap page asks the server for a new fast-login account.
        click(page(login, "tvSure"), "tvSure");
        // tvEnter only shows once the server has answered, so waiting for it means the account
        // text is filled in.
        await(() -> pageOf(login).findViewById(id("tvEnter")).getVisibility() == View.VISIBLE);
        // (?s) lets .* run across line breaks, so everything up to the last "密码: " is dropped.
        // Text ending in "密码: 654321" gives "654321".
        password = text(pageOf(login), "tvAccount").replaceAll("(?s).*密码: ", "");
        click(pageOf(login), "tvEnter");
        // Row 0 is the sub-account the server creates with every new account.
        pick(page(login, "listView"), 0);
        return login;
    }
}
