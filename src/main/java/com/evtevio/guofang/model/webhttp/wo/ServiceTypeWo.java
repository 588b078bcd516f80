/*
 * Holds a status response with a list of entries, each with an int id, name and code strings, and
 * an int grade.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class ServiceTypeWo extends StatusWo {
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
         * id is an int, so an absent id reads as 0 and looks the same as a real id of 0.
         */
        private int id;
        private String name;
        private String code;
        /**
         * grade defaults to 0 as well; no range is enforced here.
         */
        private int grade;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
