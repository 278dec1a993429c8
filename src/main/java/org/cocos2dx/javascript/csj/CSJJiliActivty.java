/*
 * Stores the first Activity passed to creator in a static field; later calls leave it unchanged.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;

public class CSJJiliActivty {
    static Activity activity;

    public void creator(Activity activity) {
        if (CSJJiliActivty.activity == null) {
            CSJJiliActivty.activity = activity;
        }
    }
}
