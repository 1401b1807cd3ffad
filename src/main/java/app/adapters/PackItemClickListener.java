/*
 * Click listener that PackAdapter sets on each bound pack row.
 */
package app.adapters;

import android.view.View;

public class PackItemClickListener implements View.OnClickListener{

    public PackItemClickListener(PackAdapter packAdapter) {

    }

    @Override
    public void onClick(View v) {
    }
}
