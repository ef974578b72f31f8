/*
 * Binds IWantShareModel products to rows of item_i_want_share_hot, using the same click handling
 * as IWantShareHighAdapter. Image taps open ProductDetailActivity with the product id. Share taps
 * are rate-limited by Constants.button_jiange; each accepted tap stores the product in static
 * Constants fields and sends message 200 to the given handler. The type passed at construction
 * decides the second line of each row: type 1 shows a grey date taken from the product's latest
 * date, and any other value hides it. Positions pass from getView to onClick as view tags, and
 * updateData swaps the list and triggers a rebind.
 */
package galsabex.showdo.my.adapter.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.IWantShareModel;
import galsabex.showdo.product.ProductDetailActivity;

public class IWantShareHotAdapter extends BaseAdapter implements View.OnClickListener {
   private   Context context;
    private List<IWantShareModel> list;
   private  LayoutInflater inflater;
    /**
     * Milliseconds of the last accepted share click, starting at 0; every row shares this value,
     * so the wait applies across the whole list.
     */
    long lastClick;
    private Handler handler;
    /**
     * Fixed at construction; only the value 1 shows the date line, and every other value hides it.
     */
    private int type;

    public IWantShareHotAdapter(Context context, List<IWantShareModel> list, Handler handler,int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list =  list;
        this.handler = handler;
        this.type = type;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //性能优化
        Temp temp = null;
        // Views are looked up and listeners attached only when a row is first inflated; recycled
        // rows take the holder from their tag.
        if (convertView == null) {
            temp = new Temp();
            convertView = inflater.inflate(R.layout.item_i_want_share_hot, null);
            temp.share_button = (TextView) convertView.findViewById(R.id.share_button);
            temp.share_button.setOnClickListener(this);
            temp.share_count = (TextView) convertView.findViewById(R.id.share_count);
            temp.share_forward_price = (TextView) convertView.findViewById(R.id.share_forward_price);
            temp.share_product_price = (TextView) convertView.findViewById(R.id.share_product_price);
            temp.share_product_name = (TextView) convertView.findViewById(R.id.share_product_name);
            temp.share_product_head_img = (ImageView) convertView.findViewById(R.id.share_product_head_img);
            temp.share_product_head_img.setOnClickListener(this);

            convertView.setTag(temp);

        } else {
            temp = (Temp) convertView.getTag();
        }
        // These tags are reset on each bind because a recycled row may now represent another
        // position; onClick relies on them to index the list.
        temp.share_button.setTag(position);
        temp.share_product_head_img.setTag(position);
        IWantShareModel content = list.get(position);
        if (content != null) {
            //商品价格
            temp.share_product_price.setText(context.getString(R.string.now_price)+Utils.jiequ(content.getMin_price()));
            //商品名字
            String product_name = content.getProduct_name();
            if (product_name != null) {
                // Names over ten characters are cut to the first ten plus "...", so a 15-character
                // name shows 10 characters and the ellipsis.
                if (product_name.length() > 10) {
                    product_name = product_name.substring(0, 10) + "...";
                }
                temp.share_product_name.setText(product_name);
            }
            //商品头像
            String head_img = content.getProduct_head_image();
            // No image is loaded for a null or empty path. The row's earlier image is cleared.
            if(head_img!=null&&!"".equals(head_img)){
                ImageLoader.getInstance().displayImage(head_img,temp.share_product_head_img);
            }else {
                ImageLoader.getInstance().cancelDisplayTask(temp.share_product_head_img);
                temp.share_product_head_img.setImageDrawable(null);
            }
            int count = content.getForward_count();
            String new_count;
            if(count>10000){
                new_count = Utils.jiequ_1(count/10000);
            }else {
                new_count = String.valueOf(count);
            }
            // Both branches set the same commission text and differ only in share_count. Because
            // visibility is set explicitly in each branch, a recycled row never keeps the other
            // mode's state.
            if (type==1) {
                temp.share_forward_price.setText(context.getString(R.string.yongjin)+Utils.jiequ(content.getForward_charge()));
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                // The latest date is treated as seconds and multiplied by 1000L into the
                // milliseconds Date expects; the long literal keeps the multiplication in long
                // arithmetic. A new SimpleDateFormat is built on every bind and formats in the
                // device's default time zone.
                temp.share_count.setText(format.format(new Date(content.getProduct_latest_date()*1000L)));
                temp.share_count.setTextColor(Color.parseColor("#656565"));
                temp.share_count.setVisibility(View.VISIBLE);
            }else {
                //分享佣金
                temp.share_forward_price.setText(context.getString(R.string.yongjin)+ Utils.jiequ(content.getForward_charge()));
                //已经分享的次数
                temp.share_count.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Keeps the new list reference and asks the list view to rebind every visible row against it.
     */
    public void updateData(List<IWantShareModel> list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The Integer position stored by getView is unboxed to find the product in the current
        // list.
        int position = (int) v.getTag();
        IWantShareModel content = list.get(position);
        switch (v.getId()) {
            case R.id.share_product_head_img:
                Intent intent = new Intent(context,ProductDetailActivity.class);
                intent.putExtra("product_id",content.getProduct_id());
                Utils.startMyIntent(context,intent);
                break;
            case R.id.share_button:
                // Runs the share only when more than Constants.button_jiange milliseconds have
                // passed since the last accepted one; rejected taps leave lastClick unchanged.
                if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                    // The static fields are filled before message 200 is sent, so they already
                    // describe this product when the message is posted; the description also
                    // receives the name.
                    Constants.Forward_Product_Head_Img = content.getProduct_head_image();
                    Constants.Forward_Product_id = content.getProduct_id();
                    Constants.Forward_Product_Name = content.getProduct_name();
                    Constants.Forward_Product_Description = content.getProduct_name();
                    Message msg = new Message();
                    msg.what = 200;
                    handler.sendEmptyMessage(200);
                    lastClick = System.currentTimeMillis();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Holder cached in the row's tag to avoid repeated findViewById calls on recycled rows.
     */
    private class Temp {
        private TextView share_button;
        private TextView share_count;
        private TextView share_forward_price;
        private TextView share_product_price;
        private TextView share_product_name;
        private ImageView share_product_head_img;
    }
}
