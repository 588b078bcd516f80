/*
 * Loads a three-level tree of image elements through the presenter, lets the user check up to five
 * of them, and returns the checked codes to the caller. One root request is followed by one
 * level-two request per root; once every level-two answer is in, one level-three request goes out
 * per second-level item. Answers collect in levelOneList, levelTwoMap and levelThreeMap, keyed by
 * parent code and counted by the two request indexes. The last level-three answer turns them into
 * Node trees for ImageElementRecyclerAdapter. A keyword search swaps in
 * ImageElementSearchRecyclerAdapter, and submit reads the selection from whichever adapter is
 * showing.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.ImageBasicWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.ImageElementContract;
import com.evtevio.guofang.presenter.distinguish.ImageElementPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.itemdecoration.LinearLayoutItemDecoration;
import com.evtevio.guofang.viewcommon.multileveltreelist.Node;
import com.vondear.rxtools.RxKeyboardUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageElementActivity extends BaseActivity implements BaseView
        , ImageElementContract.View {
    /**
     * Result extra key; its value is the semicolon-separated list of checked image codes, or an
     * empty string when nothing is checked.
     */
    public static final String INTENT_KEY_IMAGE_CODES = "INTENT_KEY_IMAGE_CODES";
    /**
     * Each presenter call is tagged with its tree level so responseSuccess and requestError can
     * route the answer: 1 fetches the roots, 2 the children of one root, 3 the children of one
     * second-level item.
     */
    private static final int REQUEST_ACTION_POST_IMAGE_ELEMENT = 1;
    private static final int REQUEST_ACTION_POST_IMAGE_ELEMENT_TWO = 2;
    private static final int REQUEST_ACTION_POST_IMAGE_ELEMENT_THREE = 3;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ImageElementContract.Presenter presenter;
    private List<ImageBasicWo.DataBean> levelOneList = new ArrayList<>();
    /**
     * Second-level items keyed by the parent code of each answer's first item;
     * levelTwoRequestIndex counts answered level-two requests, failed ones included.
     */
    private Map<String, List<ImageBasicWo.DataBean>> levelTwoMap = new HashMap<>();
    private int levelTwoRequestIndex = 0;
    private Map<String, List<ImageBasicWo.DataBean>> levelThreeMap = new HashMap<>();
    /**
     * Total number of level-three requests, summed from the level-two list sizes on the first
     * level-three answer; 0 means none were sent.
     */
    private int levelThreeAllSize = 0;
    private int levelThreeRequestIndex = 0;
    private ImageElementRecyclerAdapter recyclerAdapter = null;
    /**
     * Root nodes handed to the tree adapter, rebuilt once all level-three answers are in.
     */
    private List<Node> nodeList = new ArrayList<>();
    private View heardSearchRecyclerView = null;
    private ImageElementSearchRecyclerAdapter searchRecyclerAdapter;
    private List<Node> searchNodeList = new ArrayList<>();
    //是否显示搜索结果view
    private boolean isShowSearchRecyclerView = false;

    /**
     * The caller reads INTENT_KEY_IMAGE_CODES from the data intent passed to its onActivityResult
     * under the same requestCode.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, ImageElementActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity variant, but the result goes to the fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ImageElementActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_image_element;
    }

    @Override
    protected void onMyCreate() {
        // Views must be bound before initView touches rvList; the adapter is attached later, in
        // responseSuccess, once the tree is built.
        ButterKnife.bind(this);
        showToolbar("图形要素");
        initData();
        initView();
    }

    private void initData() {
        presenter = new ImageElementPresenter(this);
        presenter.addView(this);
        // The root request passes an empty code where the later requests pass a parent's image
        // code.
        presenter.postImageBasicList(REQUEST_ACTION_POST_IMAGE_ELEMENT, "", -1, -1);
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutItemDecoration(this));
    }

    @OnClick({R.id.btn_search, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // An empty key switches from search results back to the full tree with its own
                // check state; a non-empty key rebuilds the search list on every press.
                RxKeyboardUtils.hideSoftInput(this);
                searchNodeList.clear();
                String searchKey = etSearchKey.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    if (isShowSearchRecyclerView) {
                        rvList.setAdapter(recyclerAdapter);
                        recyclerAdapter.notifyDataSetChanged();
                        isShowSearchRecyclerView = false;
                    }
                } else {
                    initSearchResultView(searchKey);
                    isShowSearchRecyclerView = true;
                }
                break;
            case R.id.btn_submit:
                // Either adapter returns the literal "error" once more than five items are
                // checked; in that case the picker stays open and only shows a toast.
                String selectImageCodes = null;
                if (isShowSearchRecyclerView) {
                    selectImageCodes = searchRecyclerAdapter.getSelectImageCodes();
                } else {
                    selectImageCodes = recyclerAdapter.getSelectImageCodes();
                }
                if (selectImageCodes.equals("error")) {
                    toastMsg("最多可以选择5个");
                } else {
                    // The launching intent is reused as the result data, so any extras it arrived
                    // with are returned as well.
                    Intent data = getIntent();
                    data.putExtra(INTENT_KEY_IMAGE_CODES, selectImageCodes);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Matching is a case-sensitive substring test on the "code name" label, so a key can match
     * either the code or the name, and roots and inner nodes can match as well as leaves. Matches
     * are unchecked first, so search mode starts with nothing selected. A new adapter and header
     * view are created on each search.
     */
    private void initSearchResultView(String keyword) {
        List<Node> allNodes = recyclerAdapter.getAllNodes();
        for (Node<ImageBasicWo.DataBean, Node> node : allNodes) {
            if (node.getName().contains(keyword)) {
                node.setChecked(false);
                searchNodeList.add(node);
            }
        }
        searchRecyclerAdapter = new ImageElementSearchRecyclerAdapter(searchNodeList);
        heardSearchRecyclerView = LayoutInflater.from(this)
                .inflate(R.layout.heard_image_element_search, null);
        searchRecyclerAdapter.addHeaderView(heardSearchRecyclerView);
        rvList.setAdapter(searchRecyclerAdapter);
    }

    @Override
    public void requestStart(Integer requestAction) {
        // Each request, including each of the many level-two and level-three ones, calls
        // showLoadingDialog; the dialog closes only after the tree is built or on an error.
        showLoadingDialog();
    }

    @Override
    public void requestComplete(Integer requestAction) {

    }

    @Override
    public void requestError(Integer requestAction, Throwable throwable) {
        LogUtils.d("requestError...." + throwable);
        closeLoadingDialog();
        // A failed level-two or level-three request is counted as an empty answer, so the request
        // indexes still reach their totals and the tree is still built. A failed root request only
        // logs and closes the dialog.
        if (requestAction != null && (requestAction == REQUEST_ACTION_POST_IMAGE_ELEMENT_TWO
                || requestAction == REQUEST_ACTION_POST_IMAGE_ELEMENT_THREE)) {
            responseSuccess(requestAction, null);
        }
        if (isHandleThrowable(throwable)) {
            return;
        }
    }

    @Override
    public void responseSuccess(int requestAction, ImageBasicWo entityWo) {
        LogUtils.d("requestAction is :" + requestAction);
        LogUtils.d(entityWo);
        switch (requestAction) {
            case REQUEST_ACTION_POST_IMAGE_ELEMENT:
                // A null data list is treated as having no roots.
                levelOneList = entityWo.getData() != null ? entityWo.getData() : new ArrayList<>();
                for (ImageBasicWo.DataBean dataBean : levelOneList) {
                    // Answers are stored by parent code, so the order in which they arrive does
                    // not matter.
                    presenter.postImageBasicList(REQUEST_ACTION_POST_IMAGE_ELEMENT_TWO
                            , dataBean.getImageCode(), -1, -1);
                }
                // With no roots, no level-two answers will come, so the build step is entered
                // directly; levelThreeAllSize stays 0 and an empty tree is shown.
                if (levelOneList.isEmpty()) {
                    responseSuccess(REQUEST_ACTION_POST_IMAGE_ELEMENT_THREE, null);
                }
                break;
            case REQUEST_ACTION_POST_IMAGE_ELEMENT_TWO:
                // The map key is taken from the first item's parent code, so a null or empty
                // answer stores nothing but still counts toward levelTwoRequestIndex.
                if (entityWo != null && entityWo.getData() != null && entityWo.getData().size() > 0)
                    levelTwoMap.put(entityWo.getData().get(0).getParentCode(), entityWo.getData());
                levelTwoRequestIndex++;
                // Only the last level-two answer starts level three. For example, with 3 roots the
                // third answer sends one level-three request for each item in every stored list.
                if (levelTwoRequestIndex == levelOneList.size()) {
                    Collection<List<ImageBasicWo.DataBean>> values = levelTwoMap.values();
                    for (List<ImageBasicWo.DataBean> list : values) {
                        for (ImageBasicWo.DataBean dataBean : list) {
                            presenter.postImageBasicList(REQUEST_ACTION_POST_IMAGE_ELEMENT_THREE
                                    , dataBean.getImageCode(), -1, -1);
                        }
                    }
                    // If no root had children, no level-three answers will come, so the build step
                    // is entered directly.
                    if (levelTwoMap.isEmpty()) {
                        responseSuccess(REQUEST_ACTION_POST_IMAGE_ELEMENT_THREE, null);
                    }
                }
                break;
            case REQUEST_ACTION_POST_IMAGE_ELEMENT_THREE:
                if (entityWo != null && entityWo.getData() != null && entityWo.getData().size() > 0)
                    levelThreeMap.put(entityWo.getData().get(0).getParentCode(), entityWo.getData());
                levelThreeRequestIndex++;
                // For example, level-two lists of sizes 2 and 3 give a total of 5, and the tree is
                // built on the fifth level-three answer.
                if (levelThreeAllSize == 0) {
                    Collection<List<ImageBasicWo.DataBean>> ones = levelTwoMap.values();
                    for (List<ImageBasicWo.DataBean> list : ones) {
                        levelThreeAllSize += list.size();
                    }
                }
                if (levelThreeRequestIndex == levelThreeAllSize || levelThreeAllSize == 0) {
                    // Roots follow levelOneList order, and children are looked up by image code; a
                    // code whose children never arrived simply gets none.
                    nodeList.clear();
                    for (ImageBasicWo.DataBean dataBean : levelOneList) {
                        Node<ImageBasicWo.DataBean, Node> level0 = new Node<>(dataBean.getImageCode()
                                , "", dataBean.getImageCode() + " " + dataBean.getImageName());
                        level0.iconExpand = R.drawable.ic_expand_down;
                        level0.iconNoExpand = R.drawable.ic_expand_up;
                        nodeList.add(level0);
                        List<ImageBasicWo.DataBean> levelTwo = levelTwoMap.get(dataBean.getImageCode());
                        if (levelTwo != null && levelTwo.size() > 0) {
                            for (ImageBasicWo.DataBean two : levelTwo) {
                                Node<ImageBasicWo.DataBean, Node> levelOneItem = new Node<>(two.getImageCode()
                                        , two.getParentCode(), two.getImageCode() + " " + two.getImageName());
                                // Only the first two levels get expand icons; third-level nodes
                                // are leaves.
                                levelOneItem.iconExpand = R.drawable.ic_expand_down;
                                levelOneItem.iconNoExpand = R.drawable.ic_expand_up;
                                levelOneItem.setParent(level0);
                                level0.getChildren().add(levelOneItem);
                                //添加二级节点
                                List<ImageBasicWo.DataBean> levelThree = levelThreeMap.get(two.getImageCode());
                                if (levelThree != null && levelThree.size() > 0) {
                                    for (ImageBasicWo.DataBean three : levelThree) {
                                        Node<ImageBasicWo.DataBean, Node> levelTwoItem = new Node<>(three.getImageCode()
                                                , three.getParentCode(), three.getImageCode() + " " + three.getImageName());
                                        levelTwoItem.setParent(levelOneItem);
                                        levelOneItem.getChildren().add(levelTwoItem);
                                    }
                                }
                            }
                        }
                    }
                    // A new adapter is created on each build and replaces any earlier one.
                    recyclerAdapter = new ImageElementRecyclerAdapter(rvList, this, nodeList);
                    rvList.setAdapter(recyclerAdapter);
                    // The raw lists are cleared once they have been turned into nodes; nodeList
                    // keeps the result.
                    levelOneList.clear();
                    levelTwoMap.clear();
                    levelThreeMap.clear();
                    closeLoadingDialog();
                }
                break;
        }


    }

}
