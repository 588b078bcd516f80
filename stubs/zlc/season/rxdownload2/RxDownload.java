// Stand-in for RxDownload2: working replacement of the called members. download(url) fetches the file with OkHttp
// into the app's files dir (named after the URL's last path segment), emitting progress; getRealFiles(url) gives
// that file once it exists.
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {
    private static RxDownload instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    private RxDownload(Context context) {
        this.context = context;
    }

    public static synchronized RxDownload getInstance(Context context) {
        if (instance == null) {
            instance = new RxDownload(context);
        }
        return instance;
    }

    public Observable<DownloadStatus> download(final String url) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) throws Exception {
                // Each subscription makes one plain GET from byte zero and writes the whole body
                // over the file. RxDownload2 itself resumes interrupted downloads with range
                // requests, can split a download over several threads and keeps a record of each
                // download; none of that happens here.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(fileFor(url))) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            if (emitter.isDisposed()) {
                                return;
                            }
                            out.write(buffer, 0, read);
                            done += read;
                            emitter.onNext(new DownloadStatus(done, total));
                        }
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /** The downloaded file of url, or null when it is not there. */
    public File[] getRealFiles(String url) {
        File file = fileFor(url);
        return file.exists() ? new File[]{file} : null;
    }

    private File fileFor(String url) {
        List<String> segments = HttpUrl.get(url).pathSegments();
        String name = segments.get(segments.size() - 1);
        return new File(context.getFilesDir(), name.isEmpty() ? "download" : name);
    }
}
