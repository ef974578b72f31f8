/*
 * Backs a shopping-cart list in which each row shows one cart product, plus a shop header that is
 * visible only on rows flagged as the first of a shop. Selection, delete and shop clicks are not
 * acted on here; they are forwarded as Messages to the handler given to the constructor, with the
 * row position in arg1 (151 for the shop checkbox, 150 for the product checkbox, 1 for shop info,
 * 0 for delete). A count change edits the ProductCartInfo in place, rewrites the row's count text
 * and calls the shared countdown timer with the position. Holding the plus or minus control for
 * 200 ms starts a private handler loop that repeats the step every 200 ms until the finger lifts
 * or moves more than 70 px. Each shop checkbox mirrors the selected flag of one row, which is
 * found through userSizeList.
 */
package galsabex.showdo.cart.adatper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cart.bean.ProductCartInfo;
import galsabex.showdo.common.tool.ShowCountDownTimer;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.product.ProductDetailActivity;

public class ShoppingCartAdapter extends BaseAdapter {

    /**
     * Rows in display order. updateData replaces this list, and the count controls also change its
     * items in place.
     */
    private List<ProductCartInfo> list;
    private Context context;
    private Handler mHandle;
    /**
     * Keyed by user id. Each value is a comma-separated string whose first field is parsed as a
     * row index in list; that row's user-selected flag drives the shop checkbox of every row with
     * this user id.
     */
    private HashMap<Integer, String> userSizeList;
    /**
     * Built with 500 and 500 and the outer handler. Every count change, whether from a tap or from
     * the hold loop, calls productCountStart with the row position.
     */
    private ShowCountDownTimer timer;
    /**
     * Used only by the hold-to-repeat loop, to find the on-screen row whose count text must change
     * while the finger is still down.
     */
    private XListView carelist;

    public ShoppingCartAdapter(Context context, List<ProductCartInfo> list, HashMap<Integer, String> userSizeList, Handler mHandle, XListView carelist) {
        super();
        this.list = list;
        this.context = context;
        this.mHandle = mHandle;
        this.userSizeList = userSizeList;
        timer = new ShowCountDownTimer(500, 500, mHandle);
        this.carelist = carelist;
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
        // Ids are plain positions, so they shift whenever rows before them are removed.
        return position;
    }

