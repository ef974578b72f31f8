/*
 * Shows the product lines of one order. Each row gets the product image, the name (shortened when
 * longer than fifteen characters), the model or a default label, the price and the count. Rows are
 * reused through a ViewHolder kept in the view tag, and images load through the shared ImageLoader
 * singleton.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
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
import galsabex.showdo.my.bean.MyOrderDetailModel;

public class MyOrderDetailAdapter extends BaseAdapter {
	private Context context;
	private List<MyOrderDetailModel> list;

	public MyOrderDetailAdapter(Context context,
			List<MyOrderDetailModel> list) {
		this.context = context;
		this.list = list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and looked up. Every widget is set again below, so a recycled
		// row does not keep the previous product's text.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_order_detail, null);
			holder.product_head_image = (ImageView) convertView.findViewById(R.id.product_head_image);
			holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
			holder.product_type_name=(TextView) convertView.findViewById(R.id.product_type_name);
			holder.product_price=(TextView) convertView.findViewById(R.id.product_price);
			holder.product_count=(TextView) convertView.findViewById(R.id.product_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 商品名称
		String product_name=list.get(position).getProduct_name();
		// A null name goes straight to setText. Only names over 15 characters pass through
		// Utils.jiequStr with 15, so a name of exactly 15 characters is shown whole.
		if(product_name!=null){
			if(product_name.length()>15){
				product_name=Utils.jiequStr(product_name, 15);
			}
		}
		holder.product_name.setText(product_name);
		// 商品型号
		holder.product_type_name.setText(list.get(position).getProduct_type().isEmpty()?"默认":list.get(position).getProduct_type());
		// 商品价格
		holder.product_price.setText("￥" +list.get(position).getProduct_price());
		// 商品数量
		holder.product_count.setText(Integer.toString(list.get(position).getTotal_count()));
		// 图片
		ImageLoader.getInstance().displayImage(list.get(position).getProduct_head_image(), holder.product_head_image);
		return convertView;
	}

	private class ViewHolder {
		ImageView product_head_image;
		TextView product_name,product_type_name,product_price,product_count;
	}
}
