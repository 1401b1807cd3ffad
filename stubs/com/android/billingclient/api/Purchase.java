package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for Play Billing's Purchase.
 */
public class Purchase {
    private final String sku;
    private final String orderId;
    private final String token;
    private final int state;
    private final int quantity;

    public Purchase(String sku, String orderId, String token, int state, int quantity) {
        this.sku = sku;
        this.orderId = orderId;
        this.token = token;
        this.state = state;
        this.quantity = quantity;
    }

    /** getOrderId */
    public String a() {
        return orderId;
    }

    /** getPurchaseState: 1 purchased, 2 pending. */
    public int b() {
        return state;
    }

    /** getPurchaseToken */
    public String c() {
        return token;
    }

    /** getQuantity */
    public int d() {
        return quantity;
    }

    /** getSkus */
    public ArrayList<String> e() {
        // Always a single SKU here, while Play Billing's Purchase can list several from its JSON.
        return new ArrayList<>(Collections.singletonList(sku));
    }
}
