/*
 * Presents the appointment order request to a CreateAppointmentOrderIdView. The request method
 * shows progress and starts the interactor with the presenter as listener. The two callbacks hide
 * progress before handing the view the response text or the error message. Failures go straight to
 * the view, with no ServerResponseErrorAlert check as in the other appointment presenter.
 */
package com.evtario.patientbase.createappointmentorderid;

import android.content.Context;

public class CreateAppointmentOrderIdPresenterImpl implements CreateAppointmentOrderIdPresenter, OnCreateAppointmentOrderIdFinishedListener {

    private final CreateAppointmentOrderIdView mView;
    private final CreateAppointmentOrderIdInteractor mInteractor;

    public CreateAppointmentOrderIdPresenterImpl(CreateAppointmentOrderIdView view, Context context) {
        mView = view;
        mInteractor = new CreateAppointmentOrderIdInteractorImpl(context);
    }

    @Override
    public void onCreateAppontmentOrderIdSuccess(String note) {
        // Progress is hidden before the success handler runs, so anything the view does there
        // starts with the indicator already gone.
        mView.hideProgress();
        mView.createAppointmentOrderIdSuccess(note);
    }

    @Override
    public void onCreateAppontmentOrderIdFailure(String error) {
        // The message is forwarded exactly as the interactor supplied it, and the view decides how
        // to present it.
        mView.hideProgress();
        mView.createAppointmentOrderIdFailure(error);
    }

    @Override
    public void registerAppointmentCreateByTimeSlotV1(String doctorGuid,
                                                      String cardId,
                                                      String time,
                                                      String deptIdFromHIS,
                                                      String infoId,
                                                      String address,
                                                      String event,
                                                      String type,
                                                      String memo,
                                                      String confirmCode,
                                                      String startTime,
                                                      String endTime,
                                                      String timeSlotSeq) {
        // Progress is shown before the request, so the view stays in its loading state until one
        // of the callbacks above hides it.
        mView.showProgress();
        mInteractor.registerAppointmentCreateByTimeSlotV1(doctorGuid, cardId, time, deptIdFromHIS, infoId, address,
                event, type, memo, confirmCode, startTime, endTime, timeSlotSeq, this);
    }
}
