/*
 * A g_2 callback built from a WalletFragment; its a method has an empty body.
 */
package app.profile;

public class MegaPackConsumeListener implements c.b.a.a.g_2 {
    public MegaPackConsumeListener(WalletFragment fragment) {
    }

    @Override
    public void a(c.b.a.a.e_2 billingResult, String purchaseToken) {
    }
}