    /**
     * Holds the view lookups for one inflated row. It is stored as the row's tag so that recycled
     * rows skip findViewById.
     */
    private class ViewHolder {
        TextView storename;                         // 商店的名字
        TextView cart_product_name;                 // 商品的名字
        TextView cart_size;                         // 商品的型号
        TextView cart_price;                        // 商品的价格
        TextView cart_count;                        // 商品的数量
        ImageView cart_product_header;              // 商品头像
        LinearLayout layout01;                      // 每个店家的商品列表的第一个条目
        RelativeLayout layout02;                    // 商品的详情
        RelativeLayout cart_shop_radio01_layout;    // 外部点击筐
        CheckBox cart_shop_radio01;                 // 多选框01
        RelativeLayout cart_radio02_layout;         // 内部点击筐
        CheckBox cart_radio02;                      // 多选框02
        CheckBox cart_radio03;                      // 多选框03
        ImageView delete;                           // 删除图标
        TextView text_increase;                     // 增加
        TextView text_decrease;                     // 减少
        LinearLayout add_delete;                    // 增加与减少的整体布局
        RelativeLayout yixiajia_zhezhao;            // 已下架的遮照
        LinearLayout layout_shop;                   // 整个Item项
        LinearLayout shop_detail;                         // 商店的简介
        RelativeLayout product_detail;         // 商品的简介
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the list assigns the row's layout params when it
            // adds the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_view, null);
            holder.storename = (TextView) convertView.findViewById(R.id.storename);
            holder.cart_product_name = (TextView) convertView.findViewById(R.id.cart_product_name);
            holder.cart_size = (TextView) convertView.findViewById(R.id.cart_size);
            holder.cart_price = (TextView) convertView.findViewById(R.id.cart_price);
            holder.cart_count = (TextView) convertView.findViewById(R.id.cart_count);
            holder.cart_product_header = (ImageView) convertView.findViewById(R.id.cart_product_header);
            holder.layout01 = (LinearLayout) convertView.findViewById(R.id.layout01);
            holder.layout02 = (RelativeLayout) convertView.findViewById(R.id.layout02);
            holder.cart_radio02_layout = (RelativeLayout) convertView.findViewById(R.id.cart_radio02_layout);
            holder.cart_radio02 = (CheckBox) convertView.findViewById(R.id.cart_radio02);
            holder.cart_radio03 = (CheckBox) convertView.findViewById(R.id.cart_radio03);
            holder.cart_shop_radio01 = (CheckBox) convertView.findViewById(R.id.cart_shop_radio01);
            holder.cart_shop_radio01_layout = (RelativeLayout) convertView.findViewById(R.id.cart_shop_radio01_layout);
            holder.layout_shop = (LinearLayout) convertView.findViewById(R.id.layout_shop);
            holder.shop_detail = (LinearLayout) convertView.findViewById(R.id.shop_detail);
            holder.product_detail = (RelativeLayout) convertView.findViewById(R.id.product_detail);
            holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            holder.text_increase = (TextView) convertView.findViewById(R.id.cart_count_increase);
            holder.text_increase.setTag(position);
            holder.text_decrease = (TextView) convertView.findViewById(R.id.cart_count_decrease);
            holder.add_delete = (LinearLayout) convertView.findViewById(R.id.add_delete);
            holder.yixiajia_zhezhao = (RelativeLayout) convertView.findViewById(R.id.yixiajia_zhezhao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured by the listeners below, so their taps act on the item that was bound when the
        // row was last drawn.
        final ProductCartInfo item = list.get(position);
        holder.cart_product_name.setText(item.getProduct_name());
        ImageLoader.getInstance().displayImage(item.getProduct_image(), holder.cart_product_header);
        holder.cart_count.setText(Integer.toString(item.getProduct_count()));
        holder.cart_price.setText("￥ " + item.getProduct_price());
        holder.storename.setText(item.getNick_name());
        // An empty product type is shown as the fixed label 默认.
        holder.cart_size.setText(item.getProduct_type().isEmpty() ? "默认" : item.getProduct_type());


        // 判断一个店家下的第一个条目，根据该条件来是否布局商店的标志性token
        if (item.isFirstlist()) {
            holder.layout01.setVisibility(View.VISIBLE);
        } else {
            holder.layout01.setVisibility(View.GONE);
        }

        // 更新外部多选框的状态
        int userPostion = Integer.parseInt(userSizeList.get(item.getUser_id()).split(",")[0]);
        boolean user_is_selected = list.get(userPostion).getUser_is_selected();
        if (user_is_selected) {
            holder.cart_shop_radio01.setChecked(true);
        } else {
            holder.cart_shop_radio01.setChecked(false);
        }

        // 更新内部多选框的状态
        boolean product_is_selected = item.getProduct_is_selected();
        if (product_is_selected) {
            holder.cart_radio02.setChecked(true);
        } else {
            holder.cart_radio02.setChecked(false);
        }

        // 点击商品的详情
        holder.cart_product_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("product_id", item.getProduct_id());
                context.startActivity(intent);
            }
        });

        // 点名店家的信息
        holder.storename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                intent.putExtra("flag", 1);
                // Reads list at click time instead of using the captured item, so it uses whatever
                // list updateData has installed by then.
                intent.putExtra("user_id", String.valueOf(list.get(position).getUser_id()));
                context.startActivity(intent);
            }
        });

        // 商家的外层多选框的监听事件
        holder.cart_shop_radio01_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout surrounds the checkbox, so a tap on it must flip the box by hand
                // before notifying. The Message carries only the position, not the new checked
                // state.
                if (holder.cart_shop_radio01.isChecked()) {
                    holder.cart_shop_radio01.setChecked(false);
                } else {
                    holder.cart_shop_radio01.setChecked(true);
                }
                Message msg = new Message();
                msg.what = 151;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });

        // A tap on the CheckBox itself already toggles it, so this listener only forwards the
        // position.
        holder.cart_shop_radio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 151;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });

        // 商品的多选框的监听事件
        holder.cart_radio02_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cart_radio02.isChecked()) {
                    holder.cart_radio02.setChecked(false);
                } else {
                    holder.cart_radio02.setChecked(true);
                }
                Message msg = new Message();
                msg.what = 150;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });

        holder.cart_radio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 150;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });

        // 点击商店信息
        holder.shop_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });

        // This block must run after the listeners are registered, because setOnClickListener makes
        // a view clickable again; if the order were swapped, off-market rows would accept taps.
        // Any value other than 1 is treated as off market.
        if (item.getIs_on_market() == 1) {
            holder.add_delete.setVisibility(View.VISIBLE);
            holder.yixiajia_zhezhao.setVisibility(View.GONE);
            holder.cart_radio03.setVisibility(View.GONE);

            holder.cart_product_header.setClickable(true);
            holder.storename.setClickable(true);
            holder.shop_detail.setClickable(true);
            holder.cart_shop_radio01.setClickable(true);
            holder.cart_shop_radio01_layout.setClickable(true);
            holder.cart_radio02.setClickable(true);
            holder.cart_radio02_layout.setClickable(true);

        } else {
            holder.add_delete.setVisibility(View.GONE);
            holder.yixiajia_zhezhao.setVisibility(View.VISIBLE);
            holder.cart_radio03.setVisibility(View.VISIBLE);

            holder.cart_product_header.setClickable(false);
            holder.storename.setClickable(false);
            holder.shop_detail.setClickable(false);
            holder.cart_shop_radio01.setClickable(false);
            holder.cart_shop_radio01_layout.setClickable(false);
            holder.cart_radio02.setClickable(false);
            holder.cart_radio02_layout.setClickable(false);
        }

        // 条目的删除的事件
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });

        // 商品数量的增加与删除的监听事件
        holder.text_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = item.getProduct_count();
                if (count < 999) {
                    count++;
                    item.setProduct_count(count);
                    holder.cart_count.setText("" + count);
                    timer.productCountStart(position);
                }
            }
        });

        holder.text_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = item.getProduct_count();
                if (count > 1) {
                    count--;
                    item.setProduct_count(count);
                    holder.cart_count.setText("" + count);
                    timer.productCountStart(position);
                }
            }
        });


        // Returns false so that the click listener still gets the gesture. A short tap increments
        // once through onClick, because lifting within 200 ms removes the pending code-1 message
        // before the loop starts.
        holder.text_increase.setOnTouchListener(new View.OnTouchListener() {
            // A new listener is attached each time the row is bound. These fields keep the press
            // point between the events of one gesture.
            float moveX = 0, moveY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A fresh Message is built for every event, but it is only sent on ACTION_DOWN.
                Message msg = new Message();
                msg.arg2 = position;
                // moveX and moveY hold the press point, so the 70 test below compares the
                // distance from the press.
                float moveX1, moveY1;
                switch (event.getAction()) {
                    // 手指压下屏幕
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("ACTION_DOWN:" + position);
                        moveX = event.getX();
                        moveY = event.getY();
                        msg.arg1 = position;
                        msg.what = 1;
                        handler.sendMessageDelayed(msg, 200);
                        break;
                    // 手指在屏幕上移动，改事件会被多次触发
                    case MotionEvent.ACTION_MOVE:
                        System.out.println("ACTION_MOVE" + event.getAction());
                        moveX1 = event.getX();
                        moveY1 = event.getY();
                        System.out.println("moveX" + moveX);
                        System.out.println("moveY" + moveY);
                        System.out.println("moveX1" + moveX1);
                        System.out.println("moveY1" + moveY1);
                        System.out.println("Math.abs(moveX1 - moveX)" + Math.abs(moveX1 - moveX));
                        System.out.println("Math.abs(moveY1-moveY)" + Math.abs(moveY1 - moveY));
                        // Example: a press at x=100 that moves to x=175 gives 75, which is more
                        // than 70, so the pending repeat is cancelled. A later move back does not
                        // restart it during that gesture.
                        if (Math.abs(moveX1 - moveX) > 70 || Math.abs(moveY1 - moveY) > 70) {
                            handler.removeMessages(1);
                        }

                        break;
                    // 手指离开屏幕
                    default:
                        System.out.println("event.getAction():" + event.getAction());
                        System.out.println("ACTION_UP:" + position);
                        handler.removeMessages(1);
                        break;
                }
                return false;
            }
        });


        // Mirror of the increase listener. It uses code 2 so that its chain can be cancelled
        // without touching the code-1 chain.
        holder.text_decrease.setOnTouchListener(new View.OnTouchListener() {
            float moveX = 0, moveY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Message msg = new Message();
                msg.arg2 = position;
                float moveX1, moveY1;
                switch (event.getAction()) {
                    // 手指压下屏幕
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("ACTION_DOWN:" + position);
                        moveX = event.getX();
                        moveY = event.getY();
                        msg.arg1 = position;
                        msg.what = 2;
                        handler.sendMessageDelayed(msg, 200);
                        break;
                    // 手指在屏幕上移动，改事件会被多次触发
                    case MotionEvent.ACTION_MOVE:
                        System.out.println("ACTION_MOVE" + event.getAction());
                        moveX1 = event.getX();
                        moveY1 = event.getY();
                        System.out.println("moveX" + moveX);
                        System.out.println("moveY" + moveY);
                        System.out.println("moveX1" + moveX1);
                        System.out.println("moveY1" + moveY1);
                        System.out.println("Math.abs(moveX1 - moveX)" + Math.abs(moveX1 - moveX));
                        System.out.println("Math.abs(moveY1-moveY)" + Math.abs(moveY1 - moveY));
                        if (Math.abs(moveX1 - moveX) > 70 || Math.abs(moveY1 - moveY) > 70) {
                            handler.removeMessages(2);
                        }
                        break;
                    // 手指离开屏幕
                    default:
                        System.out.println("ACTION_UP:" + position);
                        handler.removeMessages(2);
                        break;
                }
                return false;
            }
        });

        return convertView;
    }

    /**
     * Runs the hold-to-repeat loop. Each step removes any pending message of the same code and
     * posts one new one, so only one chain per code is alive. The chain ends by itself when the
     * count reaches 999 or 1, because no new message is posted then.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 增加商品的条数
                case 1:
                    int position = msg.arg1;
                    System.out.println("handler:" + position);
                    // The count is read fresh from list on each step, so steps that build on a
                    // tap's change are added up correctly.
                    int count = list.get(position).getProduct_count();
                    Log.d("count", "" + count);
                    if (count < 999) {
                        count++;
                        list.get(position).setProduct_count(count);
                        // Converts an adapter position into a child index of the visible list with
                        // one extra offset. Example: position 5 with first visible position 2
                        // gives child 4.
                        TextView tv = (TextView) carelist.getChildAt(position + 1 - carelist.getFirstVisiblePosition()).findViewById(R.id.cart_count);
                        tv.setText("" + count);
                        timer.productCountStart(position);
                        handler.removeMessages(1);
                        Message newMsg = new Message();
                        newMsg.arg1 = position;
                        newMsg.what = 1;
                        handler.sendMessageDelayed(newMsg, 200);
                    }
                    break;
                // 减少商品的条数
                case 2:
                    // Same step as case 1 in the other direction, with a lower bound of 1.
                    int pos = msg.arg1;
                    int newCount = list.get(pos).getProduct_count();
                    if (newCount > 1) {
                        newCount--;
                        list.get(pos).setProduct_count(newCount);
                        TextView tv = (TextView) carelist.getChildAt(pos + 1 - carelist.getFirstVisiblePosition()).findViewById(R.id.cart_count);
                        tv.setText("" + newCount);
                        timer.productCountStart(pos);
                        handler.removeMessages(2);
                        Message newMsg = new Message();
                        newMsg.arg1 = pos;
                        newMsg.what = 2;
                        handler.sendMessageDelayed(newMsg, 200);
                    }
                    break;
            }
        }
    };

    private Handler actionHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Message actionMsg = new Message();
                    actionMsg.what = 0;
                    actionMsg.arg1 = msg.arg1;
                    mHandle.sendMessage(msg);
                    break;
            }
        }
    };

    /**
     * Only the row list is replaced. userSizeList is kept, so the caller must keep its indexes
     * valid for the new list before the rows are drawn again.
     */
    public void updateData(List<ProductCartInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
