// Stand-in for AppsFlyer's event names (the AppsFlyer service is not part of this project).
package com.appsflyer;

public class AFInAppEventType {
    public static final String SEARCH = "af_search";
    public static final String INITIATED_CHECKOUT = "af_initiated_checkout";
    public static final String ADD_TO_CART = "af_add_to_cart";
    public static final String LEVEL_ACHIEVED = "af_level_achieved";
}
