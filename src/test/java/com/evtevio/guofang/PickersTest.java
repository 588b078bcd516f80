/*
 * Tests the pickers that the senior search and senior recognition screens start for a result. Each
 * test starts the caller, takes the intent it started, starts the picker with that intent and
 * works it. It then hands the picker's result back to the caller through receiveResult against the
 * same request, and checks the caller's summary text and the marks its search finds. The steps at
 * the end do this plumbing: result checks that a picker finished with RESULT_OK, back chains that
 * into the caller, date drives the year-month-day wheel, and page finds a tab's fragment.
 * Search-side steps such as seniorSearch, submit and marks come from SeniorSearchTest.
 */
package com.evtevio.guofang;

import static com.evtevio.guofang.SeniorSearchTest.box;
import static com.evtevio.guofang.SeniorSearchTest.dialog;
import static com.evtevio.guofang.SeniorSearchTest.marks;
import static com.evtevio.guofang.SeniorSearchTest.next;
import static com.evtevio.guofang.SeniorSearchTest.pick;
import static com.evtevio.guofang.SeniorSearchTest.row;
import static com.evtevio.guofang.SeniorSearchTest.seniorSearch;
import static com.evtevio.guofang.SeniorSearchTest.set;
import static com.evtevio.guofang.SeniorSearchTest.submit;
import static com.evtevio.guofang.SeniorSearchTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.view.distinguish.AlgorithmActivity;
import com.evtevio.guofang.view.distinguish.AlgorithmDetailsActivity;
import com.evtevio.guofang.view.distinguish.AlgorithmFragment;
import com.evtevio.guofang.view.distinguish.AlgorithmSelectActivity;
import com.evtevio.guofang.view.distinguish.ImageElementActivity;
import com.evtevio.guofang.view.distinguish.ProductClassfiyActivity;
import com.evtevio.guofang.view.distinguish.ProductGroupFragment;
import com.evtevio.guofang.view.distinguish.ProductServiceFragment;
import com.evtevio.guofang.view.distinguish.ProductTypeFragment;
import com.evtevio.guofang.view.distinguish.QueryContentAddActivity;
import com.evtevio.guofang.view.distinguish.SeniorDistinguishActivity;
import com.evtevio.guofang.view.search.SeniorSearchActivity;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

import org.junit.Test;

/** The pickers the senior search (and the senior recognition) open, each from the screen that opens it. */
public class PickersTest extends AppTest {

    @Test
    public void queryConditionsCheckTheDatesAndReachTheSearch() {
        SeniorSearchActivity search = seniorSearch("13800000001");
        click(search, R.id.tv_algorithm_select);
        Intent request = next(search);
        AlgorithmSelectActivity select = start(AlgorithmSelectActivity.class, request);

        // Before a date type is chosen the begin date cannot be picked. After choosing 申请日期, a
        // submit with no begin date is refused.
        click(select, R.id.tv_filter_date_begin);
        assertEquals("该种日期类型没时间可选", toast());
        click(select, R.id.tv_filter_date_type);
        pick("申请日期");
        click(select, R.id.btn_submit);
        assertEquals("开始时间不能为空", toast());
        // The end date is checked as soon as it is set: 1 June 2018 before 1 September 2018 is
        // refused at once, and the later end date is accepted.
        date(select, R.id.tv_filter_date_begin, 2018, 9, 1);
        date(select, R.id.tv_filter_date_end, 2018, 6, 1);
        assertEquals("截止时间必须大于或等于开始时间", toast());
        date(select, R.id.tv_filter_date_end, 2019, 12, 31);
        click(select, R.id.rb_query_mode_2);
        click(select, R.id.rb_algorithm_1);
        click(select, R.id.rb_filter_state_1);
        // The radio choices travel back as string extras: query mode 2 becomes "2" and filter
        // state 1 becomes "1".
        click(select, R.id.btn_submit);

        Intent result = result(select);
        assertEquals("2", result.getStringExtra(AlgorithmSelectActivity.INTENT_KEY_QUERY_MODE));
        assertEquals("1", result.getStringExtra(AlgorithmSelectActivity.INTENT_KEY_FILTER_STATE));
        shadowOf(search).receiveResult(request, Activity.RESULT_OK, result);
        // The caller summarises the conditions on four lines, with dates written without zero
        // padding (2018-9-1).
        assertEquals("查询算法：近似\n状态过滤：有效\n日期种类：申请日期\n日期范围：2018-9-1 ~ 2019-12-31",
                text(search, R.id.tv_algorithm_select_value));
        // 近似 finds 红星 and 红叶; only 红叶 was applied for in that range.
        type(search, R.id.et_Content, "红");
        assertEquals(set("18123456"), marks(submit(search)));
    }

