/*
 * Lists search hits as flat rows, each with a checkbox labelled by the code and the name with its
 * code prefix stripped. It keeps each Node's checked flag in step with its checkbox, and joins the
 * checked codes for submit.
 */
package com.evtevio.guofang.view.distinguish;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.multileveltreelist.Node;

import java.util.List;

public class ImageElementSearchRecyclerAdapter extends BaseQuickAdapter<Node,BaseViewHolder> {

    /**
     * True while convert sets the checkbox state, so the listener left on a reused row from an
     * earlier bind ignores that programmatic change.
     */
    private boolean isOnBind=false;

    public ImageElementSearchRecyclerAdapter(List<Node> data) {
        super(R.layout.item_image_element_search, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Node item) {
        isOnBind=true;
        CheckBox checkBox = helper.getView(R.id.cb_image_code);
        checkBox.setChecked(item.isChecked());
        checkBox.setText(item.getId()+"");
        // Labels are stored as "code name", so removing the code and the space leaves only the
        // name.
        helper.setText(R.id.tv_image_name, item.getName().replace(item.getId()+" ",""));
        isOnBind=false;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isOnBind){
                    ((Node)getData().get(helper.getAdapterPosition()-getHeaderLayoutCount())).setChecked(isChecked);
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Uses the same joining and five-item limit as the tree adapter, but any checked row counts,
     * whatever its level.
     */
    public String getSelectImageCodes() {
        String selectedImageCodes = "";
        int selectCount = 0;
        for (Node node : getData()) {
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
        return selectedImageCodes;
    }
}
