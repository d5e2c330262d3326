// Stand-in for Umeng's game analytics agent (the Umeng service is not part of this project):
// payments are written to the log under "Umeng".
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {

    /**
     * Only writes to the log; Umeng's game agent records the payment for analytics.
     */
    public static void pay(double money, double coin, int source) {
        Log.i("Umeng", "pay " + money + " " + coin + " " + source);
    }
}