    @Test
    public void customAlgorithmsArePickedPerContentTypeAndSent() {
        // Two content lines are set up: the Chinese "红" and an English line "HONGYE" joined by the
        // second relation.
        SeniorSearchActivity search = seniorSearch("13800000001");
        type(search, R.id.et_Content, "红");
        click(search, R.id.rb_relation_2); // 与非
        click(search, R.id.ll_SearchType_select_other);
        pick("商标名称(英文)");
        type(search, R.id.et_Content_other, "HONGYE");
        click(search, R.id.tv_content_other_add);
        click(search, R.id.tv_algorithm_select);
        Intent selectRequest = next(search);
        AlgorithmSelectActivity select = start(AlgorithmSelectActivity.class, selectRequest);
        // The custom algorithm screen is started from the conditions screen, so its request is
        // chained one level deeper.
        click(select, R.id.btn_algorithm_search);
        Intent request = next(select);
        AlgorithmActivity algorithms = start(AlgorithmActivity.class, request);
        idle();

        // Each tab pre-checks its type's 部分相同 algorithms (the mode the conditions screen holds).
        RecyclerView cn = list(page(algorithms, AlgorithmFragment.class, "1"));
        // Tab code "1" is the first content type. Its default-mode algorithms 含查询字 and 开头相同 start
        // checked, and 开头相同 is unchecked here.
        assertTrue(box(cn, "含查询字").isChecked());
        assertTrue(box(cn, "开头相同").isChecked());
        click(box(cn, "开头相同"));
        // Tapping the English tab in the top tab list shows the page with type code "2". Switching
        // its mode to 完全相同 checks that algorithm and leaves 含查询字母 unchecked.
        click(row((RecyclerView) view(algorithms, R.id.rv_top_tab), "商标名称(英文)"));
        Fragment en = page(algorithms, AlgorithmFragment.class, "2");
        click(en.getView().findViewById(R.id.rb_select_same));
        assertTrue(box(list(en), "完全相同").isChecked());
        assertFalse(box(list(en), "含查询字母").isChecked());
        click(algorithms, R.id.btn_submit);

        // Returning the custom choice makes the conditions screen select the custom algorithm
        // radio (rb_algorithm_2).
        back(select, request, algorithms);
        assertTrue(((RadioButton) view(select, R.id.rb_algorithm_2)).isChecked());
        click(select, R.id.btn_submit);
        back(search, selectRequest, select);
        assertTrue(text(search, R.id.tv_algorithm_select_value).startsWith("查询算法：自定义"));
        // 含查询字 "红" finds 红星 and 红叶; 与非 完全相同 HONGYE drops 红叶.
        assertEquals(set("10234567"), marks(submit(search)));
    }

    @Test
    public void algorithmDetailsListOneModeAndReturnTheChosenMode() {
        SeniorSearchActivity search = seniorSearch("13800000001");
        click(search, R.id.tv_algorithm_select);
        Intent selectRequest = next(search);
        AlgorithmSelectActivity select = start(AlgorithmSelectActivity.class, selectRequest);
        click(select, R.id.btn_algorithm_details);
        Intent request = next(select);
        AlgorithmDetailsActivity details = start(AlgorithmDetailsActivity.class, request);
        idle();
        RecyclerView names = view(details, R.id.rv_list);
        // The default mode lists two algorithm names, each looked up by name. After switching to
        // the similar mode, 含相同字 is looked up in the same list.
        assertEquals(2, names.getAdapter().getItemCount());
        row(names, "含查询字");
        row(names, "开头相同");
        click(details, R.id.rb_select_similar);
        row(names, "含相同字");
        // Submitting returns the chosen mode, and the conditions screen then selects the preset
        // algorithm radio (rb_algorithm_1) again.
        click(details, R.id.btn_submit);

        back(select, request, details);
        assertTrue(((RadioButton) view(select, R.id.rb_algorithm_1)).isChecked());

        // 自定义 taken without choosing any algorithm still searches.
        click(select, R.id.rb_algorithm_2);
        click(select, R.id.btn_submit);
        back(search, selectRequest, select);
        type(search, R.id.et_Content, "红星");
        assertTrue(marks(submit(search)).contains("10234567"));
    }

