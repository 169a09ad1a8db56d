/*
 * Supplies rows for SecretFragment's list, each showing only the label string of a SecretCode. New
 * rows store a ViewHolder in their tag, so recycled rows skip the findViewById lookup.
 */
package com.talbedor.tools.hidden.system.settings.ui.secret;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.panruyiapp.hidden.settings.cn.R;

import java.util.ArrayList;

public final class SecretCodeAdapter extends ArrayAdapter<SecretFragment.SecretCode> {

    public ArrayList<SecretFragment.SecretCode> items;
    public Activity activity;

    public SecretCodeAdapter(Context context, ArrayList<SecretFragment.SecretCode> items, FragmentActivity activity) {
        // Layout resource 0 is never inflated by the base class, because getView is overridden and
        // does its own inflation.
        super(context, 0, items);
        // This is the same list the fragment's click listener reads, so a row position here
        // indexes the same entry there.
        this.items = items;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent drops the item layout's root layout parameters, so the
            // ListView applies its default row params.
            convertView = activity.getLayoutInflater().inflate(R.layout.secret_listview_item, null);
            holder = new ViewHolder();

            holder.infoTextView = convertView.findViewById(R.id.secretInfoTextView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SecretFragment.SecretCode secretCode = items.get(position);
        try {
            // setText(int) resolves labelResId as a string resource. An invalid ID throws, is
            // logged, and leaves the row with the layout's default text or a recycled row's old
            // text.
            holder.infoTextView.setText(secretCode.labelResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public final class ViewHolder {

        public TextView infoTextView;
    }
}
