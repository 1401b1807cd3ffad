package c.b.a.a;

import com.android.billingclient.api.SkuDetails;

/**
 * Stand-in for Play Billing's BillingFlowParams.
 */
public class d_2 {
    public final SkuDetails skuDetails;

    d_2(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    /** Stand-in for BillingFlowParams.Builder. */
    public static class a_2 {
        private SkuDetails skuDetails;

        /** setSkuDetails */
        public a_2 b(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** build */
        public d_2 a() {
            // Play Billing's build rejects missing SkuDetails; this stub doesn't.
            return new d_2(skuDetails);
        }
    }
}
