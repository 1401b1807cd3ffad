package c.b.a.a;

/**
 * Stand-in for Play Billing's BillingResult.
 */
public class e_2 {
    /** The response code: 0 OK, 1 user canceled, 3 billing unavailable, ... */
    public final int a;
    /** The debug message. */
    public final String b;

    public e_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
