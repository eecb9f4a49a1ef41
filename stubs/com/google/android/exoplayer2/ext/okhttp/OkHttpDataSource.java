/*
 * Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer2.ext.okhttp, not served):
 * a data source that reads media over HTTP through the given OkHttp client (the served OkHttp), a
 * range request for a read that starts past the beginning.
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the OkHttp extension, the factory takes only a user agent: there are no default request
 * properties, no cache control and no content type check.
 */
public class OkHttpDataSource extends BaseDataSource {

    public static final class Factory implements DataSource.Factory {

        private final Call.Factory callFactory;
        @Nullable
        private String userAgent;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public Factory setUserAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory, userAgent);
        }
    }

    private final Call.Factory callFactory;
    @Nullable
    private final String userAgent;
    @Nullable
    private Response response;
    @Nullable
    private InputStream stream;
    private long bytesToRead;
    private long bytesRead;

    private OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent) {
        super(/* isNetwork= */ true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        // Every request here is a GET with no body, whatever the method and body of the DataSpec,
        // whereas the OkHttp extension sends them as given.
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String end = dataSpec.length != C.LENGTH_UNSET ? String.valueOf(dataSpec.position + dataSpec.length - 1) : "";
            request.header("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        // A network failure leaves here as a plain IOException, whereas the OkHttp extension wraps
        // it in an HttpDataSource.HttpDataSourceException.
        response = callFactory.newCall(request.build()).execute();
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            Map<String, java.util.List<String>> headers = response.headers().toMultimap();
            byte[] body = response.body() != null ? response.body().bytes() : new byte[0];
            closeResponse();
            throw new HttpDataSource.InvalidResponseCodeException(code, message, null, headers, dataSpec, body);
        }
        stream = response.body().byteStream();
        // A server that ignores the range answers 200 with the whole body: the start is skipped.
        long bytesToSkip = response.code() == 200 ? dataSpec.position : 0;
        long contentLength = response.body().contentLength();
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesToRead = dataSpec.length;
        } else {
            bytesToRead = contentLength != -1 ? contentLength - bytesToSkip : C.LENGTH_UNSET;
        }
        bytesRead = 0;
        transferStarted(dataSpec);
        while (bytesToSkip > 0) {
            long skipped = stream.skip(bytesToSkip);
            if (skipped <= 0) {
                throw new IOException("Cannot reach position " + dataSpec.position);
            }
            bytesToSkip -= skipped;
        }
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesToRead != C.LENGTH_UNSET) {
            long remaining = bytesToRead - bytesRead;
            if (remaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            length = (int) Math.min(length, remaining);
        }
        int read = stream.read(buffer, offset, length);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        bytesRead += read;
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public void close() {
        if (response != null) {
            closeResponse();
            transferEnded();
        }
    }

    private void closeResponse() {
        response.close();
        response = null;
        stream = null;
    }
}
