package com.health.patient.doctordetail;

/**
 * The doctor's detail screen, host of DoctorServiceFragment: shows the progress of its requests.
 */
public interface DoctorDetailView {

    void showProgress();

    void hideProgress();
}
