// Stand-in for the Facebook SDK's event logger (the Facebook service is not part of this project):
// what the service would receive is written to the log under "Facebook".
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private static String userID = null;

    public static void activateApp(Application application) {
        Log.i("Facebook", "activateApp " + application.getPackageName());
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void setUserID(String userID) {
        AppEventsLogger.userID = userID;
    }

    public static String getUserID() {
        return userID;
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("Facebook", "logEvent " + eventName + " " + parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i("Facebook", "logEvent " + eventName + " " + valueToSum + " " + parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        Log.i("Facebook", "logPurchase " + purchaseAmount + " " + currency.getCurrencyCode());
    }
}
