/*
 * Builds the order list. Each row shows the seller nickname, a status label, the products in the
 * order, the item count, the total price and a shipping charge worked out from those products.
 * Tapping a row opens MyOrderDetailActivity with the order id and status. The pay button posts
 * message 51 with the row position to the caller's Handler. The confirm button starts a
 * receipt-confirm request whose reply goes to that same Handler. isAll and isDone are fixed at
 * construction and decide which statuses get a label.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.my.MyOrderDetailActivity;
import galsabex.showdo.my.bean.MyOrderModel;
import galsabex.showdo.my.bean.MyOrderModelProduct;
import galsabex.showdo.my.bean.ProductInfoBean;

public class MyOrderAdapter extends BaseAdapter {

	public MyOrderAdapter(Context context, List<MyOrderModel> list,Handler handler,boolean isAll) {
		this.context = context;
		this.list = list;
		this.handler=handler;
		this.isAll=isAll;
	}
	
	/**
	 * The shorter constructor leaves isDone false, so only this one can turn on the label for
	 * status 6.
	 */
	public MyOrderAdapter(Context context, List<MyOrderModel> list,Handler handler,boolean isAll,boolean isDone) {
		this.context = context;
		this.list = list;
		this.handler=handler;
		this.isAll=isAll;
		this.isDone=isDone;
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_order_list, null);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.item_my_order_nickname);
			holder.status = (TextView) convertView
					.findViewById(R.id.item_my_order_status);
			holder.total_price = (TextView) convertView
					.findViewById(R.id.item_my_order_total_price);
			holder.item_layout = (LinearLayout) convertView
					.findViewById(R.id.item_my_order_content_layout);
			holder.item_my_order_order_content=(RelativeLayout) convertView.findViewById(R.id.item_my_order_order_content);
			holder.total_yunfei=(TextView) convertView.findViewById(R.id.item_my_order_total_yunfei);
			holder.total_number=(TextView) convertView.findViewById(R.id.item_my_order_total_number);
			holder.order_time=(TextView) convertView.findViewById(R.id.order_time);
			holder.pay=(TextView) convertView.findViewById(R.id.item_my_order_pay);
			holder.confirm=(TextView) convertView.findViewById(R.id.item_my_order_confirm);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MyOrderModel item = list.get(position);
		// The label is cleared first because a recycled row would otherwise keep the previous
		// order's label whenever the checks below set nothing.
		holder.status.setText("");
		// Without isAll, only statuses 1, 2, 3 and 5 get a label and every other status shows
		// blank. The cases for 4, 6, 9 and 10 are reached only when isAll is true.
		if(isAll||item.getOrder_status()==3
				||item.getOrder_status()==2
				||item.getOrder_status()==5
				||item.getOrder_status()==1
				){
				switch(item.getOrder_status()){
					case 1:holder.status.setText("未付款");break;
					case 2:
					case 3:
						// For statuses 2 and 3 the return status decides the label. A return
						// status of 0 or 4 keeps the normal label (status 2 gives 待发货, status 3
						// gives 待收货). A return status of 6 gives 待收货, and any other value shows
						// 退货.
						if (item.getReturn_order_status() == 0
								|| item.getReturn_order_status() == 4) {
							if (item.getOrder_status() == 2) {
								holder.status.setText("待发货");
							} else {
								holder.status.setText("待收货");
							}
						} else if (item.getReturn_order_status() == 6) {
							holder.status.setText("待收货");
						}else{
							holder.status.setText("退货");
						}
						break;
					case 4:holder.status.setText("已完成");break;
					case 5:holder.status.setText("支付中");break;
					case 6:
						if(isDone){
							holder.status.setText("已关闭");
						}
						break;
					case 9:holder.status.setText("已关闭");break;
					case 10:
						if(item.getReturn_order_status() == 2){
							holder.status.setText("已关闭");
						}else{
							holder.status.setText("已取消");
						}
						break;
					default:holder.status.setText("");break;
				}
		}
		// An unpaid order's pay button hands its row to the tab (what 51), which pays it again.
		holder.pay.setVisibility(item.getOrder_status() == 1 ? View.VISIBLE : View.GONE);
		holder.pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// arg1 carries the row position, so the receiver has to look the order up in the
				// same list this adapter holds.
				handler.obtainMessage(51, position, 0).sendToTarget();
			}
		});
		// A shipped order's confirm button confirms receipt; the reply goes to the tab (what 15).
		holder.confirm.setVisibility(item.getOrder_status() == 3 ? View.VISIBLE : View.GONE);
		holder.confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The token is read from Constants.loginMsg at tap time, and the order id comes
				// from the order captured for this row.
				ShowHttpHelper.getInstance().ConfirmFinishOrder(handler, Constants.loginMsg.getAuth_token(), item.getOrder_id());
			}
		});
		holder.nickname.setText(item.getNick_name());
		holder.total_price.setText("总价：￥" + item.getTotal_price());
		holder.item_my_order_order_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MyOrderDetailActivity.class);
				intent.putExtra("order_id",item.getOrder_id());
				intent.putExtra("status",item.getOrder_status());
				context.startActivity(intent);
			}
		});
		// When a row is recycled, its product container still holds the children added for the
		// previous order, so it is emptied before this order's products are appended.
		holder.item_layout.removeAllViews();
		double money=0;
		int sum=0;
		// The loop adds up the product subtotal as price times count, along with the total count.
		// For example, products at 20.0 × 2 and 15.5 × 1 give money 55.5 and sum 3.
		for (int i = 0; i < item.getProducts().size(); i++) {
			ProductInfoBean productInfoBean = addItemContent(holder.item_layout,item.getProducts().get(i), item.getOrder_status(), item.getOrder_id());
			money+=productInfoBean.getMoney()*productInfoBean.getSum();
			sum+=productInfoBean.getSum();
		}
		holder.total_number.setText("共"+sum+"件商品");
		/*********计算运费************/
		Double chajia=item.getTotal_price()-money;
		// The shipping charge is the order total minus the product subtotal, printed with at least
		// one integer digit and exactly two decimals. A total of 60.5 against a subtotal of 55.5
		// shows 运费：￥5.00.
		DecimalFormat df = new DecimalFormat("#0.00");
		String cj = df.format(chajia);
		holder.total_yunfei.setText("运费：￥"+cj);
		return convertView;
	}

	/**
	 * Inflates one product row and appends it to the given layout, then fills in its image, name,
	 * count, price and model text. It returns the product's unit price and count for the caller's
	 * totals; the status and order_id arguments do not change the result.
	 */
	private ProductInfoBean addItemContent(LinearLayout layout,
			final MyOrderModelProduct item, final int status,
			final String order_id) {
		ProductInfoBean ret=new ProductInfoBean();
		View itemLayout = LayoutInflater.from(context).inflate(
				R.layout.item_my_order_content, null);
		layout.addView(itemLayout);
		ImageView headerImg = (ImageView) itemLayout
				.findViewById(R.id.item_my_order_content_header);
		TextView product_name = (TextView) itemLayout
				.findViewById(R.id.item_my_order_content_product_name);
		TextView product_count = (TextView) itemLayout
				.findViewById(R.id.item_my_order_content_product_count);
		TextView product_price = (TextView) itemLayout
				.findViewById(R.id.item_my_order_content_product_price);
		TextView product_xinghao=( TextView) itemLayout.findViewById(R.id.item_my_order_content_product_xinghao);

		ImageLoader.getInstance().displayImage(item.getProduct_head_image(), headerImg);
		product_name.setText(item.getProduct_name());
		product_count.setText("数量：" + item.getTotal_count());// 数量
		product_price.setText("价格：￥"
				+ item.getProduct_price());
		// An empty model string shows the default label. Any other value is prefixed and passed
		// through Utils.jiequStr with a length of 12.
		if(!"".equals(item.getProduct_type())){
			String product_type = Utils.jiequStr("型号：" + item.getProduct_type(), 12);
			product_xinghao.setText(product_type);
		}else{
			product_xinghao.setText("型号：默认");
		}
		ret.setMoney(item.getProduct_price());
		ret.setSum(item.getTotal_count());
		switch (status) {
		default:
			break;
		}
		return ret;
	}

	/**
	 * Replaces the list reference and redraws. The list must not be null, because getCount reads
	 * its size.
	 */
	public void updateData(List<MyOrderModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView nickname;
		TextView status;
		TextView total_price;
		LinearLayout item_layout;
		TextView total_number;
		RelativeLayout item_my_order_order_content;
		TextView total_yunfei,order_time;
		TextView pay, confirm;
	}

	private Handler handler;
	private Context context;
	private boolean isAll = false;
	private boolean isDone = false;
	private List<MyOrderModel> list;
}
