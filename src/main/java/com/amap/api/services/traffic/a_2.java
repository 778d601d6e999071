/*
 * Wraps one delegate picked in the constructor and forwards the listener and the two query calls
 * to it. If no delegate could be obtained, every forwarded call does nothing and the query that
 * returns a result gives null.
 */
package com.amap.api.services.traffic;

import android.content.Context;

import com.amap.api.services.a.ax;
import com.amap.api.services.a.j1;
import com.amap.api.services.a.r2;
import com.amap.api.services.a.w;
import com.amap.api.services.core.AMapException;

import d.b.a.a.a.l;

public class a_2 {
    public static int b = 1;
    public static int c = 2;
    public static int d = 3;
    public static int e = 4;
    public static int f = 5;
    public static int g = 6;

    private l a;

    public a_2(Context context) {
        try {
            // Only ax is caught here; any other exception thrown by this attempt leaves the
            // constructor.
            this.a = (l) j1.a(context, r2.a(true), "com.amap.api.services.dynamic.TrafficSearchWrapper", w.class, new Class[]{Context.class}, new Object[]{context});
        } catch (ax exception) {
            exception.printStackTrace();
        }
        // fall back to the bundled implementation when the dynamic one could not be loaded
        if (this.a == null) {
            try {
                // An exception from this second attempt is printed and swallowed, which leaves the
                // field null, and every method below then skips its call.
                this.a = new w(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void a(a_3 listener) {
        if (this.a != null) {
            this.a.a(listener);
        }
    }

    public void b(RoadTrafficQuery query) {
        if (this.a != null) {
            this.a.b(query);
        }
    }

    public interface a_3 {

        /**
         * Callback that receives the result together with an int code from the delegate.
         */
        void a(TrafficStatusResult result, int rcode);
    }

    /**
     * Returns null instead of throwing when there is no delegate, so callers must check for null;
     * an AMapException can only come from the delegate's call.
     */
    public TrafficStatusResult a(RoadTrafficQuery query) throws AMapException {
        if (this.a != null) {
            return this.a.a(query);
        }
        return null;
    }
}
