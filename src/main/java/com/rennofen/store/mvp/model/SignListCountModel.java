/*
 * Two public int counts, total and count, both 0 until assigned.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class SignListCountModel implements Serializable {

    public int total;//签到总数
    public int count;//签到次数
}
