/*
 * Calls the backend over HTTP. post starts a new thread for each call, and request sends the
 * parameter as a JSON POST and returns the reply body. The thread parses that body: code 0 turns
 * "data" into the caller's class, and any other code or exception becomes an HttpError. The
 * outcome is posted to a main-looper Handler, so the callback always runs on the main thread, and
 * it runs exactly once per call.
 */
package com.welriza.app.repository.http;

import android.os.Handler;
import android.os.Looper;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.utils.ConvertUtil;
import com.google.gson.JsonObject;
import com.welriza.app.repository.http.entity.app.TabBarListResponseBean;
import com.welriza.app.repository.http.param.app.BarListRequestBean;
import com.welriza.app.util.ConfigUtil;
import com.welriza.framework.Page;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The backend's calls. Each posts its parameter as JSON to CUR_SERVICE_BASE_URL plus a path, off
 * the main thread. The reply is {"code":0,"message":"..","data":{..}}: code 0 is a success.
 */
public class HttpApi {
    /**
     * Created on the main looper, so runnables posted from any worker thread run on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A single App instance is shared, since it holds no state.
     */
    private static final App APP = new App();

    public static App app() {
        return APP;
    }

    public static class App {
        /**
         * Posts to "/app/tabbar/list" and asks for the reply's data as a TabBarListResponseBean.
         */
        public void getTabbarList(Page page, BarListRequestBean param, HttpCallback<TabBarListResponseBean> callback) {
            post("/app/tabbar/list", param, TabBarListResponseBean.class, callback);
        }
    }

    /**
     * Each call gets its own thread and nothing is pooled or cancelled, so a callback may arrive
     * after its screen has gone.
     */
    public static <T> void post(final String path, final Object param, final Class<T> dataClass, final HttpCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every branch below assigns exactly one runnable, success or failure, before
                // MAIN.post.
                Runnable result;
                try {
                    final JsonObject reply = ConvertUtil.toObject(request(path, param), JsonObject.class);
                    // A reply without "code" makes Gson's get return null, and the
                    // NullPointerException lands in the catch as a failure.
                    final int code = reply.get("code").getAsInt();
                    final String message = reply.has("message") ? reply.get("message").getAsString() : null;
                    // For {"code":0,"message":"ok","data":{"item":[]}}, data becomes a bean with
                    // an empty item list; a success reply without "data" fails through the catch.
                    if (code == 0) {
                        final T data = ConvertUtil.toObject(reply.get("data").toString(), dataClass);
                        result = new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(code, message, data);
                            }
                        };
                    } else {
                        // For {"code":3,"message":"bad"}, the callback gets HttpError("bad", "code
                        // 3").
                        result = failure(new HttpError(message, "code " + code));
                    }
                } catch (Exception e) {
                    // Network errors, non-200 statuses and parse errors all end here; e.toString()
                    // keeps the class name, for example "java.net.ConnectException: ...".
                    result = failure(new HttpError(null, e.toString()));
                }
                MAIN.post(result);
            }

            private Runnable failure(final HttpError error) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(error);
                    }
                };
            }
        }).start();
    }

    private static String request(String path, Object param) throws Exception {
        // The base URL is read on every call, so changing it affects later calls; a null base
        // yields "null/app/..." and new URL throws MalformedURLException.
        HttpURLConnection connection = (HttpURLConnection) new URL(ConfigUtil.CUR_SERVICE_BASE_URL + path).openConnection();
        try {
            // Connecting and reading each wait at most 10 seconds before throwing.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // With output enabled, HttpURLConnection sends the request as POST once the output
            // stream is used.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(ConvertUtil.toJsonString(param).getBytes("UTF-8"));
            out.close();
            // Any status other than 200 throws, other 2xx codes included, and the error body is
            // not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The whole body is decoded at once, so a multi-byte UTF-8 character split across two
            // buffer reads still decodes whole.
            return body.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, so the connection is always released.
            connection.disconnect();
        }
    }
}
