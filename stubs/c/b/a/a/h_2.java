package c.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener.
 */
public interface h_2 {
    void c(e_2 billingResult, List<Purchase> purchases);
}
