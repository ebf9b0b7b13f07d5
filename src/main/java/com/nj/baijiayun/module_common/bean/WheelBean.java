package com.nj.baijiayun.module_common.bean;

/**
 * One choice of a wheel picker: the value it stands for and the label shown.
 */
public class WheelBean {

    private final String value;
    private final String label;

    public WheelBean(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
