/*
 * Robolectric tests of the home screen reached after logIn: switching its four tabs, the search
 * form with its type, range, algorithm and element pickers, paying for a search with a card
 * password, the paged query history, the online entrust form, the rows of the My page, and logout.
 * Unlike CardsTest, screens opened from home are mostly not started here. assertStarted only
 * checks the target of the next started intent, and picker results are fed back with receiveResult
 * as though the picker had returned. The private helpers read the latest list popup, tap
 * RecyclerView rows by adapter position, and pull the shown mark names out of the serialized
 * result a search passes to the result list.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.view.Login.LoginActivity;
import com.evtevio.guofang.view.distinguish.AlgorithmSelectActivity;
import com.evtevio.guofang.view.distinguish.CommonDistinguishActivity;
import com.evtevio.guofang.view.distinguish.DistinguishResultListActivity;
import com.evtevio.guofang.view.distinguish.ImageElementActivity;
import com.evtevio.guofang.view.distinguish.PictureConfirmActivity;
import com.evtevio.guofang.view.distinguish.ProductClassfiyActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.view.home.HomeMyFragment;
import com.evtevio.guofang.view.home.HomeQueryHistoryFragment;
import com.evtevio.guofang.view.home.HomeSearchFragment;
import com.evtevio.guofang.view.home.HomeWebFragment;
import com.evtevio.guofang.view.my.MyCardManagerActivity;
import com.evtevio.guofang.view.my.MyCheckUpdateActivity;
import com.evtevio.guofang.view.my.MyContactUsActivity;
import com.evtevio.guofang.view.my.MyDealProcessActivity;
import com.evtevio.guofang.view.my.MyIntegralActivity;
import com.evtevio.guofang.view.my.MyLogActivity;
import com.evtevio.guofang.view.my.MyNotifyListActivity;
import com.evtevio.guofang.view.my.MyOrderActivity;
import com.evtevio.guofang.view.my.MyRechargeActivity;
import com.evtevio.guofang.view.my.MyRechargeSelectActivity;
import com.evtevio.guofang.view.my.MyRegisterInfoActivity;
import com.evtevio.guofang.view.my.MyRegisterInfoSecondaryDeviceListActivity;
import com.evtevio.guofang.view.my.MyScoreRechargeActivity;
import com.evtevio.guofang.view.my.MyUpdatePasswordActivity;
import com.evtevio.guofang.view.search.SeniorSearchActivity;
import com.evtevio.guofang.view.web.WebActivity;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen's tabs: search form, query history, online entrust, the My page and logout. */
public class HomeTest extends AppTest {

    @Test
    public void eachTabShowsItsFragmentAndTheEntriesOpenRecognitionAndSeniorSearch() {
        HomeActivity home = logIn("13800000001");
        // Search is the starting tab; assertShown checks that it alone among the fragments is
        // visible.
        assertShown(home, HomeSearchFragment.class);
        int[] tabs = {R.id.rb_home_query_history, R.id.rb_home_web, R.id.rb_home_my, R.id.rb_home_search};
        Class<?>[] fragments = {HomeQueryHistoryFragment.class, HomeWebFragment.class, HomeMyFragment.class, HomeSearchFragment.class};
        // Clicking each radio button in turn makes only its fragment visible. Ending on search
        // brings the form back for the steps below.
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            assertShown(home, fragments[i]);
        }
        // Switching tabs reuses fragments, so after visiting every tab there are exactly four, not
        // one per click.
        assertEquals(4, home.getSupportFragmentManager().getFragments().size());
        assertEquals("欢迎  张三  登录！", text(home, R.id.tv_welcome));

        // Picture recognition goes through the confirm screen. Its result, carrying the image
        // path, is fed back to home, which then starts the recognition screen with that same path.
        click(home, R.id.btn_picture_distinguish);
        shadowOf(home).receiveResult(assertStarted(home, PictureConfirmActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(PictureConfirmActivity.INTENT_KEY_IMAGE_PATH, "/sdcard/mark.png"));
        Intent recognition = assertStarted(home, CommonDistinguishActivity.class);
        assertEquals("/sdcard/mark.png", recognition.getStringExtra(CommonDistinguishActivity.INTENT_KEY_IMAGE_PATH));

        click(home, R.id.btn_senior_search);
        assertStarted(home, SeniorSearchActivity.class);
    }

