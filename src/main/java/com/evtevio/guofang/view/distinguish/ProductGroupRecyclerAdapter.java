/*
 * Renders a two-level tree of product types and groups as rows with a checkbox, an expand icon and
 * a label, and adds filtering and a selection readout on top of the tree adapter.
 * notifyAllNodesChange rebuilds the ready-to-show list from all nodes according to the selected
 * type and group, then refreshes the visible rows. getSelectGroupId reads the checked level-1
 * nodes from that same filtered list.
 */
package com.evtevio.guofang.view.distinguish;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.multileveltreelist.Node;
import com.evtevio.guofang.viewcommon.multileveltreelist.TreeHelper;
import com.evtevio.guofang.viewcommon.multileveltreelist.TreeRecyclerAdapter;

import java.util.List;

public class ProductGroupRecyclerAdapter extends TreeRecyclerAdapter {
    public ProductGroupRecyclerAdapter(RecyclerView recyclerView, Context context, List<Node> datas) {
        super(recyclerView, context, datas, 0, true);
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
        // Both branches set a colour, light green for level 1 and white otherwise, because
        // recycled rows keep whatever the last bind left.
        if (node.getLevel() == 1) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.light_green));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

        final MyHoder viewHolder = (MyHoder) holder;
        // The listener is replaced on every bind so a recycled row toggles the node it now shows,
        // not the one it showed before.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(node, viewHolder.cb.isChecked());
            }
        });

        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }

        // An icon of -1 means the node has no icon. INVISIBLE rather than GONE keeps the slot so
        // labels stay aligned.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_multi_tree_list, viewGroup, false);
        return new MyHoder(view);
    }

    /**
     * Joins the ids of checked level-1 nodes with ";" in list order. For checked nodes 31 and 51
     * the result is "31;51", and with none checked it is empty. Only nodes left by the current
     * filter are read.
     */
    public String getSelectGroupId() {

        String selectGroupId = "";
        for (int i = 0; i < getAllReadyShowNodes().size(); i++) {
            Node node = (Node) getAllReadyShowNodes().get(i);
            if (node.getLevel() == 1) {
                if (node.isChecked()) {
                    if (TextUtils.isEmpty(selectGroupId)) {
                        selectGroupId += node.getId();
                    } else {
                        selectGroupId += ";" + node.getId();
                    }
                }
            }
        }

        return selectGroupId;
    }

    /**
     * With type "3" and group "所有", nodes whose id or parent id is "3" stay, so the type and its
     * groups remain. With type "3" and group "32", only the nodes with id "3" or "32" stay. With
     * type "所有", the group is ignored and all nodes return.
     */
    public void notifyAllNodesChange(String curSelectTypeId, String curSelectGroupId) {
        getAllReadyShowNodes().clear();

        if (curSelectTypeId.equals("所有")) {

            getAllReadyShowNodes().addAll(getAllNodes());
        } else {
            if (curSelectGroupId.equals("所有")) {
                for (int i = 0; i < getAllNodes().size(); i++) {
                    Node node = (Node) getAllNodes().get(i);
                    if (node.getId().equals(curSelectTypeId) || node.getpId().equals(curSelectTypeId)) {
                        getAllReadyShowNodes().add(node);
                    }
                }
            } else {
                for (int i = 0; i < getAllNodes().size(); i++) {
                    Node node = (Node) getAllNodes().get(i);
                    if (node.getId().equals(curSelectTypeId) || node.getId().equals(curSelectGroupId)) {
                        getAllReadyShowNodes().add(node);
                    }
                }
            }
        }

        // The displayed rows are rebuilt from the filtered list through
        // TreeHelper.filterVisibleNode, and the whole list is redrawn because rows may have
        // changed anywhere.
        getShowNodes().clear();
        getShowNodes().addAll(TreeHelper.filterVisibleNode(getAllReadyShowNodes()));

        notifyDataSetChanged();
    }

    class MyHoder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public CheckBox cb;
        public TextView label;

        public MyHoder(View itemView) {
            super(itemView);

            cb = itemView.findViewById(R.id.cb_select_tree);
            label = itemView.findViewById(R.id.tv_content);
            icon = itemView.findViewById(R.id.iv_expand);
        }
    }
}
