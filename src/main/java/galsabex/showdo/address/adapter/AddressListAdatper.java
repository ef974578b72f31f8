/*
 * Shows a list of AddressListMsg entries as item_address_list rows and turns taps on a row's
 * default radio button, edit view and delete view into Messages sent to the Handler given at
 * construction. Each Message carries an AddressConstants action code in what, the row position in
 * arg1, and the row's id, name, post code, phone, address and location in a Bundle under the key
 * constants declared here. updateData replaces the list and redraws the rows.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.bean.AddressListMsg;
import galsabex.showdo.address.common.AddressConstants;

public class AddressListAdatper extends BaseAdapter {
    private Context context;
    private List<AddressListMsg> list;
    /**
     * Receives every row click as a Message; the key constants below name the Bundle entries the
     * receiver reads back.
     */
    private Handler handler;
    /**
     * 地址id
     */
    public static final String ADDRESS_ID = "address_id";

    /**
     * 地址名字
     */
    public static final String ADDRESS_NAME = "address_name";

    /**
     * 邮编
     */
    public static final String POST_CODE = "post_code";

    /**
     * 联系方式
     */
    public static final String ADDRESS_TEL = "address_tel";

    /**
     * 详细地址
     */
    public static final String ADDRESS_DETAIL = "address_detail";

    /**
     * 地址地区
     */
    public static final String ADDRESS_LOCATION = "address_location";

    /**
     * Keeps the given list by reference rather than copying it; getCount, getView and click
     * handling all read this field, so the list and handler must not be null.
     */
    public AddressListAdatper(Context context, List<AddressListMsg> list, Handler handler) {
        this.list = list;
        this.context = context;
        this.handler = handler;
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
        // Uses the position as id, so ids are not stable once updateData swaps in a list in
        // another order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hold = null;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // views are looked up once and kept as the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_address_list, null);
            hold = new ViewHolder();
            hold.address_location = (TextView) convertView.findViewById(R.id.address_location);
            hold.detail_address = (TextView) convertView.findViewById(R.id.detail_address);
            hold.address_name = (TextView) convertView.findViewById(R.id.address_name);
            hold.address_tel = (TextView) convertView.findViewById(R.id.address_tel);
            hold.default_address_layout = (LinearLayout) convertView.findViewById(R.id.default_address_layout);
            hold.address_edit = (TextView) convertView.findViewById(R.id.address_edit);
            hold.address_del = (TextView) convertView.findViewById(R.id.address_del);
            hold.default_address_button = (RadioButton) convertView.findViewById(R.id.default_address_button);
            hold.item_address_list = (LinearLayout) convertView.findViewById(R.id.item_address_list);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        // Address and post code share one TextView, separated by three tabs; as string
        // concatenation, a null field shows as the text null.
        hold.detail_address.setText(list.get(position).getAddress() + "\t\t\t" + list.get(position).getPost_code());
        hold.address_tel.setText(list.get(position).getPhone_number());
        hold.address_name.setText(list.get(position).getName());
        hold.address_location.setText(list.get(position).getLocation());

        // Listeners are set anew on every bind so a recycled row reports the position it shows
        // now, not the one it was first built for.
        hold.default_address_button.setOnClickListener(new OnItemChildClickListener(
                AddressConstants.DEFAULT_ADDRESS, position));

        hold.address_edit.setOnClickListener(new OnItemChildClickListener(
                AddressConstants.TO_EDIT_ADDRESS_ACTIVITY, position));

        hold.address_del.setOnClickListener(new OnItemChildClickListener(
               AddressConstants.DELETE_ADDRESS , position));

        // Both branches set the state explicitly because a recycled row keeps the checked state of
        // the row it last showed.
        if (this.list.get(position).isChecked()) {
            hold.default_address_button.setChecked(true);
        } else {
            hold.default_address_button.setChecked(false);
        }

        // Runs after the isChecked block and sets the button again, so the displayed state ends up
        // following getIs_default alone.
        if (this.list.get(position).getIs_default()) {
            hold.default_address_button.setChecked(true);
        } else {
            hold.default_address_button.setChecked(false);
        }


        return convertView;
    }

    /**
     * Replaces the list reference and makes the ListView rebind its visible rows.
     */
    public void updateData(List<AddressListMsg> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView address_location;
        TextView detail_address;
        TextView address_name;
        TextView address_tel;
        LinearLayout default_address_layout;
        TextView address_edit;
        TextView address_del;
        RadioButton default_address_button;
        LinearLayout item_address_list;
    }

    /**
     * Pairs one action code with a row position; the data it sends is read from the list at tap
     * time, not at bind time.
     */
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
            // For example, tapping delete on the third row sends what = DELETE_ADDRESS (2) and
            // arg1 = 2.
            message.arg1 = position;
            Bundle data = new Bundle();
            data.putSerializable(ADDRESS_ID, list.get(position).getId());
            data.putSerializable(ADDRESS_NAME, list.get(position).getName());
            data.putSerializable(POST_CODE, list.get(position).getPost_code());
            data.putSerializable(ADDRESS_TEL, list.get(position).getPhone_number());
            data.putSerializable(ADDRESS_DETAIL, list.get(position).getAddress());
            data.putSerializable(ADDRESS_LOCATION, list.get(position).getLocation());
            message.setData(data);
            handler.sendMessage(message);
        }
    }
}