    @Test
    public void searchFromTheHomeFormTakesThePickersAndPaysDirectlyBeforeTheResultList() {
        HomeActivity home = logIn("13800000001");
        // The element-code type takes its content from the element table.
        click(home, R.id.ll_SearchType_select);
        pick("图形要素");
        assertEquals("图形要素", text(home, R.id.tv_search_type_name));
        // Once the element type is chosen, the content field is disabled, so the content can come
        // only from the element screen's result.
        assertFalse(view(home, R.id.et_Content).isEnabled());
        click(home, R.id.ll_image_element_select);
        Intent elements = assertStarted(home, ImageElementActivity.class);
        shadowOf(home).receiveResult(elements, Activity.RESULT_OK,
                new Intent().putExtra(ImageElementActivity.INTENT_KEY_IMAGE_CODES, "01.01.01"));
        assertEquals("01.01.01", text(home, R.id.et_Content));

        // The range entry opens a dialog first. Its confirm leads on to the product classification
        // screen, whose code 25 then shows as the range value.
        click(home, R.id.tv_mark_select);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent range = assertStarted(home, ProductClassfiyActivity.class);
        shadowOf(home).receiveResult(range, Activity.RESULT_OK, new Intent()
                .putExtra("INTENT_KEY_SELECT_CODE", "25").putExtra("INTENT_KEY_SELECT_CODE_TYPE", "TYPE_TYPE_CODE"));
        assertEquals("商品服务范围：25", text(home, R.id.tv_mark_select_value));

        click(home, R.id.tv_algorithm_select);
        Intent algorithm = assertStarted(home, AlgorithmSelectActivity.class);
        // Home passes the search type's code list to the algorithm screen; for the element type it
        // is the single code 3.
        assertEquals(Arrays.asList("3"), algorithm.getStringArrayListExtra(AlgorithmSelectActivity.INTENT_KEY_TYPE_CODE_LIST));
        // Mode 1, filter 1 and date type 0 are shown as 近似, 有效 and 不过滤. Empty begin and end dates
        // go with the unfiltered date type.
        shadowOf(home).receiveResult(algorithm, Activity.RESULT_OK, new Intent()
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_ALGORITHM_MODE, "1")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_QUERY_MODE, "1")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_FILTER_STATE, "1")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_DATA_TYPE, "0")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_BEGIN_DATA, "")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_END_DATA, ""));
        assertEquals("查询算法：近似\n状态过滤：有效\n日期种类：不过滤", text(home, R.id.tv_algorithm_select_value));

        // This account pays without a pay dialog, so submit opens the result list at once. The
        // response's result names ride along in the intent.
        click(home, R.id.btn_submit);
        Intent list = assertStarted(home, DistinguishResultListActivity.class);
        assertEquals(Arrays.asList("红星"), names((BrandItemInfoWo) list.getSerializableExtra(DistinguishResultListActivity.INTENT_KEY_BRAND_ITEM_INFO_WO)));

        // 自定义 with no algorithm chosen still searches.
        click(home, R.id.tv_algorithm_select);
        // Mode 2 with an empty type list shows 自定义, and submit still opens the result list.
        shadowOf(home).receiveResult(assertStarted(home, AlgorithmSelectActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_ALGORITHM_MODE, "2")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_ALGORITHM_TYPE_LIST, new ArrayList<List<String>>())
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_QUERY_MODE, "1")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_FILTER_STATE, "1")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_DATA_TYPE, "0")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_BEGIN_DATA, "")
                .putExtra(AlgorithmSelectActivity.INTENT_KEY_END_DATA, ""));
        assertEquals("查询算法：自定义\n状态过滤：有效\n日期种类：不过滤", text(home, R.id.tv_algorithm_select_value));
        click(home, R.id.btn_submit);
        assertStarted(home, DistinguishResultListActivity.class);
    }

    @Test
    public void searchChecksTheContentGuidesUsersWithoutACardAndResetRestoresTheDefaults() {
        HomeActivity home = logIn("13800000002");
        // Content is checked before the card. Empty content gets one toast, and a Latin name under
        // the default Chinese-name type gets the format toast.
        click(home, R.id.btn_submit);
        assertEquals("请先添加查询内容", ShadowToast.getTextOfLatestToast());
        type(home, R.id.et_Content, "hongxing");
        click(home, R.id.btn_submit);
        assertEquals("查询内容格式错误", ShadowToast.getTextOfLatestToast());
        // The English name takes letters only.
        click(home, R.id.ll_SearchType_select);
        pick("商标名称(英文)");
        type(home, R.id.et_Content, "红星");
        click(home, R.id.btn_submit);
        assertEquals("查询内容格式错误", ShadowToast.getTextOfLatestToast());

        // Only once the content fits the type does the card check run. This account's card has
        // expired, so the search stops at the toast and starts nothing.
        type(home, R.id.et_Content, "hongxing");
        click(home, R.id.btn_submit);
        assertEquals("当前国方卡已过期，请前往 我的-购国方卡 购卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The eye icon hides the range value. Reset shows it again, along with the default type,
        // empty content, the full range and the 相同/全部/不过滤 algorithm text.
        click(home, R.id.iv_is_show_tv_mark_select_value);
        assertEquals(View.GONE, view(home, R.id.tv_mark_select_value).getVisibility());
        click(home, R.id.btn_reset);
        assertEquals("商标名称(中文)", text(home, R.id.tv_search_type_name));
        assertEquals("", text(home, R.id.et_Content));
        assertEquals(View.VISIBLE, view(home, R.id.tv_mark_select_value).getVisibility());
        assertEquals("商品服务范围：全类", text(home, R.id.tv_mark_select_value));
        assertEquals("查询算法：相同\n状态过滤：全部\n日期种类：不过滤", text(home, R.id.tv_algorithm_select_value));
    }

    @Test
    public void aPasswordCardPaysTheSearchOrLaterItsHistoryRowWithTheCardPassword() {
        HomeActivity home = logIn("13800000003");
        click(home, R.id.rb_home_query_history);
        // The history is read first so the later count is relative; with no adapter yet, the count
        // is taken as 0.
        RecyclerView.Adapter<?> before = ((RecyclerView) view(home, R.id.rv_list)).getAdapter();
        int tasks = before == null ? 0 : before.getItemCount();
        click(home, R.id.rb_home_search);
        type(home, R.id.et_Content, "红星");
        click(home, R.id.btn_submit);
        // This account's card asks for a password in a TaskPayDialog before the search runs.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof TaskPayDialog && pay.isShowing());
        ((EditText) pay.findViewById(R.id.et_code_value)).setText("654321");
        // The wrong password 654321 toasts 支付失败 and opens nothing. The dialog object is kept for
        // the retry.
        pay.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Submitting again shows the same dialog instance, which the second attempt reuses with
        // 123456.
        click(home, R.id.btn_submit);
        assertTrue(pay.isShowing());
        ((EditText) pay.findViewById(R.id.et_code_value)).setText("123456");
        pay.findViewById(R.id.tv_sure).performClick();
        idle();
        Intent list = assertStarted(home, DistinguishResultListActivity.class);
        assertEquals(Arrays.asList("红星"), names((BrandItemInfoWo) list.getSerializableExtra(DistinguishResultListActivity.INTENT_KEY_BRAND_ITEM_INFO_WO)));

        // The history, seen before, now lists both searches; the unpaid one asks for the password first.
        click(home, R.id.rb_home_query_history);
        RecyclerView history = view(home, R.id.rv_list);
        assertEquals(tasks + 2, history.getAdapter().getItemCount());
        // Position 1 is the unpaid search and position 0 the paid one, so the newest row comes
        // first.
        tap(history, 1);
        assertNull(shadowOf(home).getNextStartedActivity());
        pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof TaskPayDialog && pay.isShowing());
        ((EditText) pay.findViewById(R.id.et_code_value)).setText("123456");
        pay.findViewById(R.id.tv_sure).performClick();
        idle();
        assertStarted(home, DistinguishResultListActivity.class);
        // The paid row opens its results directly; the dialog, dismissed by its earlier confirm,
        // stays hidden.
        tap(history, 0);
        assertFalse(pay.isShowing());
        assertStarted(home, DistinguishResultListActivity.class);
    }

    @Test
    public void queryHistoryPagesTheTasksAndOpensAFinishedTasksResults() {
        HomeActivity home = logIn("13800000001");
        // There is one no-hit search, then 24 红星 searches and one element search, making 26 tasks.
        // The first page shows 25, scrolling to the end loads the rest, and position 25 is the
        // oldest, the no-hit search.
        type(home, R.id.et_Content, "无此商标");
        click(home, R.id.btn_submit);
        assertEquals("没对应的查询结果", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 24; i++) {
            type(home, R.id.et_Content, "红星");
            click(home, R.id.btn_submit);
            assertStarted(home, DistinguishResultListActivity.class);
        }
        click(home, R.id.ll_SearchType_select);
        pick("图形要素");
        click(home, R.id.ll_image_element_select);
        shadowOf(home).receiveResult(assertStarted(home, ImageElementActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(ImageElementActivity.INTENT_KEY_IMAGE_CODES, "01.01.01"));
        click(home, R.id.btn_submit);
        assertStarted(home, DistinguishResultListActivity.class);
        click(home, R.id.rb_home_query_history);
        RecyclerView list = view(home, R.id.rv_list);
        assertEquals(25, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row, which loads the next page; idle lets it
        // arrive.
        list.scrollBy(0, 100000);
        idle();
        assertTrue(list.getAdapter().getItemCount() > 25);

        tap(list, 25);
        assertEquals("没对应的查询结果", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Position 0 is the newest task, the element-code search.
        tap(list, 0);
        // The first page of the search's own hits, as the result screen's first mode shows them.
        Intent results = assertStarted(home, DistinguishResultListActivity.class);
        assertEquals(Arrays.asList("红星", "星云"), names((BrandItemInfoWo) results.getSerializableExtra(DistinguishResultListActivity.INTENT_KEY_BRAND_ITEM_INFO_WO)));
    }

    @Test
    public void queryHistoryGuidesAUserWithoutACardToBuyOne() {
        HomeActivity home = logIn("13800000002");
        click(home, R.id.rb_home_query_history);
        // The guide dialog appears on switching to the history tab, before any row is tapped.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof ToastDialog && guide.isShowing());
        assertEquals("当前国方卡已过期，请前往 我的-购国方卡 购卡", ((TextView) guide.findViewById(R.id.tv_content)).getText().toString());
        guide.findViewById(R.id.tv_sure).performClick();
        assertStarted(home, MyRechargeActivity.class);
    }

    @Test
    public void onlineEntrustLoadsTheServiceTypesChecksTheFormAndSendsIt() {
        HomeActivity home = logIn("13800000001");
        click(home, R.id.rb_home_web);
        click(home, R.id.ll_online_entrust);
        // WebActivity is started from the intent home sent. The service-type list it loads is read
        // after idle.
        WebActivity web = start(WebActivity.class, assertStarted(home, WebActivity.class));
        idle();
        assertEquals("商标注册申请", text(web, R.id.tv_select_code));
        click(web, R.id.tv_select_code);
        // The service types come from the visible rows of the popup that the type field opened.
        List<String> types = popupItems();
        assertEquals(Arrays.asList("商标注册申请", "商标续展", "商标转让", "商标异议", "马德里国际注册", "其他"), types);
        pick("商标续展");
        assertEquals("商标续展", text(web, R.id.tv_select_code));

        // Each step submits with one more field still empty: the toast names the first empty
        // field, and then that field is filled. The order is content, company, contact, telephone.
        // Ids are kept as strings so each step fits one String array, and they are parsed back
        // when typing.
        String[][] steps = {{"摘要不能为空", "" + R.id.et_content, "续展三件商标"}, {"公司名称不能为空", "" + R.id.et_company, "某某公司"},
                {"联系人不能为空", "" + R.id.et_contact, "赵六"}, {"电话不能为空", "" + R.id.et_telephone, "12345"}};
        for (String[] step : steps) {
            click(web, R.id.btn_submit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            type(web, Integer.parseInt(step[1]), step[2]);
        }
        // 12345 passes the empty check but not the phone format, which a dialog reports rather
        // than a toast.
        click(web, R.id.btn_submit);
        Dialog wrongPhone = ShadowDialog.getLatestDialog();
        assertEquals("请输入正确的电话号码", ((TextView) wrongPhone.findViewById(R.id.tv_content)).getText().toString());
        wrongPhone.findViewById(R.id.tv_sure).performClick();
        type(web, R.id.et_telephone, "13900001111");
        click(web, R.id.btn_submit);
        // A successful send clears all four fields.
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.et_content, R.id.et_company, R.id.et_contact, R.id.et_telephone}) {
            assertEquals("", text(web, id));
        }
    }

    @Test
    public void myPageWelcomesInTheChosenLanguageAndEachRowOpensItsScreen() {
        LoginActivity login = launch();
        // The language is switched on the login screen before logging in, and the My page welcome
        // follows it.
        click(login, R.id.tv_change_language);
        HomeActivity home = logIn("13800000001");
        click(home, R.id.rb_home_my);
        assertEquals("Welcome  张三  to GuoFang!", text(home, R.id.tv_welcome));

        // rows and screens are parallel arrays: clicking each row must start the screen at the
        // same index.
        int[] rows = {R.id.ll_my_process, R.id.ll_my_info, R.id.ll_my_password, R.id.ll_my_card_management, R.id.ll_my_recharge,
                R.id.ll_my_order, R.id.ll_my_log, R.id.ll_my_notify, R.id.ll_my_integral, R.id.ll_my_score_recharge,
                R.id.ll_my_sub_num_manager, R.id.ll_my_check_update, R.id.ll_my_contact};
        Class<?>[] screens = {MyDealProcessActivity.class, MyRegisterInfoActivity.class, MyUpdatePasswordActivity.class,
                MyCardManagerActivity.class, MyRechargeSelectActivity.class, MyOrderActivity.class, MyLogActivity.class,
                MyNotifyListActivity.class, MyIntegralActivity.class, MyScoreRechargeActivity.class,
                MyRegisterInfoSecondaryDeviceListActivity.class, MyCheckUpdateActivity.class, MyContactUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            assertStarted(home, screens[i]);
        }
        // The agreement and privacy rows open web pages through ACTION_VIEW intents rather than
        // app screens; only the end of each path is checked.
        click(home, R.id.ll_my_license_agreement);
        Intent agreement = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        assertTrue(agreement.getDataString().endsWith("/sbIdent/yonghuxieyi.html"));
        click(home, R.id.ll_my_privacy_policy);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("/sbIdent/PrivacyPolicy.html"));
    }

    @Test
    public void logoutAsksFirstThenLeavesTheHomeScreenAndAStaleSessionFailsToLogOut() {
        HomeActivity home = logIn("13800000001");
        click(home, R.id.rb_home_my);
        click(home, R.id.ll_my_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Confirming sends the logout request. On success it toasts and finishes home.
        confirm.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());

        // The app keeps the ended session's data; the backend refuses it.
        HomeActivity again = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        click(again, R.id.rb_home_my);
        click(again, R.id.ll_my_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("退出登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    /**
     * Every fragment the manager holds is checked, not just the expected one. The expected class
     * must be visible and all others hidden, and the fragment's simple name labels a failure.
     */
    private static void assertShown(HomeActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            assertEquals(f.getClass().getSimpleName(), f.getClass() == type, f.isVisible());
        }
    }

    /**
     * Takes the intent off the shadow queue, so each call consumes one start. It checks by class
     * name without starting the screen, and a null intent fails on getComponent.
     */
    private static Intent assertStarted(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * RecyclerView binds only rows near the viewport, so the list is scrolled to the position and
     * laid out before its holder is looked up. The click then runs its handler, and idle runs what
     * it posted.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Collects the display names of the results in their given order, so tests compare the exact
     * list a search passed on.
     */
    private static List<String> names(BrandItemInfoWo wo) {
        List<String> names = new ArrayList<>();
        for (BrandItemInfoWo.DataBean.ResultBean r : wo.getData().getResult()) names.add(r.getMarkShowName());
        return names;
    }

    /**
     * The latest popup must still be showing; its content holds the list under rv_list.
     */
    private static RecyclerView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.rv_list);
    }

    /**
     * Only rows currently attached to the list are read, and child order is taken as item order.
     */
    private static List<String> popupItems() {
        RecyclerView list = popupList();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return items;
    }

    /** Taps the entry of the bottom list popup that shows this text. */
    private static void pick(String item) {
        // The text's index among the popup's rows picks the child to click. An absent entry fails
        // with its name in the message.
        int position = popupItems().indexOf(item);
        assertTrue("no entry " + item, position >= 0);
        popupList().getChildAt(position).performClick();
        idle();
    }



}
