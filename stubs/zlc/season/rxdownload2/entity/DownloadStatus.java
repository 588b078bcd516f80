// Stand-in for RxDownload2's DownloadStatus: plain stand-in, a progress holder (bytes downloaded / total, -1 when unknown).
package zlc.season.rxdownload2.entity;

public class DownloadStatus {
    public final long downloadSize;
    public final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "DownloadStatus{" + downloadSize + "/" + totalSize + "}";
    }
}
