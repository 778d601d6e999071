/*
 * Drives a store account's qualification flow: single and batch image uploads, basic and detailed
 * form submission, and status queries. Each file is wrapped as a RequestBody with the
 * multipart/form-data media type and then as a form part whose field name tells the images apart.
 * Every request goes through execute with a ResultSubscriber that sends the AuthModel result to a
 * view method chosen per request. All error messages go to showAuthMessage. One AuthModelView,
 * attached in the constructor, is shared by all methods.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.AuthModel;
import com.rennofen.store.view.AuthModelView;
import com.rennofen.store.retrofit.ResultSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthPresenter extends BasePresenter<AuthModelView> {
    public AuthPresenter(AuthModelView view) {
        this.attachView(view);
    }

    /**
     * Uploads one file under the form field "file" and keeps the file's own name as the part's
     * filename. The result goes to showAuth, the same callback used by both form submissions.
     */
    public void uploadFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        execute(api.uploadOneImage(part), new ResultSubscriber<AuthModel>() {
            @Override
            public void onResult(AuthModel authModel) {
                view.showAuth(authModel);
            }

            @Override
            public void showError(String msg) {
                view.showAuthMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * The list must hold at least seven files, and each file's position decides its form field:
     * index 0 goes to businessfile, 1 to identitypositive, 2 to identityotherside, 3 to
     * identityhold, 4 to storedoor, 5 to storecashier and 6 to storeshop. A shorter list throws
     * IndexOutOfBoundsException from get before any request is made, and entries past index 6 are
     * ignored.
     */
    public void submitStoreFiles(List<File> files) {
        view.clearSubscriptions();

        RequestBody businessFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0));
        MultipartBody.Part businessPart = MultipartBody.Part.createFormData("businessfile", files.get(0).getName(), businessFile);

        RequestBody positiveFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(1));
        MultipartBody.Part positivePart = MultipartBody.Part.createFormData("identitypositive", files.get(1).getName(), positiveFile);

        RequestBody othersideFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(2));
        MultipartBody.Part othersidePart = MultipartBody.Part.createFormData("identityotherside", files.get(2).getName(), othersideFile);

        RequestBody holdFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(3));
        MultipartBody.Part holdPart = MultipartBody.Part.createFormData("identityhold", files.get(3).getName(), holdFile);

        RequestBody doorFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(4));
        MultipartBody.Part doorPart = MultipartBody.Part.createFormData("storedoor", files.get(4).getName(), doorFile);

        RequestBody cashierFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(5));
        MultipartBody.Part cashierPart = MultipartBody.Part.createFormData("storecashier", files.get(5).getName(), cashierFile);

        RequestBody shopFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(6));
        MultipartBody.Part shopPart = MultipartBody.Part.createFormData("storeshop", files.get(6).getName(), shopFile);

        // All seven parts go in a single request. Success goes to showAuthResult, the callback
        // shared with uploadIdentityFiles.
        execute(api.uploadSevenImagesFull(businessPart, positivePart, othersidePart, holdPart, doorPart, cashierPart, shopPart), new ResultSubscriber<AuthModel>() {
            @Override
            public void onResult(AuthModel authModel) {
                view.showAuthResult(authModel);
            }

            @Override
            public void showError(String msg) {
                view.showAuthMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Queries the current qualification state with no arguments. The result goes to
     * showAuthStatus, the same callback loadAuthStatus uses, so the view handles both the same
     * way.
     */
    public void loadAuth() {
        view.clearSubscriptions();
        execute(api.getQualification(), new ResultSubscriber<AuthModel>() {
            @Override
            public void onResult(AuthModel authModel) {
                view.showAuthStatus(authModel);
            }

            @Override
            public void showError(String msg) {
                view.showAuthMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }


    /**
     * Needs at least three files: index 0 is sent as identitypositive, 1 as identityotherside and
     * 2 as identityhold. These are the same field names submitStoreFiles uses for those images.
     * With fewer files, get throws IndexOutOfBoundsException before anything is sent.
     */
    public void uploadIdentityFiles(List<File> identityFiles) {
        view.clearSubscriptions();

        RequestBody positiveFile = RequestBody.create(MediaType.parse("multipart/form-data"), identityFiles.get(0));
        MultipartBody.Part positivePart = MultipartBody.Part.createFormData("identitypositive", identityFiles.get(0).getName(), positiveFile);

        RequestBody othersideFile = RequestBody.create(MediaType.parse("multipart/form-data"), identityFiles.get(1));
        MultipartBody.Part othersidePart = MultipartBody.Part.createFormData("identityotherside", identityFiles.get(1).getName(), othersideFile);

        RequestBody holdFile = RequestBody.create(MediaType.parse("multipart/form-data"), identityFiles.get(2));
        MultipartBody.Part holdPart = MultipartBody.Part.createFormData("identityhold", identityFiles.get(2).getName(), holdFile);

        execute(api.uploadSevenImages(positivePart, othersidePart, holdPart), new ResultSubscriber<AuthModel>() {
            @Override
            public void onResult(AuthModel authModel) {
                view.showAuthResult(authModel);
            }

            @Override
            public void showError(String msg) {
                view.showAuthMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Passes the ten form values straight through, in the same order, to
     * verifyMemberQualification. No value is checked or trimmed here.
     */
    public void submitAuthBasic(int ksyId, String storename, String name, String identityno, String phone, String address, String issuingbank, String bank, String bankname, String mail) {
        view.clearSubscriptions();
        execute(api.verifyMemberQualification(ksyId, storename, name, identityno, phone, address, issuingbank, bank, bankname, mail), new ResultSubscriber<AuthModel>() {
            @Override
            public void onResult(AuthModel authModel) {
                view.showAuth(authModel);
            }

            @Override
            public void showError(String msg) {
                view.showAuthMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * The argument order must match StoreApi.submitQualification exactly. Most adjacent parameters
     * are Strings, so a swapped pair still compiles and sends the wrong field.
     */
    public void submitAuthDetail(int ksyId, String orangename, String name, String identityno, String phone, String businesslicensefile, String issuingbank, String bank, String bankname, String contacts, String contactphone, String bankbranch, String opentype, String provice, String city, String county, String town, String businessphone, String mail, String domainname) {
        // The result goes to showAuth and errors to showAuthMessage, the same pair as
        // submitAuthBasic and uploadFile. From the callback alone, the view cannot tell which of
        // these requests finished.
        view.clearSubscriptions();
        execute(api.submitQualification(ksyId, orangename, name, identityno, phone, businesslicensefile, issuingbank, bank, bankname, contacts, contactphone, bankbranch, opentype, provice, city, county, town, businessphone, mail, domainname), new ResultSubscriber<AuthModel>() {
            @Override
            public void onResult(AuthModel authModel) {
                view.showAuth(authModel);
            }

            @Override
            public void showError(String msg) {
                view.showAuthMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Sends the string id to requestBossSms and reports through showAuthStatus, the same callback
     * as loadAuth.
     */
    public void loadAuthStatus(String ksyId) {
        view.clearSubscriptions();
        execute(api.requestBossSms(ksyId), new ResultSubscriber<AuthModel>() {
            @Override
            public void onResult(AuthModel authModel) {
                view.showAuthStatus(authModel);
            }

            @Override
            public void showError(String msg) {
                view.showAuthMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
