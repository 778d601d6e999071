/*
 * Three paging and date values, all held as Strings in public fields.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class SignRecordBodyModel implements Serializable {

    public String currentPage;
    public String dateType;
    public String showCount;
}
