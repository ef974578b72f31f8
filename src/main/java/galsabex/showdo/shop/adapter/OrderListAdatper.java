/*
 * Binds a user's shop orders to list rows and reuses each row's children through a holder kept in
 * the view's tag. A row shows the order image, order number, receiver nickname, formatted order
 * date and amount paid. Its status label is worked out from two numeric codes, the order status
 * and the return status. The list is held by reference and is replaced only through updateList,
 * which rebinds the visible rows.
 */
package galsabex.showdo.shop.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.shop.bean.OrderListModel;

public class OrderListAdatper extends BaseAdapter {
    private Context context;
    private List<OrderListModel> list;
    private Handler mHandle;

    public OrderListAdatper(Context context, List<OrderListModel> list, Handler mHandle)
    {
        this.context = context;
        this.list = list;
        this.mHandle = mHandle;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no model and a fixed id; data reaches the rows only through getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Children are looked up only when a row is first inflated; later binds take the holder
        // from the view's tag.
        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_order_list, null);
            holder.header_image = (ImageView) convertView.findViewById(R.id.order_list_header_image);
            holder.order_id = (TextView) convertView.findViewById(R.id.order_list_order_id);
            holder.rec_name = (TextView) convertView.findViewById(R.id.order_list_name);
            holder.submit_date = (TextView) convertView.findViewById(R.id.order_list_date);
            holder.order_status = (TextView) convertView.findViewById(R.id.order_list_status);
            holder.pay_price = (TextView) convertView.findViewById(R.id.order_list_price);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        OrderListModel orderListModel = list.get(position);
        ImageLoader.getInstance().displayImage(orderListModel.getHeader_image(), holder.header_image);
        // Fixed Chinese prefixes are joined to the raw field values: "订单号：" (order number) and
        // "收货人姓名：" (receiver name).
        holder.order_id.setText("订单号：" + orderListModel.getOrder_id());
        holder.rec_name.setText("收货人姓名：" + orderListModel.getNick_name());
        holder.submit_date.setText(ShowDoTools.getTimeFormat(orderListModel.getOrder_date()));
        // Status 2 or 3 with return status 0 or 4 reads "awaiting shipment" (2) or "awaiting
        // receipt" (3). With return status 6, both read "awaiting receipt". With any other return
        // status, both read "return". 1 reads "unpaid", 4 "completed" and 9 "closed".
        switch (orderListModel.getOrder_status())
        {
            case 1:
                holder.order_status.setText("未付款");
                break;
            case 2:
            case 3:
                // Example: status 2 with return status 1 fails both this test and the check for 6,
                // so it falls to the return label "退货".
                if(orderListModel.getReturn_order_status() == 0 || orderListModel.getReturn_order_status() == 4)
                {
                    if(orderListModel.getOrder_status() == 2)
                    {
                        holder.order_status.setText("待发货");
                    }else{
                        holder.order_status.setText("待收货");
                    }
                }else if(orderListModel.getReturn_order_status() == 6)
                {
                    holder.order_status.setText("待收货");
                }else{
                    holder.order_status.setText("退货");
                }
                break;
            case 4:
                holder.order_status.setText("已完成");
                break;
            case 9:
                holder.order_status.setText("已关闭");
                break;
            // Status 10 reads "closed" only when the return status is 2, and "cancelled" for any
            // other return status.
            case 10:
                if(orderListModel.getReturn_order_status() == 2)
                {
                    holder.order_status.setText("已关闭");
                }else{
                    holder.order_status.setText("已取消");
                }
                break;
        }
        // The payment value is appended exactly as the model returns it, after the prefix "支付金额：￥"
        // (amount paid, in yuan).
        holder.pay_price.setText("支付金额：￥" + orderListModel.getPay_money());
        return convertView;
    }

    public void updateList(List<OrderListModel> list)
    {
        this.list = list;
        this.notifyDataSetChanged();
    }

    private class ViewHolder{
        ImageView header_image;
        TextView order_id;
        TextView rec_name;
        TextView submit_date;
        TextView order_status;
        TextView pay_price;
    }
}
