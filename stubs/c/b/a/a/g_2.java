package c.b.a.a;

/**
 * Stand-in for Play Billing's ConsumeResponseListener.
 */
public interface g_2 {
    void a(e_2 billingResult, String purchaseToken);
}
