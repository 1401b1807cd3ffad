/*
 * Builds the home screen: it binds the inflated layout, lists categories in a two-column grid, and
 * wires an invite dialog and an ad-gated spin wheel. onCreateView shows a non-cancelable loading
 * dialog and chains tasks from remoteConfig. On success, four JSON array strings are turned into
 * CategoryModel entries; otherwise the categories are read through categoriesRef. Both paths fill
 * the single categories list that the CategoryAdapter holds. The interstitial is created in
 * onCreateView, loaded in onResume with a HomeAdListener, shown from the spin wheel click and
 * destroyed in onDestroyView, and showInfoDialog is shared with HomeAdListener.
 */
package app.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CategoryAdapter;
import app.databinding.ListScreenBinding;

import c.e.c.t.b_2$a;
import c.e.c.t.b_2$a$a;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import studio.lorbevex.happyquizshow.Activities.App_Info;
import studio.lorbevex.happyquizshow.Models.CategoryModel;
import studio.lorbevex.happyquizshow.R;

/**
 * Shows a two-column category grid, an invite dialog on inviteTextview and an interstitial gate on
 * spinwheel. Categories come from four JSON array strings, or from the documents delivered for
 * categoriesRef in the other branch.
 */
public class HomeFragment extends Fragment {

    /**
     * Tag for the log lines written during the category load; it holds the simple class name.
     */
    public String logTag = HomeFragment.class.getSimpleName();
    /**
     * categoryNames, categoryImages and categoryIds are parallel lists filled from the
     * categories_name, categories_image and categories_id arrays, so one index j gives one
     * category's name, image and id.
     */
    public List<String> categoryNames = new ArrayList<>();
    public List<String> categoryImages = new ArrayList<>();
    public List<String> categoryIds = new ArrayList<>();
    /**
     * Marker strings from categories_spinner: "10" and "0" each start a category, and the five
     * markers after a "0" may carry sub-categories.
     */
    public List<String> categoryTypes = new ArrayList<>();
    /**
     * The list the CategoryAdapter was given; it is cleared and refilled in place rather than
     * reassigned, so the adapter keeps seeing the current entries.
     */
    public ArrayList<CategoryModel> categories = new ArrayList<>();

    /**
     * Non-cancelable, so only the dismiss calls in the load callbacks close it.
     */
    public ProgressDialog loadingDialog;
    /**
     * Read only in the fallback branch, when the remoteConfig task chain does not succeed.
     */
    public c.e.c.t.f_2 categoriesRef;
    /**
     * Created in onCreateView, loaded in onResume, shown by the spin wheel click and destroyed in
     * onDestroyView.
     */
    public InterstitialAd interstitialAd;
    public c.e.c.e0.j_2 remoteConfig;
    /**
     * Private preferences file named after the package; its "email" entry supplies the referral
     * code for the invite message.
     */
    public SharedPreferences prefs;

