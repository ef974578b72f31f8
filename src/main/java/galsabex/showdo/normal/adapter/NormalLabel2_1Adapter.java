/*
 * Shows label names as toggle chips and keeps the selection in the static Constants.labels list,
 * shared beyond this adapter. Each bind first resets the recycled TextView to the unchecked look,
 * then marks it checked if the item's id is found in Constants.labels, storing the state as a
 * Boolean tag on the view. A click toggles that tag: checking adds the id only while fewer than
 * three ids are held, otherwise an alert appears; unchecking removes every matching id. The click
 * path reads Constants.labels without a null check, so it must exist before any chip is tapped.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.view.CircularProgressBar.CustomAlertDialog;
import galsabex.showdo.normal.bean.NormalLabelModel2_1;

public class NormalLabel2_1Adapter extends BaseAdapter {
    private Context context;
    private List<NormalLabelModel2_1> labelModel2_1s;
    private List<Integer> labels=new ArrayList<>();

    public NormalLabel2_1Adapter(Context context, List<NormalLabelModel2_1> classifyMoodel2_1s) {
        this.context = context;
        this.labelModel2_1s = classifyMoodel2_1s;
    }

    @Override
    public int getCount() {
        return labelModel2_1s.size();
    }

    @Override
    public Object getItem(int position) {
        return labelModel2_1s.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_normal_classify, null);
            holder.name = (TextView) convertView.findViewById(R.id.item_normal_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NormalLabelModel2_1 item = labelModel2_1s.get(i);
        holder.name.setText(item.getName());
        // The reset is needed because convertView may still carry a previous row's checked colours
        // and tag; without it a recycled chip could look selected for an id that is not in
        // Constants.labels.
        holder.name.setTag(false);
        holder.name.setBackgroundResource(R.drawable.bg_label_unchecked);
        holder.name.setTextColor(Color.parseColor("#666666"));
        // A null or empty selection leaves the chip unchecked; the loop stops at the first match,
        // so one hit is enough to check it.
        if (Constants.labels!=null&&Constants.labels.size()>0) {
            for (int j = 0; j < Constants.labels.size(); j++) {
                Integer data = Constants.labels.get(j);
                if (item.getId()==data) {
                    holder.name.setBackgroundResource(R.drawable.bg_label_checked);
                    holder.name.setTextColor(Color.WHITE);
                    holder.name.setTag(true);
                    break;
                }
            }
        }
        // A final alias so the anonymous listener can update this row's TextView.
        final ViewHolder itemHolder=holder;
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Boolean tag, set on every bind, is the source of truth for the chip's state
                // when clicked.
                if (!(boolean) itemHolder.name.getTag()) {
                    // Caps the selection at three: with labels [4, 7, 9] already chosen, tapping a
                    // fourth chip shows the alert and changes neither the chip nor the list.
                    if (Constants.labels.size()<3) {
                        itemHolder.name.setTag(true);
                        itemHolder.name.setBackgroundResource(R.drawable.bg_label_checked);
                        itemHolder.name.setTextColor(Color.WHITE);
                        int data = item.getId();
                        Constants.labels.add(data);
                    }else {
                        CustomAlertDialog dialog=new CustomAlertDialog(context);
                        dialog.builder()
                                .setTitle("提示")
                                .setMsg("最多只能选择3个标签")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    }

                }else {
                    if ((boolean)itemHolder.name.getTag()) {
                        itemHolder.name.setTag(false);
                        itemHolder.name.setBackgroundResource(R.drawable.bg_label_unchecked);
                        itemHolder.name.setTextColor(Color.parseColor("#666666"));
                        // Removing through the iterator allows deletion while looping and drops
                        // every copy of the id, so even a duplicated entry is fully cleared.
                        Iterator<Integer> it =Constants.labels.iterator();
                        while (it.hasNext()) {
                            Integer data=it.next();
                            if (data==item.getId()) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * A null or empty list is ignored, leaving the current labels on screen; there is no way to
     * clear the chips through this method.
     */
    public void setData(List<NormalLabelModel2_1> data) {
        if (data != null && data.size() > 0) {
            this.labelModel2_1s = data;
            this.notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        TextView name;
    }
}
