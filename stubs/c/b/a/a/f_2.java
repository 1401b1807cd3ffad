package c.b.a.a;

/**
 * Stand-in for Play Billing's ConsumeParams.
 */
public class f_2 {
    /** The purchase token. */
    public String a;
}
