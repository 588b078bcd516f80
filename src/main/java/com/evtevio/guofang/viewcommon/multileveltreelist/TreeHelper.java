/*
 * Flattens trees of nodes into one list and picks out the rows a list should show. getSortedNodes
 * walks each root depth-first, each node before its children, in list order. filterVisibleNode
 * keeps, in input order, the nodes whose ancestors are all expanded.
 */
package com.evtevio.guofang.viewcommon.multileveltreelist;

import java.util.ArrayList;
import java.util.List;

/**
 * 多级列表的工具
 */
public class TreeHelper {

    /**
     * 返回应显示的节点：根节点，以及所有上级都已展开的节点
     */
    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (isVisible(node)) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * 按先序把根节点及其所有子孙排成一个列表
     */
    static List<Node> getSortedNodes(List<Node> roots) {
        List<Node> result = new ArrayList<>();
        for (Node root : roots) {
            addNode(result, root);
        }
        return result;
    }

    private static void addNode(List<Node> result, Node node) {
        result.add(node);
        for (Object child : node.getChildren()) {
            addNode(result, (Node) child);
        }
    }

    private static boolean isVisible(Node node) {
        // With root A expanded, its child B collapsed and B's child C, A and B pass while C fails
        // at B.
        for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
            if (!parent.isExpand()) {
                return false;
            }
        }
        return true;
    }
}
