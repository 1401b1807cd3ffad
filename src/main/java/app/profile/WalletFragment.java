/*
 * Shows the coin balance and sells five coin packs through in-app billing, adding coins only after
 * a server check. onCreateView binds the views, creates the billing client with a purchase
 * listener, starts its connection and wires each buy button to look up one product and launch a
 * purchase flow. Each arriving purchase is sent to verifySubscription. A 200 status leads to coins
 * being added for the matching pack, and anything else writes a rejection record and closes the
 * activity. coinsListener, given to coinsRef in onResume and handed back in onPause, keeps the
 * display and the one-entry users list current for the purchase code.
 */
package app.profile;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.FragmentWalletBinding;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import studio.lorbevex.happyquizshow.Connectivity_Info;
import studio.lorbevex.happyquizshow.Models.Purchase_Model;
import studio.lorbevex.happyquizshow.Models.User;
import studio.lorbevex.happyquizshow.R;

/**
 * State lives in public fields because the anonymous listeners built in onCreateView read them at
 * callback time, long after that method has returned. users is the hand-off point: only
 * coinsListener writes it, and the purchase handler reads it.
 */
public class WalletFragment extends Fragment implements c.b.a.a.h_2 {

    /**
     * Tag for the Log.e click messages written by the five buy buttons.
     */
    public String logTag = "WalletFragment";
    public FragmentWalletBinding binding;
    /**
     * Assigned in onCreateView before any button is wired, so every click handler and the purchase
     * handler find a client here.
     */
    public c.b.a.a.a_2 billingClient;
    /**
     * Formatted once when the view is created and reused as the timestamp of every purchase record
     * written while this view lives, so two purchases minutes apart carry the same time text.
     */
    public String currentDate;
    /**
     * Shared instance for region us-central1, fetched from or cached into the holder's map in
     * onCreateView; the verification chain hands it to each of its steps.
     */
    public c.e.c.x.o functions;
    /**
     * Cleared and refilled with exactly one User on each coin snapshot that passes the prefs
     * check. The purchase handler reads users.get(0) for token, email and current coins, so it
     * depends on a snapshot having arrived first.
     */
    public ArrayList<User> users = new ArrayList<>();
    /**
     * Private preferences file named after the package; it must hold name, token and email for
     * coinsListener to fill users.
     */
    public SharedPreferences prefs;
    /**
     * Points at Users/<id>/User_Data/User_Value/coins, the same path updateCoins writes to; it is
     * also given coinsListener in onResume and onPause.
     */
    public c.e.c.t.f_2 coinsRef;
    /**
     * Twelve-hour pattern with an AM/PM marker and a trailing space; Locale.getDefault() decides
     * how the marker is written.
     */
    public SimpleDateFormat dateFormat;
    public FirebaseFirestore firestore;
    /**
     * Document in the users collection keyed by the same id as coinsRef; each successful grant
     * also passes the new total here, as a string under coins.
     */
    public c.e.c.w.d_2 userDoc;

    //  Packs Ids
    public String smallPackId = "small_pack";
    /**
     * Each pack id is both the product requested from billing and the value compared with a
     * purchase's first product id to choose how many coins to add.
     */
    public String mediumPackId = "medium_pack";
    public String bigPackId = "big_pack";
    public String largePackId = "large_pack";
    public String megaPackId = "mega_pack";

    /**
     * Each list receives its pack id in onCreateView and feeds one query builder, so one click
     * asks billing about one product.
     */
    public List<String> smallPackSkus = new ArrayList<>(); //sku list
    public List<String> mediumPackSkus = new ArrayList<>(); //sku list
    public List<String> bigPackSkus = new ArrayList<>(); //sku list
    public List<String> largePackSkus = new ArrayList<>(); //sku list
    public List<String> megaPackSkus = new ArrayList<>(); //sku list

    /**
     * Stays empty when prefs lack a name; copied into every purchase record written by this
     * fragment.
     */
    public String userName = "";

