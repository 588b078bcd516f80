/*
 * Holds a reply envelope with status, error text and a data block made of a record count and a
 * list of mark records. Each record carries two int fields and thirty-two String fields covering
 * names, holders, addresses, goods, dates, agent, state and an image path, all reached through
 * matching getters and setters. Nothing here parses, validates or derives values, so callers
 * convert dates and flags themselves. The outer class and both nested classes are Serializable, so
 * a whole reply can pass through Java serialization as one object graph.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

/**
 * Matches the envelope of BrandBulletinWo and BrandGoodsWo field for field; only the DataBean type
 * differs.
 */
public class BrandInfoWo implements Serializable {

    /**
     * This fixed UID covers the outer class only; DataBean and MarkInfoBean declare none, so their
     * UIDs are computed from their current fields.
     */
    private static final long serialVersionUID = 11112222L;

    private DataBean data;
    private String err;
    /**
     * status is a primitive int, so it reads 0 when never set, while err and data stay null.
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

    /**
     * Static nested, so it can be built without a BrandInfoWo instance; its fields are reached
     * only through getData().
     */
    public static class DataBean implements Serializable {

        /**
         * RecCount is text, not a number, and nothing here ties it to the size of MarkInfo.
         */
        private String RecCount;
        /**
         * May be null when never set, so code that iterates it must check first; serializing it
         * needs a Serializable list type.
         */
        private List<MarkInfoBean> MarkInfo;

        public String getRecCount() {
            return RecCount;
        }

        public void setRecCount(String RecCount) {
            this.RecCount = RecCount;
        }

        public List<MarkInfoBean> getMarkInfo() {
            return MarkInfo;
        }

        public void setMarkInfo(List<MarkInfoBean> MarkInfo) {
            this.MarkInfo = MarkInfo;
        }

        /**
         * One mark record; adding, removing or renaming a field changes its computed
         * serialVersionUID and stops older serialized copies from being read.
         */
        public static class MarkInfoBean implements Serializable {

            /**
             * MarkInfoID and MarkClass are the only int fields; when unset they read as 0, which
             * callers cannot tell apart from a real 0.
             */
            private int MarkInfoID;
            /**
             * MarkNo is a String even though MarkClass is an int, so any leading zeros or letters
             * in it stay unchanged.
             */
            private String MarkNo;
            private int MarkClass;
            private String MarkShowName;
            private String MarkSeriesName;
            /**
             * Holder name and address come as Cn and En pairs of separate fields, and each field
             * of a pair is set and read on its own.
             */
            private String HolderNameCn;
            private String HolderNameEn;
            private String HolderAddrCn;
            private String HolderAddrEn;
            private String MarkGroup;
            /**
             * Goods is a single String here, unlike the GoodsBean list in BrandGoodsWo, and
             * nothing splits it into entries.
             */
            private String Goods;
            /**
             * ApplicationDate and the other date fields below are plain String values, so sorting
             * or comparing them needs parsing first; a text compare follows date order only when
             * every value uses the same zero-padded, year-first format.
             */
            private String ApplicationDate;
            private String PreliminaryPublishIssue;
            private String PreliminaryPublishDate;
            private String RegisterPublishIssue;
            private String RegisterDate;
            private String RegisterPublishDate;
            private String StartDate;
            private String EndDate;
            private String AgentName;
            private String ColorCombination;
            private String SubsequentDate;
            private String InternationalRegisterDate;
            private String PriorityDate;
            private String MarkType;
            /**
             * IsCommon and IsValid are String, not boolean, so a test must compare text; writing
             * expected.equals(getIsValid()) with the literal first also avoids a
             * NullPointerException when the field is null.
             */
            private String IsCommon;
            private String IsValid;
            private String LastStateDate;
            /**
             * MarkState is free text; no enum or fixed set of allowed values is enforced.
             */
            private String MarkState;
            private String LastPublishName;
            private String LastPublishDate;
            private String LastProcessName;
            private String LastProcessDate;
            /**
             * MarkImagePath is kept as given; nothing here resolves it against a host or checks
             * that it exists.
             */
            private String MarkImagePath;

            /**
             * The getters and setters below copy values in and out with no checks, so a setter
             * accepts null or empty Strings and a getter may return either.
             */
            public int getMarkInfoID() {
                return MarkInfoID;
            }

            public void setMarkInfoID(int MarkInfoID) {
                this.MarkInfoID = MarkInfoID;
            }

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

            public String getMarkShowName() {
                return MarkShowName;
            }

            public void setMarkShowName(String MarkShowName) {
                this.MarkShowName = MarkShowName;
            }

            public String getMarkSeriesName() {
                return MarkSeriesName;
            }

            public void setMarkSeriesName(String MarkSeriesName) {
                this.MarkSeriesName = MarkSeriesName;
            }

            public String getHolderNameCn() {
                return HolderNameCn;
            }

            public void setHolderNameCn(String HolderNameCn) {
                this.HolderNameCn = HolderNameCn;
            }

