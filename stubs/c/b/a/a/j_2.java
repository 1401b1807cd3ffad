package c.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsResponseListener.
 */
public interface j_2 {
    void a(e_2 billingResult, List<SkuDetails> skuDetails);
}
