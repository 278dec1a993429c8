/*
 * Stores the first Activity passed to creator in a static field; later calls leave it unchanged.
 */
package org.cocos2dx.javascript.sigomb;

import android.app.Activity;

//sigmob 激励视频
public class SigmobJiLiActivity {
    static Activity activity;

    public void creator(Activity activity) {
        if (SigmobJiLiActivity.activity == null) {
            SigmobJiLiActivity.activity = activity;
        }
    }
}
