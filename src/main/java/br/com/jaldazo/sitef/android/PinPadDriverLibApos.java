/*
 * Placeholder driver that cannot be used: isImplemented reports false so runtime selection can
 * skip it, and the constructor always throws, so no instance is created and the interface methods
 * only return defaults.
 */
package br.com.jaldazo.sitef.android;

import android.app.Activity;
import android.util.Log;

class PinPadDriverLibApos implements IPinPadDriver
{
    /**
     * To allow for Pin Pad driver selection at runtime.
     */
    public static boolean isImplemented () {
        return false;
    }

    /**
     * Logs an error and throws RuntimeException on every call, whatever the arguments are.
     */
    public PinPadDriverLibApos(Activity activity, PPMessageHandler uiMessageHandler, boolean imprimeViaPinpad) {
        Log.e("PinPadDriverLibApos", "Not implemented.");
        throw new RuntimeException("PinPadDriverLibApos not implemented.");
    }

    @Override
    public IPinPadDriver.PinPadDriverFeatures getFeatures() {
        return new IPinPadDriver.PinPadDriverFeatures(AbecsSupportLevel.ABECS_SUPPORT_0_NONE, true);
    }

    @Override
    public String getCurrentBcVersion() {
        return null;
    }

    @Override
    public void setCurrentBcVersion(String PRODUCTION_version) {
        return;
    }

    @Override
    public boolean start() {
        // Returns false, unlike PinPadDriverLib, whose start always returns true.
        return false;
    }

    @Override
    public void terminate() {
    }

    @Override
    public void flush() {
    }

    @Override
    public int write(byte[] data) {
        return 0;
    }

    @Override
    public PinPadDriverReadResult<Byte> readCtrl(int timeout) {
        return new PinPadDriverReadResult<Byte>();
    }

    @Override
    public PinPadDriverReadResult<Byte> readSyn(int timeout) {
        return new PinPadDriverReadResult<Byte>();
    }

    @Override
    public PinPadDriverReadResult<byte[]> readData(int timeout) {
        return new PinPadDriverReadResult<byte[]>();
    }
}
