package com.brabevel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yysdk.bean.FloatWindowDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.util.ArrayList;

/**
 * 悬浮窗面板列表：名称与值，点击按位置回调
 */
public class FloatWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<FloatWindowDataBean> items;
    public final AccountListener listener;

    public FloatWindowAdapter(Activity activity, ArrayList<FloatWindowDataBean> items, AccountListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(MappingDerUtil.getResource(activity, "layout", "item_floating_window_detailed_layout"), parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(MappingDerUtil.getResource(activity, "id", "tv_floating_window_detailed_item_user_name1"));
        TextView value = holder.itemView.findViewById(MappingDerUtil.getResource(activity, "id", "tv_floating_window_detailed_item_user_name2"));
        name.setText(items.get(position).getName());
        value.setText(items.get(position).getValue());
        holder.itemView.setOnClickListener(v -> listener.onStatus(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
