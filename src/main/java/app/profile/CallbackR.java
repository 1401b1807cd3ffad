package app.profile;

public class CallbackR implements c.b.a.a.g_2 {
    public CallbackR(WalletFragment fragment) {
    }

    @Override
    public void a(c.b.a.a.e_2 Result, String code) {
    }
}
