/*
 * Shows a tree of nodes as a flat RecyclerView list with expandable rows. Nodes live in three
 * lists: every node in depth-first order; the nodes that may show, which is a copy of all nodes
 * after each addData; and the rows on screen. refreshShowNodes rebuilds the on-screen rows from
 * the second list, keeping nodes whose ancestors are all expanded. addData and expandOrCollapse
 * change flags, then rebuild and notify, while setChecked only changes flags and notifies.
 * Subclasses create and bind the views; row clicks are wired here.
 */
package com.evtevio.guofang.viewcommon.multileveltreelist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多级列表的Adapter：点击有子节点的行展开/收起，只显示上级都已展开的节点。
 * 子类实现 onBindViewHolder(Node, ViewHolder, int) 和 onCreateViewHolder。
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * 所有节点（先序排列）
     */
    private final List<Node> mAllNodes = new ArrayList<>();
    /**
     * 可以显示的节点（子类可以过滤）
     */
    private final List<Node> mAllReadyShowNodes = new ArrayList<>();
    /**
     * 当前显示的节点
     */
    private final List<Node> mShowNodes = new ArrayList<>();
    private final int defaultExpandLevel;
    /**
     * 收起一个节点时是否同时收起它的子孙
     */
    private final boolean isHide;

    /**
     * @param mTree              列表
     * @param context            上下文
     * @param datas              根节点（子节点挂在 getChildren() 下）
     * @param defaultExpandLevel 层级小于它的节点默认展开
     * @param isHide             收起节点时是否同时收起其子孙
     */
    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, boolean isHide) {
        this.mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        this.isHide = isHide;
        addData(0, datas);
    }

    /**
     * 在所有节点的 index 处加入一组根节点（连同其子孙），并重新显示全部节点
     */
    public void addData(int index, List<Node> datas) {
        List<Node> nodes = TreeHelper.getSortedNodes(datas);
        for (Node node : nodes) {
            // Levels come from parent links, so these must be set before the call. With
            // defaultExpandLevel 1, roots (level 0) start expanded and everything deeper starts
            // collapsed, so only the roots and their direct children show.
            node.setExpand(node.getLevel() < defaultExpandLevel);
        }
        // index counts positions in the flattened list of all nodes, not roots. The copy below
        // replaces any filtering a subclass had applied.
        mAllNodes.addAll(index, nodes);
        mAllReadyShowNodes.clear();
        mAllReadyShowNodes.addAll(mAllNodes);
        refreshShowNodes();
        notifyDataSetChanged();
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    public List<Node> getAllReadyShowNodes() {
        return mAllReadyShowNodes;
    }

    public List<Node> getShowNodes() {
        return mShowNodes;
    }

    /**
     * 设置节点的选中状态：子孙跟着改变，上级在其子节点全部选中时选中
     */
    public void setChecked(Node node, boolean checked) {
        setChildrenChecked(node, checked);
        // Ancestors are updated nearest first, so each one sees its children's already updated
        // flags. Unchecking any child therefore unchecks every ancestor.
        for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
            boolean allChecked = true;
            for (Object child : parent.getChildren()) {
                if (!((Node) child).isChecked()) {
                    allChecked = false;
                    break;
                }
            }
            parent.setChecked(allChecked);
        }
        notifyDataSetChanged();
    }

    private void setChildrenChecked(Node node, boolean checked) {
        node.setChecked(checked);
        for (Object child : node.getChildren()) {
            setChildrenChecked((Node) child, checked);
        }
    }

    /**
     * 展开或收起第 position 行
     */
    private void expandOrCollapse(int position) {
        // getAdapterPosition gives -1 while the holder's position isn't known, and this check
        // ignores it.
        if (position < 0 || position >= mShowNodes.size()) {
            return;
        }
        Node node = mShowNodes.get(position);
        if (node.isLeaf()) {
            return;
        }
        boolean expand = !node.isExpand();
        node.setExpand(expand);
        // With isHide, descendants are collapsed too, so expanding the node again shows only its
        // direct children.
        if (!expand && isHide) {
            collapseChildren(node);
        }
        refreshShowNodes();
        notifyDataSetChanged();
    }

    private void collapseChildren(Node node) {
        for (Object child : node.getChildren()) {
            ((Node) child).setExpand(false);
            collapseChildren((Node) child);
        }
    }

    private void refreshShowNodes() {
        mShowNodes.clear();
        mShowNodes.addAll(TreeHelper.filterVisibleNode(mAllReadyShowNodes));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Node node = mShowNodes.get(position);
        // The listener reads the holder's position at click time. Rows shift after each expand or
        // collapse, so the position bound here may no longer match.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandOrCollapse(holder.getAdapterPosition());
            }
        });
        onBindViewHolder(node, holder, position);
    }

    @Override
    public int getItemCount() {
        return mShowNodes.size();
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);
}
