// Stand-in for the set-up of the vendor's live and playback SDK, which talks to the vendor's
// servers (not here). init() only marks it done.
package com.lorlarel.xuedawangxiao;

public class BaseSdkInitializer {

    private static boolean initialized;

    public static void init() {
        initialized = true;
    }
}
