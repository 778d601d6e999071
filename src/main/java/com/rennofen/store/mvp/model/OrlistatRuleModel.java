/*
 * Response holder whose payload datas is a single boolean, false when unset.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class OrlistatRuleModel implements Serializable {
     public boolean datas;
     public int code;
     public String msg;
}
