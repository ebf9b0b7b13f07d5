// Stand-in for the app's phone-number verification library over a carrier one-tap login SDK
// (a sign-in service: not here). It keeps what it was started with.
package com.lorlarel.lib_verification;

import android.app.Application;

public class VerificationManager {

    private static VerificationManager instance;

    private Application application;
    private boolean debug;

    public static synchronized VerificationManager getInstance() {
        if (instance == null) {
            instance = new VerificationManager();
        }
        return instance;
    }

    public void init(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
    }
}
