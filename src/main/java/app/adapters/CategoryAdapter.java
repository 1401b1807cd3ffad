/*
 * Shows CategoryModel items as rows with a title and a Glide-loaded image. Each bind also runs a
 * settings call on j_2.c() and registers CategoryListLoadListener on the task from
 * remoteConfig.b(). That listener refills the shared categoryNames list, and each row's
 * CategoryClickListener reads the list to find a category's paired value. remoteConfig is assigned
 * in onBindViewHolder before the listener that calls back into it is registered.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.e.c.e0.j_2;
import c.e.c.e0.o;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import studio.lorbevex.happyquizshow.Models.CategoryModel;
import studio.lorbevex.happyquizshow.R;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;

    public String logTag = "CategoryAdapter";
    /**
     * Backing list; its size is the row count, and positions index into it directly.
     */
    public ArrayList<CategoryModel> categories;
    /**
     * Flat list in which each name is followed by its paired value. CategoryListLoadListener fills
     * it and CategoryClickListener searches it; it starts empty.
     */
    public List<String> categoryNames = new ArrayList<>();
    public j_2 remoteConfig;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the attach flag has no effect, so the inflated layout root is returned
        // without layout params from a parent.
        View v = LayoutInflater.from(context).inflate(R.layout.item_category, null, true);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        Log.e(logTag, "remote_method: ");
        remoteConfig = j_2.c();
        o.b_2 settings = new o.b_2();
        settings.b(1000L);
        o configSettings = settings.a();
        // apply the settings to the remote config
        Tasks.call(remoteConfig.b, new c.e.c.e0.a_2(remoteConfig, configSettings));

        // A new listener is registered on every bind, so categoryNames may be cleared and rebuilt
        // several times as rows scroll.
        remoteConfig.b().addOnCompleteListener(new CategoryListLoadListener(this));

        CategoryModel category = categories.get(position);

        categoryViewHolder.title.setText(category.getCategoryName());
        Glide.with(context).load(category.getCategoryImage()).into(categoryViewHolder.image);


        // A fresh listener per bind captures this position's category, so a recycled row never
        // opens a stale item.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, category));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.category);
        }
    }
}
