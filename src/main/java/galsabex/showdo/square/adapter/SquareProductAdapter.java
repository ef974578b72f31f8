/*
 * Drives a staggered grid whose rows are chosen by each item's getType value: 0 is a product cell
 * with image, shortened name, price and a stock marker, and 1 is a full-width row of three users.
 * getItemViewType passes that value both to onCreateViewHolder, which inflates the matching layout
 * and holder, and to onBindViewHolder, which casts the holder back to the same class. The two
 * switches must therefore stay in step. Tapping a product opens its detail screen, and tapping a
 * user goes through startMainPage, which picks the own-profile or other-profile mode. The item
 * list is shared by reference and changed through setDatas and addDatas.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.square.bean.DiscoverHotestDouModel;
import galsabex.showdo.square.bean.DiscoverHotestDouUser;
import galsabex.showdo.square.holder.SquareProductHolder;
import galsabex.showdo.square.holder.SquareProductUserHolder;

public class SquareProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so addDatas appends into this same object and the caller's list changes
     * with it.
     */
    private List<DiscoverHotestDouModel> models;
    private Context context;
    private LayoutInflater inflater;

    public SquareProductAdapter(List<DiscoverHotestDouModel> models, Context context) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View mView;
        switch (viewType) {
            case 0://今日热卖
                mView = inflater.inflate(R.layout.item_square_list_content, parent, false);
                holder = new SquareProductHolder(mView);
                break;
            case 1://今日热门主播
                mView = inflater.inflate(R.layout.item_discover_dou_today_hot_user, parent, false);
                holder = new SquareProductUserHolder(mView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DiscoverHotestDouModel item = models.get(position);

        //resize
        if (position % 2 == 0) {
            // Margins are set on every bind because recycled views keep their old layout params.
            // Even positions get a right and a bottom margin of Utils.dip2px(context, 1), while
            // odd positions get only the bottom one. The params must be StaggeredGridLayoutManager
            // ones, or the cast fails.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, Utils.dip2px(context, 1), Utils.dip2px(context, 1));
        } else {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, Utils.dip2px(context, 1));
        }
        // Uses the same getType value that chose the holder in onCreateViewHolder, so each cast
        // below matches the holder class built for it.
        int type = getItemViewType(position);
        switch (type) {
            case 0://商品类型
                SquareProductHolder productHolder = (SquareProductHolder) holder;

                // A non-empty URL starts a load whose failures are logged. Otherwise any pending
                // load is cancelled and the recycled image view cleared, so the previous cell's
                // picture does not remain.
                String head_image_str = item.getProduct_head_image();
                if (head_image_str != null && !"".equals(head_image_str)) {
                    try {
                        ImageLoader.getInstance().displayImage(head_image_str, productHolder.header_img, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                Log.i("SquareProductAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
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
                    ImageLoader.getInstance().cancelDisplayTask(productHolder.header_img);
                    productHolder.header_img.setImageDrawable(null);
                }
                String product_name_str = item.getProduct_name();
                // Names longer than 10 characters keep their first 9 plus "...", so a 12-character
                // name shows as 12 characters, while a name of exactly 10 stays whole.
                // getProduct_name() must be non-null here.
                if (product_name_str.length() > 10) {
                    product_name_str = product_name_str.substring(0, 9) + "...";
                }
                productHolder.product_name.setText(product_name_str);
                productHolder.price.setText("￥ " + item.getMin_price());
                productHolder.header_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        // Passes the stock total under "total" and the id under "product_id",
                        // converting neither to a string.
                        intent.putExtra("total", item.getProduct_total());
                        intent.putExtra("product_id", item.getProduct_id());
                        context.startActivity(intent);
                    }
                });

                // A total of 0 or less shows the product_total view. Both states are set because
                // cells are recycled.
                if (item.getProduct_total() <= 0)
                    productHolder.product_total.setVisibility(View.VISIBLE);
                else
                    productHolder.product_total.setVisibility(View.GONE);
                break;
            case 1://用户类型
                // User rows span every column of the grid, whatever their position.
                SquareProductUserHolder productUserHolder = (SquareProductUserHolder) holder;
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                if (item.getUsers() != null) {
                    // Reads the first three users, so the list must hold at least three entries.
                    final DiscoverHotestDouUser user1 = item.getUsers().get(0);
                    final DiscoverHotestDouUser user2 = item.getUsers().get(1);
                    final DiscoverHotestDouUser user3 = item.getUsers().get(2);
                    // The ids are copied into final locals so the click listeners below can
                    // capture them.
                    final String user_id1 = user1.getUser_id();
                    final String user_id2 = user2.getUser_id();
                    final String user_id3 = user3.getUser_id();

                    final DiscoverHotestDouUser user = item.getUsers().get(0);
                    ImageLoader.getInstance().displayImage(user.getAvatar(), productUserHolder.avatar1);
                    // Each name goes through Utils.jiequStr with 5, and each count is shown after
                    // the play_count_1_9 string.
                    productUserHolder.user_name1.setText(Utils.jiequStr(user.getNick_name(), 5));
                    productUserHolder.play_count1.setText(context.getString(R.string.play_count_1_9) + String.valueOf(user.getPlay_count()));

                    ImageLoader.getInstance().displayImage(user2.getAvatar(), productUserHolder.avatar2);
                    productUserHolder.user_name2.setText(Utils.jiequStr(user2.getNick_name(), 5));
                    productUserHolder.play_count2.setText(context.getString(R.string.play_count_1_9) + String.valueOf(user2.getPlay_count()));

                    ImageLoader.getInstance().displayImage(user3.getAvatar(), productUserHolder.avatar3);
                    productUserHolder.user_name3.setText(Utils.jiequStr(user3.getNick_name(), 5));
                    productUserHolder.play_count3.setText(context.getString(R.string.play_count_1_9) + String.valueOf(user3.getPlay_count()));


                    productUserHolder.lin1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMainPage(user_id1);
                        }
                    });
                    productUserHolder.lin2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMainPage(user_id2);
                        }
                    });
                    productUserHolder.lin3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMainPage(user_id3);
                        }
                    });

                } else {
                    // With no user list, the three blocks are hidden rather than left showing a
                    // recycled row's users.
                    productUserHolder.lin1.setVisibility(View.GONE);
                    productUserHolder.lin2.setVisibility(View.GONE);
                    productUserHolder.lin3.setVisibility(View.GONE);
                }
                break;
        }
        // Stores the latest bound position in a shared static field on each bind.
        Constants.SHOWSHOP_POSITION = position;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type value, so every model must report 0 or 1 to get a matching
        // layout.
        return models.get(position).getType();
    }

    private void startMainPage(String user_id) {
        //判断该用户是否为当前登录用户
        Intent intent;
        // The logged-in user's own id opens the page with flag 0 and no user_id extra. Any other
        // id, or no login data at all, opens it with flag 1 and the id.
        if (Constants.loginMsg != null && (user_id).equals(Constants.loginMsg.getUser_id())) {
            //自己
            intent = new Intent(context, MyMainPageActivity.class);
            intent.putExtra("flag", 0);
        } else {
            intent = new Intent(context, MyMainPageActivity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("user_id", user_id);
        }
        context.startActivity(intent);
    }

    /**
     * 设置刷新的数据
     *
     * @param datas
     */
    public void setDatas(List<DiscoverHotestDouModel> datas) {
        // A non-null list replaces the reference, and null clears the current list in place.
        // Either way, every row is rebound afterwards.
        if (datas != null)
            this.models = datas;
        else {
            models.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 追加加载的数据
     *
     * @param datas
     */
    public void addDatas(List<DiscoverHotestDouModel> datas) {
        // Appends into the current list object, so the caller's list grows too. Null adds nothing
        // but still triggers a full rebind.
        if (datas != null) {
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
