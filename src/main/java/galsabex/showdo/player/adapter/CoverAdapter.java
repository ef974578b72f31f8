/*
 * Shows a list of cover bitmaps in a RecyclerView and lets the user pick one. The chosen row gets
 * a highlight background, and its file is written to the shared Constants.UP_FILE. The selection
 * lives in selectPosition. The click handler updates it before redrawing every row, and each bind
 * reapplies both the highlight and UP_FILE.
 */
package galsabex.showdo.player.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.player.bean.CoverBean;

/**
 * 视频封面适配器
 *
 */
public class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.CoverViewHolder> {
    public List<CoverBean> models;
    private LayoutInflater mLayoutInflater;
    private Context context;
    private Handler handler;
    /**
     * Index of the highlighted cover. It starts at 0, so the first cover counts as selected, and
     * its file is published as soon as any row binds.
     */
    private int selectPosition = 0;

    public CoverAdapter(Context context, List<CoverBean> models, Handler handler) {
        this.models = models;
        this.context = context;
        this.handler = handler;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        mView = mLayoutInflater.inflate(R.layout.cover_image_item, parent, false);
        CoverViewHolder mViewHolder = new CoverViewHolder(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(CoverViewHolder holder, final int position) {

        final CoverBean model = models.get(position);

        Bitmap bitmap = model.getBitmap();
        holder.cover_iv.setImageBitmap(bitmap);

        // Runs on every bind, not only for the selected row, so UP_FILE is reset to the selected
        // model's file whenever any row is drawn. With an empty list nothing binds and UP_FILE is
        // left as it was.
        Constants.UP_FILE = models.get(selectPosition).getFile();

        // Only the selected row gets the frame drawable. Resource 0 clears the background so a
        // recycled view does not keep an old highlight.
        if(selectPosition == position)
        {
            holder.cover_iv.setBackgroundResource(R.drawable.paishexuanqu);
        } else
        {
            holder.cover_iv.setBackgroundResource(0);
        }

        // A click publishes the tapped cover's file, moves the selection and redraws all rows so
        // the previous highlight is removed. The position used is the one captured when this row
        // was bound.
        holder.cover_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.UP_FILE = model.getFile();
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {

        return models.size();
    }

    /**
     * Null or empty input is ignored, and the current list and selection are kept.
     */
    public void setData(List<CoverBean> models) {
        if (models == null || models.size() <= 0) {
            return;
        }
        this.models = models;
        notifyDataSetChanged();
    }

    class CoverViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover_iv;

        public CoverViewHolder(View itemView) {
            super(itemView);

            cover_iv = (ImageView) itemView.findViewById(R.id.cover_iv);
        }

    }

}
