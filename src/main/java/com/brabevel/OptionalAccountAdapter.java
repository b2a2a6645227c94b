package com.brabevel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yysdk.bean.AccountDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.util.ArrayList;

/**
 * 可选账号列表：点击选择账号，删除按钮移除已保存的账号
 */
public class OptionalAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final AccountListener listener;
    public final ArrayList<AccountDataBean> accounts;

    public OptionalAccountAdapter(Activity activity, AccountListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.accounts = new ArrayList<>(AccountStore.getOptionalAccounts().values());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(MappingDerUtil.getResource(activity, "layout", "item_optional_account_layout"), parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountDataBean bean = accounts.get(position);
        TextView userName = holder.itemView.findViewById(MappingDerUtil.getResource(activity, "id", "tv_item_optional_account_user_name"));
        userName.setText(bean.getAccount());
        holder.itemView.setOnClickListener(v -> listener.onAccountData(bean));
        holder.itemView.findViewById(MappingDerUtil.getResource(activity, "id", "iv_item_optional_account_delete_view")).setOnClickListener(v -> {
            AccountStore.removeOptionalAccount(bean.getAccount());
            accounts.remove(bean);
            notifyDataSetChanged();
            if (accounts.isEmpty()) {
                listener.onStart();
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}
