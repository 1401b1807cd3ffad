/*
 * Shows which 300-coin packs a category offers and lets the user add coins to it. onStart rebuilds
 * the optional sub-category spinner from the cat1..cat5 intent extras and picks the category coin
 * reference, with or without the selected item. It then attaches categoryCoinListener there and
 * userCoinListener to the user's coins. categoryCoinListener stores the category value in
 * userCoins and, on its first event after a start or a spinner selection, calls loadPackList.
 * loadPackList takes the limit from the matching "l" extra and fills packModels for PackAdapter.
 * onStop detaches the listeners, so every start begins from a reset counter and a fresh list.
 */
package studio.lorbevex.happyquizshow.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.e.c.t.b_2;
import c.e.c.t.c_2;
import c.e.c.t.f_2;
import c.e.c.t.h_2;
import c.e.c.t.l;
import c.e.c.t.o;
import c.e.c.w.d_2;

import app.adapters.PackAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import studio.lorbevex.happyquizshow.Models.Category_Pack_Model;
import studio.lorbevex.happyquizshow.R;
import studio.lorbevex.happyquizshow.RecyclerItemClickListener;

public class Categoty_Pack_list_Activity extends AppCompatActivity {

    public TextView categoryTextView;
    public RecyclerView packRecyclerView;
    public EditText coinsEditText;
    public Button addButton;
    /**
     * General coin balance: set by userCoinListener, lowered by AddCoinsClickListener and shown as
     * the toolbar coin item's title.
     */
    public long coins;
    /**
     * The list handed to packAdapter; loadPackList clears and refills it in place, so the adapter
     * keeps the same object.
     */
    public ArrayList<Category_Pack_Model> packModels = new ArrayList<>();
    public MaterialToolbar toolbar;
    public String logTag = "Category_pack_list_activity";
    public PackAdapter packAdapter;
    public TextView coinTextView;
    public ProgressDialog progressDialog;
    /**
     * userDataRef points at Users/<id>/User_Data and categoriesPackRef at
     * Users/<id>/Categories_Pack, which holds the "<name>coin" values.
     */
    public f_2 userDataRef, categoriesPackRef;
    // the category coin reference that categoryCoinListener is registered on
    public f_2 listenedCountRef;
    public l coinsRef;
    public FirebaseFirestore firestore;
    /**
     * Category coin value as a string from categoryCoinListener; loadPackList does nothing while
     * it is empty.
     */
    public String userCoins = "";
    public Spinner packSpinner;
    /**
     * Sub-category names from the extras; when empty, the category has no spinner and its coin
     * value sits directly under categoriesPackRef.
     */
    public ArrayList<String> catNames = new ArrayList<>();
    /**
     * Counts category events since the last start or spinner selection; the pack list loads only
     * when it reaches 1.
     */
    public long spinner_count = 0;
    /**
     * Index i labels pack i, so the labels cover at most ten packs.
     */
    public ArrayList<String> range = new ArrayList<>();
    /**
     * Pack count the category allows, parsed in loadPackList; the coin cap used everywhere is this
     * times 300.
     */
    public int catlist_limit = 0;


