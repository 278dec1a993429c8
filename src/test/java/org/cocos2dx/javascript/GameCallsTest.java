/*
 * Checks three game-facing calls. An id stored as Secure.ANDROID_ID before start should reach the
 * game through CallBackOaid. The back key should open a dialog in which only the positive button
 * finishes the activity. VideoClose2 and VideoClose3 should send their scripts in order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    @Test
    public void oaidDeliveredAtStartGoesToTheGame() {
        // The id is supplied through ANDROID_ID, and the test expects it back unchanged as the
        // oaid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "oaid-13");
        Game.start();

        AppActivity.LoadReqOaid();

        assertTrue(Game.scripts().contains("CallBackOaid(\"oaid-13\");"));
    }

    @Test
    public void backKeyAsksAndOnlyOkFinishes() {
        AppActivity app = Game.start();

        // onKeyDown must return true, consuming the back key instead of letting the activity close
        // at once.
        assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work posted by the click before isFinishing is checked.
        Game.idle();
        assertFalse(app.isFinishing());

        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle();
        // Only the positive button may finish the activity.
        assertTrue(app.isFinishing());
    }

    @Test
    public void otherVideoClosesSendFullScreenAndTheirCallbacks() {
        Game.start();

        // Argument 0 leads to "cc.xiaobai.Level.huidiao(\"11\")" and argument 1 leads to
        // "cc.xiaobai.grid.tiao(\"1\")", each preceded by "全屏". VideoClose3 sends
        // "cc.xiaobai.grid.tiao(\"2\")" with no "全屏" before it.
        AppActivity.VideoClose2(0);
        AppActivity.VideoClose2(1);
        AppActivity.VideoClose3();

        List<String> scripts = Game.scripts();
        // Only the last five scripts are compared, because start may send others earlier.
        assertEquals(Arrays.asList("全屏", "cc.xiaobai.Level.huidiao(\"11\");", "全屏", "cc.xiaobai.grid.tiao(\"1\");",
                "cc.xiaobai.grid.tiao(\"2\");"), scripts.subList(scripts.size() - 5, scripts.size()));
    }
}