    /**
     * Does all setup in one pass: view binding, database references, the functions instance, the
     * billing client and its connection, then the five click handlers. Returns the inflated view,
     * or throws NullPointerException naming the first view id it could not find.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Sets keep-screen-on on the host activity's window; no code in this class clears it, so
        // the flag outlasts the fragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Applying with force true lets AppTheme1 override attributes the activity theme already
        // set, and it must run before inflate so the layout picks them up.
        getContext().getTheme().applyStyle(R.style.AppTheme1, true);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        // Bind the layout's views; a missing one aborts with its resource name.
        int missingId = R.id.buy_button_1;
        // missingId is updated before each lookup, so a break leaves it naming the view that was
        // null; only a complete set of ten views reaches the binding.
        bindViews:
        {
            CardView buyButton1 = view.findViewById(R.id.buy_button_1);
            if (buyButton1 == null) {
                break bindViews;
            }
            missingId = R.id.buy_button_2;
            CardView buyButton2 = view.findViewById(R.id.buy_button_2);
            if (buyButton2 == null) {
                break bindViews;
            }
            missingId = R.id.buy_button_3;
            CardView buyButton3 = view.findViewById(R.id.buy_button_3);
            if (buyButton3 == null) {
                break bindViews;
            }
            missingId = R.id.buy_button_4;
            CardView buyButton4 = view.findViewById(R.id.buy_button_4);
            if (buyButton4 == null) {
                break bindViews;
            }
            missingId = R.id.buy_button_5;
            CardView buyButton5 = view.findViewById(R.id.buy_button_5);
            if (buyButton5 == null) {
                break bindViews;
            }
            missingId = R.id.currentCoins;
            TextView currentCoins = view.findViewById(R.id.currentCoins);
            if (currentCoins == null) {
                break bindViews;
            }
            missingId = R.id.textView9;
            TextView textView9 = view.findViewById(R.id.textView9);
            if (textView9 == null) {
                break bindViews;
            }
            missingId = R.id.toolbarwallet;
            Toolbar toolbarwallet = view.findViewById(R.id.toolbarwallet);
            if (toolbarwallet == null) {
                break bindViews;
            }
            missingId = R.id.view6;
            View view6 = view.findViewById(R.id.view6);
            if (view6 == null) {
                break bindViews;
            }
            missingId = R.id.view7;
            View view7 = view.findViewById(R.id.view7);
            if (view7 == null) {
                break bindViews;
            }

            // Built only after every view is found; the root cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            binding = new FragmentWalletBinding((LinearLayout) view, buyButton1, buyButton2, buyButton3,
                    buyButton4, buyButton5, currentCoins, textView9, toolbarwallet, view6, view7);
            // The activity's own bar is hidden so the toolbar in this layout carries the title;
            // the host must be an AppCompatActivity with a support action bar or the next line
            // throws.
            setHasOptionsMenu(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            binding.toolbarwallet.setTitle("Wallet / Buy Coins");

            // Opened before the listeners are created, since coinsListener reads prefs at callback
            // time.
            prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
            if (prefs.contains("name")) {
                userName = prefs.getString("name", "");
            }

            // The id from FirebaseAuth.getInstance().a() is concatenated into the path now, so
            // this reference keeps pointing at the account that was current when the view was
            // built.
            coinsRef = c.e.c.t.h_2.a().c("Users/" + FirebaseAuth.getInstance().a() + "/User_Data").f("User_Value").f("coins");
            firestore = FirebaseFirestore.b();
            userDoc = firestore.a("users").g(FirebaseAuth.getInstance().a());

            dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a ",
                    Locale.getDefault());
            currentDate = dateFormat.format(new Date());

            firestore = FirebaseFirestore.b();
            TaskCompletionSource<Void> functionsInit = c.e.c.x.o.h;

            // Each Preconditions.checkNotNull throws NullPointerException with its message when
            // the default app or the functions holder is missing, failing here instead of later in
            // a purchase.
            c.e.c.h_2 defaultApp = c.e.c.h_2.c();
            Preconditions.checkNotNull(defaultApp, "You must call FirebaseApp.initializeApp first.");
            defaultApp.a();
            c.e.c.x.q functionsMultiplexer = defaultApp.d.a(c.e.c.x.q.class);
            Preconditions.checkNotNull(functionsMultiplexer, "Functions component does not exist.");
            c.e.c.x.o instance;
            // Synchronizing on the holder makes the get-or-create atomic, so concurrent callers
            // share one instance for us-central1; the first caller builds it with projectId read
            // from the app and caches it in the map.
            synchronized (functionsMultiplexer) {
                instance = functionsMultiplexer.a.get("us-central1");
                c.e.c.h_2 app = functionsMultiplexer.d;
                app.a();
                String projectId = app.c_4.g;
                if (instance == null) {
                    instance = new c.e.c.x.o(functionsMultiplexer.d, functionsMultiplexer.b, projectId, "us-central1", functionsMultiplexer.c);
                    functionsMultiplexer.a.put("us-central1", instance);
                }
            }
            functions = instance;

            FragmentActivity activity = getActivity();
            // Handles purchase updates for the client constructed below. It reads fields such as
            // users and billingClient when an update arrives, not when it is created.
            c.b.a.a.h_2 purchasesUpdatedListener = new c.b.a.a.h_2() {
                @Override
                public void c(c.b.a.a.e_2 billingResult, List<Purchase> purchases) {
                    // Only a non-null list with result code 0 is processed. Each purchase starts
                    // its own asynchronous verification, so several purchases in one update
                    // resolve independently and in any order.
                    if (purchases != null && billingResult.a == 0) {
                        for (Purchase purchase : purchases) {
                            // Only the first product id is sent and later compared with the pack
                            // ids; it and the token form the request body along with a fixed
                            // package name.
                            String sku = (String) purchase.e().get(0);
                            String purchaseToken = purchase.c();
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("sku_id", sku);
                            data.put("purchase_token", purchaseToken);
                            data.put("package_name", "com.example.happyquizshow");

                            // Verify the purchase with the "verifySubscription" cloud function before granting coins
                            c.e.c.x.o.h.getTask().continueWithTask(new c.e.c.x.g_2(functions))
                                    .continueWithTask(new c.e.c.x.f_2(functions, "verifySubscription", data, new c.e.c.x.r()))
                                    .continueWith(new SnapshotToMapConverter(WalletFragment.this))
                                    .addOnCompleteListener(new OnCompleteListener<HashMap<String, Object>>() {

                                        // Runs once the whole chain finishes; purchase here is the
                                        // one from the loop pass that started this chain.
                                        @Override
                                        public void onComplete(Task<HashMap<String, Object>> task1) {
                                            // A failed call adds nothing. It only records the
                                            // purchase, with the token prefixed by First If: and
                                            // the user's unchanged balance as the coin text.
                                            if (!task1.isSuccessful()) {
                                                task1.getException();
                                                savePurchase(userName, users.get(0).getToken(), "First If: " + purchase.c(), "Order_id " + purchase.a(), users.get(0).getEmail(), users.get(0).getCoins(), (String) purchase.e().get(0), String.valueOf(Double.valueOf("1.11")), currentDate);
                                            } else {

                                                // status must come back as an Integer or this cast
                                                // throws inside the callback; any value other than
                                                // 200 takes the rejection path.
                                                int responseCode = (Integer) task1.getResult().get("status");
                                                if (responseCode != 200) {
                                                    String errorMessage = (String) task1.getResult().get("message");
                                                    // Example: a balance of 2500 with the message
                                                    // Invalid Value becomes 500. Any other message
                                                    // leaves the number unchanged, but it is still
                                                    // written back below.
                                                    long userCoins = Long.parseLong(users.get(0).getCoins());
                                                    if (errorMessage.equals("Invalid Value")) {
                                                        userCoins = userCoins - 2000;
                                                    }

                                                    // Rejections go under Purchase_hack/<id> instead of
                                                    // Purchase/<id>. The key from purchasesRef.g() is
                                                    // stored in the record and used as its child name,
                                                    // and the reason is appended to the price text.
                                                    c.e.c.t.f_2 purchasesRef = c.e.c.t.h_2.a().c("Purchase_hack/" + FirebaseAuth.getInstance().a()).h();
                                                    String purchaseKey = purchasesRef.g();

                                                    Purchase_Model purchase_model = new Purchase_Model(purchaseKey, userName, users.get(0).getToken(), "Second if: " + purchase.c(), "Order_Id " + purchase.a(), users.get(0).getEmail(), users.get(0).getCoins(), (String) purchase.e().get(0), Double.valueOf("1.11") + "  Reason: " + errorMessage, currentDate);
                                                    c.e.c.t.h_2.a().c("Purchase_hack/" + FirebaseAuth.getInstance().a()).f(purchaseKey).i(purchase_model);

                                                    // The possibly reduced balance is written only to
                                                    // the realtime coins path here; userDoc is not given
                                                    // this value.
                                                    updateCoins(String.valueOf(userCoins));


                                                    // Closes this activity and the activities below it
                                                    // that share its affinity. The return keeps the
                                                    // grant code below from running for this purchase.
                                                    getActivity().finish();
                                                    getActivity().finishAffinity();

                                                    return;
                                                }
                                                Purchase purchaseItem = purchase;

                                                try {


                                                    // The small-pack grant runs only when
                                                    // purchaseItem.b() returns 1. The four later pack
                                                    // checks compare the product id alone, and their
                                                    // else branches show Pending Purchase when b()
                                                    // returns 2.
                                                    if (purchaseItem.b() == 1) {
                                                        if (((String) purchaseItem.e().get(0)).equals(smallPackId)) {
                                                            String purchaseToken = purchase.c();

                                                            // A null token throws here; the catch below turns it
                                                            // into a toast, so no coins are added for that
                                                            // purchase.
                                                            if (purchaseToken == null) {
                                                                throw new IllegalArgumentException("Purchase token must be set");
                                                            }
                                                            c.b.a.a.f_2 consumeParams = new c.b.a.a.f_2();
                                                            consumeParams.a = purchaseToken;

                                                            SmallPackConsumeListener listener = new SmallPackConsumeListener(WalletFragment.this);


                                                            // The token is handed to billingClient.a together
                                                            // with SmallPackConsumeListener, and coins are added
                                                            // right after this call returns, without waiting for
                                                            // that listener.
                                                            billingClient.a(consumeParams, listener);
                                                            String temp_coins = users.get(0).getCoins();
                                                            // Coins scale with purchaseItem.d(). With a balance
                                                            // of 500 and d() of 1, the total becomes 1700 and
                                                            // the record reads PC 500 + 1200 = 1700. With d() of
                                                            // 2 the total becomes 2900.
                                                            long purchased_coins = 1200 * purchaseItem.d();

                                                            long update_purchase_coins = Long.parseLong(users.get(0).getCoins()) + purchased_coins;
                                                            // total_coins carries the before-and-after text
                                                            // rather than a bare number, and the product type
                                                            // names the pack with its base coin count.
                                                            savePurchase(userName, users.get(0).getToken(), purchaseItem.c(), "Order_Id " + purchaseItem.a(), users.get(0).getEmail(), "PC " + temp_coins + " + 1200 = " + update_purchase_coins, "Small_Pack(1200)", String.valueOf(Double.valueOf("1.11")), currentDate);
                                                            updateCoins(String.valueOf(update_purchase_coins));
                                                            // The same string total goes both to the realtime
                                                            // path through updateCoins and to userDoc under
                                                            // coins, so the two stores agree after a grant.
                                                            userDoc.d("coins", String.valueOf(update_purchase_coins));
                                                        }

                                                    } else {
                                                        purchaseItem.b();
                                                    }

                                                    // Medium pack, bought from button 2: 2500 coins per
                                                    // unit of d(), so a balance of 100 with d() of 1
                                                    // becomes 2600.
                                                    if (((String) purchaseItem.e().get(0)).equals(mediumPackId)) {
                                                        String purchaseToken = purchase.c();

                                                        if (purchaseToken == null) {
                                                            throw new IllegalArgumentException("Purchase token must be set");
                                                        }
                                                        c.b.a.a.f_2 consumeParams = new c.b.a.a.f_2();
                                                        consumeParams.a = purchaseToken;

                                                        MediumPackConsumeListener listener = new MediumPackConsumeListener(WalletFragment.this);


                                                        billingClient.a(consumeParams, listener);
                                                        String temp_coins = users.get(0).getCoins();
                                                        long purchased_coins = 2500 * purchaseItem.d();

                                                        long update_purchase_coins = Long.parseLong(users.get(0).getCoins()) + purchased_coins;

                                                        savePurchase(userName, users.get(0).getToken(), purchaseItem.c(), "Order_Id " + purchaseItem.a(), users.get(0).getEmail(), "PC " + temp_coins + " + 2500 = " + update_purchase_coins, "Medium_Pack(2500)", String.valueOf(Double.valueOf("1.11")), currentDate);
                                                        updateCoins(String.valueOf(update_purchase_coins));
                                                        userDoc.d("coins", String.valueOf(update_purchase_coins));
                                                    } else if (purchaseItem.b() == 2) {
                                                        Toast.makeText(getActivity(), "Pending Purchase", Toast.LENGTH_SHORT).show();
                                                    }

                                                    // Big pack, bought from button 3: 5500 per unit of
                                                    // d(), so an empty balance of 0 becomes 5500.
                                                    if (((String) purchaseItem.e().get(0)).equals(bigPackId)) {
                                                        String purchaseToken = purchase.c();

                                                        if (purchaseToken == null) {
                                                            throw new IllegalArgumentException("Purchase token must be set");
                                                        }
                                                        c.b.a.a.f_2 consumeParams = new c.b.a.a.f_2();
                                                        consumeParams.a = purchaseToken;

                                                        BigPackConsumeListener listener = new BigPackConsumeListener(WalletFragment.this);


                                                        billingClient.a(consumeParams, listener);
                                                        String temp_coins = users.get(0).getCoins();
                                                        long purchased_coins = 5500 * purchaseItem.d();

                                                        long update_purchase_coins = Long.parseLong(users.get(0).getCoins()) + purchased_coins;
                                                        savePurchase(userName, users.get(0).getToken(), purchaseItem.c(), "Order_Id " + purchaseItem.a(), users.get(0).getEmail(), "PC " + temp_coins + " + 5500" + " = " + update_purchase_coins, "Big_Pack(5500)", String.valueOf(Double.valueOf("1.11")), currentDate);
                                                        updateCoins(String.valueOf(update_purchase_coins));
                                                        userDoc.d("coins", String.valueOf(update_purchase_coins));
                                                    } else if (purchaseItem.b() == 2) {
                                                        Toast.makeText(getActivity(), "Pending Purchase", Toast.LENGTH_SHORT).show();
                                                    }

                                                    // Large pack, bought from button 4: 13500 per unit
                                                    // of d(), so a balance of 1000 becomes 14500 with
                                                    // d() of 1.
                                                    if (((String) purchaseItem.e().get(0)).equals(largePackId)) {
                                                        String purchaseToken = purchase.c();

                                                        if (purchaseToken == null) {
                                                            throw new IllegalArgumentException("Purchase token must be set");
                                                        }
                                                        c.b.a.a.f_2 consumeParams = new c.b.a.a.f_2();
                                                        consumeParams.a = purchaseToken;

                                                        LargePackConsumeListener listener = new LargePackConsumeListener(WalletFragment.this);


                                                        billingClient.a(consumeParams, listener);
                                                        String temp_coins = users.get(0).getCoins();
                                                        long purchased_coins = 13500 * purchaseItem.d();

                                                        long update_purchase_coins = Long.parseLong(users.get(0).getCoins()) + purchased_coins;
                                                        savePurchase(userName, users.get(0).getToken(), purchaseItem.c(), "Order_Id " + purchaseItem.a(), users.get(0).getEmail(), "PC " + temp_coins + " + 13500 = " + update_purchase_coins, "Large_Pack(13500)", String.valueOf(Double.valueOf("1.11")), currentDate);
                                                        updateCoins(String.valueOf(update_purchase_coins));
                                                        userDoc.d("coins", String.valueOf(update_purchase_coins));
                                                    } else if (purchaseItem.b() == 2) {
                                                        Toast.makeText(getActivity(), "Pending Purchase", Toast.LENGTH_SHORT).show();
                                                    }

                                                    // Mega pack, bought from button 5: 30000 per unit of
                                                    // d(), so d() of 3 adds 90000 to the parsed balance.
                                                    if (((String) purchaseItem.e().get(0)).equals(megaPackId)) {
                                                        String purchaseToken = purchase.c();

                                                        if (purchaseToken == null) {
                                                            throw new IllegalArgumentException("Purchase token must be set");
                                                        }
                                                        c.b.a.a.f_2 consumeParams = new c.b.a.a.f_2();
                                                        consumeParams.a = purchaseToken;

                                                        MegaPackConsumeListener listener = new MegaPackConsumeListener(WalletFragment.this);


                                                        billingClient.a(consumeParams, listener);
                                                        String temp_coins = users.get(0).getCoins();
                                                        long purchased_coins = 30000 * purchaseItem.d();

                                                        long update_purchase_coins = Long.parseLong(users.get(0).getCoins()) + purchased_coins;
                                                        savePurchase(userName, users.get(0).getToken(), purchaseItem.c(), "Order_Id " + purchaseItem.a(), users.get(0).getEmail(), "PC " + temp_coins + " + 30000 = " + update_purchase_coins, "Mega_Pack(30000)", String.valueOf(Double.valueOf("1.11")), currentDate);
                                                        updateCoins(String.valueOf(update_purchase_coins));
                                                        userDoc.d("coins", String.valueOf(update_purchase_coins));
                                                    } else if (purchaseItem.b() == 2) {
                                                        Toast.makeText(getActivity(), "Pending Purchase", Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (Exception e) {
                                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        }
                                    });
                        }
                    } else if (billingResult.a == 1) {
                        Toast.makeText(getActivity(), "Try Purchasing again", Toast.LENGTH_SHORT).show();
                    }
                }
            };


            // The activity captured before the listener must be non-null, because the billing
            // client is constructed with it.
            if (activity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // The client is given the anonymous listener, not this fragment's own c method, so
            // purchase updates are delivered to the anonymous listener.
            c.b.a.a.b_2 client = new c.b.a.a.b_2(null, true, activity, purchasesUpdatedListener);
            billingClient = client;

            // Reports only failures: any result whose code is not 0 shows Failed to connect, and
            // success stays silent.
            final c.b.a.a.c_2 connectionStateListener = new c.b.a.a.c_2() {
                public void a(c.b.a.a.e_2 billingResult) {
                    if (billingResult.a != 0) {
                        Toast.makeText(getActivity(), "Failed to connect", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            // Connect to the billing service; the listener hears the result unless the bind is still pending
            connect:
            {
                c.b.a.a.e_2 connectionResult;
                // The three early branches each pick a ready-made result and leave client.a
                // unchanged. Going by their log messages, client.a == 1 marks a connection in
                // progress and 3 a closed client, which is never reopened here.
                if (client.d()) {
                    c.e.a.a.h.j.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                    connectionResult = c.b.a.a.o.i;
                } else if (client.a == 1) {
                    c.e.a.a.h.j.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                    connectionResult = c.b.a.a.o.c;
                } else if (client.a == 3) {
                    c.e.a.a.h.j.a_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    connectionResult = c.b.a.a.o.j;
                } else {
                    // Marks the client as connecting before any work, so a second start during the
                    // bind falls into the already-connecting branch. It is reset to 0 if no bind
                    // happens.
                    client.a = 1;
                    c.b.a.a.r broadcastManager = client.d;
                    c.b.a.a.q receiver = broadcastManager.b;
                    Context context = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // receiver.b records that the receiver is registered, so repeated setup never
                    // registers it twice.
                    if (!receiver.b) {
                        context.registerReceiver(receiver.c_4.b, filter);
                        receiver.b = true;
                    }
                    c.e.a.a.h.j.a_2.e("BillingClient", "Starting in-app billing setup.");
                    // client.g is built with connectionStateListener and is the connection object
                    // passed to bindService below.
                    client.g = new c.b.a.a.n(client, connectionStateListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is tried, and only if it belongs to
                    // com.android.vending and has a class name; a null or empty list drops
                    // straight to the unavailable result.
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String failureMessage;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                // The client's b field travels to the service as the
                                // playBillingLibraryVersion extra.
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                // A successful bindService leaves the block at once, skipping the
                                // listener call at its end; a refused bind or a wrong package logs
                                // its reason and falls through.
                                if (client.e.bindService(bindIntent, client.g, Context.BIND_AUTO_CREATE)) {
                                    c.e.a.a.h.j.a_2.e("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                failureMessage = "Connection to Billing service is blocked.";
                            } else {
                                failureMessage = "The device doesn't have valid Play Store.";
                            }
                            c.e.a.a.h.j.a_2.f("BillingClient", failureMessage);
                        }
                    }
                    // Resets client.a to 0 so a later start can try again, then reports the
                    // unavailable result to the listener straight away.
                    client.a = 0;
                    c.e.a.a.h.j.a_2.e("BillingClient", "Billing service unavailable on device.");
                    connectionResult = c.b.a.a.o.b;
                }
                // Runs on every path except a successful bind.
                connectionStateListener.a(connectionResult);
            }


            // Each builder holds a one-item list and the type inapp. Its a() is called on every
            // click, so each click builds fresh query params from the same builder.
            smallPackSkus.add(smallPackId);

            c.b.a.a.i_2.a_2 smallPackSkuDetailsParamsBuilder = new c.b.a.a.i_2.a_2();
            smallPackSkuDetailsParamsBuilder.b(smallPackSkus);
            smallPackSkuDetailsParamsBuilder.a = "inapp";

            mediumPackSkus.add(mediumPackId);
            c.b.a.a.i_2.a_2 mediumPackSkuDetailsParamsBuilder = new c.b.a.a.i_2.a_2();
            mediumPackSkuDetailsParamsBuilder.b(mediumPackSkus);
            mediumPackSkuDetailsParamsBuilder.a = "inapp";

            bigPackSkus.add(bigPackId);
            c.b.a.a.i_2.a_2 bigPackSkuDetailsParamsBuilder = new c.b.a.a.i_2.a_2();
            bigPackSkuDetailsParamsBuilder.b(bigPackSkus);
            bigPackSkuDetailsParamsBuilder.a = "inapp";


            largePackSkus.add(largePackId);
            c.b.a.a.i_2.a_2 largePackSkuDetailsParamsBuilder = new c.b.a.a.i_2.a_2();
            largePackSkuDetailsParamsBuilder.b(largePackSkus);
            largePackSkuDetailsParamsBuilder.a = "inapp";


            megaPackSkus.add(megaPackId);
            c.b.a.a.i_2.a_2 megaPackSkuDetailsParamsBuilder = new c.b.a.a.i_2.a_2();
            megaPackSkuDetailsParamsBuilder.b(megaPackSkus);
            megaPackSkuDetailsParamsBuilder.a = "inapp";


            // Button 1 buys the small pack. An offline device gets a toast and no billing call.
            // Otherwise the product is looked up, and a purchase flow is launched for each detail
            // returned.
            binding.buyButton1.setOnClickListener(v -> {
                if (!Connectivity_Info.isDeviceOnline(getActivity())) {
                    Toast.makeText(getActivity(), "Internet not Connected", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e(logTag, "onClick: button 1 click");
                    billingClient.c(smallPackSkuDetailsParamsBuilder.a(), new c.b.a.a.j_2() {
                        @Override
                        public void a(c.b.a.a.e_2 billingResult, List<SkuDetails> list) {
                            // A null list or a non-zero code ends the click with no toast or other
                            // feedback.
                            if (list != null && billingResult.a == 0) {
                                for (SkuDetails skuDetails : list) {
                                    c.b.a.a.d_2.a_2 builder = new c.b.a.a.d_2.a_2();
                                    builder.b(skuDetails);
                                    c.b.a.a.d_2 billingFlowParams = builder.a();

                                    // getActivity() is read when the details arrive, so the flow
                                    // launches from whatever activity hosts the fragment at that
                                    // moment.
                                    billingClient.b(getActivity(), billingFlowParams);
                                }

                            }

                        }
                    });
                }
            });

            // Button 2 buys the medium pack; the flow is the same as button 1 apart from the
            // builder used.
            binding.buyButton2.setOnClickListener(v -> {
                if (!Connectivity_Info.isDeviceOnline(getActivity())) {
                    Toast.makeText(getActivity(), "Internet not Connected", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e(logTag, "onClick: btn 2 click");
                    billingClient.c(mediumPackSkuDetailsParamsBuilder.a(), new c.b.a.a.j_2() {
                        @Override
                        public void a(c.b.a.a.e_2 billingResult, List<SkuDetails> list) {
                            if (list != null && billingResult.a == 0) {
                                for (SkuDetails skuDetails : list) {
                                    c.b.a.a.d_2.a_2 builder = new c.b.a.a.d_2.a_2();
                                    builder.b(skuDetails);
                                    c.b.a.a.d_2 billingFlowParams = builder.a();

                                    billingClient.b(getActivity(), billingFlowParams);
                                }

                            }

                        }
                    });
                }
            });

            // Button 3 buys the big pack through the same flow.
            binding.buyButton3.setOnClickListener(v -> {
                if (!Connectivity_Info.isDeviceOnline(getActivity())) {
                    Toast.makeText(getActivity(), "Internet not Connected", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e(logTag, "onClick: btn 3 click");
                    billingClient.c(bigPackSkuDetailsParamsBuilder.a(), new c.b.a.a.j_2() {
                        @Override
                        public void a(c.b.a.a.e_2 billingResult, List<SkuDetails> list) {
                            if (list != null && billingResult.a == 0) {
                                for (SkuDetails skuDetails : list) {
                                    c.b.a.a.d_2.a_2 builder = new c.b.a.a.d_2.a_2();
                                    builder.b(skuDetails);
                                    c.b.a.a.d_2 billingFlowParams = builder.a();

                                    billingClient.b(getActivity(), billingFlowParams);
                                }

                            }

                        }
                    });
                }
            });

            // Button 4 buys the large pack through the same flow.
            binding.buyButton4.setOnClickListener(v -> {
                if (!Connectivity_Info.isDeviceOnline(getActivity())) {
                    Toast.makeText(getActivity(), "Internet not Connected", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e(logTag, "onClick: btn 4 click");
                    billingClient.c(largePackSkuDetailsParamsBuilder.a(), new c.b.a.a.j_2() {
                        @Override
                        public void a(c.b.a.a.e_2 billingResult, List<SkuDetails> list) {
                            if (list != null && billingResult.a == 0) {
                                for (SkuDetails skuDetails : list) {
                                    c.b.a.a.d_2.a_2 builder = new c.b.a.a.d_2.a_2();
                                    builder.b(skuDetails);
                                    c.b.a.a.d_2 billingFlowParams = builder.a();

                                    billingClient.b(getActivity(), billingFlowParams);
                                }

                            }

                        }
                    });
                }
            });

            // Button 5 buys the mega pack through the same flow.
            binding.buyButton5.setOnClickListener(v -> {
                if (!Connectivity_Info.isDeviceOnline(getActivity())) {
                    Toast.makeText(getActivity(), "Internet not Connected", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e(logTag, "onClick: btn 5 click");
                    billingClient.c(megaPackSkuDetailsParamsBuilder.a(), new c.b.a.a.j_2() {
                        @Override
                        public void a(c.b.a.a.e_2 billingResult, List<SkuDetails> list) {
                            if (list != null && billingResult.a == 0) {
                                for (SkuDetails skuDetails : list) {
                                    c.b.a.a.d_2.a_2 builder = new c.b.a.a.d_2.a_2();
                                    builder.b(skuDetails);
                                    c.b.a.a.d_2 billingFlowParams = builder.a();

                                    billingClient.b(getActivity(), billingFlowParams);
                                }

                            }

                        }
                    });
                }
            });


            // Reached only when every view was found and all the setup above completed.
            return view;
        }
        // Reached only through a break in bindViews, with missingId naming the view that was null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gives coinsListener to coinsRef each time the fragment resumes, so the balance and users
     * list refresh while the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        coinsRef.c(coinsListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        coinsRef.e(coinsListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty; purchase updates are handled by the anonymous listener passed to the billing
     * client in onCreateView.
     */
    @Override
    public void c(c.b.a.a.e_2 billingResult, List<Purchase> list) {
    }

