package com.health.patient.doctorservice;

import java.util.List;

/**
 * A doctor's services, as the server answers them.
 */
public class DoctorServiceInfo {

    private List<ServiceInfo> serviceInfos;

    public List<ServiceInfo> getServiceInfos() {
        return serviceInfos;
    }

    public void setServiceInfos(List<ServiceInfo> serviceInfos) {
        this.serviceInfos = serviceInfos;
    }
}
