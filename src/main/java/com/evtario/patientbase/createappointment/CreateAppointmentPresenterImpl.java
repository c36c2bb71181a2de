/*
 * Mediates between a CreateAppointmentView and the appointment interactor. Each request method
 * shows progress, then passes its fields to the interactor with the presenter itself as the
 * completion listener. When the result arrives, progress is hidden first. The view then receives
 * either the server's response text or, on failure, an error message, unless
 * ServerResponseErrorAlert reports that its shared alert should be shown instead.
 */
package com.evtario.patientbase.createappointment;

import android.app.Activity;

import com.yht.http.ServerResponseErrorAlert;

public class CreateAppointmentPresenterImpl implements CreateAppointmentPresenter,OnCreateAppointmentFinishedListener {

    private final CreateAppointmentView createAppointmentView;
    private final CreateAppointmentInteractor createAppointmentInteractor;
    /**
     * Kept for the failure path, which shows ServerResponseErrorAlert against an Activity; the
     * constructor also passes the same object as the interactor's Context.
     */
    private Activity mActivity;
    public CreateAppointmentPresenterImpl(CreateAppointmentView doctorView,Activity context)
    {
        createAppointmentView = doctorView;
        createAppointmentInteractor = new CreateAppointmentInteractorImpl(context);
        mActivity = context;
    }

    @Override
    public void onCreateAppontmentSuccess(String note) {
        createAppointmentView.hideProgress();
        createAppointmentView.createAppointmentFinish(note);
    }

    @Override
    public void onCreateAppointmentFailure(String error) {
        createAppointmentView.hideProgress();
        // When isShowErrorAlert() is false the view gets the message and handles it itself.
        // Otherwise the message is not passed on, and the shared alert is shown on mActivity
        // instead.
        if(!ServerResponseErrorAlert.isShowErrorAlert()) {
            createAppointmentView.setHttpException(error);
        }else{
            ServerResponseErrorAlert.showAlert(mActivity);
        }
    }



    @Override
    public void registerAppointmentCreate(String deptId,
                                          String doctorGuid,
                                          String cardId,
                                          String time,
                                          String startTime,
                                          String endTime,
                                          String timeSlotSeq,
                                          String infoId,
                                          String confirmCode) {

        // Progress is shown before the request starts, and each of the two callbacks above hides
        // it again.
        createAppointmentView.showProgress();
        createAppointmentInteractor.registerAppointmentCreate(
                deptId,doctorGuid,cardId,time,
                startTime,endTime,timeSlotSeq,infoId,confirmCode,
                this);

    }

    @Override
    public void registerAppointmentCreatePT(
            String deptId, String doctorGuid, String cardId, String time, String timeSlot,
            String startTime, String endTime, String timeSlotSeq, String infoId, String confirmCode) {
        createAppointmentView.showProgress();
        createAppointmentInteractor.registerAppointmentCreatePT(deptId, doctorGuid, cardId, time, timeSlot,
                startTime, endTime, timeSlotSeq, infoId, confirmCode, this);
    }

}
