// Stand-in for the Lakala SDK's AidlPrinterListener, as AIDL would generate it, in-process only.
package com.lkl.cloudpos.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlPrinterListener extends IInterface {
    void onPrintFinish() throws RemoteException;

    void onError(int error) throws RemoteException;

    /**
     * Attaches no descriptor, unlike AIDL stubs.
     */
    abstract class Stub extends Binder implements AidlPrinterListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
