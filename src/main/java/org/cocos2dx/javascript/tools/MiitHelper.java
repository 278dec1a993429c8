/*
 * Asks MdidSdkHelper for device identifiers and passes the OAID, VAID and AAID to the
 * AppIdsUpdater given to the constructor. getDeviceIds starts the request, and the answer arrives
 * later through OnSupport.
 */
package org.cocos2dx.javascript.tools;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

public class MiitHelper implements MdidSdkHelper.IIdentifierListener {

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        // Passing this object as the listener routes the answer to OnSupport.
        MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, MdidSdkHelper.IdSupplier supplier) {
        // Nothing is forwarded when no supplier arrives or no listener was given.
        if (supplier != null && _listener != null) {
            _listener.OnIdsAvalid(supplier.getOAID(), supplier.getVAID(), supplier.getAAID());
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }
}
