/*
 * Shows a checkable list of algorithm types for one type code, with radio buttons that pick a
 * preset mode deciding which items start checked. initView reads the arguments, wires up the list
 * and the radio group, then asks the presenter for the item list. That response resets every flag
 * to unchecked and requests the detail for the current mode, and the detail's comma-separated code
 * list sets the flags. Details are cached per mode, so switching back to a mode already loaded
 * reuses its cache instead of asking again. getSelect reads the checked items back out.
 */
package com.evtevio.guofang.view.distinguish;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.AlgorDetailWo;
import com.evtevio.guofang.model.webhttp.wo.AlgorismWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.brand.BrandContract;
import com.evtevio.guofang.presenter.brand.BrandPresenter;
import com.evtevio.guofang.view.BaseFragment;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class AlgorithmFragment extends BaseFragment implements BaseView,
        BrandContract.AlgorismWoView
{
    public static final String BUNDLE_KEY_TYPE_CODE = "BUNDLE_KEY_TYPE_CODE";
    public static final String BUNDLE_KEY_ALGOR_TYPE = "BUNDLE_KEY_ALGOR_TYPE";

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.rb_select_same)
    RadioButton rbSelectSame;

    @BindView(R.id.rb_select_similar)
    RadioButton rbSelectSimilar;
    @BindView(R.id.rb_select_default)
    RadioButton rbSelectDefault;

    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    private MyRecyclerAdapter recyclerAdapter;

    private BrandContract.Presenter presenter;
    /**
     * itemList and isCheckList run in parallel, with index i of one describing index i of the
     * other, so they must stay the same length; responseSuccess refills both together.
     */
    private List<AlgorismWo.TypeBean> itemList = new ArrayList<>();
    private List<Boolean> isCheckList = new ArrayList<>();

    // "0" all same, "1" similar, "2" default, "3" partially same
    private String algorType = "0";
    /**
     * Read from the arguments in initView and sent with both presenter requests; getTypeCode
     * returns it.
     */
    String typeCode;

    /**
     * Puts both values in the argument bundle so initView can read them, and the framework keeps
     * arguments when it recreates the fragment.
     */
    public static AlgorithmFragment newInstance(String typeCode, String algorType)
    {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TYPE_CODE, typeCode);
        bundle.putString(BUNDLE_KEY_ALGOR_TYPE, algorType);
        AlgorithmFragment fragment = new AlgorithmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID()
    {
        return R.layout.fragment_algorithm;
    }

    @Override
    protected void initData()
    {

    }

    /**
     * Request codes passed to the presenter; the handlers below choose by response type, not by
     * these codes.
     */
    private final static int REQUEST_ACTION_POST_ALGORITHM = 1;
    private final static int REQUEST_ACTION_POST_ALGOR_DEATLE = 2;

    @Override
    protected void initView()
    {
        typeCode = getArguments().getString(BUNDLE_KEY_TYPE_CODE);
        algorType = getArguments().getString(BUNDLE_KEY_ALGOR_TYPE);
        // The initial button is checked before the listener below is attached, so it sends no
        // request; the first detail request comes from the item-list response instead.
        algorTypeToView();
        presenter = new BrandPresenter(this);
        presenter.addAlgorismWoView(this);
        // The adapter gets this same isCheckList object, so flag changes made here show on the
        // next notifyDataSetChanged.
        recyclerAdapter = new MyRecyclerAdapter(itemList, isCheckList);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        rvList.setAdapter(recyclerAdapter);
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_select_same:
                        algorType = "0";
                        // A null cache means this mode has not loaded yet; the detail response
                        // fills it and then updates the checks.
                        if (allSameList == null)
                        {
                            LogUtils.d("allSameList == null");
                            presenter.postAlgorDetail(REQUEST_ACTION_POST_ALGOR_DEATLE, "2", typeCode, algorType);
                        } else
                        {
                            LogUtils.d("allSameList size is:" + allSameList.size());
                            updateCheckList((ArrayList<String>) allSameList);
                        }
                        break;
                    case R.id.rb_select_similar:
                        algorType = "1";
                        if (similarSameList == null)
                        {
                            LogUtils.d("similarSameList == null");
                            presenter.postAlgorDetail(REQUEST_ACTION_POST_ALGOR_DEATLE, "2", typeCode, algorType);
                        } else
                        {
                            LogUtils.d("similarSameList size is:" + similarSameList.size());
                            updateCheckList((ArrayList<String>) similarSameList);
                        }
                        break;
                    case R.id.rb_partially_same:
                        algorType = "3";
                        if (partiallySameList == null)
                        {
                            LogUtils.d("partiallySameList == null");
                            presenter.postAlgorDetail(REQUEST_ACTION_POST_ALGOR_DEATLE, "2", typeCode, algorType);
                        } else
                        {
                            LogUtils.d("partiallySameList size is:" + partiallySameList.size());
                            updateCheckList((ArrayList<String>) partiallySameList);
                        }
                        break;
                }
                recyclerAdapter.notifyDataSetChanged();
            }
        });

        // Loads the items first; its response sends the detail request for the current mode.
        presenter.postAlgorism(REQUEST_ACTION_POST_ALGORITHM, typeCode);
    }

    /**
     * Maps the mode code to its radio button; a code matching no branch checks nothing.
     */
    private void algorTypeToView()
    {
        if (algorType.equals("0"))
        {
            rgSelect.check(R.id.rb_select_same);
        } else if (algorType.equals("1"))
        {
            rgSelect.check(R.id.rb_select_similar);
        } else if (algorType.equals("2"))
        {
            // the default type checks no button
        } else if (algorType.equals("3"))
        {
            rgSelect.check(R.id.rb_partially_same);
        }
    }

    @Override
    public void requestStart(Integer requestCode)
    {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable e)
    {
        closeLoadingDialog();
        if (isHandleThrowable(e))
        {

        }
    }

    @Override
    public void responseSuccess(int requestCode, AlgorismWo wo)
    {
        // On any status other than 1 the dialog closes here, because no detail request follows to
        // close it; on success it stays open until the detail response arrives.
        if (wo.getStatus() != 1)
        {
            closeLoadingDialog();
            return;
        }
        itemList.clear();
        itemList.addAll(wo.getType());
        isCheckList.clear();
        // Every flag starts false; the detail response then marks the items that belong to the
        // chosen mode.
        for (int i = 0; i < wo.getType().size(); i++)
        {
            isCheckList.add(false);
        }
        presenter.postAlgorDetail(REQUEST_ACTION_POST_ALGOR_DEATLE, "2", typeCode, algorType);
    }

    /**
     * Per-mode caches of code lists, each null until that mode's detail has loaded; mode "2" has
     * no cache.
     */
    private List<String> allSameList = null;
    private List<String> similarSameList = null;
    private List<String> partiallySameList = null;

    @Override
    public void responseSuccess(int requestCode, AlgorDetailWo wo)
    {
        if (wo.getStatus() == 1)
        {
            ArrayList<String> algorList = getAlgorList(wo);
            // The list is stored under the current algorType. Mode "2" matches no case, so it is
            // not cached, but it still updates the checks.
            switch (algorType)
            {
                case "0":
                    allSameList = new ArrayList<>();
                    allSameList.addAll(algorList);
                    break;
                case "1":
                    similarSameList = new ArrayList<>();
                    similarSameList.addAll(algorList);
                    break;
                case "3":
                    partiallySameList = new ArrayList<>();
                    partiallySameList.addAll(algorList);
                    break;
            }
            updateCheckList(algorList);
        }
        // Closes the loading dialog whatever the status.
        closeLoadingDialog();
    }

    private ArrayList<String> getAlgorList(AlgorDetailWo wo)
    {
        ArrayList<String> list = new ArrayList<>();
        // Only the first algorInfo entry is read, and its algorithmList is split on commas, so
        // "c1,c2" gives [c1, c2].
        String[] ss = wo.getData().getAlgorInfo().get(0).getAlgorithmList().split(",");
        for (String s : ss)
        {
            list.add(s);
        }
        return list;
    }

    private void updateCheckList(ArrayList<String> list)
    {
        // Clears each flag, then sets it if the item's code appears anywhere in list. With item
        // codes [a, b, c] and list [c, a], the flags become [true, false, true]. Codes in list
        // that match no item are ignored, and isCheckList must be at least as long as itemList.
        for (int i = 0; i < itemList.size(); i++)
        {
            isCheckList.set(i, false);
            String code = itemList.get(i).getCode();
            for (int j = 0; j < list.size(); j++)
            {
                if (code.equals(list.get(j)))
                {
                    isCheckList.set(i, true);
                }
            }
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestComplete(Integer requestCode)
    {
    }

    /**
     * Returns the flagged items in list order; the result is empty if nothing is checked or no
     * items have loaded.
     */
    public List<AlgorismWo.TypeBean> getSelect()
    {
        List<AlgorismWo.TypeBean> list = new ArrayList<>();
        for (int i = 0; i < isCheckList.size(); i++)
        {
            if (isCheckList.get(i))
            {
                list.add(itemList.get(i));
            }
        }
        return list;
    }

    public String getTypeCode()
    {
        return typeCode;
    }

    private class MyRecyclerAdapter extends BaseQuickAdapter<AlgorismWo.TypeBean, BaseViewHolder>
    {
        /**
         * The same list object as the fragment's isCheckList, indexed by adapter position.
         */
        private List<Boolean> isCheckList;
        /**
         * True while convert sets the checkbox state, so the listener ignores the change this
         * causes.
         */
        private boolean onBind;

        public MyRecyclerAdapter(List<AlgorismWo.TypeBean> list, List<Boolean> isCheckList)
        {
            super(R.layout.check_custom, list);
            this.isCheckList = isCheckList;
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, AlgorismWo.TypeBean bean)
        {
            onBind = true;
            CheckBox checkBox = baseViewHolder.getView(R.id.cb_custom);
            checkBox.setText(bean.getName());
            // setChecked here fires any listener left from an earlier bind of this reused view.
            // Because onBind is set, that listener returns at once, so binding neither writes a
            // flag nor calls notifyDataSetChanged.
            checkBox.setChecked(isCheckList.get(baseViewHolder.getAdapterPosition()));
            onBind = false;

            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    //防止重复调用此方法
                    if (!onBind)
                    {
                        // Records the user's click at the holder's current position, then rebinds
                        // so every row shows its flag.
                        isCheckList.set(baseViewHolder.getAdapterPosition(), isChecked);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
