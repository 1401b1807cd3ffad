/*
 * Shows a leaderboard of users and decides on each open whether to pull fresh rankings from
 * Firestore or reuse the rows kept in the local database. onCreateView binds the views and starts
 * TimeFetchTask, which reads the current Asia/Kolkata time in the background. Its onPostExecute
 * compares the day of year and half-day slot with those saved in SharedPreferences, then calls
 * either fetchFirebaseData or loadSqliteData. The saved keys Day_of_year, Time and show_dialog
 * carry state across opens, and show_dialog ties a remote fetch to the one-time notice that
 * loadSqliteData shows.
 */
package app.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HttpHandler;
import app.adapters.LeaderboardAdapter;
import app.databinding.ToolbarListBinding;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import org.json.JSONObject;

import studio.lorbevex.happyquizshow.DatabaseHandler;
import studio.lorbevex.happyquizshow.Models.User;
import studio.lorbevex.happyquizshow.R;

public class LeaderboardFragment extends Fragment {
    /**
     * Filled by TimeFetchTask.doInBackground from the time answer: the full datetime text and its
     * two hour digits.
     */
    public String dateTime, hourString;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Day of year and hour from the time answer; they stay 0 when the request or parsing fails,
     * and onPostExecute later rounds hourOfDay to 0 or 12 before saving it.
     */
    public int dayOfYear;
    public int hourOfDay;
    public DatabaseHandler databaseHandler;
    public ToolbarListBinding binding;
    /**
     * Starts empty so the first adapter has a list; loadSqliteData replaces it with the rows from
     * databaseHandler.
     */
    public ArrayList<User> users = new ArrayList<>();
    public LeaderboardAdapter adapter;
    public String TAG = "LeaderboardsFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView: ");
        // Applied before inflating so the layout's views pick up this theme's attributes.
        getContext().getTheme().applyStyle(R.style.AppTheme1, true);

        View view = inflater.inflate(R.layout.fragment_leaderboards, container, false);

        // Bind the views by hand; the id of the first missing view is reported
        int missingId = R.id.cl_leaderboard;
        CoordinatorLayout coordinatorLayout = view.findViewById(R.id.cl_leaderboard);
        if (coordinatorLayout != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.toolbar_leaderboard;
                Toolbar toolbar = view.findViewById(R.id.toolbar_leaderboard);
                if (toolbar != null) {
                    binding = new ToolbarListBinding((LinearLayout) view, coordinatorLayout, recyclerView, toolbar);

                    setHasOptionsMenu(true);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    binding.toolbar.setTitle("LeaderBoard");
                    // The preferences file is named after the package and holds Day_of_year, Time
                    // and show_dialog across opens.
                    prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    progressDialog = new ProgressDialog(getActivity());

                    databaseHandler = new DatabaseHandler(getActivity());
                    // The task starts before the adapter is set, but onPostExecute runs on the
                    // main thread only after this method returns, so adapter and binding are ready
                    // when it needs them.
                    new TimeFetchTask().execute();

                    adapter = new LeaderboardAdapter(getContext(), users);
                    binding.recyclerView.setAdapter(adapter);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                    return binding.rootView;
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the first view not found,
        // e.g. cl_leaderboard present but recyclerView absent reports recyclerView.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Marks show_dialog true so the next offline load shows its notice once, then runs the coins
     * query and, when it succeeds, the average query; the listener of the second query receives
     * the result.
     */
    public void fetchFirebaseData() {
        Log.e(TAG, "getFirebaseData: ");
        prefsEditor.putBoolean("show_dialog", true);
        prefsEditor.commit();

        FirebaseFirestore firestore = FirebaseFirestore.b();

        Task<c.e.c.w.v> task = firestore.a("users").c("coins", c.e.c.w.t.a_2.DESCENDING)
                .b(50L)
                .a();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FragmentHolder(this) {
            @Override
            public void onSuccess(Object documentSnapshots) {
                // After the coins ranking, load the ranking by average
                Task<c.e.c.w.v> nextQuery;
                nextQuery = firestore.a("users").c("average", c.e.c.w.t.a_2.DESCENDING)
                        .b(50L)
                        .a();
                // Inside the anonymous class, this is the FragmentHolder instance, not the
                // fragment.
                nextQuery.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UserDataListener(this));
            }
        });
    }

    /**
     * Shows the rankings stored locally without any network call, rebuilding the adapter over the
     * new list, and shows the notice only when show_dialog is present and true, e.g. right after
     * fetchFirebaseData set it; pressing OK clears it.
     */
    public void loadSqliteData() {
        Log.e(TAG, "getsqlitedata: ");
        users = databaseHandler.getAllusers_data();

        adapter = new LeaderboardAdapter(getContext(), users);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A missing key means no remote fetch has run yet, so no dialog appears; because of this
        // check the default true is never used.
        if (prefs.contains("show_dialog")) {
            if (prefs.getBoolean("show_dialog", true)) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Saved Data");
                alertDialog.setMessage("Offline data shown now \n " +
                        "New Data updated at 12PM and 12AM IST \n " +
                        "For more info and see current IST time, Open info activity from Profile menu options ");
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogTheme;
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DismissDialogListener(this));
                alertDialog.show();
            }
        }
        // The toast appears on every offline load, with or without the dialog.
        Toast.makeText(getActivity(), "Saved Data shown \n " +
                "More info in Profile Menu Info Section", Toast.LENGTH_SHORT).show();
    }

    /**
     * Gets the current time, then chooses between a remote refresh and the local copy; its
     * fragment field lets the error runnables reach the activity.
     */
    public class TimeFetchTask extends AsyncTask<Void, Void, Void> {
        public final LeaderboardFragment fragment = LeaderboardFragment.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the screen stays blocked until onPostExecute dismisses it at its
            // end.
            progressDialog.setMessage("Getting Data...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.e(TAG, "onPreExecute: ");
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // the time server, which the setting time.api.host can point elsewhere
            String url = System.getProperty("time.api.host", "https://worldtimeapi.org") + "/api/timezone/Asia/Kolkata";
            HttpHandler httpHandler = new HttpHandler();
            // A null jsonStr means nothing came back and takes the NoResponseRunnable branch.
            String jsonStr = httpHandler.fetch(url);
            Log.e(TAG, "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    dayOfYear = jsonObj.getInt("day_of_year");
                    dateTime = jsonObj.getString("datetime");
                    // In an ISO-style datetime (YYYY-MM-DDTHH:...), characters 11 and 12 are the
                    // hour, e.g. ...T14:... gives "14" and hourOfDay 14.
                    hourString = dateTime.substring(11, 13);
                    hourOfDay = Integer.parseInt(hourString);

                } catch (final Exception e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                    // A toast needs the UI thread, hence the hop; the task still goes on to
                    // onPostExecute with whatever fields were set.
                    getActivity().runOnUiThread(new TimeErrorRunnable(this));
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
                getActivity().runOnUiThread(new NoResponseRunnable(this));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: day_year: " + dayOfYear + " \n time_api: " + dateTime + " \nsub time: s: " + hourString + " \nint: " + hourOfDay);

            // Both keys are always written together below, so normally both or neither exist; with
            // neither, the open counts as the first and always fetches.
            if (prefs.contains("Day_of_year") && prefs.contains("Time")) {
                Log.e(TAG, "onCreate:start ");
                String prev_day_year = prefs.getString("Day_of_year", "");
                String prev_time = prefs.getString("Time", "");
                // Stored days come from String.valueOf, so parsing succeeds; when the time fetch
                // failed, dayOfYear is 0 and the comparison is against 0.
                if (Integer.parseInt(prev_day_year) == dayOfYear) {
                    Log.e(TAG, "onCreate: pvy: " + prev_day_year + "pvt: " + prev_time);
                    // Time "0" marks a morning-slot fetch; crossing noon on the same day triggers
                    // one more fetch, e.g. stored 0 at hour 13 saves 12 and fetches, while a later
                    // open at hour 15 finds 12 and reads local data.
                    if (prev_time.equals("0")) {
                        if (hourOfDay >= 12) {
                            Log.e(TAG, "onCreate:1 time_value: " + hourOfDay);
                            prefsEditor.putString("Time", "12");
                            prefsEditor.putString("Day_of_year", String.valueOf(dayOfYear));
                            prefsEditor.commit();
                            prefsEditor.apply();
                            fetchFirebaseData();
                        } else {
                            Log.e(TAG, "onCreate:2 sqlite time_value: " + hourOfDay);
                            loadSqliteData();
                        }
                    } else {
                        Log.e(TAG, "onCreate:3 sqlite ");
                        loadSqliteData();
                    }
                    // Runs only on same-day opens, after either branch above.
                    adapter.notifyDataSetChanged();
                } else {
                    Log.e(TAG, "onCreate:4 ");
                    // Rounds the hour to its half-day slot, e.g. 9 becomes 0 and 17 becomes 12;
                    // this is what the next same-day check compares.
                    if (hourOfDay < 12)
                        hourOfDay = 0;
                    else
                        hourOfDay = 12;

                    prefsEditor.putString("Time", String.valueOf(hourOfDay));
                    prefsEditor.putString("Day_of_year", String.valueOf(dayOfYear));
                    prefsEditor.commit();
                    prefsEditor.apply();

                    // A new day always fetches, whatever the hour.
                    fetchFirebaseData();
                }
            } else {
                // No saved state yet, so store the current slot and fetch.
                if (hourOfDay < 12)
                    hourOfDay = 0;
                else
                    hourOfDay = 12;

                prefsEditor.putString("Time", String.valueOf(hourOfDay));
                prefsEditor.putString("Day_of_year", String.valueOf(dayOfYear));
                prefsEditor.commit();
                prefsEditor.apply();

                fetchFirebaseData();
            }
            // Dismissed while fetchFirebaseData's queries may still be running; their results
            // arrive later through the listeners.
            progressDialog.dismiss();
        }
    }

}
