// Stand-in for okhttputils' RequestCall (com.zhy:okhttputils, not served): sends the built POST
// through okhttp3 (a form, or multipart when files are added), synchronously or with a callback
// answered on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final String url;
    private final Map<String, String> params;
    private final List<PostFormBuilder.FileInput> files;

    public RequestCall(String url, Map<String, String> params, List<PostFormBuilder.FileInput> files) {
        this.url = url;
        this.params = params;
        this.files = files;
    }

    public Response execute() throws IOException {
        return newCall(null).execute();
    }

    /**
     * A null callback fails here. okhttputils would use its do-nothing default callback instead.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        newCall(callback).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.getDelivery().post(() -> callback.onError(c, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code: " + response.code());
                    }
                    T result = callback.parseNetworkResponse(response);
                    utils.getDelivery().post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    utils.getDelivery().post(() -> callback.onError(c, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private Call newCall(Callback<?> callback) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Fields whose value is null are skipped. okhttputils hands every field to
                // okhttp's FormBody.Builder, which rejects a null value.
                if (e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) multi.addFormDataPart(e.getKey(), e.getValue());
            }
            for (PostFormBuilder.FileInput f : files) {
                String type = URLConnection.guessContentTypeFromName(f.filename);
                multi.addFormDataPart(f.key, f.filename,
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f.file));
            }
            body = callback == null ? multi.build() : new ProgressBody(multi.build(), callback);
        }
        Request request = new Request.Builder().url(url).post(body).build();
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
    }

    /** Reports the share of the body written to the callback's inProgress, on the main thread. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;

        ProgressBody(RequestBody delegate, Callback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 1f;
                    OkHttpUtils.getInstance().getDelivery().post(() -> callback.inProgress(progress));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
