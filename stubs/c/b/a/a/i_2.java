package c.b.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsParams.
 */
public class i_2 {
    public final String skuType;
    public final List<String> skus;

    i_2(String skuType, List<String> skus) {
        this.skuType = skuType;
        this.skus = skus;
    }

    /** Stand-in for SkuDetailsParams.Builder. */
    public static class a_2 {
        /** The sku type ("inapp"). */
        public String a;
        private List<String> skus = new ArrayList<>();

        /** setSkusList */
        public a_2 b(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        /** build */
        public i_2 a() {
            // build here accepts a missing sku type, where the library's builder throws
            // IllegalArgumentException.
            return new i_2(a, skus);
        }
    }
}
