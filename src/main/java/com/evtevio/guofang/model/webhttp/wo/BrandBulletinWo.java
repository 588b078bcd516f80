/*
 * Holds a reply envelope with a status code, an error text and a data block. The data block
 * carries a mark number, a mark class and a list of bulletin entries with issue, page, publish and
 * image details. All three classes are plain Serializable beans with getters and setters. The
 * nested classes are static, so they can be created without an outer instance.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

public class BrandBulletinWo implements Serializable {

    /**
     * The same number is reused in each nested class; serialVersionUID is checked per class, so
     * sharing the value does not link them.
     */
    private static final long serialVersionUID = 11112222L;

    private DataBean data;
    private String err;
    /**
     * An int defaults to 0 when never set, so an absent status reads as 0, while err stays null.
     */
    private int status;

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        private static final long serialVersionUID = 11112222L;
        private String MarkNo;
        private int MarkClass;
        /**
         * The list is null when never set; to serialize, the list object itself must be
         * Serializable, as ArrayList is.
         */
        private List<BulletinInfoBean> BulletinInfo;

        public String getMarkNo() {
            return MarkNo;
        }

        public void setMarkNo(String MarkNo) {
            this.MarkNo = MarkNo;
        }

        public int getMarkClass() {
            return MarkClass;
        }

        public void setMarkClass(int MarkClass) {
            this.MarkClass = MarkClass;
        }

        public List<BulletinInfoBean> getBulletinInfo() {
            return BulletinInfo;
        }

        public void setBulletinInfo(List<BulletinInfoBean> BulletinInfo) {
            this.BulletinInfo = BulletinInfo;
        }

        public static class BulletinInfoBean implements Serializable{
            private static final long serialVersionUID = 11112222L;

            private String IssueNo;
            private int PageNo;
            private String PublishName;
            /**
             * Dates are held as String with no parsing here, so any format checks fall to the
             * caller.
             */
            private String PublishDate;
            private String BulletinImage;

            public String getIssueNo() {
                return IssueNo;
            }

            public void setIssueNo(String IssueNo) {
                this.IssueNo = IssueNo;
            }

            public int getPageNo() {
                return PageNo;
            }

            public void setPageNo(int PageNo) {
                this.PageNo = PageNo;
            }

            public String getPublishName() {
                return PublishName;
            }

            public void setPublishName(String PublishName) {
                this.PublishName = PublishName;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public void setPublishDate(String PublishDate) {
                this.PublishDate = PublishDate;
            }

            public String getBulletinImage() {
                return BulletinImage;
            }

            public void setBulletinImage(String BulletinImage) {
                this.BulletinImage = BulletinImage;
            }
        }
    }
}
