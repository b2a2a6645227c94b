package com.brabevel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yysdk.bean.PayTypeBean;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.PayRadioButton;

import java.util.ArrayList;

/**
 * 支付方式列表：单选，默认选中第一项
 */
public class PayTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<PayTypeBean> payTypes;
    public final AccountListener listener;
    public int selected = 0;

    public PayTypeAdapter(Activity activity, ArrayList<PayTypeBean> payTypes, AccountListener listener) {
        this.activity = activity;
        this.payTypes = payTypes;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(MappingDerUtil.getResource(activity, "layout", "item_pay_details_layout"), parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_details_icon_name"));
        PayRadioButton checkBox = holder.itemView.findViewById(MappingDerUtil.getResource(activity, "id", "rbtn_pay_details_icon_optional_box"));
        name.setText(payTypes.get(position).getName());
        checkBox.setChecked(position == selected);
        holder.itemView.setOnClickListener(v -> {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(position);
            listener.onStatus(position);
        });
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }
}
