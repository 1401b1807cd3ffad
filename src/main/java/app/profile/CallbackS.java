package app.profile;

public class CallbackS implements c.b.a.a.g_2 {
    public CallbackS(WalletFragment fragment) {
    }

    @Override
    public void a(c.b.a.a.e_2 Result, String code) {
    }
}
