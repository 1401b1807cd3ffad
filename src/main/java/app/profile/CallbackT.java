package app.profile;

public class CallbackT implements c.b.a.a.g_2 {
    public CallbackT(WalletFragment fragment) {
    }

    @Override
    public void a(c.b.a.a.e_2 Result, String code) {
    }
}
