/*
 * Holds one entry of a multi-level list: its id, parent id and name, checked and expanded flags, a
 * link to its parent node and a mutable list of children. The class never links the two sides
 * itself, so whoever builds the tree adds to getChildren() and calls setParent. getLevel and the
 * visibility checks elsewhere follow only the parent link, never pId.
 */
package com.evtevio.guofang.viewcommon.multileveltreelist;

import java.util.ArrayList;
import java.util.List;

/**
 * 多级列表的节点
 *
 * @param <T> 节点对应的数据类型（只用于声明）
 * @param <B> 子节点类型（只用于声明）
 */
public class Node<T, B> {

    private Object id;
    private Object pId;
    private String name;
    private boolean isChecked = false;
    private boolean isExpand = false;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    /**
     * 展开/收起时显示的图标，-1 表示没有
     */
    public int iconExpand = -1;
    public int iconNoExpand = -1;

    public Node(Object id, Object pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Object getId() {
        return id;
    }

    public Object getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    /**
     * 层级，根节点为0
     */
    public int getLevel() {
        // Counts parent links recursively: a node under a root's child is level 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * 当前应显示的图标，叶子节点为 -1
     */
    public int getIcon() {
        if (isLeaf()) {
            return -1;
        }
        return isExpand ? iconExpand : iconNoExpand;
    }

    public List<Node> getChildren() {
        return children;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }
}
