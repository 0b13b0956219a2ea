/*
 * Base for external pin pad drivers that always reports encrypted ABECS level 2 support and keeps
 * a BC version per device, keyed by an id each subclass supplies.
 */
package br.com.jaldazo.sitef.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class PinPadDriverExternal implements IPinPadDriver {
    // map device unique id -> BC version
    private static final Map<String, String> bcVersionCache = new HashMap<>();

    protected final PinPadCtrl pinpad;
    protected Context context;

    PinPadDriverExternal(Context context, PinPadCtrl pinpad) {
        this.pinpad = pinpad;
        this.context = context;
    }

    @Override
    public PinPadDriverFeatures getFeatures() {
        return  new PinPadDriverFeatures (AbecsSupportLevel.ABECS_SUPPORT_2_ENCRYPTED, false);
    }

    @Override
    public String getCurrentBcVersion() {
        String currDeviceId = getCurrentDeviceUniqueId();
        if(currDeviceId != null) {
            // Gives null when no version has been set for this device yet.
            return bcVersionCache.get(currDeviceId);
        }
        return null;
    }

    @Override
    public void setCurrentBcVersion(String bcVersion) {
        String currDeviceId = getCurrentDeviceUniqueId();
        if(currDeviceId != null) {
            saveLastBcVersion(context, currDeviceId, bcVersion);
            bcVersionCache.put(currDeviceId, bcVersion);
        }
    }

    static void saveLastBcVersion(Context context, String deviceId, String bcVersion) {
    }

    static void loadLastBcVersion(Context context) {
    }

    /**
     * Returning null makes getCurrentBcVersion return null and setCurrentBcVersion drop the
     * version.
     */
    protected abstract String getCurrentDeviceUniqueId();
}
