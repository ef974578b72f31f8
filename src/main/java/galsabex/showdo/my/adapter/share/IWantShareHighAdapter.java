/*
 * Binds a list of IWantShareModel products to rows of item_i_want_share_high. Each row shows a
 * price, a commission line, a name cut to ten characters, a head image and a share count. Each
 * row's share button and image carry their position as a tag, and the adapter is the click
 * listener for both, so onClick looks up the product in the current list. Tapping the image opens
 * ProductDetailActivity with the product id. Tapping the share button, if enough time has passed,
 * copies the product into static Constants fields and sends message 200 to the handler given at
 * construction.
 */
package galsabex.showdo.my.adapter.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.IWantShareModel;
import galsabex.showdo.product.ProductDetailActivity;

public class IWantShareHighAdapter extends BaseAdapter implements View.OnClickListener {

    private List<IWantShareModel> shareModelList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Time in milliseconds of the last accepted share click; it starts at 0, so the first click is
     * measured against the epoch. One value serves every row, so a click on any row soon after an
     * accepted click on another row is also ignored.
     */
    long lastClick;
    private Handler handler;

    public IWantShareHighAdapter(List<IWantShareModel> shareModelList, Context context, Handler handler) {
        this.shareModelList = shareModelList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return shareModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return shareModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Temp temp = null;
        // Only a newly inflated row looks up its views and attaches the listeners; a recycled row
        // reuses the holder stored in its tag, so each row view registers its listeners once.
        if (convertView == null) {
            temp = new Temp();
            convertView = inflater.inflate(R.layout.item_i_want_share_high, null);
            temp.share_button = (TextView) convertView.findViewById(R.id.share_button);
            temp.share_button.setOnClickListener(this);
            temp.share_forward_price = (TextView) convertView.findViewById(R.id.share_forward_price);
            temp.share_product_price = (TextView) convertView.findViewById(R.id.share_product_price);
            temp.share_product_name = (TextView) convertView.findViewById(R.id.share_product_name);
            temp.share_product_head_img = (ImageView) convertView.findViewById(R.id.share_product_head_img);
            temp.share_product_count = (TextView) convertView.findViewById(R.id.share_count);
            temp.share_product_head_img.setOnClickListener(this);
            convertView.setTag(temp);
        } else {
            temp = (Temp) convertView.getTag();
        }
        // The position tags must be reset on every bind because a recycled row may now show a
        // different item, and onClick reads these tags to find the product.
        temp.share_button.setTag(position);
        temp.share_product_head_img.setTag(position);
        IWantShareModel content = shareModelList.get(position);
        if (content != null) {
            temp.share_product_price.setText(context.getString(R.string.now_price)+Utils.jiequ(content.getMin_price()));
            temp.share_forward_price.setText(context.getString(R.string.yongjin)+ Utils.jiequ(content.getForward_charge()));
            String product_name = content.getProduct_name();
            if (product_name != null) {
                // Names longer than ten characters keep their first ten characters plus "...", so
                // a 14-character name shows 10 characters and the ellipsis; names of ten or fewer
                // are shown whole.
                if (product_name.length() > 10) {
                    product_name = product_name.substring(0, 10) + "...";
                }
                temp.share_product_name.setText(product_name);
            }
          String head_img = content.getProduct_head_image();
            // A null or empty path skips loading and clears the image a recycled row had.
            if(head_img!=null&&!"".equals(head_img)){
                ImageLoader.getInstance().displayImage(head_img,temp.share_product_head_img);
            }else {
                ImageLoader.getInstance().cancelDisplayTask(temp.share_product_head_img);
                temp.share_product_head_img.setImageDrawable(null);
            }
           // The count line joins the already_share string, a colon, the raw forward count and the
           // ci string.
           temp.share_product_count.setText(context.getString(R.string.already_share)+":"+content.getForward_count()+context.getString(R.string.ci));
            }
        return convertView;
    }

    /**
     * Keeps the given list reference as the new source, then notifyDataSetChanged makes the list
     * view call getCount and getView again against it.
     */
    public void updateData(List<IWantShareModel> list){
        this.shareModelList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position that getView stored on the clicked view and uses it to
        // index the current list.
        int position = (int) v.getTag();
        IWantShareModel content = shareModelList.get(position);
        switch (v.getId()) {
            case R.id.share_product_head_img:
                Intent intent = new Intent(context,ProductDetailActivity.class);
                intent.putExtra("product_id",content.getProduct_id());
                Utils.startMyIntent(context,intent);
                break;
            case R.id.share_button:
                // The share action runs only when more than Constants.button_jiange milliseconds
                // have passed since the last accepted share; lastClick is updated only inside this
                // branch, so rejected clicks do not extend the wait.
                if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                    // The static Forward_Product fields are written before the message is sent, so
                    // they already hold this product when message 200 is posted; the description
                    // field also receives the product name.
                    Constants.Forward_Product_id = content.getProduct_id();
                    Constants.Forward_Product_Head_Img = content.getProduct_head_image();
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
     * View holder stored in each row's tag so that recycled rows skip findViewById.
     */
    private class Temp {
        private TextView share_button;
        private TextView share_forward_price;
        private TextView share_product_price;
        private TextView share_product_name;
        private ImageView share_product_head_img;
        private TextView share_product_count;
    }


}
