/*
 * Wraps another RequestBody so that, while OkHttp writes it, every chunk reaching the sink reports
 * running bytes, total length and average speed to a Listener. Type and length come from the
 * wrapped body, and writeTo sends the wrapped body's output through a counting sink.
 */
package com.evtevio.guofang.model.webhttp.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装一个RequestBody，写出时回调上传进度
 */
public class ProgressRequestBody extends RequestBody {

    public interface Listener {
        /**
         * @param bytesWritten  已写出的字节数
         * @param contentLength 总字节数（未知时为-1）
         * @param networkSpeed  平均速度，字节/秒
         */
        void onRequestProgress(long bytesWritten, long contentLength, long networkSpeed);
    }

    private final RequestBody delegate;
    private final Listener listener;

    public ProgressRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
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
        // Read once before writing; an unknown length is passed on as -1.
        final long contentLength = contentLength();
        final long startTime = System.currentTimeMillis();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            // The count lives in this sink, so each writeTo call, a retry included, starts again
            // from zero.
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // Kept at 1 ms or more so the first chunk cannot divide by zero; 500000 bytes
                // after 250 ms give 500000 * 1000 / 250 = 2000000 bytes per second.
                long elapsed = Math.max(System.currentTimeMillis() - startTime, 1);
                listener.onRequestProgress(bytesWritten, contentLength, bytesWritten * 1000 / elapsed);
            }
        });
        delegate.writeTo(countingSink);
        // Okio.buffer holds back the last bytes until flushed; without this the final chunk would
        // not reach sink and progress would stop short of the total.
        countingSink.flush();
    }
}
