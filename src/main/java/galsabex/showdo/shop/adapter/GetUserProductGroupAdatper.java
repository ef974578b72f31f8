/*
 * Adapts a list of product groups to swipeable list rows. The swipe base adapter gets each row
 * from generateView and binds it in fillValues. Each row shows a group's name and item count and
 * can be dragged from the right edge to reveal a delete button. Deletion is not done here: a tap
 * posts message 13 with the row position to the handler given at construction. The list itself is
 * replaced only through updateList.
 */
package galsabex.showdo.shop.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.zlistview.adapter.BaseSwipeAdapter;
import galsabex.showdo.common.zlistview.enums.DragEdge;
import galsabex.showdo.common.zlistview.enums.ShowMode;
import galsabex.showdo.common.zlistview.listener.SimpleSwipeListener;
import galsabex.showdo.common.zlistview.widget.ZSwipeItem;
import galsabex.showdo.shop.bean.GetUserProductGroupModel;

public class GetUserProductGroupAdatper extends BaseSwipeAdapter {

    private Context context;
    private List<GetUserProductGroupModel> list;
    /**
     * Receives the delete-button messages; it must be non-null before any row's delete button is
     * tapped.
     */
    private Handler mHandle;

    public GetUserProductGroupAdatper(Context context, List<GetUserProductGroupModel> list, Handler handler)
    {
        this.list = list;
        this.context = context;
        this.mHandle = handler;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the position boxed as an Integer rather than the group model, so a caller that needs
     * the model must index the list itself.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Tells the base adapter which view in the row is the swipe container; the same id is looked
     * up as swipeItem in fillValues.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_item;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params while the list stays in charge of adding it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_manage_group,parent,false);
        return view;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // A new holder is built on every bind and each child is looked up again; nothing is cached
        // on the row.
        final ViewHolder holder = new ViewHolder();
        holder.swipeItem = (ZSwipeItem) convertView.findViewById(R.id.swipe_item);
        holder.group_name = (TextView) convertView.findViewById(R.id.group_name);
        holder.group_count = (TextView) convertView.findViewById(R.id.group_count);
        holder.delete = (LinearLayout) convertView.findViewById(R.id.delete);
        holder.item_group = (LinearLayout) convertView.findViewById(R.id.item_group);
        holder.layout_detail = (LinearLayout) convertView.findViewById(R.id.layout_detail);
        holder.group_name.setText(list.get(position).getGroup_name());
        holder.group_count.setText(Integer.toString(list.get(position).getGroup_content_count()));
        // Show mode and drag edge are set on every bind, not only on the first.
        holder.swipeItem.setShowMode(ShowMode.PullOut);
        holder.swipeItem.setDragEdge(DragEdge.Right);
        // A recycled row keeps the listener it was given when first filled.
        if (holder.swipeItem.getTag(R.id.swipe_item) == null) {
        holder.swipeItem.setTag(R.id.swipe_item, Boolean.TRUE);
        holder.swipeItem.addSwipeListener(new SimpleSwipeListener()
        {
            @Override
            public void onOpen(ZSwipeItem layout) {
                // Taps on the detail area are turned off once the row is fully open, and already
                // when opening starts (below).
                holder.layout_detail.setClickable(false);
            }

            @Override
            public void onClose(ZSwipeItem layout) {

            }

            @Override
            public void onStartOpen(ZSwipeItem layout) {
                holder.layout_detail.setClickable(false);
            }

            @Override
            public void onStartClose(ZSwipeItem layout) {

            }

            @Override
            public void onHandRelease(ZSwipeItem layout, float xvel, float yvel) {
                Log.d("BaseSwipeAdapter","手势释放");
            }

            @Override
            public void onUpdate(ZSwipeItem layout, int leftOffset, int topOffset) {

            }
        });
        }

        // Reassigned on every bind so the listener carries this row's current position; a recycled
        // row would otherwise report an old index. Example: tapping delete on the third row sends
        // what = 13, arg1 = 2.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 13;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });
    }

    public void updateList(List<GetUserProductGroupModel> list)
    {
        this.list = list;
        this.notifyDataSetChanged();
    }

    private class ViewHolder{
        ZSwipeItem swipeItem;
        TextView group_name;
        TextView group_count;
        LinearLayout delete;
        LinearLayout item_group;
        LinearLayout layout_detail;
    }
}
