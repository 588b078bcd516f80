/*
 * Holds a status response with a list of entries, each made of typeCode, groupCode and name
 * strings.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class ProductGroupWo extends StatusWo {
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
         * These fields share names with ProductServiceWo.DataBean, but the two nested classes are
         * separate types, so neither can be assigned to the other and values must be copied field
         * by field.
         */
        private String typeCode;
        private String groupCode;
        private String name;

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
