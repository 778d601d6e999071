/*
 * start calls the listener synchronously, before it returns, instead of after a verification flow
 * as the real SDK does.
 */
package com.alibaba.security.rp;

import android.content.Context;

/**
 * Stand-in for Alibaba's real-person identity service SDK (not served by any registry): it answers
 * "not done". start never verifies anyone and reaches no network: the listener is told at once that
 * the audit was not done (AUDIT_NOT). Only the members the app calls.
 */
public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    public static void start(String token, Context context, RPCompletedListener listener) {
        listener.onAuditResult(AUDIT.AUDIT_NOT, "-1", "identity service stand-in: not done");
    }
}
