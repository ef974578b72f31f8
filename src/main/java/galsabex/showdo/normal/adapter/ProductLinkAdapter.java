/*
 * Lists attached product links, each with a thumbnail, a name cut to ten characters and a delete
 * button. Thumbnails load through Universal Image Loader with a listener that only logs failures.
 * Deleting never touches the adapter's own list: it removes the model at the same position from
 * the static Constants.serializableList and sends message 101, leaving the owner to refresh
 * through updateData or setData. Because getView indexes Constants.serializableList by row
 * position, that list must have an entry at every position this adapter shows, in the same order.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;

public class ProductLinkAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MyPageVideoModelSerializable> myPageVideoModelSerializables;
    /**
     * Receives the empty message 101 after a product is removed, so the owning screen can refresh.
     */
    private Handler handler;

    public ProductLinkAdapter(Context context, Handler handler, List<MyPageVideoModelSerializable> myPageVideoModelSerializables) {
        this.context = context;
        this.handler = handler;
        this.myPageVideoModelSerializables = myPageVideoModelSerializables;
        // Created once here and reused for every row inflation in getView.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return myPageVideoModelSerializables.size();
    }

    @Override
    public Object getItem(int position) {
        return myPageVideoModelSerializables.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_product_link, null);
            viewHolder.product_head_image = (ImageView) convertView.findViewById(R.id.product_head_image);
            viewHolder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            viewHolder.product_delete = (ImageView) convertView.findViewById(R.id.product_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyPageVideoModelSerializable serializable = myPageVideoModelSerializables.get(position);

        String product_head_image = serializable.getProduct_head_image();
        // A null or empty URL skips loading and clears the ImageView.
        if (product_head_image != null && !"".equals(product_head_image)) {
            // The listener only logs the failure cause and type; start, completion and
            // cancellation need no handling.
            ImageLoader.getInstance().displayImage(product_head_image, viewHolder.product_head_image, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    Log.i("DiscoverWaterFall", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        } else {
            // Cancelling first stops a load started for an earlier row from later filling this
            // recycled view; clearing the drawable then removes that earlier row's image.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.product_head_image);
            viewHolder.product_head_image.setImageDrawable(null);
        }
        // Taken from the shared static list, not from this adapter's list, because that shared
        // list is what the delete button edits.
        final MyPageVideoModelSerializable serializableModel = Constants.serializableList.get(position);
        String product_name=serializable.getProduct_name();
        // Names longer than ten characters are cut to ten plus "...": a 14-character name shows 10
        // characters and the dots, 13 in total, while a 10-character name is shown unchanged.
        if (product_name.length()>10) {
            product_name= product_name.substring(0,10)+"...";
        }
        viewHolder.product_name.setText(product_name);
        viewHolder.product_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is by object, so the captured model is removed even if it is no longer
                // at the same index when the tap happens.
                Constants.serializableList.remove(serializableModel);
                handler.sendEmptyMessage(101);
            }
        });
        return convertView;
    }

    /**
     * Only triggers a rebind; used after the backing list has been changed in place, for example
     * after a delete.
     */
    public void updateData() {
        this.notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, so the adapter keeps showing its last items; clearing needs
     * a change to the existing list followed by updateData.
     */
    public void setData(List<MyPageVideoModelSerializable> data) {
        if (data != null && data.size() > 0) {
            myPageVideoModelSerializables = data;
            ProductLinkAdapter.this.notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        ImageView product_head_image;
        TextView product_name;
        ImageView product_delete;
    }
}
