/*
 * Shows each Category_Pack_Model as a row with pack-name and coins-needed text. The two text views
 * are found once per holder and kept in a TextPairBinding. Every bound row gets a
 * PackItemClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.TextPairBinding;

import studio.lorbevex.happyquizshow.Models.Category_Pack_Model;
import studio.lorbevex.happyquizshow.R;

public class PackAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Backing list; the row count and the positions come straight from it.
     */
    public ArrayList<Category_Pack_Model> packs;

    public PackAdapter(Context context, ArrayList<Category_Pack_Model> packs) {
        this.context = context;
        this.packs = packs;
    }

    @Override
    public int getItemCount() {
        return this.packs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        // Inflated against parent without attaching, since RecyclerView attaches rows itself.
        v = LayoutInflater.from(context).inflate(R.layout.row_pack_list, parent, false);

        return new PackViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PackViewHolder packViewHolder = (PackViewHolder) holder;
        Category_Pack_Model pack = packs.get(position);
        packViewHolder.binding.packText.setText(pack.getCategory_pack());
        packViewHolder.binding.coinText.setText(pack.getCoin_needed());

        // A new listener is created on each bind, replacing any listener left on a recycled row.
        packViewHolder.itemView.setOnClickListener(new PackItemClickListener(this));
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class PackViewHolder extends RecyclerView.ViewHolder {

        public TextPairBinding binding;

        public PackViewHolder(View itemView) {
            super(itemView);

            // bind the row views, reporting the first one that is missing
            int id = R.id.category_coin_custom;
            // id tracks the lookup in progress, so if coinText or packText is missing the
            // exception names that view's resource.
            TextView coinText = itemView.findViewById(R.id.category_coin_custom);
            if (coinText != null) {
                id = R.id.category_pack_custom;
                TextView packText = itemView.findViewById(R.id.category_pack_custom);
                if (packText != null) {
                    // The row layout's root must be a LinearLayout for this cast to succeed.
                    binding = new TextPairBinding((LinearLayout) itemView, coinText, packText);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
