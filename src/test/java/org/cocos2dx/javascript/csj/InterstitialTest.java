/*
 * Sets the interstitial id from JSON, then checks that showAD3 reports the show and that a click
 * on the dialog content reports the click. Each report carries the key "k".
 */
package org.cocos2dx.javascript.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void interstitialForTheGivenIdIsShownAndItsClickCounted() {
        Game.start();
        AppActivity.initOtherVideoPercentage("{\"cp\":\"cp9\"}");
        // A second call with text that is not JSON must leave "cp9" in place.
        AppActivity.initOtherVideoPercentage("not json");
        assertEquals("cp9", Constants.CSJ_ID_CP);

        AppActivity.showAD3("k");
        assertTrue(Game.scripts().contains("cpClickDown(\"1k\");"));

        // The ad is expected in the latest dialog, and a click on its first content view counts as
        // the ad click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(Game.scripts().contains("cpClickDown(\"3k\");"));
    }
}
