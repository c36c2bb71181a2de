package com.health.patient.doctorservice;

/**
 * M V P 契约接口
 */
public interface DoctorServiceContact {
    /**
     * Loads a doctor's services by guid and reports back only through View.
     */
    interface Presenter {
        /**
         * 获取医生服务信息
         *
         * @param doctorGuid 医生Guid
         */
        void getDoctorServiceInfo(String doctorGuid);
    }

    /**
     * Every request ends in exactly one of the success or error callbacks, bracketed by the
     * progress calls.
     */
    interface View {
        /**
         * 显示进度框
         */
        void showProgress();

        /**
         * 隐藏进度来
         */
        void hideProgress();

        /**
         * 获取医生服务信息成功
         *
         * @param doctorServiceInfo 医生服务信息
         */
        void onGetDoctorServiceInfoSuccess(DoctorServiceInfo doctorServiceInfo);

        /**
         * 获取医生服务信息失败
         *
         * @param strError 失败的原因
         */
        void onGetDoctorServiceInfoError(String strError);
    }


    /**
     * 导航
     */
    interface NavigateView {

        /**
         * 导航
         */

        void goTo(String functionId);

        /**
         * 长按监听
         *
         * @param functionId
         */
        void onDoctorServiceItemLongClick(String functionId);
    }
}
