/*
 * Shows the image element tree as a multi-level list. Roots only expand, second-level nodes get a
 * checkbox only when they have no children, and third-level nodes always get one. Checkbox clicks
 * go through the base adapter's setChecked, and getSelectImageCodes walks all nodes to join the
 * codes of the checked selectable ones.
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
import com.evtevio.guofang.viewcommon.multileveltreelist.TreeRecyclerAdapter;

import java.util.List;

public class ImageElementRecyclerAdapter extends TreeRecyclerAdapter {
    public ImageElementRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas) {
        super(mTree, context, datas, 0, true);
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        final MyHoder viewHolder = (MyHoder) holder;
        // The level decides the checkbox and background: roots are white with no checkbox, level 1
        // is light_green with a checkbox only on leaves, and level 2 is light_green_2 with a
        // checkbox.
        if (node.getLevel() == 0) {
            viewHolder.cb.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else if (node.getLevel() == 1) {

            if (node.isLeaf()) {
                viewHolder.cb.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cb.setVisibility(View.GONE);
            }
            holder.itemView.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.light_green));
        } else if (node.getLevel() == 2) {
            viewHolder.cb.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.light_green_2));
        }

        // A new listener is set on each bind so it refers to this row's node; inside the click
        // handler, isChecked already returns the state after the click.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(node, viewHolder.cb.isChecked());
            }
        });
        // The check state is reapplied from the node on each bind because row views are reused.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
        // -1 means no icon; INVISIBLE keeps the icon's space so labels stay aligned.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());
    }


    /**
     * Joins, in getAllNodes order, the ids of checked level-1 leaves and checked level-2 nodes
     * with ';'. Checked roots and checked level-1 nodes that have children are skipped. Returns
     * "error" as soon as a sixth such node is found: five checked leaves give "a;b;c;d;e", six
     * give "error", and none gives an empty string.
     */
    public String getSelectImageCodes() {
        String selectedImageCodes = "";
        List<Node> nodeList = getAllNodes();
        int selectCount = 0;
        for (Node node : nodeList) {
            if (node.getLevel() == 1) {
                if (node.isChecked() && node.isLeaf()) {
                    // The emptiness check keeps a separator from being put before the first id.
                    if (TextUtils.isEmpty(selectedImageCodes)) {
                        selectedImageCodes += node.getId();
                    } else {
                        selectedImageCodes += ";" + node.getId();
                    }
                    selectCount += 1;
                    if (selectCount > 5)
                        return "error";
                }
            } else if (node.getLevel() == 2) {
                if (node.isChecked()) {
                    if (TextUtils.isEmpty(selectedImageCodes)) {
                        selectedImageCodes += node.getId();
                    } else {
                        selectedImageCodes += ";" + node.getId();
                    }
                    selectCount += 1;
                    if (selectCount > 5)
                        return "error";
                }
            }

        }
        return selectedImageCodes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_multi_tree_list, viewGroup, false);
        return new ImageElementRecyclerAdapter.MyHoder(v);
    }

    class MyHoder extends RecyclerView.ViewHolder {
        public CheckBox cb;
        public TextView label;
        public ImageView icon;

        public MyHoder(View itemView) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.cb_select_tree);
            label = (TextView) itemView.findViewById(R.id.tv_content);
            icon = (ImageView) itemView.findViewById(R.id.iv_expand);
        }


    }
}