    /**
     * Set in onCreateView once every required view is found; the click listeners and
     * HomeAdListener reach the views through it.
     */
    public ListScreenBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the root must be a ConstraintLayout, because
        // the binding constructor below casts it.
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // bind the layout's views, stopping at the first missing one
        ListScreenBinding bound = null;
        // missingId is updated before each lookup, so when a lookup returns null it still holds
        // that view's ID for the exception below.
        int missingId;
        // Any break leaves the labeled block early, skipping the binding construction and leaving
        // bound null.
        findViews:
        {
            missingId = R.id.ad_text_spin_wheel_home;
            TextView adTextSpinWheelHome = v.findViewById(R.id.ad_text_spin_wheel_home);
            if (adTextSpinWheelHome == null) break findViews;
            missingId = R.id.categoryList;
            RecyclerView categoryList = v.findViewById(R.id.categoryList);
            if (categoryList == null) break findViews;
            missingId = R.id.cl_Home;
            CoordinatorLayout clHome = v.findViewById(R.id.cl_Home);
            if (clHome == null) break findViews;
            missingId = R.id.imageView3;
            ImageView imageView3 = v.findViewById(R.id.imageView3);
            if (imageView3 == null) break findViews;
            missingId = R.id.invite_textview;
            TextView inviteTextview = v.findViewById(R.id.invite_textview);
            if (inviteTextview == null) break findViews;
            missingId = R.id.spinwheel;
            TextView spinwheel = v.findViewById(R.id.spinwheel);
            if (spinwheel == null) break findViews;
            missingId = R.id.textView10;
            TextView textView10 = v.findViewById(R.id.textView10);
            if (textView10 == null) break findViews;
            missingId = R.id.textView4;
            TextView textView4 = v.findViewById(R.id.textView4);
            if (textView4 == null) break findViews;
            missingId = R.id.textView5;
            TextView textView5 = v.findViewById(R.id.textView5);
            if (textView5 == null) break findViews;
            missingId = R.id.textView6;
            TextView textView6 = v.findViewById(R.id.textView6);
            if (textView6 == null) break findViews;
            missingId = R.id.textView7;
            TextView textView7 = v.findViewById(R.id.textView7);
            if (textView7 == null) break findViews;
            missingId = R.id.view2;
            View view2 = v.findViewById(R.id.view2);
            if (view2 == null) break findViews;
            missingId = R.id.view3;
            View view3 = v.findViewById(R.id.view3);
            if (view3 == null) break findViews;
            // Reached only when all thirteen lookups returned a view.
            bound = new ListScreenBinding((ConstraintLayout) v, adTextSpinWheelHome, categoryList, clHome,
                    imageView3, inviteTextview, spinwheel, textView10, textView4, textView5, textView6,
                    textView7, view2, view3);
        }
        // For example, if invite_textview is absent, the four earlier lookups passed, missingId
        // holds R.id.invite_textview and the message ends with its full resource name.
        if (bound == null) {
            String resourceName = v.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = bound;

        // Built from the string "Categories" and used only by the fallback read further down.
        categoriesRef = c.e.c.t.h_2.a().c("Categories");
        // The second argument is the placement ID from R.string.fb_ins; the ad is not loaded until
        // onResume.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fb_ins));

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("Getting Data...");
        loadingDialog.setCancelable(false);

        prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        prefs.edit();

        FirebaseFirestore.b();

        // Given the categories field itself, so in-place changes made by the load callbacks reach
        // the grid once notifyDataSetChanged is called.
        CategoryAdapter adapter = new CategoryAdapter(getContext(), categories);

        // Two columns per row.
        binding.categoryList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.categoryList.setAdapter(adapter);

        // The invite dialog is built afresh on every tap.
        binding.inviteTextview.setOnClickListener(inviteView -> {
            String referCode = null;
            // The referral code is the stored email text before its last "@"; if no email is
            // stored, referCode stays null.
            if (prefs.contains("email")) {
                String s = prefs.getString("email", "");
                referCode = s.substring(0, s.lastIndexOf("@"));
            }
            // A one-element array, so that the Invite listener can replace the message after this
            // lambda has returned; the same text also becomes the input's starting value.
            final String[] messageHolder = {"Hi, I am playing Happy Quiz Show. A fun Quiz Game to test my knowledge about different topics. " +
                    "Join me with my referral code: " + referCode};

            // input for a custom invite message
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);

            final EditText input = new EditText(getContext());
            input.setHint("Your Custom Invite Message");
            // The input is prefilled with the default message and shows at most four lines.
            input.setMaxLines(4);
            input.setText(messageHolder[0]);
            layout.addView(input);

            // Created before it is configured so that its window can be reached; setView places
            // the input below the fixed message text.
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            dialog.setMessage("App link automatically added with message, don't need to add");
            dialog.setTitle("Invite Friends");
            dialog.setView(layout);
            // getWindow() is usable because create() has already built the dialog; the style
            // supplies the window animations.
            dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogTheme;

            // InviteClickListener gets the input and the holder to build and send the final text,
            // while Cancel only dismisses.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Invite", new InviteClickListener(HomeFragment.this, input, messageHolder));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DismissClickListener(HomeFragment.this));
            dialog.show();
        });
        // Shown before any task starts, so the grid stays covered until one of the callbacks below
        // dismisses the dialog.
        loadingDialog.show();
        remoteConfig = c.e.c.e0.j_2.c();
        c.e.c.e0.o.b_2 settingsBuilder = new c.e.c.e0.o.b_2();
        settingsBuilder.b(1000L);
        c.e.c.e0.o build = settingsBuilder.a();
        // Tasks.call runs the callable on remoteConfig.b, which is used here as an executor; the
        // returned task is not waited on.
        Tasks.call(remoteConfig.b, new c.e.c.e0.a_2(remoteConfig, build));

