/*
 * A singleton wrapper around AppEventsLogger, with some AppsFlyerLib calls, that maps in-game
 * activity onto standard ad-platform event names. getInstance builds it with the first context it
 * receives and ignores later ones. A null context leaves logger and appContext null. Each public
 * method therefore calls ensureInitialized, which falls back to GameApp.mApplication, and then
 * returns early if logger is still null. Several methods keep a preference counter so that the
 * first N calls only count and send nothing.
 */
package com.elrabex.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.AppDataHelper;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.elrabex.bricksbreakerball.GameApp;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

public class UtilInitializer {
    /**
     * Holds the first context given, which may be an Activity rather than the application.
     * AppsFlyerLib calls use it.
     */
    private Context appContext;
    private static UtilInitializer instance;
    private String userId;

    /**
     * sdkInitialize gets the application context, but the logger and appContext keep the context
     * as passed.
     */
    private UtilInitializer(Context context) {
        if (context == null) return;
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        logger = AppEventsLogger.newLogger(context);
        appContext = context;
    }

    /**
     * Fills only the fields that are still null, so it repairs an instance built with a null
     * context and costs nothing otherwise.
     */
    private void ensureInitialized() {
        if (appContext == null) appContext = GameApp.mApplication;

        if (logger == null) {
            logger = AppEventsLogger.newLogger(GameApp.mApplication);
        }

    }

