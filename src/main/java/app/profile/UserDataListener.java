package app.profile;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import studio.lorbevex.happyquizshow.Models.User;

/**
 * Rewrites the local user table from each delivered result.
 */
public class UserDataListener implements OnSuccessListener<Object> {

    /**
     * A non-null reference to the fragment holder object for this listener.
     */
    public final /*NotNull*/ FragmentHolder holder;

    /**
     * Initializes this listener by its required {@link #holder}.
     *
     * @param holder a non-null reference to the holder.
     */
    public UserDataListener(
            /*NotNull*/ FragmentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        final c.e.c.w.v data = (c.e.c.w.v) object;
        // Emptied first so the table holds only this delivery; owner.users is only appended to and
        // never cleared here.
        this.holder.owner.databaseHandler.deleteall();
        for (final c.e.c.w.u snapshot : data) {
            final User user = snapshot.b(User.class);
            this.holder.owner.users.add(user);
            this.holder.owner.databaseHandler.insert_user_data(user);
        }
        // Refreshed once, after the whole loop.
        this.holder.owner.adapter.notifyDataSetChanged();
        Toast.makeText(this.holder.owner.getActivity(), "Latest Data Updated", Toast.LENGTH_SHORT).show();
    }
}
