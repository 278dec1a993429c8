/*
 * Creates one TTAdManager on the first get call and returns that same instance to every later
 * caller, so all ad classes share it.
 */
package org.cocos2dx.javascript.csj;

import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {
    private static TTAdManager ttAdManager;

    public static TTAdManager get() {
        if (ttAdManager == null) {
            ttAdManager = new TTAdManager();
        }
        return ttAdManager;
    }
}
