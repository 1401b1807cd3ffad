/*
 * After a successful task, rebuilds the adapter's categoryNames from the JSON array stored under
 * "clistpack_check", then calls a() on the adapter's remoteConfig. A failed task leaves the list
 * unchanged.
 */
package app.adapters;

import android.util.Log;

import c.e.c.e0.j_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONException;

public class CategoryListLoadListener implements OnCompleteListener<Void> {

    public final CategoryAdapter adapter;

    public CategoryListLoadListener(CategoryAdapter categoryAdapter) {
        this.adapter = categoryAdapter;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            String listJson = j_2.c().d("clistpack_check");
            JSONArray listNames = null;

            try {
                listNames = new JSONArray(listJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The list is cleared even when parsing failed, so a bad payload leaves it empty and
            // taps report that categories are still loading.
            adapter.categoryNames.clear();
            for (int i = 0; listNames != null && i < listNames.length(); i++){
                try {
                    adapter.categoryNames.add(listNames.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.e(adapter.logTag, "onComplete: list name size: " + adapter.categoryNames.size());
            adapter.remoteConfig.a();
        }
    }
}
