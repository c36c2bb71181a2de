/*
 * Binds each KeyValue from the base adapter's data to a row of key_value_item_layout, writing the
 * key and the value into its two TextViews.
 */
package com.health.patient.payment.neimengforest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtario.appbase.bean.KeyValue;
import com.galberex.center.R;
import com.yht.app.MyBaseAdapter;

/**
 * Lists key-value rows: the key on the left, its value on the right.
 */
public class KeyValueListAdapter extends MyBaseAdapter<KeyValue> {

    public KeyValueListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list offers no recycled row; passing false lets the parent set
        // layout params without attaching the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.key_value_item_layout, parent, false);
        }
        // Both TextViews are looked up by id on every call, with no view holder.
        KeyValue item = getItem(position);
        ((TextView) convertView.findViewById(R.id.key)).setText(item.getKey());
        ((TextView) convertView.findViewById(R.id.value)).setText(item.getValue());
        return convertView;
    }
}