    /**
     * Runs on each coin snapshot. users is cleared first, so afterwards it holds at most one User,
     * and a snapshot for which b() is false leaves it empty.
     */
    public c.e.c.t.o coinsListener = new c.e.c.t.o() {
        @Override
        public void b(c.e.c.t.b_2 snapshot) {
            users.clear();
            if (snapshot.b()) {
                // If name, token or email is missing, a sign-in toast is shown and the activity
                // finishes instead of users being filled.
                if (prefs.contains("name") && prefs.contains("token") && prefs.contains("email")) {
                    String name = prefs.getString("name", "");
                    String email = prefs.getString("email", "");
                    String token = prefs.getString("token", "");
                    // The value goes through String.valueOf, so a stored string such as 1700 and a
                    // stored number both parse; any other text makes parseLong throw.
                    long coins = Long.parseLong(String.valueOf(snapshot.f()));

                    // The same coins text is shown on screen and stored in users, keeping the
                    // display and the purchase arithmetic in step.
                    users.add(new User(email, token, String.valueOf(coins)));
                    binding.currentCoins.setText(String.valueOf(coins));
                } else {
                    Toast.makeText(getActivity(), "Value not found, Try sign in again ", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        }

        // Errors are ignored, so users keeps whatever the last snapshot left in it.
        @Override
        public void a(c.e.c.t.c_2 error) {

        }
    };

    /**
     * Writes one Purchase_Model under Purchase/<id>/<key>. The key from savePurchaseDb.h().g() is
     * stored inside the record and also used as its child name. Callers pass coin and price text
     * already formatted, so nothing here parses numbers.
     */
    public final void savePurchase(String name, String token, String purchase_Id, String order_Id, String email, String total_coins, String product_Type, String price, String currentDate) {
        c.e.c.t.f_2 savePurchaseDb = c.e.c.t.h_2.a().c("Purchase/" + FirebaseAuth.getInstance().a());

        String purchaseKey = savePurchaseDb.h().g();

        Purchase_Model purchase_model = new Purchase_Model(purchaseKey, name, token, purchase_Id, order_Id, email, total_coins, product_Type, price, currentDate);

        c.e.c.t.h_2.a().c("Purchase/" + FirebaseAuth.getInstance().a()).f(purchaseKey).i(purchase_model);
    }

    /**
     * Writes the total as a string to the same path coinsRef points at; callers pass
     * String.valueOf of a long, such as 1700.
     */
    public final void updateCoins(String coins) {
        c.e.c.t.h_2.a().c("Users/" + FirebaseAuth.getInstance().a() + "/User_Data")
                .f("User_Value").f("coins").i(coins);
    }
}
