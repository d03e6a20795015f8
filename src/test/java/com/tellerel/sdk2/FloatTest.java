/*
 * Robolectric tests of the floating ball: it appears as a FloatView window and leaves on close, a
 * drag snaps it to the nearer edge and later slides it partly off screen without counting as a
 * click, and a click opens the panel whose menu and account switch work. Window checks read the
 * views the shadow window manager holds.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.tellerel.sdk2.floatview.FloatView;
import com.tellerel.sdk2.init.KyzhManager;
import com.tellerel.sdk2.utils.ViewUtils;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class FloatTest extends SdkTest {
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews();
    }

    @Test
    public void ballIsAddedOnOpenAndRemovedOnClose() throws Exception {
        init();
        press("打开悬浮球");
        assertTrue(windows().get(windows().size() - 1) instanceof FloatView);
        press("关闭悬浮球");
        assertTrue(windows().stream().noneMatch(v -> v instanceof FloatView));
        // With this flag off, opening again leaves no ball at all.
        KyzhManager.getInstance().setAndroidIDenable(false);
        press("打开悬浮球");
        assertNull(ball());
    }

    @Test
    public void dragSnapsToTheNearerEdgeWithoutClickAndSlidesOffAfterThreeSeconds() throws Exception {
        init();
        press("打开悬浮球");
        FloatWindow ball = ball();
        shadowOf(Looper.getMainLooper()).idle();
        int width = ball.floatView.getMeasuredWidth();
        assertTrue(width > 0);
        List<View> clicks = new ArrayList<>();
        ball.floatView.setOnClickListener(clicks::add);
        touch(ball, MotionEvent.ACTION_DOWN, 10, 300);
        touch(ball, MotionEvent.ACTION_MOVE, ViewUtils.getScreenWidthSimple() - 50, 400);
        // While dragging, the ball centres under the finger: with screen width 480 and ball width
        // 60, x = 480 - 50 - 30 = 400.
        assertEquals(ViewUtils.getScreenWidthSimple() - 50 - width / 2, ball.layoutParams.x);
        touch(ball, MotionEvent.ACTION_UP, ViewUtils.getScreenWidthSimple() - 50, 400);
        // Released nearer the right edge, it snaps flush to it (480 - 60 = 420), and y centres on
        // the finger using the width (400 - 30 = 370).
        assertEquals(ViewUtils.getScreenWidthSimple() - width, (int) SdkState.floatX);
        assertEquals(400 - width / 2, (int) SdkState.floatY);
        // Five seconds covers the three-second delay; afterwards a third of the ball stays on
        // screen, x = 480 - 20 = 460.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ViewUtils.getScreenWidthSimple() - width / 3, ball.layoutParams.x);
        assertTrue(clicks.isEmpty());
        touch(ball, MotionEvent.ACTION_DOWN, 5, 300);
        touch(ball, MotionEvent.ACTION_UP, 5, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks.size());
    }

    private static void touch(FloatWindow ball, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        // Moves only the view-local position to (1, 1); the raw screen position stays at (x, y).
        event.setLocation(1, 1);
        ball.floatView.dispatchTouchEvent(event);
    }

    @Test
    public void clickOpensThePanelWhoseMenuMovesOnAndSwitchesAccount() throws Exception {
        init();
        login();
        ball().floatView.performClick();
        View centre = page(game, "tvCoin");
        assertEquals(SdkState.accountName, text(centre, "tvAccount"));
        assertEquals("0", text(centre, "tvCoin"));
        pick(centre, 10);
        // Menu entry 10 opens a web page in the panel; await polls until it replaces the centre
        // page.
        await(() -> pageOf(game) instanceof WebView);
        assertTrue(shadowOf((WebView) pageOf(game)).getLastLoadedUrl().endsWith("page?title=论坛"));
        game.getFragmentManager().findFragmentByTag("FloatDialogFragment").getChildFragmentManager().popBackStackImmediate();
        click(page(game, "tvSwitch"), "tvSwitch");
        // The game's logout listener hears success, logged under the label of the last pressed
        // button, and the switch also clears the sub-account and the ball.
        assertEquals("登录 success", heard());
        assertNull(SdkState.currentSmall);
        assertNull(ball());
    }
}
