/*
 * Tests the export screen that sends records to a typed email address. start() gives every test a
 * server and store id 7, and open() builds the screen with no extras. The tests pick the seven-day
 * range, type an email and tap export. A valid address posts consumption/export and is saved under
 * USER/exportEmail, a malformed one is stopped by a toast before any request, and a flag of "0"
 * switches the export to storemember/memberlist/export.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TxFlowExportActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Set by start() before each test; the refusing test starts its own server and checks that one
     * instead.
     */
    private StoreServer server;

    @Before
    public void start() throws Exception {
        server = standIn.server();
        StandIn.storeId(7);
    }


    private TxFlowExportActivity open() {
        // as TxFlowActivity's export menu item opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxFlowExportActivity.class);
        return Robolectric.buildActivity(TxFlowExportActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheTypedEmailAndTheLastSevenDays() throws Exception {
        TxFlowExportActivity activity = open();
        assertEquals("流水导出", activity.tvTitle.getText().toString());
        // tv_seven fills the start and end views, whose text the request must repeat, along with
        // time=7.
        click(activity.findViewById(R.id.tv_seven));
        activity.etEmail.setText("owner@example.com");
        click(activity.tvExport);
        StandIn.await(() -> "导出成功，请到邮箱查收".equals(ShadowToast.getTextOfLatestToast()));

        String request = StandIn.request(server, "POST consumption/export");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=7") && request.contains("email=owner@example.com")
                && request.contains("time=7")
                && request.contains("startTime=" + activity.tvStartTime.getText())
                && request.contains("overdueTime=" + activity.tvOverTime.getText()));
        // The address is kept in prefs for the next export.
        assertEquals("owner@example.com",
                PrefsHelper.getString(RuntimeEnvironment.getApplication(), "USER", "exportEmail"));
    }

    @Test
    public void aMalformedEmailIsToastedAndNothingIsSent() throws Exception {
        TxFlowExportActivity activity = open();
        click(activity.findViewById(R.id.tv_seven));
        // The address lacks a dot after the @, and validation is expected to refuse it without
        // sending.
        activity.etEmail.setText("owner@example");
        click(activity.tvExport);

        assertEquals("请填写正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString(), server.requests().isEmpty());
    }

    @Test
    public void aRefusedMemberExportIsToldToTheOwner() throws Exception {
        StoreServer refusing = StandIn.start(Files.createTempDirectory("export"));
        try {
            // as MemberStatsListActivity's export opens it
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxFlowExportActivity.class).putExtra("flag", "0");
            TxFlowExportActivity activity = Robolectric.buildActivity(TxFlowExportActivity.class, intent).setup().get();
            click(activity.findViewById(R.id.tv_seven));
            activity.etEmail.setText("owner@example.com");
            click(activity.tvExport);

            StandIn.await(() -> "服务器连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertNotNull(refusing.requests().toString(), StandIn.request(refusing, "POST storemember/memberlist/export"));
        } finally {
            refusing.stop();
        }
    }

    /**
     * Wraps StandIn.tap so every click in this class goes through the same helper.
     */
    private static void click(View view) {
        StandIn.tap(view);
    }
}
