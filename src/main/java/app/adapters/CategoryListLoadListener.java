package app.adapters;

import android.util.Log;

import c.e.a.a.m.d_2;
import c.e.a.a.m.i_2;
import c.e.c.e0.j_2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Refills adapter.categoryNames from the "clistpack_check" value, parsed as a JSON array of
 * strings.
 */
public class CategoryListLoadListener implements d_2<Void> {

    public final CategoryAdapter adapter;

    public CategoryListLoadListener(CategoryAdapter categoryAdapter) {
        this.adapter = categoryAdapter;
    }

    @Override
    public void a(i_2<Void> task) {
        if (task.r()) {
            String category_name = j_2.c().d("clistpack_check");
            JSONArray listNames = null;

            try {
                listNames = new JSONArray(category_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The list is cleared before refilling so repeated completions do not append
            // duplicates. If parsing failed, the list is left empty.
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
