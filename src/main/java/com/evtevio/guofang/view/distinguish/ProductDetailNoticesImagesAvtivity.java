/*
 * Shows one trademark bulletin page at a time as a zoomable image, with a caption giving class,
 * number, publication name and date, and lets the user step through the bulletin list with left
 * and right arrows. onMyCreate reads the bulletin object and starting index from the Intent,
 * clamps the index and draws the page. onViewClicked moves curPosition and redraws. The arrows are
 * hidden at the ends of the list so that a step stays inside it.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.BrandBulletinWo;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.activity.PinchImageView;

import java.util.List;

/**
 * Description: 商标公告大图
 * 添加左右切换
 */
public class ProductDetailNoticesImagesAvtivity extends BaseActivity {

    /**
     * Extra key for the Serializable bulletin object that start stores and onMyCreate reads back.
     */
    public static String INTENT_KEY_BRAND_BULLET_WO = "INTENT_KEY_BRAND_BULLET_WO";
    public static String PAGE_ID = "pageId";

    /**
     * Built once from mark class and number, ending in a line break, and reused as the prefix of
     * every page's caption.
     */
    private String classAndNo;

    private List<BrandBulletinWo.DataBean.BulletinInfoBean> bulletList;
    private BrandBulletinWo brandBulletinWo;
    /**
     * Index of the bulletin now shown, shared by onMyCreate and onViewClicked.
     */
    private int curPosition = 0;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_turn_left)
    ImageView ivTurnLeft;
    @BindView(R.id.piv)
    PinchImageView piv;
    @BindView(R.id.iv_turn_right)
    ImageView ivTurnRight;
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;

    public static void start(Activity activity, BrandBulletinWo brandBulletinWo, int pageId) {
        Intent intent = new Intent(activity, ProductDetailNoticesImagesAvtivity.class);
        intent.putExtra(INTENT_KEY_BRAND_BULLET_WO, brandBulletinWo);
        intent.putExtra(PAGE_ID, pageId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_detail_notises_images;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("商标公告", true);
        brandBulletinWo = (BrandBulletinWo) getIntent().getSerializableExtra(INTENT_KEY_BRAND_BULLET_WO);
        BrandBulletinWo.DataBean dataBean = brandBulletinWo.getData();
        bulletList = dataBean.getBulletinInfo();
        // For class 25 and number 123 this gives "第25类第123号" followed by a line break.
        classAndNo = "第" + dataBean.getMarkClass() + "类" + "第" + dataBean.getMarkNo() + "号\n";
        curPosition = getIntent().getIntExtra(PAGE_ID, 0);
        // Out-of-range starting indexes are clamped: with three bulletins, a pageId of -2 becomes
        // 0 and a pageId of 5 becomes 2. An index strictly inside the list leaves both arrows as
        // the layout sets them.
        if (curPosition <= 0) {
            curPosition = 0;
            ivTurnLeft.setVisibility(View.INVISIBLE);
            ivTurnRight.setVisibility(bulletList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        } else if (curPosition >= bulletList.size() - 1) {
            curPosition = bulletList.size() - 1;
            ivTurnLeft.setVisibility(curPosition > 0 ? View.VISIBLE : View.INVISIBLE);
            ivTurnRight.setVisibility(View.INVISIBLE);
        }
        // The list must hold at least one bulletin, since the entry at curPosition is read without
        // a size check.
        tvContent.setText(classAndNo + bulletList.get(curPosition).getPublishName()
                + "\n" + "出版日期：" + bulletList.get(curPosition).getPublishDate());
        Glide.with(this).load(bulletList.get(curPosition).getBulletinImage()).into(piv);
    }


    /**
     * One handler serves both arrows and both share buttons. After the switch, the caption and
     * image are redrawn for curPosition on every click, so a share click also reloads the current
     * page.
     */
    @OnClick({R.id.iv_turn_left, R.id.iv_turn_right, R.id.iv_wecha_circle_of_friend, R.id.iv_wecha_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn_left:
                // The left arrow is hidden at index 0, so a left click cannot take the index below
                // zero.
                --curPosition;
                if (curPosition == 0) {
                    ivTurnLeft.setVisibility(View.INVISIBLE);
                }
                ivTurnRight.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_turn_right:
                ++curPosition;
                if (curPosition == bulletList.size() - 1) {
                    ivTurnRight.setVisibility(View.INVISIBLE);
                }
                ivTurnLeft.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_wecha_circle_of_friend:
                // Passes 1 for the circle-of-friends button and 0 below for the friend button.
                WechatUtil.shareImage(this, 1);
                break;
            case R.id.iv_wecha_friend:
                WechatUtil.shareImage(this, 0);
                break;
        }
        tvContent.setText(classAndNo + bulletList.get(curPosition).getPublishName()
                + "\n" + "出版日期：" + bulletList.get(curPosition).getPublishDate());
        Glide.with(this).load(bulletList.get(curPosition).getBulletinImage()).into(piv);
    }
}
