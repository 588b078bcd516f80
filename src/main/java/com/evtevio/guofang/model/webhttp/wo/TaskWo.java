/*
 * Holds a serializable task listing made of err, status, an unpay string and a DataBean that wraps
 * a TaskList of TaskListBean rows. Each row keeps one task's fields as given. Each row also has
 * getContent, which renders those fields as multi-line text with Chinese labels.
 */
package com.evtevio.guofang.model.webhttp.wo;

import android.text.TextUtils;

import com.ta.utdid2.android.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class TaskWo implements Serializable {
    private static final long serialVersionUID = 11112222L;

    private String err;
    private int status;
    /**
     * A String, not a number, and stored without parsing.
     */
    private String unpay;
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

    public String getUnpay() {
        return unpay;
    }

    public void setUnpay(String unpay) {
        this.unpay = unpay;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until setTaskList is called; the list reference is stored without copying.
         */
        private List<TaskListBean> TaskList;

        public List<TaskListBean> getTaskList() {
            return TaskList;
        }

        public void setTaskList(List<TaskListBean> TaskList) {
            this.TaskList = TaskList;
        }

        public static class TaskListBean implements Serializable {
            private int TaskID;
            private String State;
            private String TaskType;
            private String SubTime;
            private String FinishTime;
            /**
             * Backs both getICount/setICount and getiCount/setiCount, so either pair reads and
             * writes the same count.
             */
            private int iCount;
            private String InputImgUrl;
            private String MarkClass;
            private String MarkGroup;
            private String QueryMode;
            private String IsMost;

            /**
             * getContent does not read this field.
             */
            private int queryType;

            public int getQueryType() {
                return queryType;
            }

            public void setQueryType(int queryType) {
                this.queryType = queryType;
            }

            /**
             * Builds seven newline-separated lines: query type text, finish time, category, query
             * mode, result count, completion state and lookup kind. Any null field concatenated
             * into a line appears as the text null. SubTime, IsMost, TaskID and queryType are left
             * out of the text.
             */
            public String getContent() {
                StringBuilder builder = new StringBuilder();
                builder.append("查询：" + TaskType);
                builder.append("\n时间：" + FinishTime);
                // The category line uses MarkGroup unless StringUtils.isEmpty reports it empty, in
                // which case MarkClass is used instead.
                if (StringUtils.isEmpty(MarkGroup)) {
                    builder.append("\n类别：" + MarkClass);
                } else {
                    builder.append("\n类别：" + MarkGroup);
                }
                builder.append("\n算法：" + QueryMode);

                // For example, an iCount of 3 renders the line 结果：共3条.
                builder.append("\n结果：共" + iCount + "条");
                // State must be non-null here because equals is called on it. Only the exact text
                // 完成 gives 已完成; any other value gives 未完成.
                if (State.equals("完成")) {
                    builder.append("\n状态：已完成");
                } else {
                    builder.append("\n状态：未完成");
                }

                // Depends only on InputImgUrl: null or empty gives 商标查询, and any other value gives
                // 识别查询.
                if (TextUtils.isEmpty(InputImgUrl)) {
                    builder.append("\n类型：商标查询");
                } else {
                    builder.append("\n类型：识别查询");
                }

                return builder.toString();
            }

            public int getTaskID() {
                return TaskID;
            }

            public void setTaskID(int TaskID) {
                this.TaskID = TaskID;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getTaskType() {
                return TaskType;
            }

            public void setTaskType(String TaskType) {
                this.TaskType = TaskType;
            }

            public String getSubTime() {
                return SubTime;
            }

            public void setSubTime(String SubTime) {
                this.SubTime = SubTime;
            }

            public String getFinishTime() {
                return FinishTime;
            }

            public void setFinishTime(String FinishTime) {
                this.FinishTime = FinishTime;
            }

            /**
             * Same field as getiCount below; the two pairs are aliases.
             */
            public int getICount() {
                return iCount;
            }

            public void setICount(int iCount) {
                this.iCount = iCount;
            }

            public int getiCount() {
                return iCount;
            }

            public void setiCount(int iCount) {
                this.iCount = iCount;
            }

            public String getInputImgUrl() {
                return InputImgUrl;
            }

            public void setInputImgUrl(String InputImgUrl) {
                this.InputImgUrl = InputImgUrl;
            }

            public String getMarkClass() {
                return MarkClass;
            }

            public void setMarkClass(String MarkClass) {
                this.MarkClass = MarkClass;
            }

            public String getMarkGroup() {
                return MarkGroup;
            }

            public void setMarkGroup(String MarkGroup) {
                this.MarkGroup = MarkGroup;
            }

            public String getQueryMode() {
                return QueryMode;
            }

            public void setQueryMode(String QueryMode) {
                this.QueryMode = QueryMode;
            }

            public String getIsMost() {
                return IsMost;
            }

            public void setIsMost(String IsMost) {
                this.IsMost = IsMost;
            }
        }
    }
}
