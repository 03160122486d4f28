// Stand-in for the Qiniu Android SDK: uploads a file as a multipart form to the URL in the system
// property "qiniu.upload.url" (the project's stand-in server) instead of Qiniu's cloud.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * options is ignored, and there is no retry or resumable upload; each call starts its own
     * thread and makes a single plain POST.
     */
    public void put(final String filePath, final String key, final String token, final UpCompletionHandler completionHandler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String error = null;
                JSONObject json = null;
                try {
                    File file = new File(filePath);
                    MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    if (token != null) body.addFormDataPart("token", token);
                    if (key != null) body.addFormDataPart("key", key);
                    body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    Request request = new Request.Builder()
                            .url(System.getProperty("qiniu.upload.url", "http://127.0.0.1:8080/upload"))
                            .post(body.build()).build();
                    try (Response response = CLIENT.newCall(request).execute()) {
                        code = response.code();
                        String text = response.body() == null ? "" : response.body().string();
                        if (response.isSuccessful()) json = new JSONObject(text);
                        else error = text.isEmpty() ? response.message() : text;
                    }
                } catch (Exception e) {
                    error = e.toString();
                }
                final ResponseInfo info = new ResponseInfo(code, error);
                final JSONObject result = error == null ? json : null;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        completionHandler.complete(key, info, result);
                    }
                });
            }
        }).start();
    }
}
