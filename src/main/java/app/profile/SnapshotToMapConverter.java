package app.profile;

import java.util.HashMap;

public class SnapshotToMapConverter implements c.e.a.a.m.a_2 {

    @Override
    public Object a(c.e.a.a.m.i_2 task) throws Exception {
        return (HashMap) ((c.e.c.x.t) task.n()).a;
    }

    public SnapshotToMapConverter(PurchaseFragment fragment) {
    }
}
