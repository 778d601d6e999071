/*
 * Validates sign-in, registration and password input in a fixed order, then sends one request per
 * action through execute. The request methods show a toast and send nothing when a check fails.
 * The subscribers share one shape: a LoginModel goes to showLogin, and SMS sends go to
 * onLoginDone. Errors go to showLoginMessage, and view.detachView runs in onFinish. Some actions
 * call showLoading before sending and others do not.
 */
package com.rennofen.store.presenter;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.LoginView;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.WindowUtils;

import java.util.UUID;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        attachView(view);
    }

    public void login(Context context, String mobile, String password) {
        // The network is checked first, so an offline user sees only "network not connected" and
        // no field messages.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showToast("网络未连接");
        } else if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号码");
        } else if (StringUtils.isEmpty(password)) {
            view.showToast("请输入密码");
        } else if (!StringUtils.isMobile(mobile)) {
            view.showToast("请输入正确的手机号码");
        } else {
            // The device id comes from WindowUtils, and the platform marker "ANDROID" goes with
            // every login and registration request.
            execute(api.bossLogin(mobile, password, WindowUtils.getDeviceId(context), "ANDROID"), new ResultSubscriber<LoginModel>() {
                @Override
                public void onResult(LoginModel response) {
                    view.showLogin(response);
                }

                @Override
                public void showError(String errorMsg) {
                    view.showLoginMessage(errorMsg);
                }

                @Override
                public void onFinish() {
                    view.detachView();
                }
            });
        }
    }

    public void loginByCode(Context context, String mobile, String code) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showToast("网络未连接");
        } else if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号码");
        } else if (StringUtils.isEmpty(code)) {
            view.showToast("请输入验证码");
        } else if (!StringUtils.isMobile(mobile)) {
            view.showToast("请输入正确的手机号码");
        } else {
            // Unlike login, this path shows the loading indicator after validation passes and just
            // before sending.
            view.showLoading();
            execute(api.loginBossByVCode(mobile, code, WindowUtils.getDeviceId(context), "ANDROID"), new ResultSubscriber<LoginModel>() {
                @Override
                public void onResult(LoginModel response) {
                    view.showLogin(response);
                }

                @Override
                public void showError(String errorMsg) {
                    view.showLoginMessage(errorMsg);
                }

                @Override
                public void onFinish() {
                    view.detachView();
                }
            });
        }
    }

    public void register(Context context, String mobile, String code) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showToast("网络未连接");
        } else if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号码");
        } else if (StringUtils.isEmpty(code)) {
            view.showToast("请输入验证码");
        } else if (!StringUtils.isMobile(mobile)) {
            view.showToast("请输入正确的手机号码");
        } else {
            view.showLoading();
            // A successful registration returns a LoginModel and goes to showLogin, so the view
            // treats it like a completed sign-in.
            execute(api.registerBossBySms(mobile, code, WindowUtils.getDeviceId(context), "ANDROID"), new ResultSubscriber<LoginModel>() {
                @Override
                public void onResult(LoginModel response) {
                    view.showLogin(response);
                }

                @Override
                public void showError(String errorMsg) {
                    view.showLoginMessage(errorMsg);
                }

                @Override
                public void onFinish() {
                    view.detachView();
                }
            });
        }
    }

    /**
     * Same checks and request shape as login, sent to the loginBossAlt call. No loading indicator
     * is shown.
     */
    public void loginByPhone(Context context, String mobile, String password) {
        // Runs the same four checks as login, in the same order, with the same messages.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showToast("网络未连接");
        } else if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号码");
        } else if (StringUtils.isEmpty(password)) {
            view.showToast("请输入密码");
        } else if (!StringUtils.isMobile(mobile)) {
            view.showToast("请输入正确的手机号码");
        } else {
            execute(api.loginBossAlt(mobile, password, WindowUtils.getDeviceId(context), "ANDROID"), new ResultSubscriber<LoginModel>() {
                @Override
                public void onResult(LoginModel response) {
                    view.showLogin(response);
                }

                @Override
                public void showError(String errorMsg) {
                    view.showLoginMessage(errorMsg);
                }

                @Override
                public void onFinish() {
                    view.detachView();
                }
            });
        }
    }

    public void registerWithInvite(Context context, String mobile, String code, String inviteCode) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showToast("网络未连接");
        } else if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号码");
        } else if (StringUtils.isEmpty(code)) {
            view.showToast("请输入验证码");
        } else if (!StringUtils.isMobile(mobile)) {
            view.showToast("请输入正确的手机号码");
        } else {
            view.showLoading();
            // Stays empty if the try block throws, and the request is still sent with that empty
            // value.
            String uniD = "";
            TelephonyManager telephonyManager;
            try {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // a random UUID is sent as the unique device id
                uniD = UUID.randomUUID().toString();
            } catch (Exception e) {

            }

            // Sends the invite code, the UUID and both "Android" and "ANDROID" along with the
            // usual device id.
            execute(api.registerBossWithVCode(mobile, code, WindowUtils.getDeviceId(context), inviteCode, uniD, "Android", "ANDROID"), new ResultSubscriber<LoginModel>() {
                @Override
                public void onResult(LoginModel response) {
                    view.showLogin(response);
                }

                @Override
                public void showError(String errorMsg) {
                    view.showLoginMessage(errorMsg);
                }

                @Override
                public void onFinish() {
                    view.detachView();
                }
            });
        }

    }

    public void sendVerificationCode(HTMLModel model){
        // Has no local checks: the mobile number and the nvcVal token from the model are sent as
        // they are.
        view.showLoading();
        execute(api.sendBossAfsSms(model.getMobile(), model.getNvcVal()), new ResultSubscriber<LoginModel>() {
            @Override
            public void onResult(LoginModel response) {
                // Success calls onLoginDone and does not pass the LoginModel body to the view.
                view.onLoginDone();
            }

            @Override
            public void showError(String errorMsg) {
                view.showLoginMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }


    public void resetPassword(Context context, String mobile, String code, String password) {
        // Shows loading and sends with no network or field checks, unlike the login methods.
        view.showLoading();
            execute(api.resetBossPassword(mobile, code, password, WindowUtils.getDeviceId(context), "ANDROID"), new ResultSubscriber<LoginModel>() {
            @Override
            public void onResult(LoginModel response) {
                view.showLogin(response);
            }

            @Override
            public void showError(String errorMsg) {
                view.showLoginMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void changePassword(Context context, String newPass, String confirmPass, String code) {

        // A fast repeat tap returns silently before any check, so no toast or request follows it.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showToast("网络未连接");
        } else if (StringUtils.isEmpty(newPass)) {
            view.showToast("请输入新密码");
        } else if (StringUtils.isEmpty(confirmPass)) {
            view.showToast("请再次输入新密码");
        } else if (!newPass.equals(confirmPass)) {
            view.showToast("两次密码不一致");
        } else {
            view.showLoading();
            // Only the code and the new password are sent; the confirmation serves the local check
            // alone.
            execute(api.resetPassword(code, newPass), new ResultSubscriber<LoginModel>() {
                @Override
                public void onResult(LoginModel response) {
                    view.showLogin(response);
                }

                @Override
                public void showError(String errorMsg) {
                    view.showLoginMessage(errorMsg);
                }

                @Override
                public void onFinish() {
                    view.detachView();
                }
            });
        }
    }

    public void requestSmsCode(HTMLModel model) {
        view.showLoading();
        // Same flow as sendVerificationCode but sent to the reset-SMS call: success goes to
        // onLoginDone.
        execute(api.resetBossSmsAfs(model.getMobile(), model.getNvcVal()), new ResultSubscriber<LoginModel>() {
            @Override
            public void onResult(LoginModel response) {

                view.onLoginDone();
            }

            @Override
            public void showError(String errorMsg) {
                view.showLoginMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void loginByThirdParty(String openid, String name) {
        view.showLoading();
        // The openid and name go to verifyBossSms unchecked, and a returned LoginModel is treated
        // as a sign-in.
        execute(api.verifyBossSms(openid, name), new ResultSubscriber<LoginModel>() {
            @Override
            public void onResult(LoginModel response) {
                view.showLogin(response);
            }

            @Override
            public void showError(String errorMsg) {
                view.showLoginMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void loginWithToken(String accessToken, String refreshToken) {
        // No loading indicator is shown before this request.
        execute(api.loginUmengWechat(accessToken, refreshToken), new ResultSubscriber<LoginModel>() {
            @Override
            public void onResult(LoginModel response) {
                // Logs the whole response text before handing it to the view.
                Logger.logInfo("response-------" + response.toString());
                view.showLogin(response);
            }

            @Override
            public void showError(String errorMsg) {
                view.showLoginMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