    @Test
    public void goodsRangeReturnsClassesOrGroups() {
        SeniorSearchActivity search = seniorSearch("13800000001");
        // Classes: the last cell works in reverse, unchecking it checks all 45.
        Intent request = goodsRange(search);
        // Page 0 is the class grid.
        ProductClassfiyActivity classes = start(ProductClassfiyActivity.class, request);
        RecyclerView cells = list(page(classes, 0));
        // Tapping 全选 checks class 1 too. The result is the single code 全类 with the class code
        // type.
        click(box(cells, "全选"));
        assertTrue(box(cells, "1").isChecked());
        submitPage(classes, 0);
        assertEquals("全类", result(classes).getStringExtra("INTENT_KEY_SELECT_CODE"));
        assertEquals("TYPE_TYPE_CODE", result(classes).getStringExtra("INTENT_KEY_SELECT_CODE_TYPE"));

        // Similar groups: a group needs a class first; the filtered tree returns the checked group.
        ProductClassfiyActivity groups = start(ProductClassfiyActivity.class, goodsRange(search));
        tab(groups, 1);
        // A group cannot be chosen before a class, so the class 25 and then the group 2507 are
        // picked.
        click(groups, R.id.tv_select_group);
        assertEquals("请选择类别", toast());
        click(groups, R.id.tv_select_type);
        pick("25");
        click(groups, R.id.tv_select_group);
        pick("2507");
        click(page(groups, 1).getView().findViewById(R.id.btn_search));
        RecyclerView tree = list(page(groups, 1));
        // Expanding 第25类 in the filtered tree gives two rows, the class and its group 2507. The
        // checked group returns with the group code type.
        click(row(tree, "第25类"));
        assertEquals(2, tree.getAdapter().getItemCount());
        click(box(tree, "2507 鞋"));
        submitPage(groups, 1);
        assertEquals("2507", result(groups).getStringExtra("INTENT_KEY_SELECT_CODE"));
        assertEquals("TYPE_GROUP_CODE", result(groups).getStringExtra("INTENT_KEY_SELECT_CODE_TYPE"));

        // Goods by name, returned as their similar groups (once each).
        Intent goodsRequest = goodsRange(search);
        ProductClassfiyActivity goods = start(ProductClassfiyActivity.class, goodsRequest);
        // On the goods tab, goods matching 鞋 are listed. With the group option on, select all
        // checks them, and they return as the single group code 2507 rather than one code per
        // item.
        tab(goods, 2);
        type(goods, R.id.et_search_value, "鞋");
        click(page(goods, 2).getView().findViewById(R.id.btn_search));
        click(goods, R.id.rb_group);
        click(goods, R.id.btn_select_all);
        assertTrue(box(list(page(goods, 2)), "运动鞋").isChecked());
        submitPage(goods, 2);
        assertEquals("2507", result(goods).getStringExtra("INTENT_KEY_SELECT_CODE"));

        // The caller shows the returned range, and searching 红星 within it finds one mark.
        back(search, goodsRequest, goods);
        assertEquals("商品服务范围：2507", text(search, R.id.tv_mark_select_value));
        type(search, R.id.et_Content, "红星");
        assertEquals(set("10234567"), marks(submit(search)));
    }

    @Test
    public void graphicElementTableReturnsCheckedCodesUpToFive() {
        // Choosing 图形要素 disables the text box, whose content now comes from the element picker.
        SeniorSearchActivity search = seniorSearch("13800000001");
        click(search, R.id.ll_SearchType_select);
        pick("图形要素");
        assertFalse(view(search, R.id.et_Content).isEnabled());
        click(search, R.id.ll_image_element_select);
        Intent request = next(search);
        ImageElementActivity elements = start(ImageElementActivity.class, request);
        idle();
        RecyclerView tree = view(elements, R.id.rv_list);
        // The tree starts with 5 top-level nodes. Two levels are expanded to reach and check
        // 01.01.01, which the caller puts in its content box.
        assertEquals(5, tree.getAdapter().getItemCount());
        click(row(tree, "01 天体、自然现象"));
        click(row(tree, "01.01 星、彗星"));
        click(box(tree, "01.01.01 星"));
        click(elements, R.id.btn_submit);
        back(search, request, elements);
        assertEquals("01.01.01", text(search, R.id.et_Content));
        assertEquals(set("10234567", "19234567"), marks(submit(search)));

        // The search box lists the nodes whose code or name has the text; a sixth checked code is refused.
        ImageElementActivity again = start(ImageElementActivity.class, request);
        idle();
        // ".0" matches the codes shown in the loop. Checking all six is refused with the limit
        // message, and unchecking 02.03.01 leaves five, returned joined by ";" in the order they
        // were checked.
        type(again, R.id.et_search_key, ".0");
        click(again, R.id.btn_search);
        RecyclerView hits = view(again, R.id.rv_list);
        for (String code : new String[]{"01.01.01", "01.01.02", "01.03.01", "01.03.02", "02.01.01", "02.03.01"}) {
            click(box(hits, code));
        }
        click(again, R.id.btn_submit);
        assertEquals("最多可以选择5个", toast());
        click(box(hits, "02.03.01"));
        click(again, R.id.btn_submit);
        assertEquals("01.01.01;01.01.02;01.03.01;01.03.02;02.01.01",
                result(again).getStringExtra(ImageElementActivity.INTENT_KEY_IMAGE_CODES));
    }

