// Stands in for the statistics SDK's IdManager (com.cs.statistic): the device here has no OAID
// provider, so the OAID is empty.
package com.cs.statistic;

public final class IdManager {
    private static final IdManager INSTANCE = new IdManager();

    public interface OAIDCallback {
        void onOAIDRetrieved(String oaid);
    }

    public static IdManager getInstance() {
        return INSTANCE;
    }

    public String doGetOAID() {
        return "";
    }

    public void getOAID(OAIDCallback callback) {
        callback.onOAIDRetrieved(doGetOAID());
    }
}
