/*
 * Binds each ServiceInfo to one row of the doctor-service list: name and detail text, icon, price
 * line and a flag image. The price line and the flag both depend on one test, a family-doctor
 * service that is signed. Such a row shows a fixed string in its own color with the flag visible.
 * Any other row shows cost followed by unit in the price color, with the flag hidden.
 */
package com.health.patient.doctorservice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peachvalley.utils.ImageUtils;
import com.galberex.center.R;
import com.yht.util.Logger;

public class DoctorServiceAdapter extends BaseQuickAdapter<ServiceInfo, BaseViewHolder> {

    public DoctorServiceAdapter() {
        // Every row inflates this single layout, so each id that convert sets must exist in it.
        super(R.layout.fragment_doctor_service_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfo item) {

        if (item == null) {
            Logger.e("Item data is null!");
            return;
        }
        helper.setText(R.id.name, formatStr(item.getName()))    //服务名称
                .setText(R.id.info, formatStr(item.getDetail()))     //服务描述
        ;

        ImageUtils.setAvatar(item.getIconUrl(), helper.<ImageView>getView(R.id.icon),
                R.drawable.default_image);  //服务图标
        refreshCostViewUI(item, helper.<TextView>getView(R.id.cost)); //服务价格

        refreshFlagImageView(item, helper.<ImageView>getView(R.id.flag_iv));

    }

    /**
     * Maps null or empty to an empty string, so setText and concat never receive null.
     */
    private String formatStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    private void refreshCostViewUI(ServiceInfo serviceInfo, TextView costView) {

        if (serviceInfo.isFamilyDoctor() && serviceInfo.isSigned()) {
            costView.setText(mContext.getString(R.string.sing_info_1));

            costView.setTextColor(mContext.getResources().getColor(R.color.color_2BA8F4));
        } else {
            // Example: cost "50" and unit "/month" give "50/month"; a null unit gives just "50".
            costView.setText(formatStr(serviceInfo.getCost()).concat(formatStr(serviceInfo.getUnit())));
            costView.setTextColor(mContext.getResources().getColor(R.color.doctor_service_price));

        }

    }

    /**
     * 刷新签约标识
     *
     * @param serviceInfo
     * @param flagImageView
     */
    private void refreshFlagImageView(ServiceInfo serviceInfo, ImageView flagImageView) {
        if (serviceInfo.isFamilyDoctor() && serviceInfo.isSigned()) {
            flagImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the flag's space, so the row layout is the same
            // whether or not the flag shows.
            flagImageView.setVisibility(View.INVISIBLE);
        }

    }
}
