/*
 * Abstract base holding one int, read by a() and set by a(int).
 */
package com.amap.api.services.traffic;

abstract class b_2 {

    int d;

    public int a() {
        return d;
    }

    public void a(int level) {
        this.d = level;
    }

}
