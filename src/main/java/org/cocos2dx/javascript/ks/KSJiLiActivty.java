/*
 * Stores the first Activity passed to onCreate in a static field; later calls leave it unchanged.
 */
package org.cocos2dx.javascript.ks;

import android.app.Activity;

//快手激励视频
public class KSJiLiActivty {
    static Activity activity;

    public void onCreate(Activity activity) {
        if (KSJiLiActivty.activity == null) {
            KSJiLiActivty.activity = activity;
        }
    }
}
