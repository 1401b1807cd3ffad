package app.profile;

public class CallbackQ implements c.b.a.a.g_2 {
    public CallbackQ(WalletFragment fragment) {
    }

    @Override
    public void a(c.b.a.a.e_2 Result, String code) {
    }
}
