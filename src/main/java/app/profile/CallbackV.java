package app.profile;

public class CallbackV implements c.b.a.a.g_2 {
    public CallbackV(WalletFragment fragment) {
    }

    @Override
    public void a(c.b.a.a.e_2 Result, String code) {
    }
}
