/*
 * Drives the mark record screen and the screens it links to. Each test searches a mark name from
 * the home tab, opens the first result row, then follows the record's links into its notices,
 * bulletin pages, examination process and goods lists. record keeps the logged-in home screen in a
 * field, so a second search in the same test reuses that login. next checks that the intent a
 * screen fired names the expected class before starting it. Lists are read by forcing an exact
 * layout and flattening each row's text views into one "|"-joined string, so assertions compare
 * whole rows.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.view.distinguish.DistinguishResultListActivity;
import com.evtevio.guofang.view.distinguish.ProductDetailNoticesAvtivity;
import com.evtevio.guofang.view.distinguish.ProductDetailNoticesImagesAvtivity;
import com.evtevio.guofang.view.distinguish.ProductDetailProcessAvtivity;
import com.evtevio.guofang.view.distinguish.ProductDetailServiceAvtivity;
import com.evtevio.guofang.view.distinguish.SearchResultDetailActvity;
import com.evtevio.guofang.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The mark record a result row opens, and its notices, examination process and goods screens. */
public class MarkDetailTest extends AppTest {

    /**
     * Null until the first record call, then kept for the rest of the test method. JUnit makes a
     * new instance for each test, so the login is never shared between tests.
     */
    private HomeActivity home;

    /** Searches a mark name from the home tab and opens the record of the list's first row. */
    private SearchResultDetailActvity record(String name) {
        // Both tests that search twice, such as the notices test, go through here, and only their
        // first call logs in.
        if (home == null) home = ResultListTest.logInOnMainDevice();
        ((EditText) view(home, R.id.et_Content)).setText(name);
        click(view(home, R.id.btn_submit));
        // Robolectric records a started activity but does not launch it, so the list screen is
        // started here from the intent the home shadow recorded.
        DistinguishResultListActivity list = start(DistinguishResultListActivity.class, shadowOf(home).getNextStartedActivity());
        // Called for row 0 before the holder lookup below, which finds a holder only for a row the
        // list has bound and laid out.
        ResultListTest.row(list, 0);
        RecyclerView rv = view(list, R.id.rv_list);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        return next(list, SearchResultDetailActvity.class);
    }

    /** Starts the screen the given one opened, which must be of the given class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow hands out each recorded intent once. If the screen started nothing, the
        // intent is null and getComponent fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = start(type, intent);
        // Lets work the new screen posted to the main looper run before the caller reads its views
        // or toasts.
        idle();
        return screen;
    }

    /** Each row of the list as its texts joined by "|". */
    private static List<String> rows(RecyclerView rv) {
        // An exact 480 by 800 layout makes the RecyclerView bind its children. getChildCount then
        // counts only the rows that fit in 800 pixels, not the adapter's full count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        List<String> rows = new ArrayList<>();
        // Rows come in on-screen order. In the lists read here the numbered entries start at index
        // 1, after a first row.
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(texts(rv.getChildAt(i)));
        return rows;
    }

