/*
 * Lets the user pick product groups from a tree of types and groups and return the choice to the
 * calling activity. initData asks the presenter for the group list, and responseSuccess turns the
 * response into type nodes with group children in nodeList, which the adapter shares. The two
 * selectors set curSelectTypeId and curSelectGroupId from popups built from nodeList. Search
 * passes those ids to the adapter as a filter, and submit sends the checked group codes back as
 * the activity result before finishing.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.ProductGroupWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.ProductClassfiyContract;
import com.evtevio.guofang.presenter.distinguish.ProductClassfiyPresenter;
import com.evtevio.guofang.view.BaseFragment;
import com.evtevio.guofang.viewcommon.multileveltreelist.Node;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductGroupFragment extends BaseFragment implements BaseView, ProductClassfiyContract.GroupView {

    private static final int REQUEST_ACTION_POST_PRODUCT_GROUP_LIST = 1;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_select_group)
    TextView tvSelectGroup;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ProductGroupRecyclerAdapter recyclerAdapter;
    /**
     * This is the same list object the adapter is built with, and it is cleared and refilled in
     * place on each successful response.
     */
    private List<Node> nodeList = new ArrayList<>();
    private ProductClassfiyContract.Presenter presenter;
    private ProductGroupWo productGroupWo;

    private List<String> typeIdList = null;
    /**
     * "所有" means no filter: the adapter shows every node for it, and the group selector refuses to
     * open while the type is still "所有".
     */
    private String curSelectTypeId = "所有";
    private String curSelectGroupId = "所有";

    @Override
    protected void initData() {
        presenter = new ProductClassfiyPresenter(this);
        presenter.addGroupView(this);

        presenter.postProductGroupList(REQUEST_ACTION_POST_PRODUCT_GROUP_LIST, "", "", -1, -1);
    }

    @Override
    protected void initView() {
        // The adapter is handed nodeList itself, so refilling nodeList in responseSuccess updates
        // the list the adapter was given.
        recyclerAdapter = new ProductGroupRecyclerAdapter(rvList, getActivity(), nodeList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        rvList.setAdapter(recyclerAdapter);
    }

    @OnClick({R.id.tv_select_type, R.id.tv_select_group, R.id.btn_search, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_type:
                showTypeIdsSelectPopup();
                break;
            case R.id.tv_select_group:
                // A group can only be chosen within a type, because the group options come from
                // that type's children.
                if (curSelectTypeId.equals("所有")) {
                    toastMsg("请选择类别");
                    return;
                }
                showGroupIdsSelectPopup(curSelectTypeId);
                break;
            case R.id.btn_search:
                recyclerAdapter.notifyAllNodesChange(curSelectTypeId, curSelectGroupId);
                break;
            case R.id.btn_submit:
                String selectCode = recyclerAdapter.getSelectGroupId();
                if (!TextUtils.isEmpty(selectCode)) {
                    // The result rides on the activity's own launching intent. With nothing
                    // checked no result is set, but the activity still finishes.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("INTENT_KEY_SELECT_CODE", selectCode);
                    intent.putExtra("INTENT_KEY_SELECT_CODE_TYPE", "TYPE_GROUP_CODE");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
                getActivity().finish();
                break;
        }
    }

    @Override
    public void requestError(Integer action, Throwable error) {
        closeLoadingDialog();
        // Returns early when the base class has handled the error itself, so the generic failure
        // toast shows only for other errors.
        if (isHandleThrowable(error)) {
            return;
        }
        toastMsg("获取数据失败！");
    }

    @Override
    public void responseSuccess(Integer action, ProductGroupWo responseObj) {
        this.productGroupWo = responseObj;

        // Only status 1 replaces the tree; any other status leaves the current nodes and adapter
        // as they were.
        if (productGroupWo.getStatus() == 1) {
            nodeList.clear();
            nodeList.addAll(changeToNodeList(productGroupWo));
            // nodeList is both the fragment's list and the adapter's, so it is refilled first and
            // then passed to addData at position 0.
            recyclerAdapter.addData(0, nodeList);
        }
    }

    /**
     * 将集合对象转化为多级Node集合
     */
    private List<Node> changeToNodeList(ProductGroupWo productGroupWo) {
        // Builds one node per distinct type code, named "第<code>类" with parent id "-1", and hangs
        // each row's group under it, named "<groupCode> <name>". For rows (3, 31), (3, 32) and (5,
        // 51), the result is type 3 with groups 31 and 32, then type 5 with group 51, in
        // first-seen order.
        List<Node> nodeList = new ArrayList<>();
        Map<Integer, String> typeIdMap = new HashMap<>();

        List<ProductGroupWo.DataBean> data = productGroupWo.getData();

        for (int i = 1; i <= data.size(); i++) {
            ProductGroupWo.DataBean dataBean = data.get(i - 1);

            String curTypeCode = dataBean.getTypeCode(); // 当前的type编号

            // typeIdMap records which type codes already have a node. Its values are the codes
            // themselves, so containsValue answers the lookup.
            if (typeIdMap.containsValue(curTypeCode)) { // type编号已经存在，添加group
                for (Node nodeType : nodeList) {
                    // The existing type node is found by its display name, which is built from the
                    // type code in the same format used when the node is created below.
                    if (nodeType.getName().equals("第" + curTypeCode + "类")) {
                        Node nodeGroup = new Node<>(dataBean.getGroupCode() + "", nodeType.getId(), dataBean.getGroupCode() + " " + dataBean.getName());
                        nodeGroup.iconExpand = R.drawable.ic_expand_up;
                        nodeGroup.iconNoExpand = R.drawable.ic_expand_down;
                        nodeGroup.setParent(nodeType);
                        nodeType.getChildren().add(nodeGroup);
                        break;
                    } else {
                        continue;
                    }
                }
            } else { // type编号不存在, 添加type和group
                Node nodeType = new Node<>(curTypeCode + "", "-1", "第" + curTypeCode + "类");
                nodeType.iconExpand = R.drawable.ic_expand_down;
                nodeType.iconNoExpand = R.drawable.ic_expand_up;
                // The map key is the type code parsed as an int, so a non-numeric type code throws
                // NumberFormatException here and aborts the conversion.
                typeIdMap.put(Integer.parseInt((String) nodeType.getId()), curTypeCode);

                // The parent id is the type code, matching the type node's id, which the adapter's
                // type filter compares against.
                Node nodeGroup = new Node<>(dataBean.getGroupCode() + "", curTypeCode, dataBean.getGroupCode() + " " + dataBean.getName());
                nodeGroup.iconExpand = R.drawable.ic_expand_down;
                nodeGroup.iconNoExpand = R.drawable.ic_expand_up;
                nodeGroup.setParent(nodeType);
                nodeType.getChildren().add(nodeGroup);

                nodeList.add(nodeType);
            }
        }
        typeIdMap.clear();

        return nodeList;
    }

    @Override
    public void requestComplete(Integer action) {
    }

    @Override
    public void requestStart(Integer action) {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_product_group;
    }

    private void showTypeIdsSelectPopup() {
        if (typeIdList == null || typeIdList.size() <= 1) {
            // Built once, on the first open after nodes have loaded; later reloads do
            // not refresh it.
            typeIdList = getTypeIds();
        }
        PopupSingleSelectFromBottom dialog = new PopupSingleSelectFromBottom(getActivity(), "选择类型编号", typeIdList);
        dialog.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String data, int pos) {
                // Choosing a new type resets the group to "所有", since the old group may not belong
                // to the new type.
                curSelectTypeId = data;
                tvSelectType.setText(curSelectTypeId);
                curSelectGroupId = "所有";
                tvSelectGroup.setText(curSelectGroupId);
            }
        });
        dialog.showPopupWindow();
    }

    private void showGroupIdsSelectPopup(String curSelectTypeId) {
        // The options are rebuilt on each open so they follow the currently chosen type.
        List<String> groupIds = getGroupIds(curSelectTypeId);

        PopupSingleSelectFromBottom dialog = new PopupSingleSelectFromBottom(getActivity(), "选择组编号", groupIds);
        dialog.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String data, int pos) {
                curSelectGroupId = data;
                tvSelectGroup.setText(curSelectGroupId);
            }
        });
        dialog.showPopupWindow();
    }

    private List<String> getTypeIds() {
        List<String> typeIds = new ArrayList<>();
        typeIds.add("所有");
        for (Node type : nodeList) {
            typeIds.add(type.getId().toString());
        }
        return typeIds;
    }

    private List<String> getGroupIds(String typeId) {
        List<String> groupIds = new ArrayList<>();
        groupIds.add("所有");
        for (Node type : nodeList) {
            // Only the first type node with a matching id is used. An unknown type yields just the
            // "所有" option.
            if (type.getId().equals(typeId)) {

                for (Node group : (List<Node>) type.getChildren()) {
                    groupIds.add(group.getId().toString());
                }
                break;
            }
        }
        return groupIds;
    }
}
