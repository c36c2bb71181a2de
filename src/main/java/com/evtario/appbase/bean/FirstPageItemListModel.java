/*
 * Holds one group's navigation items; the list starts empty, so a model whose setter was never
 * called returns an empty list rather than null.
 */
package com.evtario.appbase.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of navigation items.
 */
public class FirstPageItemListModel {

    private List<FirstPageItemInfo> first_page_array = new ArrayList<>();

    public List<FirstPageItemInfo> getFirst_page_array() {
        return first_page_array;
    }

    public void setFirst_page_array(List<FirstPageItemInfo> first_page_array) {
        this.first_page_array = first_page_array;
    }
}
