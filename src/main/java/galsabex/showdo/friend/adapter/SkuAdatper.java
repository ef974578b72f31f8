/*
 * Shows each ModelListMsg's type_content in a box from R.layout.item_sku, styled by its
 * nameIsSelect flag. clickItem sets that flag on the chosen entry only, asks for a redraw, and
 * then posts the position to the handler as what 1 with arg1 holding the position.
 */
package galsabex.showdo.friend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.friend.bean.ModelListMsg;

/**
 * 商品规格列表: one box per model; the picked one is marked and reported to the handler as
 * what 1 with arg1 = its position.
 */
public class SkuAdatper extends CustomAdapter {
    private Context context;
    /**
     * Held as given; clickItem writes the selection flags into these same objects.
     */
    private List<ModelListMsg> list;
    private Handler handler;

    public SkuAdatper(Context context, List<ModelListMsg> list, Handler handler) {
        this.context = context;
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when given, so the text, background and colour are all set again below
        // on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false);
        }
        TextView sku_name = (TextView) convertView.findViewById(R.id.sku_name);
        ModelListMsg item = list.get(position);
        sku_name.setText(item.getType_content());
        // Both branches set the background and the text colour, so a reused box never keeps the
        // look of its previous item.
        if (item.isNameIsSelect()) {
            sku_name.setBackgroundResource(R.drawable.sku_selected);
            sku_name.setTextColor(Color.WHITE);
        } else {
            sku_name.setBackgroundResource(R.drawable.sku_normal);
            sku_name.setTextColor(Color.BLACK);
        }
        return convertView;
    }

    /** 选中一个规格 */
    public void clickItem(int position) {
        // With three models and position 1, the flags become false, true, false. A position
        // outside the list clears them all, yet the message is still sent.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setNameIsSelect(i == position);
        }
        notifyDataSetChanged();
        // Sent after notifyDataSetChanged, so the redraw is already requested when the handler
        // hears of the choice.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = position;
        handler.sendMessage(msg);
    }
}
