/*
 * Integer ids for the bound variables state and viewData.
 */
package com.zendetec.point;

/**
 * Ids of the bound variables, as the data-binding compiler numbers them (0 is "_all").
 */
public class BR {
    public static final int _all = 0;
    public static final int state = 1;
    public static final int viewData = 2;
}
