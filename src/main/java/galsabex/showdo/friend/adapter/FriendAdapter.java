/*
 * Renders followed-content entries (FollowModel) as feed rows. Each row has a cover image, a
 * title, play and comment counts, the poster's name, avatar, date and at most one badge. Rows with
 * type 1 show a price, a category and a stock icon, and other rows show their labels instead.
 * Listeners are rebound on every getView call because each one captures that row's item. A cover
 * tap opens product or video detail, and an avatar tap opens the poster's page. The more button
 * forwards the poster id to a CancelGuanZhu set through setCancel. updateData swaps the list and
 * refreshes the view.
 */
package galsabex.showdo.friend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.friend.bean.FollowModel;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;

/*
* 发现->关注
* */

public class FriendAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public List<FollowModel> models;
    /**
     * Receives the poster id when the more button is tapped. It must be set before such a tap,
     * because the listener calls it directly.
     */
    public CancelGuanZhu cancel;

    public FriendAdapter(List<FollowModel> models, Context mContext) {
        this.models = models;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setCancel(CancelGuanZhu cancel){
        this.cancel = cancel;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position itself is the item id.
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup viewGroup) {
        Holder holder;
        // A row is inflated once and its views are cached in a Holder on the tag. Recycled rows
        // then only need rebinding.
        if (itemView == null) {
            itemView = mLayoutInflater.inflate(R.layout.item_discover_friend, null);
            holder = new Holder();
            holder.header_img = (ImageView) itemView.findViewById(R.id.discover_around_head_img);
            holder.title = (TextView) itemView.findViewById(R.id.discover_around_name);
            holder.play_count = (TextView) itemView.findViewById(R.id.discover_around_play_count);
            holder.comment_count = (TextView) itemView.findViewById(R.id.discover_around_comment_count);
            holder.min_price = (TextView) itemView.findViewById(R.id.discover_around_price);
            holder.product_total = (ImageView) itemView.findViewById(R.id.product_total_stock);
            holder.product_more = (ImageView) itemView.findViewById(R.id.discover_around_more);
            holder.product_category_maybe_label = (TextView) itemView.findViewById(R.id.product_category_maybe_label);
            holder.user_name = (TextView) itemView.findViewById(R.id.discover_around_user_name);
            holder.user_data = (TextView) itemView.findViewById(R.id.discover_around_time);
            holder.user_image = (ImageView) itemView.findViewById(R.id.main_page_my_avatar);
            holder.if_vip = (ImageView) itemView.findViewById(R.id.main_page_my_avatar_geren);
            holder.if_official_vip = (ImageView) itemView.findViewById(R.id.main_page_my_image_guanfang);
            holder.if_celebrity_vip = (ImageView) itemView.findViewById(R.id.main_page_my_image_daren);
            itemView.setTag(holder);
        } else {
            holder = (Holder) itemView.getTag();
        }
        final FollowModel item = models.get(position);
        String head_image_str = item.getHead_image();
        // A null or empty URL skips loading, and load failures are only logged.
        if (head_image_str != null && !"".equals(head_image_str)) {
            try {
                ImageLoader.getInstance().displayImage(head_image_str, holder.header_img, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        Log.i("FriendAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The pending load is cancelled and the drawable cleared, so a recycled row does not
            // show an image from a previous item.
            ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
            holder.header_img.setImageDrawable(null);
        }
        // Type 1 rows are products, and every other type takes the label branch.
        if (item.getType() == 1) {
            holder.min_price.setVisibility(View.VISIBLE);
            holder.min_price.setText("￥" + item.getMin_price());

            // A non-empty category is shown with a trailing " / ", for example "Shoes" is shown as
            // "Shoes / ".
            if (!("").equals(item.getProduct_category()) && item.getProduct_category() != null) {
                holder.product_category_maybe_label.setVisibility(View.VISIBLE);
                holder.product_category_maybe_label.setText(item.getProduct_category() + " / ");
            } else {
                holder.product_category_maybe_label.setVisibility(View.GONE);
            }

            // The stock icon shows when the total is zero or negative, so 0 shows it and 5 hides
            // it.
            if (item.getProduct_total() <= 0){
                holder.product_total.setVisibility(View.VISIBLE);
            } else {
                holder.product_total.setVisibility(View.GONE);
            }
        } else {  //暂不支持标签点击
            String normal_labels = "";
            holder.min_price.setVisibility(View.GONE);
            holder.product_total.setVisibility(View.GONE);
            // Each label is followed by " / ", so ["a", "b"] becomes "a / b / ". An empty list
            // hides the view.
            if (item.getNormal_labels().size() > 0) {
                for (int j = 0;j < item.getNormal_labels().size();j++){
                    normal_labels = normal_labels + item.getNormal_labels().get(j) + " / ";
                }
                holder.product_category_maybe_label.setVisibility(View.VISIBLE);
                holder.product_category_maybe_label.setText(normal_labels);
            } else {
                holder.product_category_maybe_label.setVisibility(View.GONE);
            }
        }
        // Type 1 opens ProductDetailActivity with product_id, and other types open
        // NormalDetailActivity with normal_video_id. In both cases the id is passed as a string.
        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getType() == 1) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("product_id", String.valueOf(item.getId()));
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, NormalDetailActivity.class);
                    intent.putExtra("normal_video_id", String.valueOf(item.getId()));
                    mContext.startActivity(intent);
                }

            }
        });
        String nickname_str = item.getName();
        if (nickname_str != null && !"".equals(nickname_str)) {
            // Names over 15 characters are cut to their first 15 and followed by "...". Shorter,
            // empty or null names go to setText unchanged.
            if (nickname_str.length() > 15) {
                nickname_str = nickname_str.substring(0, 15) + "...";
            }
        }
        holder.title.setText(nickname_str);

        // Concatenating with "" turns the count into its decimal text.
        holder.play_count.setText("" + item.getVideo_play_count());

        holder.comment_count.setText("" + item.getComment_count());

        // Constants.loginMsg is dereferenced here without a null check, so this method expects a
        // logged-in user. The viewer's own posts get no more button.
        if (item.getUser_id().equals(Constants.loginMsg.getUser_id())){
            holder.product_more.setVisibility(View.GONE);
        }else {
            holder.product_more.setVisibility(View.VISIBLE);
            // The listener is attached only in the else branch, because the hidden button on the
            // viewer's own rows needs none.
            holder.product_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel.clickCancel(item.getUser_id());
                }
            });
        }
        // Utils.jiequStr with 12 is applied to every user name, whatever its length.
        String user_name = Utils.jiequStr(item.getUser_name(),12);
        holder.user_name.setText(user_name);

        // When the value is empty the date text is not updated.
        if (!"".equals(item.getUser_data())) {
            SimpleDateFormat dataFormat = new SimpleDateFormat("MM - dd");
            try {
                // The value is taken as Unix seconds, and appending "000" makes milliseconds. For
                // example, "1500000000" becomes 1500000000000 ms, which is then formatted as "MM -
                // dd" in the device time zone. A non-numeric value throws, and it is caught below.
                Date date = new Date(Long.parseLong(item.getUser_data() + "000"));
                holder.user_data.setText(dataFormat.format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The badges are checked in the order vip, official, celebrity. The first flag equal to 1
        // is the only badge shown, and if none is 1 all three are hidden.
        if (item.getIf_vip() == 1) {
            holder.if_vip.setVisibility(View.VISIBLE);
            holder.if_official_vip.setVisibility(View.GONE);
            holder.if_celebrity_vip.setVisibility(View.GONE);
        } else {
            if (item.getIf_official_vip() == 1) {
                holder.if_vip.setVisibility(View.GONE);
                holder.if_official_vip.setVisibility(View.VISIBLE);
                holder.if_celebrity_vip.setVisibility(View.GONE);
            } else {
                if (item.getIf_celebrity_vip() == 1) {
                    holder.if_vip.setVisibility(View.GONE);
                    holder.if_official_vip.setVisibility(View.GONE);
                    holder.if_celebrity_vip.setVisibility(View.VISIBLE);
                } else {
                    holder.if_vip.setVisibility(View.GONE);
                    holder.if_official_vip.setVisibility(View.GONE);
                    holder.if_celebrity_vip.setVisibility(View.GONE);
                }
            }
        }
        String user_image = item.getUser_image();
        // This mirrors the cover image handling, including clearing the view when the URL is
        // missing.
        if (user_image != null && !"".equals(user_image)) {
            try {
                ImageLoader.getInstance().displayImage(user_image, holder.user_image, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        Log.i("FriendAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.user_image);
            holder.user_image.setImageDrawable(null);
        }
        // The viewer's own avatar opens MyMainPageActivity with flag 0 and no id. Any other user,
        // or any tap with no login, opens it with flag 1 and that user's id.
        holder.user_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyMainPageActivity.class);
                if (Constants.loginMsg != null){
                    if (Constants.loginMsg.getUser_id().equals(item.getUser_id())){
                        intent.putExtra("flag",0);
                        mContext.startActivity(intent);
                    }else {
                        intent.putExtra("flag",1);
                        intent.putExtra("user_id",item.getUser_id());
                        mContext.startActivity(intent);
                    }
                }else {
                    intent.putExtra("flag",1);
                    intent.putExtra("user_id",item.getUser_id());
                    mContext.startActivity(intent);
                }
            }
        });
        return itemView;
    }

    /**
     * These are the view references cached per inflated row, filled once in getView.
     */
    private class Holder {
        public ImageView header_img;
        public TextView title;
        public TextView play_count;
        public TextView comment_count;
        public TextView min_price;
        public ImageView product_total;
        public ImageView product_more;
        public TextView product_category_maybe_label;
        public TextView user_name;
        public TextView user_data;
        public ImageView user_image;
        public ImageView if_vip;
        public ImageView if_official_vip;
        public ImageView if_celebrity_vip;
    }

    /**
     * This callback is implemented by the adapter's owner to handle the poster id from the more
     * button.
     */
    public interface CancelGuanZhu{
        void clickCancel(String user_id);
    }

    /**
     * The whole list reference is replaced, not merged, and notifyDataSetChanged makes the list
     * view call getView again with the new data.
     */
    public void updateData(List<FollowModel> list){
        this.models = list;
        notifyDataSetChanged();
    }
}