    /**
     * A TextView gives its own text, and a ViewGroup gives its children's results joined by "|" in
     * child order. Any other view gives "". For example, a row of four TextViews reading 1,
     * 2012-11-20, 1321 and 初步审定公告 yields "1|2012-11-20|1321|初步审定公告". A nested group with no text
     * still adds an empty segment, as in "a||b".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        // The instanceof test sits in the loop condition, so a plain View leaves the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(i > 0 ? "|" : "").append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void rowOpensTheMarkRecord() {
        SearchResultDetailActvity detail = record("红星");
        View v = detail.getWindow().getDecorView();
        // Each pair holds the expected text first, then what the record screen shows; the loop
        // below compares them in array order.
        String[][] shown = {{"10234567", text(v, R.id.tv_MarkNo)}, {"25", text(v, R.id.tv_MarkClass)},
                {"普通商标", text(v, R.id.tv_MarkType)}, {"红星", text(v, R.id.tv_MarkShowName)},
                {"2012-03-15", text(v, R.id.tv_ApplicationDate)}, {"2013-02-20", text(v, R.id.tv_RegisterPublishDate)},
                {"红星服饰有限公司", text(v, R.id.tv_HolderNameCn)}, {"浙江省杭州市西湖区文三路100号", text(v, R.id.tv_HolderAddrCn)},
                {"2013-02-21 至 2033-02-20", text(v, R.id.tv_StartDate_EndDate)}, {"杭州知信商标代理有限公司", text(v, R.id.tv_AgentName)},
                {"2501;2507;2508", text(v, R.id.tv_MarkGroup)}, {"服装、鞋、帽子", text(v, R.id.tv_Goods)},
                {"有效", text(v, R.id.tv_IsValid)}, {"注册公告", text(v, R.id.tv_LastPublishName)},
                {"注册公告", text(v, R.id.tv_LastProcessName)}, {"1321", text(v, R.id.tv_PreliminaryPublishIssue)},
                {"1333", text(v, R.id.tv_RegisterPublishIssue)}};
        for (String[] field : shown) assertEquals(field[0], field[1]);

        // The test device has no WeChat installed, so tapping this share icon ends in a toast.
        click(view(detail, R.id.iv_wecha_circle_of_friend));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // A number the backend does not know: its answer's error is shown.
        Intent unknown = new Intent(detail, SearchResultDetailActvity.class)
                .putExtra(SearchResultDetailActvity.INTENT_KEY_MARK_NO, "99999999").putExtra(SearchResultDetailActvity.INTENT_KEY_MARK_CLASS, 25);
        // Started directly with extras, skipping the search. The number goes as a string and the
        // class as the int 25.
        start(SearchResultDetailActvity.class, unknown);
        idle();
        assertEquals("未找到该商标", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesListTheBulletinsAndTurnThroughTheirPages() {
        SearchResultDetailActvity detail = record("红星");
        click(view(detail, R.id.tv_look_notice));
        ProductDetailNoticesAvtivity notices = next(detail, ProductDetailNoticesAvtivity.class);
        // The summary puts the record's class (25) and number (10234567) into one sentence.
        assertEquals("第25类第10234567号商标的相关公告", text(notices.getWindow().getDecorView(), R.id.tv_summary));
        RecyclerView list = view(notices, R.id.rv_list);
        List<String> rows = rows(list);
        assertEquals("1|2012-11-20|1321|初步审定公告", rows.get(1));
        assertEquals("2|2013-02-20|1333|注册公告", rows.get(2));

        // Child 1 is the first bulletin, since rows() above laid the list out; the page screen
        // opens on that bulletin.
        click(list.getChildAt(1));
        ProductDetailNoticesImagesAvtivity page = next(notices, ProductDetailNoticesImagesAvtivity.class);
        View v = page.getWindow().getDecorView();
        assertEquals("第25类第10234567号\n初步审定公告\n出版日期：2012-11-20", text(v, R.id.tv_content));
        // With two bulletins, the left arrow is hidden on the first and the right arrow on the
        // last. Each tap moves one bulletin, so turning left returns to the first text.
        assertEquals(View.INVISIBLE, view(page, R.id.iv_turn_left).getVisibility());
        click(view(page, R.id.iv_turn_right));
        assertEquals("第25类第10234567号\n注册公告\n出版日期：2013-02-20", text(v, R.id.tv_content));
        assertEquals(View.INVISIBLE, view(page, R.id.iv_turn_right).getVisibility());
        click(view(page, R.id.iv_turn_left));
        assertEquals("第25类第10234567号\n初步审定公告\n出版日期：2012-11-20", text(v, R.id.tv_content));

        // A record that has no bulletin yet.
        SearchResultDetailActvity pending = record("翻页样本");
        click(view(pending, R.id.tv_look_notice));
        next(pending, ProductDetailNoticesAvtivity.class);
        // The notices screen still opens for a record with no bulletins; the empty answer shows as
        // this toast.
        assertEquals("返回数据为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void processAndGoodsTablesFill() {
        SearchResultDetailActvity detail = record("红星");
        click(view(detail, R.id.tv_look_process));
        ProductDetailProcessAvtivity process = next(detail, ProductDetailProcessAvtivity.class);
        assertEquals("申请/注册号10234567    类别25", text(process.getWindow().getDecorView(), R.id.tv_summary));
        RecyclerView page = view(process, R.id.rv_list);
        // The outer list must be laid out first so that its child 0 exists. The steps table is a
        // RecyclerView nested in that row, laid out by the second rows call.
        rows(page);
        List<String> steps = rows(page.getChildAt(0).findViewById(R.id.rv_custom));
        assertEquals("日期|业务名称|环节名称|结论", steps.get(0));
        assertEquals("2012-03-15|商标注册申请|申请收文|受理", steps.get(1));
        assertEquals("2013-02-20|商标注册申请|注册公告|核准注册", steps.get(3));

        // The record screen is still in the test's hands after the process screen starts, so this
        // click records a new started intent on it.
        click(view(detail, R.id.tv_look_service));
        ProductDetailServiceAvtivity service = next(detail, ProductDetailServiceAvtivity.class);
        List<String> goods = rows(view(service, R.id.rv_list));
        assertEquals("1|2501|服装", goods.get(1));
        assertEquals("3|2508|帽子", goods.get(3));
        // One first row plus the three goods whose group codes, 2501, 2507 and 2508, the record
        // listed.
        assertEquals(4, goods.size());
    }
}
