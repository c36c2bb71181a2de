/*
 * Plain data holder for one registration card: an id, the holder's name, a card number for
 * display, a telephone number and a barcode url, with a getter and setter per field and no checks
 * on any value.
 */
package com.evtario.patientbase.bean;

/**
 * A patient's registration (treatment) card.
 */
public class RegistrationCard {
    private String card_id;
    private String name;
    /**
     * Kept apart from card_id; nothing here derives one from the other.
     */
    private String display_card_no;
    private String telephone;
    private String barcode_url;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay_card_no() {
        return display_card_no;
    }

    public void setDisplay_card_no(String display_card_no) {
        this.display_card_no = display_card_no;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBarcode_url() {
        return barcode_url;
    }

    public void setBarcode_url(String barcode_url) {
        this.barcode_url = barcode_url;
    }
}
