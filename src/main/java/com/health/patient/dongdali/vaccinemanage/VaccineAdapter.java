/*
 * Draws a vaccination record as a vertical timeline with one row per dated record, each row
 * holding a stack of vaccine items. A row's title, dot and lower connector depend on whether any
 * of its items is highlighted. The connector above a row takes the state of the record before it,
 * so the line between two rows matches the earlier row. Items are drawn in order with top, center
 * and bottom backgrounds, and tapping one opens its detail screen.
 */
package com.health.patient.dongdali.vaccinemanage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.dongdali.detail.VaccineDetailActivity;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineItem;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineRecord;
import com.galberex.center.R;
import com.yht.app.MyBaseAdapter;

import java.util.List;

public class VaccineAdapter extends MyBaseAdapter<VaccineRecord> {
    public VaccineAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row inflates the layout and stores its holder in the tag; a recycled row reuses
        // that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.vaccine_item_layout, parent, false);
            viewHolder = new VaccineAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VaccineAdapter.ViewHolder) convertView.getTag();
        }
        // Passes the record before this one so the top connector can follow it; row 0 has none and
        // gets null. Example: positions 0, 1 and 2 get (null, r0), (r0, r1) and (r1, r2).
        viewHolder.initUi(position == 0 ? null : getItem(position - 1), getItem(position), getContext());
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        View top;
        View bottom;
        ImageView pot;
        LinearLayout list;

        private ViewHolder(View itemView) {
            title = ButterKnife.findById(itemView, com.yht.R.id.title);
            top = ButterKnife.findById(itemView, com.yht.R.id.top);
            bottom = ButterKnife.findById(itemView, com.yht.R.id.bottom);
            pot = ButterKnife.findById(itemView, R.id.pot);
            list = ButterKnife.findById(itemView, com.garbenor.library.R.id.list);
        }

        private void initUi(VaccineRecord previous, VaccineRecord after, final Context context) {
            // A recycled row still holds the previous record's item views, and without this clear
            // the new ones would pile up below them.
            list.removeAllViews();
            boolean isMyHighlight = false;
            // A record counts as highlighted when any of its items is highlighted; the loop stops
            // at the first one found.
            for (int i = 0; i < after.getList().size(); i++) {
                if (after.getList().get(i).isHighlight()) {
                    isMyHighlight = true;
                    break;
                }
            }
            title.setText(after.getDate());
            if (isMyHighlight) {
                title.setTextColor(Color.rgb(43, 168, 244));
                pot.setBackgroundResource(R.drawable.vaccine_record_pot_able);
                bottom.setBackgroundColor(Color.rgb(43, 168, 244));
            } else {
                title.setTextColor(Color.rgb(217, 217, 217));
                pot.setBackgroundResource(R.drawable.vaccine_record_pot_disable);
                bottom.setBackgroundColor(Color.rgb(245, 245, 245));
            }
            // The upper connector uses the previous record's state so it matches that row's lower
            // connector; the first row has no previous record and uses its own state.
            if (previous != null) {
                boolean isPreHighlight = false;
                for (int i = 0; i < previous.getList().size(); i++) {
                    if (previous.getList().get(i).isHighlight()) {
                        isPreHighlight = true;
                        break;
                    }
                }
                if (isPreHighlight) {
                    top.setBackgroundColor(Color.rgb(43, 168, 244));
                } else {
                    top.setBackgroundColor(Color.rgb(245, 245, 245));
                }
            } else {
                if (isMyHighlight) {
                    top.setBackgroundColor(Color.rgb(43, 168, 244));
                } else {
                    top.setBackgroundColor(Color.rgb(245, 245, 245));
                }
            }

            List<VaccineItem> listItems = after.getList();
            int count = listItems.size();
            int colorable = Color.rgb(255, 255, 255);
            int colordisable = Color.rgb(217, 217, 217);
            //因为有一个或者两个的情况,和其它情况有点不同,因此特殊处理
            if (1 == count) {
                init(context, listItems.get(0), list, colordisable, colorable, R.drawable.vaccine_item_signal_bg_disable, R.drawable.vaccine_item_signal_bg_able);
            } else if (2 == count) {
                init(context, listItems.get(0), list, colordisable, colorable, R.drawable.vaccine_item_top_bg_disable, R.drawable.vaccine_item_top_bg_able);
                init(context, listItems.get(1), list, colordisable, colorable, R.drawable.vaccine_item_bottom_bg_disable, R.drawable.vaccine_item_bottom_bg_able);
            } else if (2 <count) {
                //第一个
                init(context, listItems.get(0), list, colordisable, colorable, R.drawable.vaccine_item_top_bg_disable, R.drawable.vaccine_item_top_bg_able);
                //中间的
                for (int index = 1; index < listItems.size() - 1; index++) {
                    init(context, listItems.get(index), list, colordisable, colorable, R.drawable.vaccine_item_center_bg_disable, R.drawable.vaccine_item_center_bg_able);
                }
                //最后一个
                init(context, listItems.get(count - 1), list, colordisable, colorable,  R.drawable.vaccine_item_bottom_bg_disable, R.drawable.vaccine_item_bottom_bg_able);
            }
        }

        /**
         * Inflates one item row with no parent and fills name, price and count when the layout has
         * those views. Text colors and the background follow the item's highlight flag, and the
         * row is added to the group.
         */
        private void init(final Context context, final VaccineItem item, ViewGroup group, int colordisable, int colorable, int bgdisable, int bgable) {
            View view = LayoutInflater.from(context).inflate(R.layout.vaccine_record_item_layout, null);
            TextView name = ButterKnife.findById(view, com.garbenor.library.R.id.name);
            TextView price = ButterKnife.findById(view, R.id.price);
            TextView count = ButterKnife.findById(view, R.id.count);
            view.setBackground(context.getResources().getDrawable(item.isHighlight() ?bgable : bgdisable));
            if (name != null) {
                name.setTextColor(item.isHighlight() ? colorable : colordisable);
                name.setText(item.getName());
            }
            if (price != null) {
                price.setTextColor(item.isHighlight() ? colorable : colordisable);
                price.setText(item.getPrice());
            }
            if (count != null) {
                count.setTextColor(item.isHighlight() ? colorable : colordisable);
                count.setText(item.getCount());
            }
            group.addView(view);
            // Tapping an item opens its detail screen with the item's vaccine id and name.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VaccineDetailActivity.start(context,item.getVaccineId(),item.getName());

                }
            });
        }
    }


}
