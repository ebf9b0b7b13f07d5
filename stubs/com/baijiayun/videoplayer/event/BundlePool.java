// Stands in for the event bundles of the vendor's player SDK (com.baijiayun.videoplayer.event).
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public class BundlePool {

    /** An empty bundle for an event's data. */
    public static Bundle obtain() {
        return new Bundle();
    }

    /** A bundle carrying one boolean under "bool_data". */
    public static Bundle obtain(boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bool_data", value);
        return bundle;
    }
}
