/*
 * Routes video requests to GDTJiLiActivty. A "YLH" position id is remembered and preloaded, and
 * each play attempt either plays or reports VideoFailure(0). Every attempt is followed by a new
 * load.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.javascript.gdt.GDTJiLiActivty;

public class VideoManage {

    /**
     * Stays empty until initServerPercentage sees "YLH"; while it is empty, no reload happens.
     */
    private static String ylhId = "";

    public static void initServerPercentage(String adv_name, String adv_id) {
        // Other adv_name values are ignored, and adv_name must not be null.
        if (adv_name.equals("YLH")) {
            ylhId = adv_id;
            GDTJiLiActivty.loadJiLiAd(adv_id);
        }
    }

    //加载下一个激励视频
    public static void loadJiliShiping(int i) {
        if (!ylhId.equals("")) {
            GDTJiLiActivty.loadJiLiAd(ylhId);
        }
    }

    public static void PlayJiLiVideo() {
        if (GDTJiLiActivty.Verification()) {
            GDTJiLiActivty.playJili();
        } else {
            AppActivity.VideoFailure(0);
        }
        // Reloads after either outcome, so a known YLH id always gets a fresh ad for the next
        // play.
        loadJiliShiping(0);
    }
}
