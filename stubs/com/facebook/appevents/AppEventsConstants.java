// Stand-in for the Facebook SDK's app event names (the Facebook service is not part of this
// project).
package com.facebook.appevents;

/**
 * Values here differ from the SDK's own event and parameter names, most of which start with fb_.
 */
public class AppEventsConstants {
    public static final String EVENT_NAME_ACHIEVED_LEVEL = "achieved_level";
    public static final String EVENT_NAME_ACHIEVEMENT_UNLOCKED = "achievement_unlocked";
    public static final String EVENT_NAME_ADDED_PAYMENT_INFO = "added_payment_info";
    public static final String EVENT_NAME_ADDED_TO_CART = "added_to_cart";
    public static final String EVENT_NAME_ADDED_TO_WISHLIST = "added_to_wishlist";
    public static final String EVENT_NAME_COMPLETED_REGISTRATION = "completed_registration";
    public static final String EVENT_NAME_COMPLETED_TUTORIAL = "completed_tutorial";
    public static final String EVENT_NAME_INITIATED_CHECKOUT = "initiated_checkout";
    public static final String EVENT_NAME_SEARCHED = "searched";
    public static final String EVENT_NAME_SUBSCRIBE = "subscribe";
    public static final String EVENT_PARAM_CONTENT = "content";
    public static final String EVENT_PARAM_CONTENT_ID = "content_id";
    public static final String EVENT_PARAM_CONTENT_TYPE = "content_type";
    public static final String EVENT_PARAM_CURRENCY = "currency";
    public static final String EVENT_PARAM_ORDER_ID = "order_id";
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "registration_method";
}
