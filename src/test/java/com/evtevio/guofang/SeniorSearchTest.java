package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.UserLoginedObservable;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.view.search.SeniorSearchActivity;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/** Home → senior search: the conditions, the chain to the result list, the 30 s fallback and the pay dialog. */
public class SeniorSearchTest extends AppTest {

    @Test
    public void conditionsWithRelationFindTheMatchingRecordsAndOpenTheList() {
        SeniorSearchActivity search = seniorSearch("13800000001");
        type(search, R.id.et_Content, "红星");
        click(search, R.id.rb_relation_1); // 或
        click(search, R.id.ll_SearchType_select_other);
        pick("商标名称(英文)");
        type(search, R.id.et_Content_other, "JINTAIYANG");
        click(search, R.id.tv_content_other_add);
        assertEquals("查询条件算法设置1\n关系：或\n类型：商标名称(英文)\n内容：JINTAIYANG",
                text(search, R.id.tv_content_all_other));
        // A further condition needs its own type: the last one's is not reused.
        type(search, R.id.et_Content_other, "HONGXING");
        click(search, R.id.tv_content_other_add);
        assertEquals("请点击选择查询类型", toast());

        Intent list = submit(search);
        assertEquals(set("10234567", "10345678"), marks(list));
        assertTrue(list.getIntExtra("INTENT_KEY_TASK_ID", 0) > 0);
    }

    @Test
    public void submitRefusesBadContentAndResetGoesBackToTheFirstType() {
        SeniorSearchActivity search = seniorSearch("13800000001");
        click(search, R.id.btn_submit);
        assertEquals("请先添加查询内容", toast());
        type(search, R.id.et_Content, "abc");
        click(search, R.id.btn_submit);
        assertEquals("查询内容格式错误", toast());

        // After the reset the first row is Chinese again, for its check and for the search.
        click(search, R.id.ll_SearchType_select);
        pick("商标名称(英文)");
        click(search, R.id.btn_reset);
        assertEquals("商标名称(中文)", text(search, R.id.tv_search_type_name));
        type(search, R.id.et_Content, "无此商标");
        click(search, R.id.btn_submit);
        assertEquals("没对应的查询结果", toast());
        assertEquals(null, next(search));
    }

    @Test
    public void aUserWithoutAValidCardIsSentToBuyOne() {
        SeniorSearchActivity search = seniorSearch("13800000002");
        type(search, R.id.et_Content, "红星");
        click(search, R.id.btn_submit);
        assertEquals("当前国方卡已过期，请前往 我的-购国方卡 购卡", toast());
    }

    @Test
    public void aSearchUnansweredFor30sIsFetchedByItsTaskIdAndThenPaid() {
        SeniorSearchActivity search = seniorSearch("13800000801");
        type(search, R.id.et_Content, "红星");
        submitWithAnswerHeld(search);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(null, next(search));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(toast().startsWith("后台响应时间过长，查询时间已超过30秒"));
        idle();
        // The password card pays for the results fetched by the task ID as for the search's own answer.
        TaskPayDialog pay = (TaskPayDialog) ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        enter(pay, "123456");
        assertEquals(set("10234567"), marks(next(search)));
    }

    @Test
    public void taskPayDialogRefusesAnEmptyOrWrongPasswordAndPaysWithTheRightOne() {
        SeniorSearchActivity search = seniorSearch("13800000801");
        type(search, R.id.et_Content, "红星");
        click(search, R.id.btn_submit);
        TaskPayDialog pay = (TaskPayDialog) ShadowDialog.getLatestDialog();
        assertEquals("密码验证", ((TextView) pay.findViewById(R.id.tv_code_status)).getText().toString());
        click(pay.findViewById(R.id.tv_sure));
        assertEquals("请输入密码", toast());
        assertTrue(pay.isShowing());

        enter(pay, "654321");
        assertFalse(pay.isShowing());
        assertEquals("支付失败", toast());
        assertEquals(null, next(search));
        assertEquals(10, remainCount("13800000801"));

        click(search, R.id.btn_submit);
        assertTrue(pay.isShowing());
        enter(pay, "123456");
        assertEquals(set("10234567"), marks(next(search)));
        assertEquals(9, remainCount("13800000801"));
    }

    @Test
    public void taskPayByCodeSendsTheCodeAndPaysWithIt() {
        SeniorSearchActivity search = seniorSearch("13800000802");
        type(search, R.id.et_Content, "红星");
        click(search, R.id.btn_submit);
        TaskPayDialog pay = (TaskPayDialog) ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.tv_code_status));
        assertEquals("成功发送支付验证码", toast());
        enter(pay, server.lastCode("13800000802"));
        assertEquals(set("10234567"), marks(next(search)));
        assertEquals(9, remainCount("13800000802"));
    }

    // ---- steps shared with the pickers' tests

    /** Logs in and opens the senior search from the home screen's button. */
    static SeniorSearchActivity seniorSearch(String mobile) {
        HomeActivity home = logIn(mobile);
        click(home, R.id.btn_senior_search);
        Intent intent = next(home);
        assertEquals(SeniorSearchActivity.class.getName(), intent.getComponent().getClassName());
        return start(SeniorSearchActivity.class, intent);
    }

    /** Submits and returns the result list the search opens (user info, task id, search and payment answered). */
    static Intent submit(Activity search) {
        click(search, R.id.btn_submit);
        Intent list = next(search);
        assertTrue("the result list", list != null);
        return list;
    }

    /** The mark numbers of the records the result list is started with. */
    static Set<String> marks(Intent list) {
        BrandItemInfoWo wo = (BrandItemInfoWo) list.getSerializableExtra("INTENT_KEY_BrandItemInfoWo");
        Set<String> marks = new TreeSet<>();
        for (BrandItemInfoWo.DataBean.ResultBean row : wo.getData().getResult()) marks.add(row.getMarkNo());
        return marks;
    }

    static Set<String> set(String... items) {
        return new TreeSet<>(Arrays.asList(items));
    }

    /** Taps the entry of the open bottom list popup that shows this text. */
    static void pick(String item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(row((RecyclerView) popup.getContentView().findViewById(R.id.rv_list), item));
    }

    /** The laid-out row of a list that has a text view or check box showing this text. */
    static View row(RecyclerView list, String text) {
        idle();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), TextView.class, text) != null) return list.getChildAt(i);
            }
            list.scrollToPosition(position); // rows below the fold are laid out once scrolled to
            idle();
        }
        throw new AssertionError("no row " + text);
    }

    /** The check box of a list row showing this text. */
    static CheckBox box(RecyclerView list, String text) {
        return find(row(list, text), CheckBox.class, null);
    }

    /** The first view of this type in the tree that shows this text (any text when null). */
    private static <T extends TextView> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The searches left on the user's card, as the backend tells the logged-in app. */
    private static int remainCount(String mobile) {
        return RetrofitManager.getCommonObservable(UserLoginedObservable.class).userInfo(mobile).blockingFirst()
                .getUserInfo().getUserCard().getRemainCount();
    }

    /** The activity the screen started last (null when none). */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types into the pay dialog and confirms. */
    private static void enter(Dialog pay, String text) {
        ((EditText) pay.findViewById(R.id.et_code_value)).setText(text);
        click(pay.findViewById(R.id.tv_sure));
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
