/*
 * Holds a reply envelope with status, error text and a data block made of a record count and a
 * list of goods entries, each with an int id and three strings. All classes are Serializable beans
 * with plain getters and setters and no logic.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

public class BrandGoodsWo implements Serializable {

    private static final long serialVersionUID = 11112222L;

    private DataBean data;
    private String err;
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

    /**
     * DataBean and GoodsBean declare no serialVersionUID, so Java serialization derives one from
     * the class shape, and adding a field changes it.
     */
    public static class DataBean implements Serializable {

        /**
         * RecCount is a String; Integer.parseInt on it throws NumberFormatException when it is
         * null or not a number.
         */
        private String RecCount;
        private List<GoodsBean> Goods;

        public String getRecCount() {
            return RecCount;
        }

        public void setRecCount(String RecCount) {
            this.RecCount = RecCount;
        }

        public List<GoodsBean> getGoods() {
            return Goods;
        }

        public void setGoods(List<GoodsBean> Goods) {
            this.Goods = Goods;
        }

        public static class GoodsBean implements Serializable {

            /**
             * GoodsID is a primitive int, so an unset id reads as 0 rather than null.
             */
            private int GoodsID;
            private String GoodsCn;
            private String GoodsEn;
            private String MarkGroupTmios;

            public int getGoodsID() {
                return GoodsID;
            }

            public void setGoodsID(int GoodsID) {
                this.GoodsID = GoodsID;
            }

            public String getGoodsCn() {
                return GoodsCn;
            }

            public void setGoodsCn(String GoodsCn) {
                this.GoodsCn = GoodsCn;
            }

            public String getGoodsEn() {
                return GoodsEn;
            }

            public void setGoodsEn(String GoodsEn) {
                this.GoodsEn = GoodsEn;
            }

            public String getMarkGroupTmios() {
                return MarkGroupTmios;
            }

            public void setMarkGroupTmios(String MarkGroupTmios) {
                this.MarkGroupTmios = MarkGroupTmios;
            }
        }
    }
}
