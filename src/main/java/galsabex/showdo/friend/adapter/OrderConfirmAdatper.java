/*
 * Binds a list of PaylistMsg rows to item_order_list views for an order confirmation screen, lets
 * the last row pick a voucher, and lets the buyer contact a seller. getView fills each row from
 * its PaylistMsg, reuses views through ViewHolder, and installs a fresh remark TextWatcher that
 * posts what=10 messages to the caller's handler. Clicking the voucher area fills
 * OptionAlertDialogFactory's static fields and shows its dialog; the chosen option's message comes
 * back to chooseHandler. chooseHandler recomputes the last row's shown total and posts what=90 to
 * the caller's handler. Clicking the seller area opens MyRongFragmentActivity with that row's
 * seller id, nickname and avatar.
 */
package galsabex.showdo.friend.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.DoubleUtil;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.friend.bean.PaylistMsg;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.my.voucher.bean.VoucherModel;

/**
 * 订单列表
 */
public class OrderConfirmAdatper extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Rows in display order. getView, onClick and chooseHandler all index into it, and
     * chooseHandler always reads its last element for voucher math, so it must not be empty when a
     * voucher is chosen.
     */
    private List<PaylistMsg> list;
    /**
     * Vouchers offered in the dialog. Index i in this list matches option i and the arg1 of the
     * what=4 message, and a null or empty list keeps the voucher section hidden.
     */
    private List<VoucherModel> models;
    /**
     * Caller's handler. It gets what=10 with the row position and current text on every remark
     * edit, and what=90 after each voucher choice.
     */
    private Handler handler;

    private int isLoadFlag = 0;
    private int flag = 0;

    LayoutInflater inflater;

    @SuppressWarnings("unchecked")
    public OrderConfirmAdatper(Context context, List<PaylistMsg> list, Handler handler, List<VoucherModel> models) {
        super();

        this.list = list;
        this.context = context;
        this.handler = handler;
        this.models = models;
        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A fresh view gets its child lookups cached in a ViewHolder and its two click listeners
        // wired once. The voucher area's tag is the holder itself, so onClick and chooseHandler
        // can reach this row's views later.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_list, null);

            viewHolder = new ViewHolder();
            viewHolder.cart_product_name = (TextView) convertView.findViewById(R.id.cart_product_name);
            viewHolder.cart_size = (TextView) convertView.findViewById(R.id.cart_size);
            viewHolder.cart_price = (TextView) convertView.findViewById(R.id.cart_price);
            viewHolder.cart_count = (TextView) convertView.findViewById(R.id.cart_count);
            viewHolder.cart_product_header = (ImageView) convertView.findViewById(R.id.cart_product_header);
            viewHolder.total_delivery_charge = (TextView) convertView.findViewById(R.id.total_delivery_charge);
            viewHolder.total_price = (TextView) convertView.findViewById(R.id.total_price);
            viewHolder.order_my_shop_avatar = (ImageView) convertView.findViewById(R.id.order_my_shop_avatar);
            viewHolder.storename = (TextView) convertView.findViewById(R.id.storename);
            viewHolder.remark = (EditText) convertView.findViewById(R.id.item_order_list_remark);
            viewHolder.layout01 = (LinearLayout) convertView.findViewById(R.id.layout01);
            viewHolder.layout02 = (LinearLayout) convertView.findViewById(R.id.layout02);
            viewHolder.total_product_count = (TextView)convertView.findViewById(R.id.total_product_count);

            viewHolder.voucher = (TextView) convertView.findViewById(R.id.voucher);
            viewHolder.voucher_amount = (TextView) convertView.findViewById(R.id.voucher_amount);
            viewHolder.voucher_lin = (LinearLayout) convertView.findViewById(R.id.voucher_lin);
            viewHolder.voucher_content = (LinearLayout) convertView.findViewById(R.id.voucher_content);
            viewHolder.voucher_rel = (RelativeLayout) convertView.findViewById(R.id.voucher_rel);
            viewHolder.voucher_rel.setOnClickListener(this);
            viewHolder.voucher_rel.setTag(viewHolder);
            
            viewHolder.contact_seller_rel_order_confirm = (RelativeLayout)convertView.findViewById(R.id.contact_seller_rel_order_confirm);
    		viewHolder.contact_seller_rel_order_confirm.setOnClickListener(this);
            
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 复用的条目也要更新对应的位置
        viewHolder.contact_seller_rel_order_confirm.setTag(position);
        
        int position1 = position;
        /**
         * 详情页最后一条，放置优惠券项布局
         */
        if (list != null) {
            // Only the last row can show the voucher section, and only when at least one voucher
            // exists. Every other row is set to GONE, including a recycled view that showed the
            // section before.
            if (position1 == list.size() - 1) {
                /**
                 * 有优惠券的情况 显示.
                 */
                if (models != null && models.size() > 0) {
                    viewHolder.voucher_lin.setVisibility(View.VISIBLE);
                } else {
                    /**
                     * 无优惠券的情况 不显示.
                     */
                    viewHolder.voucher_lin.setVisibility(View.GONE);
                }
            } else {
                /**
                 * 非最后一条 隐藏起来.
                 */
                viewHolder.voucher_lin.setVisibility(View.GONE);
            }
        }
        

        // Counts list rows, not product_count: three rows with quantities 2, 1 and 1 show 共3件商品.
        viewHolder.total_product_count.setText("共"+list.size()+"件商品");
        
        viewHolder.cart_product_name.setText(list.get(position).getProduct_name());
        ImageLoader.getInstance().displayImage(list.get(position).getProduct_image(), viewHolder.cart_product_header);
        viewHolder.cart_price.setText(list.get(position).getProduct_price());
        viewHolder.cart_size.setText(list.get(position).getProduct_type());
        viewHolder.total_delivery_charge.setText(list.get(position).getShop_delivery_charge());
        viewHolder.cart_count.setText(Integer.toString(list.get(position).getProduct_count()));
        // Both values are parsed from strings, so a null or non-numeric price or charge throws.
        // For a total of "50" and a delivery charge of "10", the row shows Utils.jiequ(60.0).
        double price = Double.parseDouble(list.get(position).getShop_total_price())
                + Double.parseDouble(list.get(position).getShop_delivery_charge());
        viewHolder.total_price.setText(Utils.jiequ(price));
        ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.order_my_shop_avatar);
        viewHolder.storename.setText(list.get(position).getNick_name());
        // layout01 and layout02 are toggled both ways so a recycled view drops the visibility left
        // by the row it showed before.
        if (list.get(position).isFirstlist()) {
            viewHolder.layout01.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layout01.setVisibility(View.GONE);
        }

        if (list.get(position).isLastlist()) {
            viewHolder.layout02.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layout02.setVisibility(View.GONE);
        }
        

         // The old watcher is removed first. Without this, a recycled EditText would keep every
         // earlier watcher and post messages with the positions of rows it no longer shows.
         if (viewHolder.remarkWatcher != null) {
             viewHolder.remark.removeTextChangedListener(viewHolder.remarkWatcher);
         }
         viewHolder.remarkWatcher = new TextWatcher() {

             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }

             // Fires on each keystroke and sends what=10 with this row's position and the current
             // text as obj. The adapter itself stores none of the text.
             public void onTextChanged(CharSequence s, int start, int before, int count) {

                 Message msg = new Message();
                 msg.what = 10;
                 msg.arg1 = position;
                 msg.obj = s;
                 handler.sendMessage(msg);
             }

             @Override
             public void afterTextChanged(Editable s) {
             }

         };
         viewHolder.remark.addTextChangedListener(viewHolder.remarkWatcher);

        return convertView;
    }
    
    /**
     * Cached child views of one row, plus the watcher currently attached to its remark field,
     * stored as the row view's tag.
     */
    private class ViewHolder {
        TextView cart_product_name;
        TextView cart_price;
        TextView cart_count;
        TextView cart_size;
        ImageView cart_product_header;
        TextView total_delivery_charge;// 运费
        TextView total_price;// 单个项目的总价
        ImageView order_my_shop_avatar;
        TextView storename;
        EditText remark;
        /**
         * Kept so the next bind can detach it before adding a new one.
         */
        TextWatcher remarkWatcher;
        LinearLayout layout01;
        LinearLayout layout02;
        RelativeLayout voucher_rel;
        LinearLayout voucher_lin;
        LinearLayout voucher_content;
        TextView voucher;
        TextView voucher_amount;
        TextView total_product_count;
        
        /**
         * 联系卖家
         */
        RelativeLayout contact_seller_rel_order_confirm;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.voucher_rel:
            // The tag was set to the ViewHolder when the view was created, so chooseHandler later
            // updates this same row.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            /**
             * 选择优惠券.
             */
            OptionAlertDialogFactory.getInstance();
            // The factory is set up only through static fields: builder, handler, options, message
            // list and title are all assigned before getAlertDailog is called.
            OptionAlertDialogFactory.builder = new AlertDialog.Builder(context);
            OptionAlertDialogFactory.getInstance();
            OptionAlertDialogFactory.handler = chooseHandler;
            /**
             * 处理优惠券.
             */
            String[] options = new String[models.size() + 1];
            for (int i = 0; i < models.size(); i++) {
                options[i] = models.get(i).getVoucher_description();
            }
            options[models.size()] = "不使用优惠券";
            ArrayList<Message> msgList = new ArrayList<Message>();
            OptionAlertDialogFactory.getInstance();
            OptionAlertDialogFactory.options = options;
            // msgList lines up with options index by index. Entry i carries what=4 and arg1=i for
            // voucher i, the last entry carries what=5, and every entry carries this row's
            // ViewHolder.
            for (int i = 0; i < models.size() + 1; i++) {
                Message handmsg = new Message();
                if (i == models.size()) {
                    handmsg.obj = viewHolder;
                    handmsg.what = 5;
                } else {
                    handmsg.obj = viewHolder;
                    handmsg.what = 4;
                    handmsg.arg1 = i;
                }
                msgList.add(handmsg);
            }
            OptionAlertDialogFactory.msgList = msgList;
            OptionAlertDialogFactory.title = "选择优惠券";
            OptionAlertDialogFactory.getInstance();
            AlertDialog alertDialog = OptionAlertDialogFactory.getAlertDailog();
            alertDialog.show();
            break;
        case R.id.contact_seller_rel_order_confirm:
        	// The tag is the position set on every bind, unboxed here. It picks which row's seller
        	// details go into the chat intent.
        	int position = (int)view.getTag();
    		int user_id_str = list.get(position).getUser_id();
    		String user_id = Integer.toString(user_id_str);

    		/**
    		 * 获取用户昵称.
    		 */
    		String nick_name = list.get(position).getNick_name();

    		/**
    		 * 获取用户头像.
    		 */
    		String avatar = list.get(position).getAvatar();

    		// The chat screen receives target_id as the numeric user id turned into a string, the
    		// nickname as returned by getNick_name, the avatar, and flag 1.
    		Intent intent = new Intent(context, MyRongFragmentActivity.class);

    		/**
    		 * 启动会话的时候，传递对方的id、昵称和头像.
    		 */
    		intent.putExtra("target_id", user_id);
    		intent.putExtra("nickname", nick_name);
    		intent.putExtra("avatar", avatar);
    		intent.putExtra("flag", 1);
    		context.startActivity(intent);
        	break;
        }
    }
    
	/**
	 * Receives the option messages built in onClick. A Handler made with the no-argument
	 * constructor runs on the looper of the thread that created it, and here it updates the row's
	 * views directly.
	 */
	private Handler chooseHandler = new Handler() {
		/**
		 * 选择优惠券.
		 */
		@Override
		public void handleMessage(Message msg) {
			ViewHolder viewHolder = (ViewHolder) msg.obj;
			switch (msg.what) {
			case 4:
				int position = msg.arg1;
				// arg1 is the voucher index from msgList, so it selects the same model whose
				// description was shown as option arg1.
				VoucherModel model = models.get(position);
				viewHolder.voucher.setText(model.getVoucher_description());
				String show_voucher_price;
				// The shown discount is capped at the goods total, read from the last row. With a
				// total of 50, a 20 voucher shows "-￥20" and an 80 voucher shows "-￥50".
				if (Double.parseDouble(list.get(list.size() - 1).getShop_total_price()) > Double.parseDouble(model.getVoucher_amount())) {
					show_voucher_price = model.getVoucher_amount();
				} else {
					show_voucher_price = list.get(list.size() - 1).getShop_total_price();
				}
				viewHolder.voucher_amount.setText("-￥" + show_voucher_price);
				double price;
				// When the goods total is larger than the voucher, price is goods plus delivery
				// minus voucher; otherwise only delivery remains. With goods 50 and delivery 10, a
				// 20 voucher gives 40, and a 50 or 80 voucher gives 10.
				if (Double.parseDouble(list.get(list.size() - 1).getShop_total_price()) > Double.parseDouble(model.getVoucher_amount())) {
					price = DoubleUtil.sub(DoubleUtil.add(Double.parseDouble(list.get(list.size() - 1).getShop_total_price()), Double.parseDouble(list.get(list.size() - 1).getShop_delivery_charge())),
								Double.parseDouble(model.getVoucher_amount()));
				} else {
					price = Double.parseDouble(list.get(list.size() - 1).getShop_delivery_charge());
				}
				// total_price shows the last row's total after the voucher discount.
				viewHolder.total_price.setText(Utils.jiequ(price));
				// The what=90 message hands the chosen voucher index to the caller's handler in
				// arg1.
				Message msg1 = new Message();
				msg1.arg1 = position;
				msg1.what = 90;
				handler.sendMessage(msg1);
				// Both branches hide voucher_content once the labels and total are updated.
				viewHolder.voucher_content.setVisibility(View.GONE);
				break;
			case 5:
				/**
				 * 取消使用优惠券.
				 */
				viewHolder.voucher.setText("优惠券");
				viewHolder.voucher_amount.setText("");
				// With no voucher, the total goes back to the last row's goods plus delivery, e.g.
				// 50 + 10 = 60.
				double price1 = DoubleUtil.add(Double.parseDouble(list.get(list.size() - 1).getShop_total_price()), Double.parseDouble(list.get(list.size() - 1).getShop_delivery_charge()));
				viewHolder.total_price.setText(Utils.jiequ(price1));
				Message msg2 = new Message();
				// arg1 is 1000 here rather than a voucher index, which is how this what=90 message
				// differs from the one sent after choosing a voucher.
				msg2.arg1 = 1000;
				msg2.what = 90;
				handler.sendMessage(msg2);
				viewHolder.voucher_content.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

}
