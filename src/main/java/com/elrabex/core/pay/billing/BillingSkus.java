package com.elrabex.core.pay.billing;

/**
 * The product ids this game sells. They are placeholders until the store listing is set up; the
 * store owns the real ids.
 */
public class BillingSkus {
    public static String[] INAPP_SKUS = {"coins_small", "coins_large", "remove_ads"};

    /** Weekly, monthly, yearly: the order of BillingManager's renewal periods (7, 31, 365 days). */
    public static String[] SUBSCRIPTION_SKUS = {"sub_weekly", "sub_monthly", "sub_yearly"};

    /** Consumables, consumed right after purchase; "remove_ads" stays owned. */
    public static String[] AUTO_CONSUME_SKUS = {"coins_small", "coins_large"};

    private final BillingDataSource dataSource;

    public BillingSkus(BillingDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
