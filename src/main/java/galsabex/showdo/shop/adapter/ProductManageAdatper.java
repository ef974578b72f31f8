/*
 * Binds a shop's products to management list rows and reuses each row's children through a holder
 * kept in the view's tag. A row shows the image, name, publish date, minimum price, sales, stock
 * and a forwarding charge scaled to a percent. It also shows one of two status badges, chosen from
 * the product's status code. Tapping the edit area does not edit anything here; it posts message 6
 * to the handler with the row position and the product status. The list changes only through
 * updateList.
 */
package galsabex.showdo.shop.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.shop.bean.ProductManageModel;

public class ProductManageAdatper extends BaseAdapter {

    private List<ProductManageModel> list;
    private Context context;
    private Handler mHandle;
    private int class_type;

    public ProductManageAdatper(Context context, List<ProductManageModel> list, Handler handle, int class_type)
    {
        this.list = list;
        this.context = context;
        this.mHandle = handle;
        this.class_type = class_type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters, this one returns the actual model at that position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // Children are looked up only for a newly inflated row; for later binds the holder travels
        // with the view in its tag.
        if(view == null)
        {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_product_manage,null);
            viewHolder.product_head_image = (ImageView) view.findViewById(R.id.product_head_image);
            viewHolder.product_name = (TextView) view.findViewById(R.id.product_name);
            viewHolder.publish_date = (TextView) view.findViewById(R.id.publish_date);
            viewHolder.min_price = (TextView) view.findViewById(R.id.min_price);
            viewHolder.sales = (TextView) view.findViewById(R.id.sales);
            viewHolder.stock = (TextView) view.findViewById(R.id.stock);
            viewHolder.forward_charge = (TextView) view.findViewById(R.id.forward_charge);
            viewHolder.edit_product = (RelativeLayout) view.findViewById(R.id.edit_product);
            viewHolder.item_order = (LinearLayout) view.findViewById(R.id.item_order);
            viewHolder.item_order_gap = (LinearLayout) view.findViewById(R.id.item_order_gap);
            viewHolder.product_forbid = (ImageView) view.findViewById(R.id.product_forbid);
            viewHolder.apply_forbid_open = (ImageView) view.findViewById(R.id.apply_forbid_open);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every branch sets both badges, because a recycled row may still show the badge of the
        // product it held before. Status 2 shows only product_forbid, status 3 only
        // apply_forbid_open, and any other status hides both.
        if(list.get(i).getStatus() == 2)// 禁售
        {
            viewHolder.product_forbid.setVisibility(View.VISIBLE);
            viewHolder.apply_forbid_open.setVisibility(View.GONE);
        }else if(list.get(i).getStatus() == 3)
        {
            viewHolder.product_forbid.setVisibility(View.GONE);
            viewHolder.apply_forbid_open.setVisibility(View.VISIBLE);
        }else{//正常
            viewHolder.product_forbid.setVisibility(View.GONE);
            viewHolder.apply_forbid_open.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(list.get(i).getProduct_head_image(), viewHolder.product_head_image);
        viewHolder.product_name.setText(list.get(i).getProduct_name());
        viewHolder.publish_date.setText(list.get(i).getPublish_date());
        viewHolder.min_price.setText(list.get(i).getMin_price());
        // Sales and stock are ints, so they are turned into text first; setText given a bare int
        // would treat it as a string resource id.
        viewHolder.sales.setText(Integer.toString(list.get(i).getSales()));
        viewHolder.stock.setText(Integer.toString(list.get(i).getStock()));
        // The charge string is parsed, multiplied by 100, passed to Utils.jiequ_1, and then "%" is
        // appended. Example: "0.5" parses to 0.5 and becomes 50.0, and the row shows jiequ_1(50.0)
        // followed by "%". A null or non-numeric string makes parseDouble throw during the bind.
        double forward = Double.parseDouble(list.get(i).getForward_charge()) * 100;
        String forward_charge_str = Utils.jiequ_1(forward);
        viewHolder.forward_charge.setText(forward_charge_str + "%");
        // Set anew on each bind so i belongs to the current row; the status in arg2 is read at tap
        // time. Example: editing row 0 whose status is 3 sends what = 6, arg1 = 0, arg2 = 3.
        viewHolder.edit_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 6;
                msg.arg1 = i;
                msg.arg2 = list.get(i).getStatus();
                mHandle.sendMessage(msg);
            }
        });
        return view;
    }

    public void updateList(List<ProductManageModel> list)
    {
        this.list = list;
        this.notifyDataSetChanged();
    }

    private class ViewHolder{
        ImageView product_head_image;
        TextView product_name;
        TextView publish_date;
        TextView min_price;
        TextView sales;
        TextView stock;
        TextView forward_charge;
        RelativeLayout edit_product;
        LinearLayout item_order;
        LinearLayout item_order_gap;
        ImageView product_forbid;
        ImageView apply_forbid_open;
    }
}
