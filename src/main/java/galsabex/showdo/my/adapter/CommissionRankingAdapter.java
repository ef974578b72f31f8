/*
 * List adapter that shows commission ranking rows. Each row loads the user's avatar with
 * ImageLoader, shows the name, commission amount and forward count, and opens MyMainPageActivity
 * when the avatar is tapped. setDatas replaces or empties the backing list and addDatas appends to
 * it. Both then call notifyDataSetChanged so the list redraws. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.my.bean.CommissionRankingModel;

public class CommissionRankingAdapter extends BaseAdapter {
    private List<CommissionRankingModel> models;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor always overwrites this default with the handler the caller passes in.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The list is kept by reference, so addDatas and the clear in setDatas change the very list
     * the caller passed.
     */
    public CommissionRankingAdapter(Context context, List<CommissionRankingModel> models, Handler handler) {
        this.context = context;

        this.models = models;

        this.handler = handler;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever rows are added or replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
         ViewHolder holder = null;
        // A new row is inflated and its child views cached in a holder; recycled rows reuse the
        // holder from their tag.
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_commission_ranking,null);
            holder.avatar = (RoundImageViewByXfermode) view.findViewById(R.id.avatar_url);
            holder.user_name = (TextView) view.findViewById(R.id.nick_name);
            holder.forward_total_amount = (TextView) view.findViewById(R.id.commission);
            holder.forward_count = (TextView) view.findViewById(R.id.share_count);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        final CommissionRankingModel model = models.get(i);
        //加载头像
        if (model.getAvatar() != null && !"".equals(model.getAvatar())){
            ImageLoader.getInstance().displayImage(model.getAvatar(), holder.avatar, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // Only load failures are logged, with cause and type; the other listener
                    // callbacks do nothing.
                    Log.i("DiscoverWaterFall", "onLoadingFailed" + failReason.getCause()+":"+failReason.getType());
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }else {
            // With no avatar URL, any load still pending on this recycled image view is cancelled
            // and the image cleared. Otherwise a previous row's picture could show here.
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }
        //头像点击事件
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,MyMainPageActivity.class);
                // Tapping one's own avatar opens the page with flag 0. Any other user, or any tap
                // while logged out, opens it with flag 1 and that user's id as a string. The
                // logged-in id is a string parsed to int for the comparison: logged in as "42" and
                // tapping user 42 gives flag 0.
                if (Constants.loginMsg != null){
                    if (model.getUser_id() == Integer.parseInt(Constants.loginMsg.getUser_id())){
                        intent.putExtra("flag",0);
                        context.startActivity(intent);
                    }else {
                        intent.putExtra("flag",1);
                        intent.putExtra("user_id",""+model.getUser_id());
                        context.startActivity(intent);
                    }
                }else {
                    intent.putExtra("flag",1);
                    intent.putExtra("user_id",""+model.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        holder.user_name.setText(model.getUser_name());
        holder.forward_total_amount.setText("佣金：￥"+model.getForward_total_amount());
        holder.forward_count.setText("转发"+model.getForward_count()+"次");
        return view;
    }

    private class ViewHolder{
        RoundImageViewByXfermode avatar;
        TextView user_name;
        TextView forward_total_amount;
        TextView forward_count;
    }

    //刷新数据
    public void setDatas(List<CommissionRankingModel> datas) {
        // A null list empties the current list instead of replacing it.
        if (datas != null){
            models = datas;
        }else {
            models.clear();
        }
        notifyDataSetChanged();
    }
    //添加数据
    public void addDatas(List<CommissionRankingModel> datas){
        // A null list adds nothing, but the list still refreshes.
        if (datas != null){
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
