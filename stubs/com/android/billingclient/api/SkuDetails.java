package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's SkuDetails: a product's details, as the Play Store describes it.
 */
public class SkuDetails {
    public final String originalJson;

    /**
     * Unlike Play Billing's SkuDetails, the JSON is neither parsed nor checked here.
     */
    public SkuDetails(String originalJson) {
        this.originalJson = originalJson;
    }
}
