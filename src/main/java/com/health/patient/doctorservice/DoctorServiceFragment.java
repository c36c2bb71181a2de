/*
 * Shows a doctor's services as a list inside a host activity and connects it to a presenter.
 * newInstance puts the doctor guid in the arguments, and onAttach takes the host as the progress
 * view and, when none was given, as the navigate view. onViewCreated builds the list and its
 * adapter before onActivityCreated reads the guid, creates the presenter and requests data, so the
 * success callback finds an adapter to fill. The presenter reports back through showProgress,
 * hideProgress and the success and error callbacks, and row taps are handed to the navigate view.
 */
package com.health.patient.doctorservice;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.patient.doctordetail.DoctorDetailView;
import com.evtario.patientbase.event.RefreshFamilyDoctorStateEvent;
import com.galberex.center.R;
import com.yht.app.BaseFragment;

/**
 * 医生服务项
 */
public class DoctorServiceFragment extends BaseFragment
        implements DoctorServiceContact.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private static final String TAG = DoctorServiceFragment.class.getSimpleName();

    /**
     * Arguments key for the doctor guid; newInstance writes it and onActivityCreated reads it.
     */
    public static final String DOCTOR_GUID = "doctor_guid";
    private String doctorGuid;

    private DoctorServiceContact.Presenter presenter;
    private DoctorServiceContact.NavigateView mNavigateView;
    /**
     * Host activity used as the progress view; stays null when the host is not a DoctorDetailView.
     */
    private DoctorDetailView               mDoctorDetailView;
    private DoctorServiceAdapter           doctorServiceAdapter;


    /**
     * Only the guid goes into the arguments bundle; the navigate view is held in a plain field, which a
     * fragment re-created by the system takes from its host in onAttach.
     */
    public static DoctorServiceFragment newInstance(final String strDoctorId, final DoctorServiceContact.NavigateView navigateView) {
        DoctorServiceFragment newFragment = new DoctorServiceFragment();
        Bundle                bundle      = new Bundle();
        bundle.putString(DOCTOR_GUID, strDoctorId);
        newFragment.setArguments(bundle);
        newFragment.mNavigateView = navigateView;
        return newFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // Sets mActivity first because the casts below read it.
        mActivity = activity;
        super.onAttach(activity);
        // A host that is not a DoctorDetailView throws ClassCastException here, which leaves the
        // field null so showProgress and hideProgress do nothing.
        try {
            mDoctorDetailView = (DoctorDetailView) mActivity;
        } catch (Exception e) {
            mDoctorDetailView = null;
        }
        // A navigate view given to newInstance is kept; the host is used only when the field is
        // still null and the host implements the interface.
        if (mNavigateView == null && activity instanceof DoctorServiceContact.NavigateView) {
            mNavigateView = (DoctorServiceContact.NavigateView) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doctor_service, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView service_list = ButterKnife.findById(view, R.id.service_list);
        service_list.setLayoutManager(new LinearLayoutManager(mActivity));
        doctorServiceAdapter = new DoctorServiceAdapter();
        doctorServiceAdapter.setOnItemClickListener(this);
        doctorServiceAdapter.setOnItemLongClickListener(this);
        service_list.setAdapter(doctorServiceAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments the guid stays null, no presenter is created and nothing loads.
        Bundle bundle = getArguments();
        if (bundle != null) {
            doctorGuid = bundle.getString(DOCTOR_GUID, "");
            //初始化presenter
            presenter = new DoctorServiceInfoPresenter(this, mActivity);
            syncData();
        }
    }


    private void syncData() {
        // An empty or missing guid skips the request, so the list stays empty and the empty view
        // is not shown.
        if (!TextUtils.isEmpty(doctorGuid)) {
            presenter.getDoctorServiceInfo(doctorGuid);
        }
    }

    @Override
    public void showProgress() {
        if (mDoctorDetailView != null) {
            mDoctorDetailView.showProgress();
        }
    }

    @Override
    public void hideProgress() {

        if (mDoctorDetailView != null) {
            mDoctorDetailView.hideProgress();
        }
    }

    /**
     * 显示空view
     */
    private void showEmptyView() {
        // Looks the empty view up in the whole activity rather than in this fragment's view, so
        // the id can live in the host layout.
        View none_view_include = ButterKnife.findById(this.getActivity(), R.id.none_view_include);
        if (none_view_include != null) {
            none_view_include.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取医生服务信息成功
     *
     * @param doctorServiceInfo 医生服务信息
     */
    @Override
    public void onGetDoctorServiceInfoSuccess(DoctorServiceInfo doctorServiceInfo) {
        // Null result, null list and empty list all show the empty view and leave the adapter's
        // current rows in place; services hide an empty view that an earlier load showed.
        if (doctorServiceInfo == null || doctorServiceInfo.getServiceInfos() == null || doctorServiceInfo.getServiceInfos().isEmpty()) {
            showEmptyView();
        } else {
            View none_view_include = ButterKnife.findById(this.getActivity(), R.id.none_view_include);
            if (none_view_include != null) {
                none_view_include.setVisibility(View.GONE);
            }
            doctorServiceAdapter.setNewData(doctorServiceInfo.getServiceInfos());
        }

    }

    /**
     * 获取医生服务信息失败
     *
     * @param strError 失败的原因
     */
    @Override
    public void onGetDoctorServiceInfoError(String strError) {
        //显示ui的空白view
        showEmptyView();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter's click callback, so the item is the tapped row, and
        // its function id selects the destination.
        ServiceInfo item = doctorServiceAdapter.getItem(position);
        //进行跳转
        mNavigateView.goTo(item.getFunctionId());
    }

    //有签约服务时才触发长按监听
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The long press is always consumed, but it reaches the navigate view only for rows that
        // pass the check in handleLongClickEvent.
        ServiceInfo item = doctorServiceAdapter.getItem(position);
        handleLongClickEvent(item);
        // 返回为false由于和ItemCLickListener并存时，会触发item-Click监听
        return true;
    }

    /**
     * 长按后的响应操作
     * 签约信息.isSupportCancelFamilyDoctorContract==true && 签约信息.签约状态为已生效
     */
    private void handleLongClickEvent(ServiceInfo serviceInfo) {
        //长按事件的响应
        if (serviceInfo.isFamilyDoctor() && serviceInfo.isSigned() &&
                serviceInfo.isSupportCancelFamilyDoctorContract()) {
            mNavigateView.onDoctorServiceItemLongClick(serviceInfo.getFunctionId());
        }
    }

    public void onEventMainThread(final RefreshFamilyDoctorStateEvent event) {
        // Reloads the services when a family-doctor state event arrives. It returns early when
        // there is no host, the host is finishing or the fragment is detached, so no request
        // starts for a screen that is going away.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        syncData();
    }
}
