/*
 * Adapts the XUpdate IUpdateHttpService contract onto OkHttpUtils. GET and form-POST requests hand
 * the response body to the update callback as a plain string. Downloads write a file into the
 * given directory and forward start, progress, success and error events. Both request methods
 * first flatten their parameter map through toRequestParams, and no state is kept between calls.
 */
package com.rennofen.store.http;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 处理app更新网络请求
 */
public class UpdateHttpImpl implements IUpdateHttpService {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        // The converted String-valued map is what OkHttpUtils accepts as parameters, and the whole
        // response text reaches callback.onSuccess as received.
        OkHttpUtils.get().url(url).params(toRequestParams(params)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Same as the method above, except the request is a form POST instead of a GET.
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        OkHttpUtils.post().url(url).params(toRequestParams(params)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        // No parameters are sent here. FileCallBack is built with the target directory and file
        // name, and onResponse receives the saved File.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The base onBefore still runs before onStart is reported, so whatever the
                        // library does there is kept.
                        super.onBefore(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress and total are passed through from FileCallBack without
                        // rescaling, so the update callback sees the library's own units.
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }
                });
    }

    @Override
    public void cancelDownload(@NonNull String url) {

    }

    /**
     * Copies each entry into a TreeMap using the value's toString(), so the outgoing parameters
     * are ordered by key. For example, {b=2, a=1} becomes a="1", b="2". Every value must be
     * non-null, because toString() is called on each one.
     */
    private Map<String, String> toRequestParams(Map<String, Object> params) {
        Map<String, String> requestParams = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestParams.put(entry.getKey(), entry.getValue().toString());
        }
        return requestParams;
    }
}
