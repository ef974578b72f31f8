/*
 * Holder for one row that shows up to three users side by side. The constructor resolves every
 * child once by id into public fields, which a binder then fills per user slot.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * Child views of one row of three hot users in the product grid.
 */
public class SquareProductUserHolder extends RecyclerView.ViewHolder {
    /**
     * Fields with the same number belong to the same slot: avatarN, user_nameN, play_countN and
     * linN together describe user N, for N from 1 to 3.
     */
    public ImageView avatar1;
    public ImageView avatar2;
    public ImageView avatar3;
    public TextView user_name1;
    public TextView user_name2;
    public TextView user_name3;
    public TextView play_count1;
    public TextView play_count2;
    public TextView play_count3;
    /**
     * The lin views are kept as plain Views, so a binder can act on a whole slot through them
     * without casting, for example setting its visibility or click listener.
     */
    public View lin1;
    public View lin2;
    public View lin3;

    /**
     * Each lookup is cast without a check, so an id missing from the inflated layout gives a null
     * field rather than an exception here.
     */
    public SquareProductUserHolder(View itemLayout) {
        super(itemLayout);
        avatar1 = (ImageView) itemLayout.findViewById(R.id.hot_user_avatar1);
        avatar2 = (ImageView) itemLayout.findViewById(R.id.hot_user_avatar2);
        avatar3 = (ImageView) itemLayout.findViewById(R.id.hot_user_avatar3);
        user_name1 = (TextView) itemLayout.findViewById(R.id.hot_user_name1);
        user_name2 = (TextView) itemLayout.findViewById(R.id.hot_user_name2);
        user_name3 = (TextView) itemLayout.findViewById(R.id.hot_user_name3);
        play_count1 = (TextView) itemLayout.findViewById(R.id.hot_user_play_count1);
        play_count2 = (TextView) itemLayout.findViewById(R.id.hot_user_play_count2);
        play_count3 = (TextView) itemLayout.findViewById(R.id.hot_user_play_count3);
        lin1 = itemLayout.findViewById(R.id.hot_user_lin1);
        lin2 = itemLayout.findViewById(R.id.hot_user_lin2);
        lin3 = itemLayout.findViewById(R.id.hot_user_lin3);
    }
}
