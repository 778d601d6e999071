/*
 * Exercises LoginPresenter and the Retrofit stack beneath it against local StoreServer instances,
 * with RecordingLoginView recording what reaches the view. Each test starts its servers through
 * start, which keeps them so the @After step can stop them. Each test then waits on the main
 * looper until the view has been told something. One test writes its own storeboss/login.json into
 * a temporary folder so the server answers with an error code. The last test starts two servers in
 * turn to show that every call follows the current store.api value.
 */
package com.rennofen.store.presenter;

import android.app.Application;

import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.VersionInfoModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.view.LoginView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The lower layers against the stand-in: presenter, StoreApi, RetrofitClient and ResultSubscriber. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every server started in the current test, so stop can close them all when a test starts more
     * than one.
     */
    private final List<StoreServer> servers = new ArrayList<>();

    @After
    public void stop() {
        for (StoreServer server : servers) {
            server.stop();
        }
        // Cleared so the next test does not inherit this test's store.api.
        System.clearProperty("store.api");
    }

    private StoreServer start(java.nio.file.Path data) throws Exception {
        StoreServer server = StandIn.start(data);
        servers.add(server);
        return server;
    }

    @Test
    public void loginSendsTheTypedFieldsAndShowsTheBoss() throws Exception {
        StoreServer server = start(StandIn.DATA);
        RecordingLoginView view = new RecordingLoginView();
        Application context = RuntimeEnvironment.getApplication();

        new LoginPresenter(view).login(context, "13912345678", "secret1");
        // Waits for either outcome, so a failed login also ends the wait, and the assertions below
        // tell which outcome came.
        StandIn.await(() -> view.login != null || view.message != null);

        String request = StandIn.request(server, "POST storeboss/login");
        assertNotNull(server.requests().toString(), request);
        // The server logs the form fields, so each typed field and the fixed deviceType can be
        // found in the request line.
        assertTrue(request, request.contains("mobile=13912345678"));
        assertTrue(request, request.contains("passWord=secret1"));
        assertTrue(request, request.contains("deviceType=ANDROID"));
        assertNull(view.message);
        assertEquals("13912345678", view.login.getDatas().getMobile());
    }

    @Test
    public void aCodeOtherThan200ReachesShowErrorWithItsMsg() throws Exception {
        // The server answers a path from the JSON file at the same relative path under its data
        // folder, here storeboss/login.json for POST storeboss/login.
        File dir = new File(folder.getRoot(), "storeboss");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "login.json").toPath(),
                "{\"code\":500,\"msg\":\"密码错误\",\"datas\":null}".getBytes("UTF-8"));
        // This server's data folder holds only that one file.
        start(folder.getRoot().toPath());
        RecordingLoginView view = new RecordingLoginView();

        new LoginPresenter(view).login(RuntimeEnvironment.getApplication(), "13912345678", "wrong");
        StandIn.await(() -> view.message != null);

        // A code other than 200 reaches showLoginMessage with the server's msg, and showLogin is
        // never called.
        assertEquals("密码错误", view.message);
        assertNull(view.login);
    }

    @Test
    public void aWrongMobileIsToastedAndNothingIsSent() throws Exception {
        StoreServer server = start(StandIn.DATA);
        RecordingLoginView view = new RecordingLoginView();

        new LoginPresenter(view).login(RuntimeEnvironment.getApplication(), "12345", "secret1");

        // Checked straight away with no wait: the five-digit mobile is rejected inside login
        // before any request is made, as the empty server log confirms.
        assertEquals("请输入正确的手机号码", view.toast);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void theStoreApiSettingMovesEveryCall() throws Exception {
        StoreServer first = start(StandIn.DATA);
        // toBlocking().first() waits for the answer, so the first server has logged its request
        // before the second server starts and replaces store.api.
        RetrofitClient.getRetrofit().create(StoreApi.class).getAppVersionInfo().toBlocking().first();
        StoreServer second = start(StandIn.DATA);
        Response<VersionInfoModel> answer =
                RetrofitClient.getRetrofit().create(StoreApi.class).getAppVersionInfo().toBlocking().first();

        assertNotNull(answer);
        assertNotNull(StandIn.request(first, "GET file/apply/info"));
        assertNotNull(StandIn.request(second, "GET file/apply/info"));
        // The second server saw only the second call, so the client did not keep sending to the
        // first server.
        assertEquals(1, second.requests().size());
    }

    /**
     * Keeps the last login model, message and toast passed to it; the other view callbacks do
     * nothing.
     */
    static class RecordingLoginView implements LoginView {
        LoginModel login;
        String message;
        String toast;

        @Override public void showLogin(LoginModel loginModel) { login = loginModel; }
        @Override public void showLoginMessage(String msg) { message = msg; }
        @Override public void showLoginWarning(String message) { }
        @Override public void onLoginDone() { }
        @Override public void showError(String errorMsg) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showToast(String msg) { toast = msg; }
        @Override public void detachView() { }
        @Override public void clearSubscriptions() { }
    }
}
