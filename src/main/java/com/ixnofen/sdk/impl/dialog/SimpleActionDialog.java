/*
 * Shows a dialog listing how many times each recorded call has happened, read from static counters
 * in SimpleRecord, with two bottom buttons that forward to a switch-account callback and a logout
 * callback. show() rebuilds the string list from the counters on every call and notifies the
 * adapter before displaying. On the first show, the base onCreate builds the layout, and
 * initContent attaches that same adapter to a ListView. The two callbacks are plain fields set
 * through their setters.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnofen.sdk.impl.SimpleRecord;

import java.util.ArrayList;

public class SimpleActionDialog extends SimpleDialog {
    /**
     * Backing rows for the adapter; cleared and refilled with 20 "name=count" strings on each
     * show().
     */
    private ArrayList<String> list = new ArrayList<>();
    private onSwitchAccount onSwitchAccount;
    private onLogoutAccount onLogoutAccount;

    public SimpleActionDialog(Context context, String title) {
        super(context, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the base onCreate, which turns touch-outside cancelling off, so this
        // call is what lets a tap outside close this dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    void initContent(Context context, LinearLayout bg) {
        ListView v = new ListView(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fixed height of 100 dp, so the 20 rows scroll inside the list instead of stretching
        // the dialog. dp is already valid here because the base onCreate assigns it before
        // building content.
        params1.height = dp * 100;
        v.setLayoutParams(params1);
        v.setDivider(null);
        v.setAdapter(adapter);
        v.setPadding(dp * 10, 0, dp * 10, 0);
        LinearLayout t = new LinearLayout(context);
        t.setOrientation(LinearLayout.VERTICAL);
        TextView txt1 = new TextView(context);
        txt1.setText("接口调用次数情况：");
        txt1.setTextColor(Color.BLACK);
        txt1.setPadding(dp * 10, 0, dp * 10, 0);
        t.addView(txt1);
        // The header is added before the list so it sits above it in the vertical background
        // layout.
        bg.addView(t);
        bg.addView(v);
    }

    @Override
    void clickBtnFailed() {
        // Bound to the left bottom button. setOnSwitchAccount must have been called before that
        // button is tapped, because the field is used without a null check.
        onSwitchAccount.onSwitch();
    }

    @Override
    void clickBtnSuccess() {
        // Bound to the right bottom button; setOnLogoutAccount must likewise have been called
        // first.
        onLogoutAccount.onLogout();
    }

    @Override
    void clickBtnCancel() {
    }

    @Override
    public void show() {
        // Clearing first keeps repeated shows from appending a second copy of every row.
        list.clear();
        list.add("onActivityResult=" + SimpleRecord.onActivityResult);
        list.add("onSaveInstanceState=" + SimpleRecord.onSaveInstanceState);
        list.add("onRestoreInstanceState=" + SimpleRecord.onRestoreInstanceState);
        list.add("onCreate=" + SimpleRecord.onCreate);
        list.add("onStart=" + SimpleRecord.onStart);
        list.add("onPause=" + SimpleRecord.onPause);
        list.add("onResume=" + SimpleRecord.onResume);
        list.add("onNewIntent=" + SimpleRecord.onNewIntent);
        list.add("onStop=" + SimpleRecord.onStop);
        list.add("onDestroy=" + SimpleRecord.onDestroy);
        list.add("onRestart=" + SimpleRecord.onRestart);
        list.add("onBackPressed=" + SimpleRecord.onBackPressed);
        list.add("onRequestPermissionsResult=" + SimpleRecord.onRequestPermissionsResult);
        list.add("onConfigurationChanged=" + SimpleRecord.onConfigurationChanged);
        list.add("init=" + SimpleRecord.init);
        list.add("login=" + SimpleRecord.login);
        list.add("pay=" + SimpleRecord.pay);
        list.add("submitRoleInfo=" + SimpleRecord.submitRoleInfo);
        list.add("onWindowFocusChanged=" + SimpleRecord.onWindowFocusChanged);
        list.add("onKeyDown=" + SimpleRecord.onKeyDown);
        // Redraws an already attached ListView with the new counts. On the first show no list
        // exists yet, so the adapter is attached with the data already in place.
        adapter.notifyDataSetChanged();
        super.show();
    }

    public void setOnSwitchAccount(onSwitchAccount onSwitchAccount) {
        this.onSwitchAccount = onSwitchAccount;
    }

    public void setOnLogoutAccount(onLogoutAccount onLogoutAccount) {
        this.onLogoutAccount = onLogoutAccount;
    }

    private BaseAdapter adapter = new BaseAdapter() {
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
            // Builds a new TextView for every row instead of reusing convertView. Here context is
            // the dialog's field from SimpleDialog.
            TextView v = new TextView(context);
            v.setText(list.get(position));
            return v;
        }
    };

    public interface onSwitchAccount {
        void onSwitch();
    }

    public interface onLogoutAccount {
        void onLogout();
    }

}
