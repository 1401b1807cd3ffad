/*
 * Handles a tap on a category row. An offline device gets a toast. Otherwise the category's name
 * and up to five sub-category names are looked up in the adapter's shared categoryNames list. The
 * entry right after each name is sent, with the name, as intent extras to
 * Categoty_Pack_list_Activity. The adapter's context serves both for the toasts and to start the
 * activity.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import studio.lorbevex.happyquizshow.Activities.Categoty_Pack_list_Activity;
import studio.lorbevex.happyquizshow.Connectivity_Info;
import studio.lorbevex.happyquizshow.Models.CategoryModel;

public class CategoryClickListener implements View.OnClickListener{

    public final CategoryAdapter adapter;
    public final CategoryModel category;

    public CategoryClickListener(CategoryAdapter categoryAdapter, CategoryModel category) {
        this.adapter = categoryAdapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Log.e(adapter.logTag, "onClick:");
        if (!Connectivity_Info.isDeviceOnline(adapter.context)) {
            Toast.makeText(adapter.context, "Internet not connected", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(adapter.context, Categoty_Pack_list_Activity.class);
            // Example: with categoryNames ["Sports", "10", "Music", "5"], tapping Music gives
            // position 2, and get(3) then yields "5" as catName, sent as catnamel.
            int position = adapter.categoryNames.indexOf(category.getCategoryName());
            // Until the list has loaded with this category, its limit is unknown.
            if (position < 0) {
                Toast.makeText(adapter.context, "Categories still loading, Please Try again", Toast.LENGTH_SHORT).show();
                return;
            }
            String catName = adapter.categoryNames.get(position + 1);

            int subCategoryPosition;

            // Each sub-category slot is optional; a null name adds neither its catN nor its catNl
            // extra, so the receiving activity must handle those keys being absent.
            if (category.getCategory1() != null){
                subCategoryPosition = adapter.categoryNames.indexOf(category.getCategory1());
                intent.putExtra("cat1l", adapter.categoryNames.get(subCategoryPosition + 1));
                intent.putExtra("cat1", category.getCategory1());
            }

            if (category.getCategory2() != null){
                subCategoryPosition = adapter.categoryNames.indexOf(category.getCategory2());
                intent.putExtra("cat2l", adapter.categoryNames.get(subCategoryPosition + 1));
                intent.putExtra("cat2", category.getCategory2());
            }

            if (category.getCategory3() != null){
                subCategoryPosition = adapter.categoryNames.indexOf(category.getCategory3());
                intent.putExtra("cat3l", adapter.categoryNames.get(subCategoryPosition + 1));
                intent.putExtra("cat3", category.getCategory3());
            }

            if (category.getCategory4() != null){
                subCategoryPosition = adapter.categoryNames.indexOf(category.getCategory4());
                intent.putExtra("cat4l", adapter.categoryNames.get(subCategoryPosition + 1));
                intent.putExtra("cat4", category.getCategory4());
            }

            if (category.getCategory5() != null){
                subCategoryPosition = adapter.categoryNames.indexOf(category.getCategory5());
                intent.putExtra("cat5l", adapter.categoryNames.get(subCategoryPosition + 1));
                intent.putExtra("cat5", category.getCategory5());
            }

            // These three extras are put on every tap that gets past the loading check, whichever
            // sub-categories exist.
            intent.putExtra("catId", category.getCategoryId());
            intent.putExtra("catname", category.getCategoryName());
            intent.putExtra("catnamel", catName);
            adapter.context.startActivity(intent);
        }
    }
}
