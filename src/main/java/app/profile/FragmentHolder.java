/*
 * Gives each subclass a final reference to the LeaderboardFragment it works for; onSuccess is left
 * to the subclass.
 */
package app.profile;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The success listener of LeaderboardFragment's first ranking query. It holds the fragment whose
 * list and table UserDataListener fills.
 */
public abstract class FragmentHolder implements OnSuccessListener<Object> {

    public final LeaderboardFragment owner;

    public FragmentHolder(LeaderboardFragment owner) {
        this.owner = owner;
    }
}
