/*
 * Shows a list of recommendation entries, each an image that opens a different screen when tapped.
 * The adapter reads the caller's list object directly, not a copy, for its count, view type and
 * binding. setDatas swaps or clears that list and addDatas appends to it, and each then redraws
 * everything. Binding loads the entry's image through the shared ImageLoader, sets a click whose
 * target screen depends on the entry's type, and writes the bound position to
 * Constants.RECOMMEND_POSITION.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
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
import galsabex.showdo.my.MainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.square.bean.SquareRecommendModel;
import galsabex.showdo.square.holder.SquareRecommendHolder;

public class SquareRecommendAdapter extends RecyclerView.Adapter<SquareRecommendHolder> {


    private Context context;
    private List<SquareRecommendModel> models;
    private LayoutInflater mLayoutInflater;
    /**
     * Supplied by the caller; it receives message 4 when a type-4 entry is tapped while there is
     * no login data.
     */
    private Handler handler;

    public SquareRecommendAdapter(Context context, List<SquareRecommendModel> models, Handler handler) {
        this.context = context;
        this.models = models;
        this.handler=handler;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type decides where a tap leads. onCreateViewHolder ignores viewType, so every type
        // uses the same row layout.
        return models.get(position).getType();
    }

    @Override
    public SquareRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        View mView= mLayoutInflater.inflate(R.layout.item_recommend_around, parent, false);
        SquareRecommendHolder mViewHodler = new SquareRecommendHolder(mView);
        return mViewHodler;
    }

    @Override
    public void onBindViewHolder(SquareRecommendHolder holder, final int position) {
              final SquareRecommendModel item=models.get(position);
              String head_image_str=item.getHeader_image();
              if(head_image_str!=null&&!"".equals(head_image_str)){
                  try {
                      ImageLoader.getInstance()
                              .displayImage(head_image_str, holder.header_image, new ImageLoadingListener() {

                                  @Override
                                  public void onLoadingStarted(String s, View view) {

                                  }

                                  @Override
                                  public void onLoadingFailed(String s, View view, FailReason failReason) {
                                      // Only failures are logged, with their cause and failure
                                      // type; the other three callbacks do nothing.
                                      Log.i("DiscoverWaterFall", "onLoadingFailed" + failReason.getCause() + ":"
                                              + failReason.getType());
                                  }

                                  @Override
                                  public void onLoadingComplete(String s, View view,
                                                                Bitmap bitmap) {

                                  }

                                  @Override
                                  public void onLoadingCancelled(String s, View view) {

                                  }
                              });
                  } catch (Exception e) {
                      // If starting the load throws, the trace is printed and the row keeps
                      // whatever image its view already had.
                      e.printStackTrace();
                  }

              } else {
                  // A recycled holder may still have a load running or show an earlier row's
                  // image, so the task is cancelled and the image cleared.
                  ImageLoader.getInstance().cancelDisplayTask(holder.header_image);
                  holder.header_image.setImageDrawable(null);
              }

        holder.header_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the entry bound now. Types 3 and 4 both reuse the extra
                // key normal_video_id, and a type outside 1 to 4 does nothing.
                if(item.getType()==1){
                    Intent intent=new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id",String.valueOf(item.getRecommend_id()));
                    context.startActivity(intent);
                }else if(item.getType()==2){
                    Intent intent=new Intent(context, NormalDetailActivity.class);
                    intent.putExtra("normal_video_id",String.valueOf(item.getRecommend_id()));
                    context.startActivity(intent);
                }else if(item.getType()==3){
                    Intent intent=new Intent(context, MainPageActivity.class);
                    intent.putExtra("normal_video_id",String.valueOf(item.getRecommend_id()));
                    context.startActivity(intent);
                } else if (item.getType() == 4) {
                    // With no login data no screen opens and the caller's Handler gets message 4
                    // instead. Otherwise the id is passed with ?phoneClient appended.
                    if(Constants.loginMsg==null){
                        Message msg=new Message();
                        msg.what=4;
                        handler.sendMessage(msg);
                    }else {
                        Intent intent=new Intent(context, Html5LinkActivity.class);
                        intent.putExtra("normal_video_id",item.getRecommend_id()+ "?phoneClient");
                        context.startActivity(intent);
                    }

                }
            }
        });

        // This is overwritten on every bind, so it holds the most recently bound position, not
        // necessarily a row on screen.
        Constants.RECOMMEND_POSITION=position;
    }

    /**
     * 设置数据，上拉下拉刷新用,每次都刷新数组
     *
     * @param datas
     */
    public void setDatas(List<SquareRecommendModel> datas) {
        // A non-null list replaces the held reference, and later addDatas calls append into that
        // new list. Null clears the current list in place, which also empties it for anyone else
        // holding it.
        if (datas != null) {
            this.models = datas;
        } else {
            models.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据,追加更多的一页数据
     *
     * @param datas
     */
    public void addDatas(List<SquareRecommendModel> datas) {
        // Null appends nothing but still redraws.
        if (datas != null) {
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
