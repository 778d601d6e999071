/*
 * Stand-in for turbo (cc.solart.turbo; served by no registry here): a RecyclerView holder that finds
 * its row's views. Only the members the app calls.
 */
package cc.solart.turbo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
