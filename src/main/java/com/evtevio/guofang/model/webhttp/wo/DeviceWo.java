/*
 * Holds a list of devices, each with an id, an equipmentCode, a remark and two flags.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class DeviceWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int that reads 0 when unset.
         */
        private int id;
        private String equipmentCode;
        /**
         * Free text with no format checks here.
         */
        private String remark;
        /**
         * These field names begin with is, so the accessors repeat it as
         * isIsAuthorize/setIsAuthorize and isIsMainEquimment/setIsMainEquimment; callers must use
         * the names as they stand.
         */
        private boolean isAuthorize;
        private boolean isMainEquimment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEquipmentCode() {
            return equipmentCode;
        }

        public void setEquipmentCode(String equipmentCode) {
            this.equipmentCode = equipmentCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isIsAuthorize() {
            return isAuthorize;
        }

        public void setIsAuthorize(boolean isAuthorize) {
            this.isAuthorize = isAuthorize;
        }

        public boolean isIsMainEquimment() {
            return isMainEquimment;
        }

        public void setIsMainEquimment(boolean isMainEquimment) {
            this.isMainEquimment = isMainEquimment;
        }
    }
}
