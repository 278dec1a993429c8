/*
 * Stand-in for the phone's OAID service (MSA's SDK, which no registry serves): it answers at once
 * with the device's Settings.Secure.ANDROID_ID for each of the ids.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

public class MdidSdkHelper {

    public interface IdSupplier {
        String getOAID();

        String getVAID();

        String getAAID();
    }

    public interface IIdentifierListener {
        void OnSupport(boolean isSupport, IdSupplier supplier);
    }

    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.OnSupport(id != null, new IdSupplier() {
            public String getOAID() { return id; }

            public String getVAID() { return id; }

            public String getAAID() { return id; }
        });
    }
}
