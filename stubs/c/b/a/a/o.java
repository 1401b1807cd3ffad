package c.b.a.a;

/**
 * Stand-in for Play Billing's fixed results.
 */
public final class o {
    /** The billing service is not on this device. */
    public static final e_2 b = new e_2(3, "Billing service unavailable on device.");
    /** The client is already connecting. */
    public static final e_2 c = new e_2(5, "Client is already in the process of connecting to billing service.");
    public static final e_2 i = new e_2(0, "");
    /** The client is not connected, or was closed. */
    public static final e_2 j = new e_2(-1, "Service disconnected.");

    private o() {
    }
}