        // A second step is chained after remoteConfig.b() succeeds, on the same executor; the
        // completion listener is tied to the activity, so it is removed if the activity stops
        // first.
        remoteConfig.b().onSuccessTask(remoteConfig.b, new c.e.c.e0.c_2(remoteConfig)).addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // A successful chain leads to the four strings being read; a failed one goes to
                // the categoriesRef read in the else branch.
                if (task.isSuccessful()) {
                    Log.e(logTag, "onComplete: task successful");
                    task.getResult().booleanValue();
                    // The four keys give names, images and ids in parallel, plus the marker list
                    // under categories_spinner.
                    String cn = c.e.c.e0.j_2.c().d("categories_name");
                    String cimg = c.e.c.e0.j_2.c().d("categories_image");
                    String cid = c.e.c.e0.j_2.c().d("categories_id");
                    String spinnerCategory = c.e.c.e0.j_2.c().d("categories_spinner");

                    // All four values must parse as JSON arrays. On a failure the loading dialog
                    // closes, the player is told and no category is listed.
                    JSONArray jsonArrayCN = null, jsonArrayCIMG = null, jsonArrayCID = null, jsonArrayST = null;
                    try {
                        jsonArrayCN = new JSONArray(cn);
                        jsonArrayCIMG = new JSONArray(cimg);
                        jsonArrayCID = new JSONArray(cid);
                        jsonArrayST = new JSONArray(spinnerCategory);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        Toast.makeText(loadingDialog.getContext(), "Categories not loaded, Please Try again", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Log.d(logTag, "onComplete: cn: " + cn + " cimg: " + cimg);
                    // A recreated view loads them again, so what an earlier load added goes first.
                    categoryNames.clear();
                    categoryImages.clear();
                    categoryIds.clear();
                    categoryTypes.clear();
                    categories.clear();

                    // Bounded by the names array, while images and ids are read at the same index,
                    // so those arrays need at least as many elements; a failed getString is logged
                    // and the loop moves on.
                    for (int i = 0; i < jsonArrayCN.length(); i++) {
                        try {
                            categoryNames.add(jsonArrayCN.getString(i));
                            categoryImages.add(jsonArrayCIMG.getString(i));
                            categoryIds.add(jsonArrayCID.getString(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The markers are collected on their own, because their count may differ from
                    // the number of categories when "0" entries are followed by sub-category
                    // slots.
                    for (int i = 0; i < jsonArrayST.length(); i++) {
                        try {
                            categoryTypes.add(jsonArrayST.getString(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // j walks the parallel lists and moves one step only when a marker starts a
                    // category, while i walks every marker.
                    int j = 0;
                    // For example, the markers "10","0","3","11","5","7","11" give two categories:
                    // i=0 takes entry 0, and i=1 takes entry 1 with category1 "3", category3 "5"
                    // and category4 "7"; the other markers start nothing.
                    for (int i = 0; i < categoryTypes.size(); i++) {
                        CategoryModel model = new CategoryModel();
                        // A "10" marker is a plain category with no sub-categories.
                        if (categoryTypes.get(i).equals("10")) {
                            model.setCategoryId(categoryIds.get(j));
                            model.setCategoryImage(categoryImages.get(j));
                            model.setCategoryName(categoryNames.get(j));
                            j++;
                            categories.add(model);
                        }
                        // A "0" marker starts a category whose next five markers are sub-category
                        // slots, so every "0" needs five markers after it or get throws
                        // IndexOutOfBoundsException.
                        if (categoryTypes.get(i).equals("0")) {
                            model.setCategoryId(categoryIds.get(j));
                            model.setCategoryImage(categoryImages.get(j));
                            model.setCategoryName(categoryNames.get(j));
                            j++;
                            // Runs exactly once, with markerIndex equal to i.
                            for (int markerIndex = i; markerIndex == i; markerIndex++) {
                                // A slot holding "0" or "11" is left unset; a "0" in a slot is
                                // still visited later by the outer loop and starts its own
                                // category there.
                                if (!categoryTypes.get(markerIndex + 1).equals("0") && !categoryTypes.get(markerIndex + 1).equals("11"))
                                    model.setCategory1(categoryTypes.get(markerIndex + 1));
                                if (!categoryTypes.get(markerIndex + 2).equals("0") && !categoryTypes.get(markerIndex + 2).equals("11"))
                                    model.setCategory2(categoryTypes.get(markerIndex + 2));
                                if (!categoryTypes.get(markerIndex + 3).equals("0") && !categoryTypes.get(markerIndex + 3).equals("11"))
                                    model.setCategory3(categoryTypes.get(markerIndex + 3));
                                if (!categoryTypes.get(markerIndex + 4).equals("0") && !categoryTypes.get(markerIndex + 4).equals("11"))
                                    model.setCategory4(categoryTypes.get(markerIndex + 4));
                                if (!categoryTypes.get(markerIndex + 5).equals("0") && !categoryTypes.get(markerIndex + 5).equals("11"))
                                    model.setCategory5(categoryTypes.get(markerIndex + 5));
                            }
                            categories.add(model);
                        }
                    }

                    // The list was rebuilt in place, so one full refresh redraws the grid before
                    // the dialog closes.
                    adapter.notifyDataSetChanged();
                    loadingDialog.dismiss();
                } else {
                    // The fallback listener's b clears categories and, when value.b() is true,
                    // refills them from its documents; its a closes the dialog and shows a toast.
                    Log.e(logTag, "onComplete: task not successful");
                    categoriesRef.b(new c.e.c.t.o() {
                        @Override
                        public void b(c.e.c.t.b_2 value) {
                            // Cleared at the start of each delivery, so a repeated delivery
                            // replaces the entries rather than appending to them.
                            categories.clear();
                            // Items are added, and the loading dialog dismissed, only when
                            // value.b() is true.
                            if (value.b()) {
                                b_2$a$a iterator = new b_2$a$a((b_2$a) value.c());
                                while (iterator.hasNext()) {
                                    c.e.c.t.b_2 doc = iterator.next();
                                    CategoryModel model = c.e.c.t.s.z0.p.a_2.b(doc.a.n.getValue(), CategoryModel.class);
                                    // Each document's value is mapped onto a new CategoryModel,
                                    // and the id is then set from doc.e(), overriding whatever the
                                    // mapping put there.
                                    model.setCategoryId(doc.e());
                                    categories.add(model);
                                }
                                adapter.notifyDataSetChanged();
                                loadingDialog.dismiss();
                            }
                        }

                        // The read was refused: the loading dialog closes and the player is told.
                        @Override
                        public void a(c.e.c.t.c_2 error) {
                            loadingDialog.dismiss();
                            Toast.makeText(loadingDialog.getContext(), "Categories not loaded, Please Try again", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
        binding.spinwheel.setOnClickListener(spinwheelView -> {
            // The ad is shown only if one is loaded and not invalidated; otherwise a snackbar
            // offers an explanation.
            if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                // A non-cancelable progress dialog covers the wait before the ad appears;
                // dismissing the ad then opens SpinnerActivity through HomeAdListener.
                ProgressDialog progress = new ProgressDialog(getActivity());
                progress.setMessage("Loading an Ad...");
                progress.setCancelable(false);
                progress.show();
                // new Handler() uses the current thread's looper, here the main thread, so run
                // executes there after 1500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        interstitialAd.show();
                    }
                }, 1500);
            } else {
                Snackbar snackbar = Snackbar.make(getView(), "No Ad Available", Snackbar.LENGTH_LONG);
                snackbar.setAction("Learn More", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showInfoDialog("Ad Not Loaded", "Ad load at frequency of 4 ads per hour. \n Come back later to access Spin Wheel", R.style.MyDialogTheme);
                    }
                });
                snackbar.show();
            }
        });
        // The root is the inflated view v, which was cast to ConstraintLayout when the binding was
        // built.
        return binding.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each call starts a new load on the same interstitialAd with a new HomeAdListener, whose
        // callbacks toggle adTextSpinWheelHome and open the spin wheel.
        InterstitialAdListener interstitialAdListener = new HomeAdListener(this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the ad together with the view; a recreated view builds a new InterstitialAd in
        // onCreateView before onResume loads it.
        interstitialAd.destroy();
    }

    /**
     * Shared by the spin wheel snackbar and HomeAdListener.onError; animID is a style that is
     * applied as the dialog's window animations.
     */
    public void showInfoDialog(String title, String message, final int animID) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.getWindow().getAttributes().windowAnimations = animID;
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "More Info", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // More Info leaves the dialog for the App_Info screen.
                HomeFragment.this.startActivity(new Intent(getActivity(), App_Info.class));
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
