package com.rennofen.store.http;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.g.c_2;

import d.f.a.a.e.d_2;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.b0;
import okhttp3.e_2;

/**
 * 处理app更新网络请求
 */
public class UpdateHttpImpl implements c_2 {

    /**
     * Params are converted to strings before sending. Errors and the raw response text go straight
     * to the callback.
     */
    @Override
    public void a(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final a_2 callback) {
        d.f.a.a.b_2.d().a(url).a(toRequestParams(params)).a().b(new d_2() {
            @Override
            public void a(e_2 call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void a(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Same as the method above, except the request is built from h() instead of d().
     */
    @Override
    public void b(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final a_2 callback) {
        d.f.a.a.b_2.h().a(url).a(toRequestParams(params)).a().b(new d_2() {
            @Override
            public void a(e_2 call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void a(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Downloads into fileName under path. This request carries no params.
     */
    @Override
    public void a(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final b_2 callback) {
        d.f.a.a.b_2
                .d()
                .a(url)
                .a()
                .b(new d.f.a.a.e.c_2(path, fileName) {
                    @Override
                    public void a(File response, int id) {
                        callback.a(response);
                    }

                    // The base handling runs before the callback is told.
                    @Override
                    public void a(b0 request, int id) {
                        super.a(request, id);
                        callback.a();
                    }

                    // Progress and total are forwarded. The request id is dropped.
                    @Override
                    public void a(float progress, long total, int id) {
                        callback.a(progress, total);
                    }

                    @Override
                    public void a(e_2 call, Exception e, int id) {
                        callback.onError(e);
                    }
                });
    }

    @Override
    public void a(@NonNull String url) {

    }

    /**
     * Copies params into a TreeMap, so entries come out sorted by key. Every value must be
     * non-null because toString is called on it. A null key also throws in a TreeMap.
     */
    private Map<String, String> toRequestParams(Map<String, Object> params) {
        Map<String, String> requestParams = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestParams.put(entry.getKey(), entry.getValue().toString());
        }
        return requestParams;
    }
}