    public Categoty_Pack_list_Activity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoty__pack_list_);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setCancelable(false);

        categoryTextView = findViewById(R.id.category_text_tv);
        coinTextView = findViewById(R.id.category_coin);
        coinsEditText = findViewById(R.id.cat_pack_list_et);
        addButton = findViewById(R.id.cat_pack_list_add_button);
        packRecyclerView = findViewById(R.id.category_pack_recycler_view);
        packSpinner = findViewById(R.id.pack_list_spinner);
        // Stays hidden until onStart finds sub-category extras.
        packSpinner.setVisibility(View.GONE);
        toolbar = findViewById(R.id.toolbar_c_pack_list);
        // Limits the keyboard to digits, since the click listener parses the text as a long.
        coinsEditText.setInputType(InputType.TYPE_CLASS_NUMBER);


        range.add("1-10");
        range.add("11-20");
        range.add("21-30");
        range.add("31-40");
        range.add("41-50");
        range.add("51-60");
        range.add("61-70");
        range.add("71-80");
        range.add("81-90");
        range.add("91-100");

        final h_2 database = h_2.a();

        userDataRef = database.c("Users/" + FirebaseAuth.getInstance().a() + "/User_Data");
        categoriesPackRef = database.c("Users/" + FirebaseAuth.getInstance().a() + "/Categories_Pack");
        // Built from the segments Users, <id>, User_Data, User_Value and coins, the same place
        // AddCoinsClickListener writes through userDataRef.
        coinsRef = database.c("Users").f(FirebaseAuth.getInstance().a()).f("User_Data").f("User_Value").f("coins");



        firestore = FirebaseFirestore.b();

        String category_name = getIntent().getStringExtra("catname");


        d_2 docRef = firestore.a("users").g(FirebaseAuth.getInstance().a());


        coinsEditText.setHint("Add Coins to " + category_name + " category");

        packAdapter = new PackAdapter(Categoty_Pack_list_Activity.this, packModels);


        packRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new CategoryPackClickListener(this)));


        packRecyclerView.setAdapter(packAdapter);
        packRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        // The click listener keeps the category name and users document and reads everything else
        // from this activity at click time.
        addButton.setOnClickListener(new AddCoinsClickListener(this, category_name, docRef));


        packSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Resetting the counter lets the first event from the newly selected pack's
                // reference reload the list.
                spinner_count = 0;


                f_2 countRef = categoriesPackRef.f(getIntent().getStringExtra("catname"));
                countRef = countRef.f(packSpinner.getSelectedItem().toString()+"coin");
                // Takes the listener off the previous pack's reference before it goes on the new
                // one, so only the selected pack feeds userCoins.
                if (listenedCountRef != null) {
                    listenedCountRef.e(categoryCoinListener);
                }
                countRef.c(categoryCoinListener);
                listenedCountRef = countRef;

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    @SuppressLint({"SetTextI18n"})
    @Override
    public void onStart() {
        super.onStart();

        // Stays up until loadPackList fills the list, or until categoryCoinListener leaves the
        // screen on a failed or missing value.
        progressDialog.show();
        // a restart loads the pack list again
        spinner_count = 0;
        // Cleared so a restart does not append the extras a second time.
        catNames.clear();


        String catid = getIntent().getStringExtra("catId");
        // Only extras that are present are added, in cat1..cat5 order, so the spinner never holds
        // null entries.
        if (getIntent().getStringExtra("cat1") != null) {
            String cat1 = getIntent().getStringExtra("cat1");
            catNames.add(cat1);
        }
        if (getIntent().getStringExtra("cat2") != null) {
            String cat2 = getIntent().getStringExtra("cat2");
            catNames.add(cat2);
        }
        if (getIntent().getStringExtra("cat3") != null) {
            String cat3 = getIntent().getStringExtra("cat3");
            catNames.add(cat3);
        }
        if (getIntent().getStringExtra("cat4") != null) {
            String cat4 = getIntent().getStringExtra("cat4");
            catNames.add(cat4);
        }
        if (getIntent().getStringExtra("cat5") != null) {
            String cat5 = getIntent().getStringExtra("cat5");
            catNames.add(cat5);
        }


        // A new adapter is set on each start; its first item becomes the selection that the
        // reference below reads.
        if (catNames.size() > 0) {
            packSpinner.setVisibility(View.VISIBLE);

            ArrayAdapter dataAdapter = new ArrayAdapter(Categoty_Pack_list_Activity.this, android.R.layout.simple_spinner_item, catNames);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            packSpinner.setAdapter(dataAdapter);
        }


        // Same path choice as AddCoinsClickListener: "<selected>coin" under the catname child when
        // there is a spinner, else "<catname>coin" under Categories_Pack.
        f_2 countRef;
        if (catNames.size() > 0) {
            countRef = categoriesPackRef.f(getIntent().getStringExtra("catname"));
            countRef = countRef.f(packSpinner.getSelectedItem().toString()+"coin");
        } else {
            countRef = categoriesPackRef;
            countRef = countRef.f(getIntent().getStringExtra("catname").concat("coin"));
        }


        // Recording the reference lets onItemSelected and onStop detach from exactly the one in
        // use.
        countRef.c(categoryCoinListener);
        listenedCountRef = countRef;


        Log.e(logTag, "getspinnerdata: " + catid);
        // The general balance is listened to separately from the category value, so the toolbar
        // can change without reloading the list.
        coinsRef.c(userCoinListener);


    }

    /**
     * Feeds userCoins from the category coin reference and triggers the one list load per start or
     * selection.
     */
    public o categoryCoinListener = new o() {
        @SuppressLint("SetTextI18n")
        @Override

        public void a(@NonNull c_2 error) {
            // On a c_2 callback it closes the dialog and leaves through onBackPressed, which opens
            // MainActivity, before the toast.
            progressDialog.dismiss();
            onBackPressed();
            Toast.makeText(Categoty_Pack_list_Activity.this, "Data not loaded, Please Try again \n or Contact Us", Toast.LENGTH_LONG).show();
        }

        @Override
        public void b(@NonNull b_2 snapshot) {
            Log.e(logTag, "onDataChange:user_cat_coin_listener " + snapshot.d() + " \n " + snapshot.c() + "\n" + snapshot);
            // Continues only when the snapshot's b() is true and f() is non-null; every other
            // event falls through to leaving the screen.
            if (snapshot.b()) {
                Log.e(logTag, "onDataChange: before ++ " + spinner_count);

                if (snapshot.f() != null) {

                    // The pack list is loaded only on the first value event after a (re)start or (re)selection
                    spinner_count++;

                    if (catNames.size() > 0) {

                        userCoins = String.valueOf(snapshot.f());
                    } else {

                        userCoins = String.valueOf(snapshot.f());
                    }

                    coinTextView.setText(userCoins);
                    // Refreshes the toolbar with the general balance, which userCoinListener may
                    // already have set.
                    toolbar.getMenu().findItem(R.id.coin_menu).setTitle(String.valueOf(coins));

                    Log.e(logTag, "onDataChange: before if: " + spinner_count);
                    // Later events, such as the one after a coin add, update only the text; the
                    // count goes 1 to load, then 2 and higher with no reload.
                    if (spinner_count == 1 ) {
                        if (catNames.size() > 0) {
                            loadPackList(packSpinner.getSelectedItem().toString());
                        } else {
                            loadPackList("");

                        }
                    }
                    return;
                }


            }
            // Reached when b() is false or f() is null: the screen is left and a toast explains
            // why.
            onBackPressed();
            Toast.makeText(Categoty_Pack_list_Activity.this, "Value not found, Please Try again \n or Contact Us", Toast.LENGTH_LONG).show();


        }
    };


    public o userCoinListener = new o() {

        @SuppressLint("SetTextI18n")
        @Override
        public void a(@NonNull c_2 error) {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void b(@NonNull b_2 snapshot) {
            // A null value counts as 0 coins; otherwise its string form is parsed, so a value of
            // 1500 sets coins to 1500.
            coins = snapshot.f() == null ? 0 : Long.parseLong(String.valueOf(snapshot.f()));
            toolbar.getMenu().findItem(R.id.coin_menu).setTitle(String.valueOf(coins));

            Log.e(logTag, "onDataChange:coin title " + toolbar.getMenu().findItem(R.id.coin_menu).getTitle());

        }


    };


    @Override
    public void onBackPressed() {

        super.onBackPressed();


        // After the default back handling, MainActivity is started and finishAffinity closes this
        // task's activities, so going back lands on MainActivity.
        startActivity(new Intent(Categoty_Pack_list_Activity.this, MainActivity.class));
        finishAffinity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.pack_list_menu, menu);

        // The coin item is taken as the menu's first item here, while the listeners find it by
        // R.id.coin_menu; its title is the balance known when the menu is inflated.
        MenuItem coinItem = menu.getItem(0);
        coinItem.setTitle(String.valueOf(coins));

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.e(logTag, "onStop: ");

        // Each listener is detached from the reference it was attached to, so onStart can attach
        // them afresh.
        coinsRef.e(userCoinListener);
        listenedCountRef.e(categoryCoinListener);
        categoriesPackRef.e(categoryCoinListener);
        categoriesPackRef.e(categoryCoinListener);

    }


    /**
     * Builds the visible pack list; catename is the selected spinner item, or "" for a category
     * without sub-categories.
     */
    public void loadPackList(String catename) {

        if (userCoins != null) {

            if (!userCoins.equals("")) {
                Log.e(logTag, "getlistdata: " + userCoins);


                String category_name = getIntent().getStringExtra("catname");

                if (!catename.equals("")) {
                    String cat1 = null;
                    if (getIntent().getStringExtra("cat1") != null) {
                        cat1 = getIntent().getStringExtra("cat1");
                    }
                    String cat2 = null;
                    if (getIntent().getStringExtra("cat2") != null) {
                        cat2 = getIntent().getStringExtra("cat2");
                    }
                    String cat3 = null;
                    if (getIntent().getStringExtra("cat3") != null) {
                        cat3 = getIntent().getStringExtra("cat3");
                    }
                    String cat4 = null;
                    if (getIntent().getStringExtra("cat4") != null) {
                        cat4 = getIntent().getStringExtra("cat4");
                    }
                    String cat5 = null;
                    if (getIntent().getStringExtra("cat5") != null) {
                        cat5 = getIntent().getStringExtra("cat5");
                    }


                    // The limit comes from the extra named after the matching slot plus "l": if
                    // catename equals cat2, cat2l is parsed. When nothing matches, catlist_limit
                    // keeps its previous value.
                    if (catename.equals(cat1)) {
                        catlist_limit = Integer.parseInt(getIntent().getStringExtra("cat1l"));
                    } else if (catename.equals(cat2)) {
                        catlist_limit = Integer.parseInt(getIntent().getStringExtra("cat2l"));
                    } else if (catename.equals(cat3)) {
                        catlist_limit = Integer.parseInt(getIntent().getStringExtra("cat3l"));
                    } else if (catename.equals(cat4)) {
                        catlist_limit = Integer.parseInt(getIntent().getStringExtra("cat4l"));
                    } else if (catename.equals(cat5)) {
                        catlist_limit = Integer.parseInt(getIntent().getStringExtra("cat5l"));
                    }

                } else {

                    // Without sub-categories the limit is read from catnamel.
                    catlist_limit = Integer.parseInt(getIntent().getStringExtra("catnamel"));
                }


                if (userCoins != null) {
                    if (!userCoins.equals("")) {

                        // Each pack costs 300 coins: show the unlocked packs plus two more, up to the category limit
                        long packCount = Long.parseLong(userCoins) / 300;

                        Log.e(logTag, "getlistdata: " + "limit: " + packCount);

                        // userCoins 900 gives 3 unlocked packs; with limit 8, 3 + 2 < 8, so 5
                        // packs show, while with limit 4 the count is capped at 4.
                        if (packCount + 2 < catlist_limit) {
                            packCount = packCount + 2;
                        } else {
                            packCount = catlist_limit;
                        }

                        packModels.clear();
                        // The cost shown is cumulative: row 0 says 300, row 1 says 600, and each
                        // row is labelled by its range entry, 1-10, 11-20 and so on.
                        int coinsNeeded = 0;
                        for (int pack = 0; pack < packCount; pack++) {
                            coinsNeeded += 300;
                            packModels.add(new Category_Pack_Model(range.get(pack), coinsNeeded + " Coin Needed"));
                        }


                        if (catNames.size() > 0) {
                            // Html.fromHtml renders the bold and italic tags; the maximum shown is
                            // the limit times 300, so limit 5 shows 1500.
                            categoryTextView.setText(Html.fromHtml("Max <b>" + catlist_limit * 300 + "</b> <b> coins </b> needed for <b><i> " + category_name + "</b></i> , <b><i>" + packSpinner.getSelectedItem().toString() + "</i></b>"));
                        } else {
                            categoryTextView.setText(Html.fromHtml("Max <b>" + catlist_limit * 300 + "</b><b> coins </b> needed for <b><i>" + category_name + "</i></b>"));
                        }
                        packAdapter.notifyDataSetChanged();
                        // On success the dialog from onStart closes only here.
                        progressDialog.dismiss();


                        // Rebuilds the reference that onStart or onItemSelected chose for the
                        // current selection.
                        f_2 countRef;
                        if (catNames.size() > 0) {
                            countRef = categoriesPackRef.f(getIntent().getStringExtra("catname"));
                            countRef = countRef.f(packSpinner.getSelectedItem().toString()+"coin");
                        } else {
                            countRef = categoriesPackRef;
                            countRef = countRef.f(getIntent().getStringExtra("catname").concat("coin"));
                        }

                        // registered once: the listener already on this reference goes first
                        countRef.e(categoryCoinListener);
                        countRef.c(categoryCoinListener);

                    }
                } else {
                    Log.e(logTag, "getlistdata: null");
                }
            } else {
                Log.e(logTag, "getlistdata:1 null");
            }
        } else {
            Log.e(logTag, "getlistdata:1 null");
        }
    }

    /**
     * The pack list's item listener, holding the activity that RecyclerItemClickListener opens the
     * tapped pack for.
     */
    public static class CategoryPackClickListener implements RecyclerItemClickListener.OnItemClickListener {

        public final Categoty_Pack_list_Activity activity;

        public CategoryPackClickListener(Categoty_Pack_list_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }
}
