/*
 * Holds a serializable response made of status, err and one DataBean. The DataBean carries a
 * RecCount number and a MarkProcess list of MarkProcessBean entries, each of which has five string
 * fields. The accessors only read and write fields, so unset beans, lists and strings stay null
 * and RecCount reads 0.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

public class BrandProcessWo implements Serializable {
    /**
     * Serial version for the outer class only; the nested classes get a version computed from
     * their structure.
     */
    private static final long serialVersionUID = 11112222L;

    private int status;
    private DataBean data;
    private String err;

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

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }


    public static class DataBean implements Serializable {
        /**
         * Set independently of MarkProcess; nothing here derives it from the list or checks it
         * against the list's size.
         */
        private int RecCount;
        private List<MarkProcessBean> MarkProcess;

        public int getRecCount() {
            return RecCount;
        }

        public void setRecCount(int RecCount) {
            this.RecCount = RecCount;
        }

        public List<MarkProcessBean> getMarkProcess() {
            return MarkProcess;
        }

        public void setMarkProcess(List<MarkProcessBean> MarkProcess) {
            this.MarkProcess = MarkProcess;
        }

        /**
         * Every field is a String, LiuchengDate included, so no date format or value range is
         * enforced here.
         */
        public static class MarkProcessBean implements Serializable {
            private String MarkNO_Items;
            private String XiangMu;
            private String Inference;
            private String LiuchengDate;
            private String StepName;

            public String getMarkNO_Items() {
                return MarkNO_Items;
            }

            public void setMarkNO_Items(String MarkNO_Items) {
                this.MarkNO_Items = MarkNO_Items;
            }

            public String getXiangMu() {
                return XiangMu;
            }

            public void setXiangMu(String XiangMu) {
                this.XiangMu = XiangMu;
            }

            public String getLiuchengDate() {
                return LiuchengDate;
            }

            public void setLiuchengDate(String LiuchengDate) {
                this.LiuchengDate = LiuchengDate;
            }

            public String getStepName() {
                return StepName;
            }

            /**
             * Assigns StepName without this because the parameter's case differs from the field.
             */
            public void setStepName(String stepName) {
                StepName = stepName;
            }

            public String getInference() {
                return Inference;
            }

            public void setInference(String Inference) {
                this.Inference = Inference;
            }
        }
    }
}
