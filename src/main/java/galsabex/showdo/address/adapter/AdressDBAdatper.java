/*
 * Shows a list of AddressDBMsg entries as one-name rows of item_db_address and reports a tap on a
 * name to a Handler. The Message has what = CLICK_NAME, arg1 = the position, and a Bundle with the
 * entry's loid, upid and name under the key constants here. setHandler swaps the receiver and
 * updateData swaps the list.
 */
package galsabex.showdo.address.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.bean.AddressDBMsg;

public class AdressDBAdatper extends BaseAdapter {
    private Context context;
    private List<AddressDBMsg> list;
    /**
     * Read at tap time rather than at bind time, so after setHandler even rows bound earlier send
     * to the new handler.
     */
    private Handler mHandle;
    /**
     * The only action code this adapter sends in Message.what.
     */
    protected static final int CLICK_NAME = 0;

    /**
     * 数据库 父ID
     */
    public static final String BUNDLE_KEY_UPID = "upid";

    /**
     * 数据库 ID
     */
    public static final String BUNDLE_KEY_LOID = "loid";

    /**
     * 数据库 name
     */
    public static final String BUNDLE_KEY_NAME = "name";

    public AdressDBAdatper(Context context, List<AddressDBMsg> list, Handler h) {
        this.context = context;
        this.list = list;
        mHandle = h;
    }

    public void setHandler(Handler h) {
        this.mHandle = h;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and caches the name TextView only when no recycled row is passed in.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_db_address, null);
            holder = new ViewHolder();
            holder.db_name = (TextView) convertView.findViewById(R.id.db_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.db_name.setText(this.list.get(position).getName());
        // Set on every bind so a recycled row reports its current position.
        holder.db_name.setOnClickListener(new OnItemChildClickListener(
                CLICK_NAME, position));
        return convertView;
    }

    /**
     * Replaces the list and rebinds visible rows; the list must not be null since getCount reads
     * its size.
     */
    public void updateData(List<AddressDBMsg> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView db_name;
    }

    private class OnItemChildClickListener implements View.OnClickListener {
        private int click;
        private int position;

        public OnItemChildClickListener(int click, int position) {
            this.click = click;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Message message = new Message();
            message.what = click;
            message.arg1 = position;
            // Values are copied from the list entry at the tapped position when the tap happens.
            Bundle data = new Bundle();
            data.putSerializable(BUNDLE_KEY_LOID, list.get(position).getLoid());
            data.putSerializable(BUNDLE_KEY_UPID, list.get(position).getUpid());
            data.putSerializable(BUNDLE_KEY_NAME, list.get(position).getName());
            message.setData(data);
            mHandle.sendMessage(message);
        }
    }
}
