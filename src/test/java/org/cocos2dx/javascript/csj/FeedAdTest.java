/*
 * Checks the bottom container: empty after start, one view after showAD2 and empty again after
 * close2. The next showAD2 must show a different view, which shows that close2 led to a new load.
 */
package org.cocos2dx.javascript.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Its own JVM (surefire forks a class each): the ad containers are made by the first start only.
@RunWith(RobolectricTestRunner.class)
public class FeedAdTest {

    @Test
    public void feedAdShowsInTheBottomContainerAndCloseLoadsTheNext() {
        AppActivity app = Game.start();
        ViewGroup content = app.findViewById(android.R.id.content);
        // Child 2 of the content view wraps the bottom container as its first child.
        ViewGroup bottom = (ViewGroup) ((ViewGroup) content.getChildAt(2)).getChildAt(0);
        assertEquals(0, bottom.getChildCount());

        AppActivity.showAD2();
        assertEquals(1, bottom.getChildCount());
        View first = bottom.getChildAt(0);

        AppActivity.close2();
        assertEquals(0, bottom.getChildCount());
        // Idling lets the new load finish before the ad is shown again.
        Game.idle();
        AppActivity.showAD2();
        assertNotSame(first, bottom.getChildAt(0));
    }
}
