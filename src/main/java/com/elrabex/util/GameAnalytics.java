/*
 * Static helpers that forward game events to analytics SDKs. logEvent2 sends one named event to
 * MobclickAgent and to UtilInitializer. reportAdRevenue and logPurchase send AppsFlyerLib events.
 * loadProducts must be given store product JSON before logPurchase can work, because logPurchase
 * looks up price and currency in that cached list and does nothing for an unknown id. Both methods
 * share the static products list without synchronization.
 */
package com.elrabex.util;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAnalytics {

    private static List<ProductInfo> products = new ArrayList<>();

    /**
     * Both calls use the Cocos2dxActivity context. UtilInitializer.getInstance builds its
     * singleton with this context on first use.
     */
    public static void logEvent2(String eventName, String val) {
        MobclickAgent.onEvent(Cocos2dxActivity.getContext(), eventName, val);
        UtilInitializer.getInstance(Cocos2dxActivity.getContext()).logCustomEvent(eventName, val);

    }

    /**
     * revenue is passed unchanged as af_revenue, with a fixed content type, content id and "USD"
     * currency.
     */
    public static void reportAdRevenue(Context context, double revenue) {
        HashMap<String, Object> eventValues_ = new HashMap<>();
        eventValues_.put("af_revenue", revenue);
        eventValues_.put("af_content_type", "adRe");
        eventValues_.put("af_content_id", "1234567");
        eventValues_.put("af_currency", "USD");
        AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "platform_ad_revenue", eventValues_);
    }

    /**
     * The match ignores case, and the loop does not stop at the first hit, so with duplicate ids
     * the last matching entry wins. When no entry matches, nothing is sent.
     */
    public static void logPurchase(Context context ,String productId) {
        ProductInfo product = null;
        for (ProductInfo v : products) {
            if (v != null && v.productId.equalsIgnoreCase(productId)) {
                product = v;
            }
        }
        if (product != null) {

            HashMap<String, Object> eventValues_ = new HashMap<>();
            eventValues_.put("af_revenue", product.price);
            eventValues_.put("af_content_type", "inner_purchase");
            eventValues_.put("af_content_id", productId);
            eventValues_.put("af_currency", product.currencyCode);
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "af_purchase", eventValues_);
            UMGameAgent.pay(product.price, 10.00, 1);

            // facebook

            UtilInitializer.getInstance(context).logPurchase(product.price, product.currencyCode, product.productId);

        }
    }

    /**
     * Null or empty content keeps the previous list. Otherwise the list is cleared first, so a
     * parse error partway leaves only the entries read before it. Missing keys default to "" or 0.
     */
    public static void loadProducts(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        products.clear();
        try {
            JSONArray arr = new JSONArray(content);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject pro = arr.getJSONObject(i);
                String productId = "";
                if (pro.has("productId")) {
                    productId = pro.getString("productId");
                }
                String price_currency_code = "";
                if (pro.has("price_currency_code")) {
                    price_currency_code = pro.getString("price_currency_code");
                }
                // The micros value becomes whole currency units in a float, for example 1990000
                // gives 1.99. The zero check only skips dividing a zero.
                float price_amount_micros = 0;
                if (pro.has("price_amount_micros")) {
                    price_amount_micros = pro.getLong("price_amount_micros");
                    if (0 != price_amount_micros) {
                        price_amount_micros /= 1000000;
                    }
                }
                String title = "";
                if (pro.has("title")) {
                    title = pro.getString("title");
                }
                products.add(new ProductInfo(productId, price_currency_code, price_amount_micros, title));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
