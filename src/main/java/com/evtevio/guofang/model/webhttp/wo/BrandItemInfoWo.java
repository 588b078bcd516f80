/*
 * Holds a nested, serializable record: the top level carries err, status, url, SrcImgID and one
 * DataBean, and DataBean carries paging and download counters, timing strings, a Result list of
 * ResultBean rows and a subTaskInfo list of TaskInfo entries. Every accessor only reads or writes
 * its own field, with no checks or conversion. Unset int fields therefore read as 0, and unset
 * strings, beans and lists read as null. A caller walking getData() then getResult() or
 * getSubTaskInfo() must handle null at each step, because nothing here creates the nested objects
 * or lists.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

public class BrandItemInfoWo implements Serializable {
    /**
     * Fixed serial version for the top-level class only. The nested classes declare none, so Java
     * computes theirs from their structure, and adding, removing or retyping a field in them
     * changes that computed value.
     */
    private static final long serialVersionUID = 11112222L;

    private String err;
    private int status;
    private String url;
    /**
     * The field keeps its leading capital while the accessors are getSrcImgID and setSrcImgID. The
     * setter assigns without this because the parameter differs from the field in case, so
     * renaming the parameter to match the field would make the assignment write to itself.
     */
    private String SrcImgID;
    /**
     * Null until setData is called; no code here builds a DataBean.
     */
    private DataBean data;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSrcImgID() {
        return SrcImgID;
    }

    public void setSrcImgID(String srcImgID) {
        SrcImgID = srcImgID;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so it can be built and serialized without an outer instance; the
     * outer serialVersionUID does not apply to it.
     */
    public static class DataBean implements Serializable {
        private int pageBegin;
        private int downCount;
        private int downState;
        private String downMsg;
        private int downRecCount;
        private String SubTime;
        private String State;
        private String FinishTime;
        /**
         * Backs two accessor pairs, getiCount/setiCount and getICount/setICount. A value set
         * through either pair is returned by both, so renaming the field means updating all four
         * methods.
         */
        private int iCount;
        /**
         * Result and subTaskInfo store the list reference exactly as passed to the setter, with no
         * copy. Later changes made to that list by the caller show through the getters.
         */
        private List<ResultBean> Result;

        private List<TaskInfo> subTaskInfo;

        public int getiCount() {
            return iCount;
        }

        public void setiCount(int iCount) {
            this.iCount = iCount;
        }

        public int getDownState() {
            return downState;
        }

        public void setDownState(int downState) {
            this.downState = downState;
        }

        public String getDownMsg() {
            return downMsg;
        }

        public void setDownMsg(String downMsg) {
            this.downMsg = downMsg;
        }

        public int getDownRecCount() {
            return downRecCount;
        }

        public void setDownRecCount(int downRecCount) {
            this.downRecCount = downRecCount;
        }

        public int getPageBegin() {
            return pageBegin;
        }

        public void setPageBegin(int pageBegin) {
            this.pageBegin = pageBegin;
        }

        public int getDownCount() {
            return downCount;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }

        public String getSubTime() {
            return SubTime;
        }

        public void setSubTime(String subTime) {
            SubTime = subTime;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String finishTime) {
            FinishTime = finishTime;
        }

        /**
         * Reads the same iCount field as getiCount above; this pair is an alias, not a separate
         * counter.
         */
        public int getICount() {
            return iCount;
        }

        public void setICount(int iCount) {
            this.iCount = iCount;
        }

        public List<ResultBean> getResult() {
            return Result;
        }

        /**
         * Plain assignment: setting null clears the list, and nothing checks it against iCount or
         * downRecCount.
         */
        public void setResult(List<ResultBean> result) {
            Result = result;
        }


        public void setSubTaskInfo(List<TaskInfo> subTaskInfo) {
            this.subTaskInfo = subTaskInfo;
        }

        public List<TaskInfo> getSubTaskInfo() {
            return subTaskInfo;
        }



        /**
         * One row of the Result list. Approximation is a float and MarkInfoID and MarkClass are
         * ints; every other field, the dates included, is a String, so no date parsing or format
         * check happens here.
         */
        public static class ResultBean implements Serializable {

            /**
             * Single-precision float that reads 0.0f when never set.
             */
            private float Approximation;
            private String PreliminaryPublishIssue;
            private String RegisterPublishIssue;
            private String RegisterDate;
            /**
             * MarkInfoID and MarkClass are primitives, so a row with no value set shows 0 rather
             * than null.
             */
            private int MarkInfoID;
            private String MarkNo;
            private int MarkClass;
            private String MarkShowName;
            private String StartDate;
            private String EndDate;
            private String AgentName;
            private String ApplicationDate;
            private String PreliminaryPublishDate;
            private String RegisterPublishDate;
            private String IsValid;
            private String HolderNameCn;
            private String ColorCombination;
            private String MarkKey;
            /**
             * Stored as the given string; nothing here checks or resolves it.
             */
            private String MarkImagePath;

            public float getApproximation() {
                return Approximation;
            }

            public void setApproximation(float approximation) {
                Approximation = approximation;
            }

            public String getPreliminaryPublishIssue() {
                return PreliminaryPublishIssue;
            }

            public void setPreliminaryPublishIssue(String preliminaryPublishIssue) {
                PreliminaryPublishIssue = preliminaryPublishIssue;
            }

            public String getRegisterPublishIssue() {
                return RegisterPublishIssue;
            }

            public void setRegisterPublishIssue(String registerPublishIssue) {
                RegisterPublishIssue = registerPublishIssue;
            }

            public String getRegisterDate() {
                return RegisterDate;
            }

            public void setRegisterDate(String registerDate) {
                RegisterDate = registerDate;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public String getAgentName() {
                return AgentName;
            }

            public void setAgentName(String agentName) {
                AgentName = agentName;
            }

            public String getColorCombination() {
                return ColorCombination;
            }

            public void setColorCombination(String colorCombination) {
                ColorCombination = colorCombination;
            }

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

            public String getHolderNameCn() {
                return HolderNameCn;
            }

            public void setHolderNameCn(String HolderNameCn) {
                this.HolderNameCn = HolderNameCn;
            }

            public String getApplicationDate() {
                return ApplicationDate;
            }

            public void setApplicationDate(String ApplicationDate) {
                this.ApplicationDate = ApplicationDate;
            }

            public String getPreliminaryPublishDate() {
                return PreliminaryPublishDate;
            }

            public void setPreliminaryPublishDate(String PreliminaryPublishDate) {
                this.PreliminaryPublishDate = PreliminaryPublishDate;
            }

            public String getRegisterPublishDate() {
                return RegisterPublishDate;
            }

            public void setRegisterPublishDate(String RegisterPublishDate) {
                this.RegisterPublishDate = RegisterPublishDate;
            }

            public String getIsValid() {
                return IsValid;
            }

            public void setIsValid(String IsValid) {
                this.IsValid = IsValid;
            }

            public String getMarkImagePath() {
                return MarkImagePath;
            }

            public void setMarkImagePath(String MarkImagePath) {
                this.MarkImagePath = MarkImagePath;
            }
        }


        /**
         * One entry of subTaskInfo. It repeats DataBean's timing and download fields under
         * lower-case names and adds subID and FinishGwState. The fields are separate from the
         * parent's and nothing here keeps them in step.
         */
        public static class TaskInfo implements Serializable {
            private String subTime;
            private String state;
            private String finishTime;
            private int iCount;
            private int downState;
            private String downMsg;
            private int downRecCount;
            private int pageBegin;
            /**
             * Capitalized field; its setter assigns without this because the parameter name
             * differs in case.
             */
            private int FinishGwState;
            private int subID;

            public int getSubID() {
                return subID;
            }

            public void setSubID(int subID) {
                this.subID = subID;
            }

            public int getFinishGwState() {
                return FinishGwState;
            }

            public void setFinishGwState(int finishGwState) {
                FinishGwState = finishGwState;
            }

            public String getSubTime() {
                return subTime;
            }

            public void setSubTime(String subTime) {
                this.subTime = subTime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            /**
             * TaskInfo offers only the getiCount/setiCount spelling, unlike DataBean, which has
             * both spellings over one field.
             */
            public int getiCount() {
                return iCount;
            }

            public void setiCount(int iCount) {
                this.iCount = iCount;
            }

            public int getDownState() {
                return downState;
            }

            public void setDownState(int downState) {
                this.downState = downState;
            }

            public String getDownMsg() {
                return downMsg;
            }

            public void setDownMsg(String downMsg) {
                this.downMsg = downMsg;
            }

            public int getDownRecCount() {
                return downRecCount;
            }

            public void setDownRecCount(int downRecCount) {
                this.downRecCount = downRecCount;
            }

            public int getPageBegin() {
                return pageBegin;
            }

            public void setPageBegin(int pageBegin) {
                this.pageBegin = pageBegin;
            }
        }
    }
}
