/*
 * Lists the products of one order as rows and recycles row views through a holder kept in each
 * view's tag. Each row shows the product image, a possibly shortened name, type, price and count.
 * Tapping the image opens the product detail screen for that product id. The list is held by
 * reference, and nothing here replaces it.
 */
package galsabex.showdo.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.shop.bean.OrderDetailModel;

public class OrderDetilAdatper extends BaseAdapter {

    private Context context;
    private List<OrderDetailModel> list;

    public OrderDetilAdatper(Context context, List<OrderDetailModel> list)
    {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed placeholders; only getCount and getView use the data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row is searched for its children; a recycled row reuses the
        // holder stored as its tag below.
        if(convertView == null)
        {
            holder = new ViewHolder();
            // Inflated with no parent, so layout parameters on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_product_info,null);
            holder.product_head_image = (ImageView) convertView.findViewById(R.id.product_head_image);
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            holder.product_type_name = (TextView) convertView.findViewById(R.id.product_type_name);
            holder.product_price = (TextView) convertView.findViewById(R.id.product_price);
            holder.product_count = (TextView) convertView.findViewById(R.id.product_count);
            holder.product_forward_price = (TextView) convertView.findViewById(R.id.product_forward_price);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        String productName = list.get(position).getProduct_name();
        // Names longer than 20 characters are passed to Utils.jiequStr with a limit of 20.
        // Example: a 25-character name goes through jiequStr, while one of exactly 20 characters
        // is shown as is.
        if(productName.length() > 20)
        {
            productName = Utils.jiequStr(productName, 20);
        }
        holder.product_name.setText(productName);
        holder.product_type_name.setText(list.get(position).getProduct_type());
        holder.product_price.setText(list.get(position).getProduct_price());
        holder.product_count.setText(Integer.toString(list.get(position).getTotal_count()));
        ImageLoader.getInstance().displayImage(list.get(position).getProduct_head_image(), holder.product_head_image);
        // A new listener is set on every bind so a recycled image opens its current row's product,
        // which is read from the list at tap time.
        holder.product_head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("product_id", list.get(position).getProduct_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder{
        ImageView product_head_image;
        TextView product_name;
        TextView product_type_name;
        TextView product_price;
        TextView product_count;
        TextView product_forward_price;
    }
}
