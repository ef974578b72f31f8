/*
 * Renders voucher models as RecyclerView rows, each with an amount, a label and a validity range.
 * onCreateViewHolder inflates the row layout, and the holder caches its four child views.
 * onBindViewHolder then fills those views from the model at that position. setDatas lets the owner
 * replace the list and redraw all rows.
 */
package galsabex.showdo.my.voucher;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.voucher.bean.VoucherModel;

public class MyVoucherAdapter extends RecyclerView.Adapter<MyVoucherAdapter.MyVoucherHolder> {
    List<VoucherModel> models;
    Context context;
    LayoutInflater inflater;

    public MyVoucherAdapter(List<VoucherModel> models, Context context) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyVoucherAdapter.MyVoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_voucher, parent, false);
        MyVoucherHolder mViewHolder = new MyVoucherHolder(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MyVoucherHolder holder, int position) {
        VoucherModel model = models.get(position);
        int type = model.getType();
        String end_time = model.getEnd_time();
        String start_time = model.getStart_time();
        String amount = model.getVoucher_amount();
        String des = model.getVoucher_description();
        String sn = model.getVoucher_sn();
        // Type 1 shows the voucher's own description on the #00D1C1 background; any other type
        // shows the fixed now_minus label on the #F80052 background.
        if (type == 1) {
            holder.voucher_amount_text.setText(des);
            holder.voucher_rel.setBackgroundColor(Color.parseColor("#00D1C1"));
        } else {
            holder.voucher_amount_text.setText(context.getString(R.string.now_minus));
            holder.voucher_rel.setBackgroundColor(Color.parseColor("#F80052"));
        }
        // Both times go through Long.parseLong, so each must be a decimal integer string; a null
        // or non-numeric value throws while the row is bound. The text reads as the validity
        // prefix, the start date, the connecting word, then the end date.
        String start_to_end = context.getString(R.string.effective_time) + ShowDoTools.getTimeFormatYMD(Long.parseLong(start_time)) + context.getString(R.string.to) + ShowDoTools.getTimeFormatYMD(Long.parseLong(end_time));
        holder.effective_time.setText(start_to_end);
        holder.voucher_amount.setText("￥" + amount);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A non-null list replaces the held reference rather than being copied. Null clears whatever
     * list is currently held, so the adapter then shows no rows.
     */
    public void setDatas(List<VoucherModel> datas) {
        if (datas != null) {
            models = datas;
        } else {
            models.clear();
        }

        notifyDataSetChanged();
    }

    class MyVoucherHolder extends RecyclerView.ViewHolder {
        TextView voucher_amount;
        TextView voucher_amount_text;
        TextView effective_time;
        RelativeLayout voucher_rel;

        public MyVoucherHolder(View itemView) {
            super(itemView);
            voucher_amount = (TextView) itemView.findViewById(R.id.voucher_amount);
            voucher_amount_text = (TextView) itemView.findViewById(R.id.voucher_amount_text);
            voucher_rel = (RelativeLayout) itemView.findViewById(R.id.voucher_rel);
            effective_time = (TextView) itemView.findViewById(R.id.effective_time);
        }
    }
}
