/*
 * Describes a single doctor service as plain properties, with one getter and one setter for each
 * of its nine fields; it holds no logic and is filled by JSON parsing as an element of
 * DoctorServiceInfo's list.
 */
package com.health.patient.doctorservice;

/**
 * One service of a doctor; functionId names where a tap on it goes.
 */
public class ServiceInfo {

    private String name;
    private String detail;
    private String iconUrl;
    /**
     * Cost and unit are both kept as the server's strings; nothing here parses or checks them as
     * numbers.
     */
    private String cost;
    private String unit;
    /**
     * The three flags stay false whenever the server's JSON leaves them out, as that is the Java
     * default.
     */
    private boolean familyDoctor;
    private boolean signed;
    private boolean supportCancelFamilyDoctorContract;
    /**
     * ConstantDef.isAssociatedAccount compares a function id with TextUtils.equals, so a null id
     * simply fails that match.
     */
    private String functionId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isFamilyDoctor() {
        return familyDoctor;
    }

    public void setFamilyDoctor(boolean familyDoctor) {
        this.familyDoctor = familyDoctor;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public boolean isSupportCancelFamilyDoctorContract() {
        return supportCancelFamilyDoctorContract;
    }

    public void setSupportCancelFamilyDoctorContract(boolean supportCancelFamilyDoctorContract) {
        this.supportCancelFamilyDoctorContract = supportCancelFamilyDoctorContract;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }
}