            public String getHolderNameEn() {
                return HolderNameEn;
            }

            public void setHolderNameEn(String HolderNameEn) {
                this.HolderNameEn = HolderNameEn;
            }

            public String getHolderAddrCn() {
                return HolderAddrCn;
            }

            public void setHolderAddrCn(String HolderAddrCn) {
                this.HolderAddrCn = HolderAddrCn;
            }

            public String getHolderAddrEn() {
                return HolderAddrEn;
            }

            public void setHolderAddrEn(String HolderAddrEn) {
                this.HolderAddrEn = HolderAddrEn;
            }

            public String getMarkGroup() {
                return MarkGroup;
            }

            public void setMarkGroup(String MarkGroup) {
                this.MarkGroup = MarkGroup;
            }

            public String getGoods() {
                return Goods;
            }

            public void setGoods(String Goods) {
                this.Goods = Goods;
            }

            /**
             * Returns the date text unchanged; callers format it for display themselves.
             */
            public String getApplicationDate() {
                return ApplicationDate;
            }

            public void setApplicationDate(String ApplicationDate) {
                this.ApplicationDate = ApplicationDate;
            }

            public String getPreliminaryPublishIssue() {
                return PreliminaryPublishIssue;
            }

            public void setPreliminaryPublishIssue(String PreliminaryPublishIssue) {
                this.PreliminaryPublishIssue = PreliminaryPublishIssue;
            }

            public String getPreliminaryPublishDate() {
                return PreliminaryPublishDate;
            }

            public void setPreliminaryPublishDate(String PreliminaryPublishDate) {
                this.PreliminaryPublishDate = PreliminaryPublishDate;
            }

            public String getRegisterPublishIssue() {
                return RegisterPublishIssue;
            }

            public void setRegisterPublishIssue(String RegisterPublishIssue) {
                this.RegisterPublishIssue = RegisterPublishIssue;
            }

            public String getRegisterDate() {
                return RegisterDate;
            }

            public void setRegisterDate(String RegisterDate) {
                this.RegisterDate = RegisterDate;
            }

            public String getRegisterPublishDate() {
                return RegisterPublishDate;
            }

            public void setRegisterPublishDate(String RegisterPublishDate) {
                this.RegisterPublishDate = RegisterPublishDate;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getAgentName() {
                return AgentName;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public String getColorCombination() {
                return ColorCombination;
            }

            public void setColorCombination(String ColorCombination) {
                this.ColorCombination = ColorCombination;
            }

            public String getSubsequentDate() {
                return SubsequentDate;
            }

            public void setSubsequentDate(String SubsequentDate) {
                this.SubsequentDate = SubsequentDate;
            }

            public String getInternationalRegisterDate() {
                return InternationalRegisterDate;
            }

            public void setInternationalRegisterDate(String InternationalRegisterDate) {
                this.InternationalRegisterDate = InternationalRegisterDate;
            }

            public String getPriorityDate() {
                return PriorityDate;
            }

            public void setPriorityDate(String PriorityDate) {
                this.PriorityDate = PriorityDate;
            }

            public String getMarkType() {
                return MarkType;
            }

            public void setMarkType(String MarkType) {
                this.MarkType = MarkType;
            }

            public String getIsCommon() {
                return IsCommon;
            }

            public void setIsCommon(String IsCommon) {
                this.IsCommon = IsCommon;
            }

            /**
             * Returns the raw text, which may be null, so callers must check before using it.
             */
            public String getIsValid() {
                return IsValid;
            }

            public void setIsValid(String IsValid) {
                this.IsValid = IsValid;
            }

            public String getLastStateDate() {
                return LastStateDate;
            }

            public void setLastStateDate(String LastStateDate) {
                this.LastStateDate = LastStateDate;
            }

            public String getMarkState() {
                return MarkState;
            }

            public void setMarkState(String MarkState) {
                this.MarkState = MarkState;
            }

            public String getLastPublishName() {
                return LastPublishName;
            }

            public void setLastPublishName(String LastPublishName) {
                this.LastPublishName = LastPublishName;
            }

            public String getLastPublishDate() {
                return LastPublishDate;
            }

            public void setLastPublishDate(String LastPublishDate) {
                this.LastPublishDate = LastPublishDate;
            }

            public String getLastProcessName() {
                return LastProcessName;
            }

            public void setLastProcessName(String LastProcessName) {
                this.LastProcessName = LastProcessName;
            }

            public String getLastProcessDate() {
                return LastProcessDate;
            }

            public void setLastProcessDate(String LastProcessDate) {
                this.LastProcessDate = LastProcessDate;
            }

            public String getMarkImagePath() {
                return MarkImagePath;
            }

            /**
             * This is the record's last setter; a new field needs a matching getter and setter
             * pair like this one to be read and written the same way.
             */
            public void setMarkImagePath(String MarkImagePath) {
                this.MarkImagePath = MarkImagePath;
            }
        }
    }
}
