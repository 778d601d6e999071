/*
 * Keeps one shared Retrofit instance, built with a converter that rejects any JSON object whose
 * code is not 200 before Gson maps the rest to the requested type, and with RxJava call adapters.
 * getRetrofit is synchronized and rebuilds the instance whenever baseUrl() returns a different
 * text, so setting the store.api property at run time redirects every later getRetrofit call.
 * Retrofit also requires that URL to end in "/".
 */
package com.rennofen.store.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance behind StoreApi. The base URL is the system property "store.api",
 * or StoreApi.baseUrl when it is not set.
 */
public class RetrofitClient {

    /**
     * Cached instance; read and replaced only inside the synchronized getRetrofit.
     */
    private static Retrofit retrofit;

    public static String baseUrl() {
        return System.getProperty("store.api", StoreApi.baseUrl);
    }

    public static synchronized Retrofit getRetrofit() {
        String url = baseUrl();
        // Compares against Retrofit's normalised URL text; when that differs from the property
        // text, for example by letter case in the host, the check fails on every call and a new
        // instance is built each time.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            Gson gson = new Gson();
            // Retrofit asks converter factories in order, and ResultConverterFactory returns a
            // converter for every response type, so it handles all response bodies while request
            // bodies still fall through to GsonConverterFactory.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(new ResultConverterFactory(gson))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** Turns a body whose "code" is not 200 into a ResultException; other bodies go to Gson. */
    private static class ResultConverterFactory extends Converter.Factory {
        private final Gson gson;

        ResultConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    // The whole body is parsed into a tree first so the code can be read before
                    // mapping to type, and the same tree is then mapped without reading the stream
                    // again.
                    JsonElement json = new JsonParser().parse(value.charStream());
                    if (json.isJsonObject()) {
                        JsonObject object = json.getAsJsonObject();
                        JsonElement code = object.get("code");
                        // A missing or JSON-null code passes straight through; a code that is not
                        // a number makes getAsInt throw. Example: {"code":401,"msg":"expired"}
                        // throws ResultException(401, "expired"), while {"code":200,...} is mapped
                        // normally.
                        if (code != null && !code.isJsonNull() && code.getAsInt() != 200) {
                            JsonElement msg = object.get("msg");
                            throw new ResultException(code.getAsInt(), msg == null || msg.isJsonNull() ? null : msg.getAsString());
                        }
                    }
                    // Arrays and bare values skip the code check and are mapped directly.
                    return gson.fromJson(json, type);
                }
            };
        }
    }
}
