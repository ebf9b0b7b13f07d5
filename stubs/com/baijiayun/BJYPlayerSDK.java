// Stands in for the set-up class of the vendor's player SDK (com.baijiayun.BJYPlayerSDK): the SDK-wide
// switches the player screens read.
package com.baijiayun;

public class BJYPlayerSDK {

    /** Whether a player screen goes on playing in a floating window when it is left. */
    public static boolean supportPiP = true;
}
