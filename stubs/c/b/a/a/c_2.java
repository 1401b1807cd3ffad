package c.b.a.a;

/**
 * Stand-in for Play Billing's BillingClientStateListener: hears how the connection setup ended.
 */
public interface c_2 {
    /**
     * This stub lacks onBillingServiceDisconnected, which the library's listener also declares.
     */
    void a(e_2 billingResult);
}