    public static UtilInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new UtilInitializer(context);
        }
        return instance;
    }

    /**
     * The first 30 calls only bump "shop_Open". After that the counter stays at 30 and each call
     * sends two events, so ad_type is always "30".
     */
    public void logShopOpen() {
        ensureInitialized();
        if (logger == null) return;
        long count = AppDataHelper.getLong("shop_Open",0);
        if (count < 30) {
            AppDataHelper.putLong("shop_Open",count+1);
            return;
        }
        Bundle parameters = new Bundle();
        String position = String.valueOf(count);
        parameters.putString("ad_type", position);
        logger.logEvent("AdImpression", parameters);
        logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, parameters);
    }

    /**
     * The same gate with a threshold of 20 on "fb_adClicked". After that, each call sends two
     * events carrying type and adId.
     */
    public void logAdClick(String type, String adId) {
        ensureInitialized();
        if (logger == null) return;
        long count = AppDataHelper.getLong("fb_adClicked",0);
        if (count < 20) {
            AppDataHelper.putLong("fb_adClicked",count+1);
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putString("ad_type", type);
        parameters.putString("fb_content", adId);
        logger.logEvent("AdClick", parameters);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVEMENT_UNLOCKED, parameters);
    }

    /**
     * Two independent counters. Within 86400000 ms (24 h) of the install time, the first 22 calls
     * bump "fb_f_adWa" and later ones send search events to both SDKs. Separately, the first 60
     * calls ever bump "fb_inst_time", and later ones send two events. For example, the 23rd call
     * on day one sends the search events, then bumps the second counter and returns.
     */
    public void logAdImpression(String position, String networkClassName) {
        ensureInitialized();
        if (logger == null) return;
        long installTime = AppDataHelper.getInstallTime();
        boolean is24BeforeInstall = (System.currentTimeMillis() - installTime) <= 86400000;
        if (is24BeforeInstall) {
            ensureInitialized();
            if (logger == null) return;
            long count = AppDataHelper.getLong("fb_f_adWa",0);
            if (count < 22) {
                AppDataHelper.putLong("fb_f_adWa",count+1);
            } else {
                Bundle parameters = new Bundle();
                parameters.putString("ad_type", position);
                parameters.putString("fb_content", networkClassName);
                logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters);
                HashMap<String, Object> eventValues_ = new HashMap<>();
                eventValues_.put("af_event_type", "success");
                eventValues_.put(AFInAppEventParameterName.LEVEL, position);
                AppsFlyerLib.getInstance().logEvent(appContext, AFInAppEventType.SEARCH, eventValues_);
            }
        }
        long count = AppDataHelper.getLong("fb_inst_time",0);
        if (count < 60) {
            AppDataHelper.putLong("fb_inst_time",count+1);
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putString("ad_type", position);
        parameters.putString("fb_content", networkClassName);
        logger.logEvent("AdImpression", parameters);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, parameters);
    }

    /**
     * No counter or filter; the value is sent under the "val" key with the caller's event name.
     */
    public void logCustomEvent(String eventName, String values) {
        ensureInitialized();
        if (logger == null) return;
        Bundle parameters = new Bundle();
        parameters.putString("val", values);
        logger.logEvent(eventName, parameters);
    }

    /**
     * Levels below 3 are ignored. userId is fetched from AppEventsLogger only while empty, then
     * reused. Each qualifying call sends one event to each SDK.
     */
    public void logTutorialComplete(int level) {
        ensureInitialized();
        if (logger == null) return;
        if (level < 3) return;
        Bundle parameters = new Bundle();
        if (TextUtils.isEmpty(userId)) {
            userId = AppEventsLogger.getUserID();
        }
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, userId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, String.valueOf(level));
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL, parameters);
        HashMap<String, Object> eventValues_ = new HashMap<>();
        eventValues_.put("af_event_type", "success");
        eventValues_.put(AFInAppEventParameterName.LEVEL, level);
        AppsFlyerLib.getInstance().logEvent(appContext, AFInAppEventType.INITIATED_CHECKOUT, eventValues_);
    }

    /**
     * Each milestone from 10 to 150 sends its "level_N" event once per install, and its flag is
     * stored before sending. The nesting checks all lower milestones too: level 35 with no flags
     * set sends level_10, level_20 and level_30 in a single call. Flags are read before any are
     * written.
     */
    public void logLevelReached(int level) {
        ensureInitialized();
        if (logger == null) return;
        ensureInitialized();
        if (logger != null) {
            if (level >= 10) {
                boolean flag_10 = AppDataHelper.getBoolean("report_lvl_10", false);
                boolean flag_20 = AppDataHelper.getBoolean("report_lvl_20", false);
                boolean flag_30 = AppDataHelper.getBoolean("report_lvl_30", false);
                boolean flag_40 = AppDataHelper.getBoolean("report_lvl_40", false);
                boolean flag_50 = AppDataHelper.getBoolean("report_lvl_50", false);
                boolean flag_60 = AppDataHelper.getBoolean("report_lvl_60", false);
                boolean flag_70 = AppDataHelper.getBoolean("report_lvl_70", false);
                boolean flag_90 = AppDataHelper.getBoolean("report_lvl_90", false);
                boolean flag_110 = AppDataHelper.getBoolean("report_lvl_110", false);
                boolean flag_150 = AppDataHelper.getBoolean("report_lvl_150", false);
                HashMap<String, Object> eventValues_ = new HashMap<>();
                eventValues_.put("af_event_type", "success");
                eventValues_.put(AFInAppEventParameterName.LEVEL, level);
                if (!flag_10) {
                    AppDataHelper.putBoolean("report_lvl_10", true);
                    AppsFlyerLib.getInstance().logEvent(appContext, "level_10", eventValues_);
                }
                if (level >= 20) {
                    if (!flag_20) {
                        AppDataHelper.putBoolean("report_lvl_20", true);
                        AppsFlyerLib.getInstance().logEvent(appContext, "level_20", eventValues_);
                    }
                    if (level >= 30) {
                        if (!flag_30) {
                            AppDataHelper.putBoolean("report_lvl_30", true);
                            AppsFlyerLib.getInstance().logEvent(appContext, "level_30", eventValues_);
                        }
                        if (level >= 40) {
                            if (!flag_40) {
                                AppDataHelper.putBoolean("report_lvl_40", true);
                                AppsFlyerLib.getInstance().logEvent(appContext, "level_40", eventValues_);
                            }
                            if (level >= 50) {
                                if (!flag_50) {
                                    AppDataHelper.putBoolean("report_lvl_50", true);
                                    AppsFlyerLib.getInstance().logEvent(appContext, "level_50", eventValues_);
                                }
                                if (level >= 60) {
                                    if (!flag_60) {
                                        AppDataHelper.putBoolean("report_lvl_60", true);
                                        AppsFlyerLib.getInstance().logEvent(appContext, "level_60", eventValues_);
                                    }
                                    if (level >= 70) {
                                        if (!flag_70) {
                                            AppDataHelper.putBoolean("report_lvl_70", true);
                                            AppsFlyerLib.getInstance().logEvent(appContext, "level_70", eventValues_);
                                        }
                                        if (level >= 90) {
                                            if (!flag_90) {
                                                AppDataHelper.putBoolean("report_lvl_90", true);
                                                AppsFlyerLib.getInstance().logEvent(appContext, "level_90", eventValues_);
                                            }
                                            if (level >= 110) {
                                                if (!flag_110) {
                                                    AppDataHelper.putBoolean("report_lvl_110", true);
                                                    AppsFlyerLib.getInstance().logEvent(appContext, "level_110", eventValues_);
                                                }
                                                if (level >= 150) {
                                                    if (!flag_150) {
                                                        AppDataHelper.putBoolean("report_lvl_150", true);
                                                        AppsFlyerLib.getInstance().logEvent(appContext, "level_150", eventValues_);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Unlike the milestones, this fires on every call with a level above 45.
            if (level > 45) {
                Bundle parameters = new Bundle();
                parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, String.valueOf(level));
                logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, parameters);
                HashMap<String, Object> eventValues_ = new HashMap<>();
                eventValues_.put("af_event_type", "success");
                eventValues_.put(AFInAppEventParameterName.LEVEL, level);
                AppsFlyerLib.getInstance().logEvent(appContext, AFInAppEventType.ADD_TO_CART, eventValues_);
            }
        }
        // Levels above 60 also send these two events on every call. For example, level 61 triggers
        // both this block and the one above.
        if (level <= 60) return;
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, String.valueOf(level));
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
        HashMap<String, Object> eventValues_ = new HashMap<>();
        eventValues_.put("af_event_type", "success");
        eventValues_.put(AFInAppEventParameterName.LEVEL, level);
        AppsFlyerLib.getInstance().logEvent(appContext, AFInAppEventType.LEVEL_ACHIEVED, eventValues_);
    }

    /**
     * The value is fixed at 7.99 "USD" whatever productId is; productId is sent as the order id.
     */
    public void logSubscribe(String productId) {
        ensureInitialized();
        if (logger == null) return;
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, productId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
        logger.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, 7.99, parameters);
    }

    /**
     * A custom-named event carrying amount is sent first, then logPurchase. Currency.getInstance
     * throws for a code that is not ISO 4217, and that happens after the first event is already
     * logged.
     */
    public void logPurchase(double amount, String currency, String productId) {
        ensureInitialized();
        if (logger == null) return;
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, productId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, currency);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, amount, parameters);
        ensureInitialized();
        if (logger != null) {
            logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency));
        }
    }

    /**
     * Same gate as logAdClick, but on "fb_ad_dis": the first 20 calls only count, and later calls
     * send a wishlist event.
     */
    public void logAddToWishlist(String type, String adId) {
        ensureInitialized();
        if (logger == null) return;
        long count = AppDataHelper.getLong("fb_ad_dis", 0);
        if (count < 20) {
            AppDataHelper.putLong("fb_ad_dis",count+1);
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putString("ad_type", type);
        parameters.putString("fb_content", adId);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, parameters);
    }

    /**
     * Null until the constructor gets a non-null context or ensureInitialized creates it.
     */
    private AppEventsLogger logger;

}
