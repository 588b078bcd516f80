/*
 * Holds a list named type whose entries each pair a code string with a name string; the list and
 * both strings are null until set.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class AlgorismWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private List<TypeBean> type;

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    /**
     * Code and name sit side by side; nothing here maps a code through AlgorithmTypeConstant.
     */
    public static class TypeBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
