package c.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the Play Billing stand-in (stubs/): the Play Store's record of the purchases it issued.
 * Nothing in the app issues one: the store is unpaid unless a test's own call issues a purchase.
 */
public final class PurchaseLedger {

    private static final Map<String, Purchase> issued = new HashMap<>();
    private static final Map<String, Boolean> consumed = new HashMap<>();

    private PurchaseLedger() {
    }

    /** Issues a purchase of quantity units of sku in state (1 purchased, 2 pending). For tests only. */
    public static synchronized Purchase issue(String sku, int quantity, int state) {
        String token = UUID.randomUUID().toString();
        Purchase purchase = new Purchase(sku, "GPA." + token.substring(0, 8), token, state, quantity);
        issued.put(token, purchase);
        return purchase;
    }

    /** Whether the store issued token for sku. */
    public static synchronized boolean wasIssued(String token, String sku) {
        Purchase purchase = issued.get(token);
        return purchase != null && purchase.e().contains(sku);
    }

    /** Consumes the purchase of token; false when the store didn't issue it or it was consumed. */
    public static synchronized boolean consume(String token) {
        if (!issued.containsKey(token) || consumed.containsKey(token)) {
            return false;
        }
        consumed.put(token, true);
        return true;
    }

    /** Whether the purchase of token was consumed. */
    public static synchronized boolean isConsumed(String token) {
        return consumed.containsKey(token);
    }

    /** Forgets every purchase. */
    public static synchronized void reset() {
        issued.clear();
        consumed.clear();
    }
}