    @Test
    public void queryContentIsCheckedAndReturnedToTheSeniorRecognition() {
        Activity home = logIn("13800000001");
        // The senior recognition screen is started directly with an intent from the home screen.
        SeniorDistinguishActivity senior = start(SeniorDistinguishActivity.class, new Intent(home, SeniorDistinguishActivity.class));
        click(senior, R.id.tv_query_content_add);
        Intent request = next(senior);
        QueryContentAddActivity add = start(QueryContentAddActivity.class, request);
        // An empty submit is refused. So is "HONGXING" under the default content type, until the
        // English type is chosen, which then returns type "2".
        click(add, R.id.btn_submit);
        assertEquals("请输入查询内容", toast());
        type(add, R.id.et_type_content, "HONGXING");
        click(add, R.id.btn_submit);
        assertEquals("查询内容格式错误", toast());
        click(add, R.id.tv_type_select);
        pick("英文");
        type(add, R.id.et_type_content, "HONGXING");
        click(add, R.id.btn_submit);
        assertEquals("2", result(add).getStringExtra(QueryContentAddActivity.INTENT_KEY_SELECT_TYPE));

        back(senior, request, add);
        // The summary lists every content type, with 无 for the empty ones.
        assertEquals("中文：无\n英文：HONGXING\n图形要素：无", text(senior, R.id.tv_content));
    }

    // ---- steps

    /** The intent a finished picker hands back. */
    private static Intent result(Activity picker) {
        // If a picker refused its input and stayed open, the test fails here rather than at a
        // later step.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /** Hands a finished picker's result to the screen that started it. */
    private static void back(Activity caller, Intent request, Activity picker) {
        // The request must be the very intent the caller started, which receiveResult matches
        // against its pending starts.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, result(picker));
    }

    /** Sets the wheel dialog opened by the date view to a day and confirms it. */
    private static void date(Activity select, int dateView, int year, int month, int day) {
        click(view(select, dateView));
        RxDialogWheelYearMonthDay wheel = (RxDialogWheelYearMonthDay) dialog();
        // The wheels count from item 0. The year item is taken as the year minus 2000, so 2018, 9,
        // 1 becomes items 18, 8 and 0.
        wheel.getYear().setCurrentItem(year - 2000);
        wheel.getMonth().setCurrentItem(month - 1);
        wheel.getDay().setCurrentItem(day - 1);
        click(wheel.getTv_sure());
    }

    /** Confirms the goods-range warning and returns the picker's start. */
    private static Intent goodsRange(SeniorSearchActivity search) {
        click(search, R.id.tv_mark_select);
        // The warning must read the reset text before its confirm button is tapped. Only then does
        // the caller start the picker that next returns.
        assertEquals("商品范围数据将重置", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        click(dialog().findViewById(R.id.tv_sure));
        return next(search);
    }

    private static void tab(ProductClassfiyActivity picker, int index) {
        // The tab strip's children are in page order: 0 classes, 1 groups, 2 goods.
        click(((android.view.ViewGroup) view(picker, R.id.nts_top)).getChildAt(index));
    }

    private static Fragment page(Activity picker, int index) {
        // The index selects one of the three fragment classes. A null code skips the type-code
        // check.
        return page(picker, new Class<?>[]{ProductTypeFragment.class, ProductGroupFragment.class, ProductServiceFragment.class}[index], null);
    }

    /** The tab page of this class (and, for an algorithm page, of this content type). */
    private static Fragment page(Activity picker, Class<?> type, String code) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            // The cast to AlgorithmFragment runs only when a code is given, so a code must be
            // passed only together with that class.
            if (type.isInstance(f) && (code == null || code.equals(((AlgorithmFragment) f).getTypeCode()))) return f;
        }
        throw new AssertionError("no page " + type);
    }

    private static void submitPage(Activity picker, int index) {
        // The button is looked up inside the page's own view, so each tab submits its own
        // selection.
        click(page(picker, index).getView().findViewById(R.id.btn_submit));
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv_list);
    }
}
