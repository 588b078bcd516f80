package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.UserLoginedObservable;
import com.evtevio.guofang.view.distinguish.DistinguishResultListActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


/**
 * The result list: a search on the home tab opens it; paging, sorting, views, the deep and mixed models, the toolbar
 * menu and sharing.
 */
public class ResultListTest extends AppTest {

    /** 26 seeded records share this name; 红星 has related records (红叶) for the deep stage. */
    private static final String MANY = "翻页样本";

    private HomeActivity home;

    /**
     * Logs in from the app's start as 13800000001 (a period card) on the phone seeded as that user's main device, so no
     * SMS code is needed (the backend sends a number at most one code a minute).
     */
    static HomeActivity logInOnMainDevice() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_unique_info", Context.MODE_PRIVATE).edit()
                .putString("unique_id", "test-device-1").commit();
        return logIn("13800000001");
    }

    /** Searches a mark name from the home tab and opens the result list the search starts. */
    private DistinguishResultListActivity search(String name) {
        if (home == null) home = logInOnMainDevice();
        ((EditText) view(home, R.id.et_Content)).setText(name);
        click(view(home, R.id.btn_submit));
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(DistinguishResultListActivity.class.getName(), list.getComponent().getClassName());
        return start(DistinguishResultListActivity.class, list);
    }



    /** The text of row i of the list as the screen shows it. */
    static String row(DistinguishResultListActivity list, int i) {
        RecyclerView rv = view(list, R.id.rv_list);
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.tv_content);
    }

    private static void scrollToEnd(DistinguishResultListActivity list) {
        RecyclerView rv = view(list, R.id.rv_list);
        row(list, 0);
        rv.scrollBy(0, 100000);
        idle();
    }

    /** An item of the popup the screen shows (popups are windows of their own). */
    static View popupItem(Activity screen, int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != screen.getWindow().getDecorView() && root.findViewById(id) != null) return root.findViewById(id);
        }
        throw new AssertionError("no popup shows the item");
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void searchOpensTheListWhichPagesFromTheRowsHeldSortsAndSwitchesViews() {
        DistinguishResultListActivity list = search(MANY);
        // The search fetched 20 rows; the next page starts at row 21.
        assertEquals("符合记录的共26条数据，当前显示前20条数据", text(list.getWindow().getDecorView(), R.id.tv_count));
        assertEquals("第90000001号  第45类\n注册人：翻页样本\n申请日期：2024-01-01\n注册日期：\n状态：待定", row(list, 0));

        scrollToEnd(list);
        assertEquals("符合记录的共26条数据，当前显示前26条数据", text(list.getWindow().getDecorView(), R.id.tv_count));
        assertTrue(row(list, 20).startsWith("第90000021号"));
        scrollToEnd(list);
        assertEquals("数据全部加载完毕", ShadowToast.getTextOfLatestToast());

        click(view(list, R.id.tv_switch_view));
        assertEquals("45类90000001", row(list, 0));

        // Sort type 4: by registration number, descending; the list starts again from row 1.
        click(view(list, R.id.tv_sort_type_more));
        click(popupItem(list, R.id.tv_sort_type_4));
        assertEquals("45类90000026", row(list, 0));
        assertEquals("符合记录的共26条数据，当前显示前25条数据", text(list.getWindow().getDecorView(), R.id.tv_count));
    }

    @Test
    public void deepModelPollsUntilTheTaskFinishesAndItsRowsShow() {
        DistinguishResultListActivity list = search("红星");
        assertEquals("符合记录的共1条数据，当前显示前1条数据", text(list.getWindow().getDecorView(), R.id.tv_count));

        click(view(list, R.id.tv_mix_model));
        assertTrue(text(shownDialog().getWindow().getDecorView(), R.id.tv_content).startsWith("智能查询是运用人工智能技术"));
        click(shownDialog().findViewById(R.id.tv_sure));
        // The deep stage (GetGwSearchResult) is far enough on: four task rows done, "查看" usable.
        Dialog loading = shownDialog();
        assertEquals("任务4完成", text(loading.getWindow().getDecorView(), R.id.tv_4));
        assertTrue(((CheckBox) loading.findViewById(R.id.cb_4)).isChecked());
        assertEquals(Color.YELLOW, ((TextView) view(list, R.id.tv_mix_model)).getCurrentTextColor());

        // The next poll (GetComSearchResultByTaskID, 3 s later) finds the task finished: the mixed rows show.
        waitFor("the mixed results", () -> !loading.isShowing());
        assertEquals("符合记录的共2条数据，当前显示前2条数据", text(list.getWindow().getDecorView(), R.id.tv_count));
        String rows = row(list, 0) + row(list, 1);
        assertTrue(rows, rows.contains("红星服饰有限公司") && rows.contains("红叶制衣厂"));

        // Another search's deep (B) stage, opened with "查看" in the dialog before the task finishes: its rows alone.
        DistinguishResultListActivity second = search("红星");
        click(view(second, R.id.tv_mix_model));
        click(shownDialog().findViewById(R.id.tv_sure));
        click(shownDialog().findViewById(R.id.btn_dialog_commit));
        assertEquals("符合记录的共1条数据，当前显示前1条数据", text(second.getWindow().getDecorView(), R.id.tv_count));
        assertTrue(row(second, 0).contains("红叶制衣厂"));
    }

    /** A mixed-mode poll that fails is made again 3 s later, until the task's mixed rows show. */
    @Test
    public void aFailedPollIsMadeAgain() {
        DistinguishResultListActivity list = search("红星");
        click(view(list, R.id.tv_mix_model));
        click(shownDialog().findViewById(R.id.tv_sure));
        Dialog loading = shownDialog();
        networkDown = true;
        waitFor("the failed poll", () -> ShadowDialog.getLatestDialog() instanceof ToastDialog && ShadowDialog.getLatestDialog().isShowing());
        networkDown = false;
        waitFor("the mixed results", () -> !loading.isShowing());
        assertEquals("符合记录的共2条数据，当前显示前2条数据", text(list.getWindow().getDecorView(), R.id.tv_count));
    }

    @Test
    public void deepStageThatNeverGetsReadyEndsInTheTimeoutDialog() throws InterruptedException {
        // None of the 26 records has a related record, so the deep stage stays empty and its state stops changing.
        DistinguishResultListActivity list = search(MANY);
        click(view(list, R.id.tv_mix_model));
        click(shownDialog().findViewById(R.id.tv_sure));
        // Ten polls 3 s apart that see no change: about half a minute.
        long end = System.currentTimeMillis() + 60000;
        while (!(ShadowDialog.getLatestDialog() instanceof ToastDialog && ShadowDialog.getLatestDialog().isShowing())) {
            assertTrue("timed out waiting for the timeout dialog", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(100);
        }
        assertEquals("智能查询服务器维护中，请稍后再试！", text(shownDialog().getWindow().getDecorView(), R.id.tv_content));
        click(shownDialog().findViewById(R.id.tv_sure));
        assertEquals(Color.YELLOW, ((TextView) view(list, R.id.tv_a_model)).getCurrentTextColor());
        assertEquals("符合记录的共26条数据，当前显示前25条数据", text(list.getWindow().getDecorView(), R.id.tv_count));
    }

    @Test
    public void toolbarMenuAndShareIconsShareOrAskANewTask() {
        DistinguishResultListActivity list = search("红星");
        TextView menu = view(list, R.id.tv_menu_right);
        assertEquals(View.VISIBLE, menu.getVisibility());

        // No WeChat here: every share says so.
        int[][] shares = {{R.id.tv_menu_right, R.id.tv_wechat_friend}, {R.id.tv_menu_right, R.id.tv_wechat_circle_of_friends},
                {R.id.tv_sort_type_more, R.id.tv_sort_type_10}, {R.id.tv_sort_type_more, R.id.tv_sort_type_11},
                {R.id.iv_wecha_friend, 0}, {R.id.iv_wecha_circle_of_friend, 0}};
        for (int[] share : shares) {
            int before = ShadowToast.shownToastCount();
            click(view(list, share[0]));
            if (share[1] != 0) click(popupItem(list, share[1]));
            assertEquals(before + 1, ShadowToast.shownToastCount());
            assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        }

        click(menu);
        click(popupItem(list, R.id.tv_switch_view));
        assertEquals("25类10234567", row(list, 0));

        click(menu);
        click(popupItem(list, R.id.tv_more_query));
        boolean answered = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) answered |= item.msg.matches("pwj more query TaskID is:\\d+");
        assertTrue("the new task ID reaches the screen", answered);
    }

    @Test
    public void aFailedRequestLeavesTheListUsable() {
        DistinguishResultListActivity list = search(MANY);
        // A failed load-more leaves the window where it was: the next pull asks for the same rows.
        networkDown = true;
        scrollToEnd(list);
        click(shownDialog().findViewById(R.id.tv_sure));
        networkDown = false;
        scrollToEnd(list);
        assertEquals("符合记录的共26条数据，当前显示前26条数据", text(list.getWindow().getDecorView(), R.id.tv_count));

        networkDown = true;
        click(view(list, R.id.tv_sort_type_more));
        click(popupItem(list, R.id.tv_sort_type_5));
        assertEquals("网络连接异常，请检查网络是否可用", text(shownDialog().getWindow().getDecorView(), R.id.tv_content));
        click(shownDialog().findViewById(R.id.tv_sure));
        networkDown = false;

        click(view(list, R.id.tv_switch_view));
        assertEquals("45类90000001", row(list, 0));

        // An error answer (the session ended elsewhere) closes the loading dialog too.
        RetrofitManager.getCommonObservable(UserLoginedObservable.class).logout("13800000001").blockingFirst();
        click(view(list, R.id.tv_sort_type_more));
        click(popupItem(list, R.id.tv_sort_type_5));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
