/*
 * Drives senior recognition under Robolectric. Each test logs in, recognises a generated PNG and
 * opens the senior screen from the recognition screen's right menu. It then works the query
 * settings and the image tools against the test server. A screen started for a result is launched
 * through startFor, which stores the request in `opened`. returned later uses that stored request
 * to hand the callee's result back to its caller. Intents that cross screens go through parcelled,
 * so each screen holds its own copy of the extras, as it would on a device.
 */
package com.evtevio.guofang;

import static com.evtevio.guofang.RecognitionTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.view.distinguish.CommonDistinguishActivity;
import com.evtevio.guofang.view.distinguish.ImgAdditionalActivity;
import com.evtevio.guofang.view.distinguish.ImgPartitionActivity;
import com.evtevio.guofang.view.distinguish.ImgPartitionPreviewActivity;
import com.evtevio.guofang.view.distinguish.ImgSimilarActivity;
import com.evtevio.guofang.view.distinguish.ImgSimilarReplaceActivity;
import com.evtevio.guofang.view.distinguish.QueryContentAddActivity;
import com.evtevio.guofang.view.distinguish.SeniorDistinguishActivity;
import com.evtevio.guofang.viewcommon.activity.ImagePreviewActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Senior recognition, opened from picture recognition, and its image tools: split and combine, similar images, sub-images. */
public class ImageToolsTest extends AppTest {

    /** Home → recognition of the picture → its menu "高级识别". */
    private static SeniorDistinguishActivity senior(String mobile, File image) throws Exception {
        // The intent the recognition screen starts from its right menu is checked and then reused
        // to start the senior screen, so that screen gets exactly the extras the app passed.
        CommonDistinguishActivity cd = RecognitionTest.recognise(logIn(mobile), image);
        click(cd, R.id.tv_menu_right);
        Intent intent = shadowOf(cd).getNextStartedActivity();
        assertEquals(SeniorDistinguishActivity.class.getName(), intent.getComponent().getClassName());
        // Only the suffix is checked, because the rest of the uploaded picture's URL is not fixed
        // by this test.
        assertTrue("the uploaded picture goes along", intent.getStringExtra("INTENT_KEY_MAIN_IMG_URL").endsWith(".png"));
        SeniorDistinguishActivity sd = start(SeniorDistinguishActivity.class, intent);
        idle();
        return sd;
    }

    /**
     * The assist and list menus are popup windows, not dialogs, so they are reached through the
     * application shadow's latest popup window. Every helper below therefore acts on whichever
     * popup opened last.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps an item of the assist menu. */
    private static void assist(SeniorDistinguishActivity sd, int itemId) {
        click(sd, R.id.tv_assist_operate);
        // The item is looked up only after the click above, because popup() returns the window
        // that click opened.
        popup().findViewById(itemId).performClick();
        idle();
    }

    /** Chooses a row of the list popup shown last. */
    private static void choose(int position) {
        // position counts from the first row of the popup's rv_list, so 0 is the top entry.
        row(popup().findViewById(R.id.rv_list), position).performClick();
        idle();
    }

    /** How each screen was opened, to answer its caller. */
    private final Map<Activity, ShadowActivity.IntentForResult> opened = new HashMap<>();

    private <T extends Activity> T startFor(Activity caller, Class<T> type) {
        // This takes the next request the caller started for a result. The class check fails the
        // test if that request opened a different screen.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // The callee starts from a parcelled copy, so a list it changes in its extras is not the
        // caller's list.
        T activity = start(type, parcelled(started.intent));
        opened.put(activity, started);
        idle();
        return activity;
    }

    private void returned(Activity caller, Activity callee) {
        // The callee must already have finished itself, as the app's screens do after setting
        // their result.
        assertTrue(callee.isFinishing());
        // The stored request intent is what receiveResult matches to the caller's pending request.
        // RESULT_OK is passed whatever code the callee set, and the result intent is parcelled
        // like the request was.
        shadowOf(caller).receiveResult(opened.get(callee).intent, Activity.RESULT_OK, parcelled(shadowOf(callee).getResultIntent()));
        idle();
    }

    /** A copy of the intent as it reaches the other screen on Android, which parcels it (no shared lists). */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the parcel positioned at its end, so it is rewound before the copy is
        // read back.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Gathers, depth first, the text of every TextView under view, each followed by a newline. A
     * view that is neither a TextView nor a ViewGroup adds an empty string. This lets a dialog be
     * searched for a message without knowing its layout ids.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        String out = "";
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out += texts(((ViewGroup) view).getChildAt(i));
        return out;
    }

    @Test
    public void seniorRecognitionSearchesWithAddedContentRangeAndConditions() throws Exception {
        SeniorDistinguishActivity sd = senior("13800000001", png("red", RED));
        // Text content only, with no content: the search answers with an error, shown as it came.
        click(sd, R.id.tv_query_mode_update);
        // Row 2 of the mode popup is text-only mode. With no content added, submitting shows an
        // RxDialogSure holding the server's error.
        choose(2);
        assertEquals("文字内容", text(sd, R.id.tv_query_mode));
        click(sd, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RxDialogSure);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请提供查询图片或内容"));
        dialog.dismiss();

        click(sd, R.id.tv_query_mode_update);
        // Row 0 switches back to a mode that allows content. The content screen's result then
        // fills tv_content with the typed Chinese name and the other two parts marked as absent.
        choose(0);
        click(sd, R.id.tv_query_content_add);
        QueryContentAddActivity add = startFor(sd, QueryContentAddActivity.class);
        type(add, R.id.et_type_content, "红星");
        click(add, R.id.btn_submit);
        returned(sd, add);
        assertEquals("中文：红星\n英文：无\n图形要素：无", text(sd, R.id.tv_content));
        chooseClass(sd, R.id.tv_classfiy_select, "25");
        assertEquals("商品服务范围：25", text(sd, R.id.tv_classfiy));
        click(sd, R.id.tv_condition_select);
        // The conditions screen is never run. Its request is only inspected, and its answer is
        // faked with the extras below.
        ShadowActivity.IntentForResult conditions = shadowOf(sd).getNextStartedActivityForResult();
        assertEquals(Arrays.asList("0", "1"), conditions.intent.getStringArrayListExtra("INTENT_KEY_TYPE_CODE_LIST"));
        // With algorithm mode "1" and the remaining extras, including empty begin and end dates,
        // the summary line reads as asserted after idle.
        shadowOf(sd).receiveResult(conditions.intent, Activity.RESULT_OK, new Intent().putExtra("INTENT_KEY_ALGORITHM_MODE", "1")
                .putExtra("INTENT_KEY_QUERY_MODE", "1").putExtra("INTENT_KEY_FILTER_STATE", "1").putExtra("INTENT_KEY_DATA_TYPE", "0")
                .putExtra("INTENT_KEY_BEGIN_DATA", "")
                .putExtra("INTENT_KEY_END_DATA", ""));
        idle();
        assertEquals("算法：近似，其它：自定义", text(sd, R.id.tv_condition));

        click(sd, R.id.btn_submit);
        assertEquals("10234567", resultList(sd).getData().getResult().get(0).getMarkNo());
    }

    @Test
    public void seniorRecognitionSendsAUserWithoutACardToBuyOne() throws Exception {
        // This account's card is expired, so submit stops at a toast and no result list is shown.
        SeniorDistinguishActivity sd = senior("13800000002", png("red", RED));
        click(sd, R.id.btn_submit);
        assertEquals("当前国方卡已过期，请前往 我的-购国方卡 购卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seniorRecognitionUnansweredFor30sTellsTheUserToLookLater() throws Exception {
        SeniorDistinguishActivity sd = senior("13800000001", png("red", RED));
        submitWithAnswerHeld(sd);
        // At 29 s the loading dialog is still up. Two more seconds (31 s in all) pass the 30 s
        // limit, which brings the timeout toast and closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue("still loading", ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("后台响应时间过长，查询时间已超过30秒"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newPictureIsSplitIntoColourLayersAndCombined() throws Exception {
        SeniorDistinguishActivity sd = senior("13800000001", png("red", RED));
        Thread.sleep(800); // the picker ignores a second opening within 0.8 s
        assist(sd, R.id.tv_album);
        // A two-colour picture replaces the main one, so the partition screen lists 2 colour
        // layers.
        pick(sd, PictureConfig.CHOOSE_REQUEST, png("two", RED, BLUE));
        assist(sd, R.id.tv_split_group);
        ImgPartitionActivity partition = startFor(sd, ImgPartitionActivity.class);
        // A picture picked from the album has no ID yet, so the extra is an empty string, not
        // absent.
        assertEquals("the new picture has no ID yet", "", partition.getIntent().getStringExtra("INTENT_SRC_IMG_ID"));
        RecyclerView colours = view(partition, R.id.rv_image_colors);
        assertEquals(2, colours.getAdapter().getItemCount());
        // Both buttons refuse until colours are ticked, and each shows its own toast.
        click(partition, R.id.btn_partition);
        assertEquals("请点击颜色方块选择组合", ShadowToast.getTextOfLatestToast());
        click(partition, R.id.btn_partition_preview);
        assertEquals("请选择需要的分拆组合", ShadowToast.getTextOfLatestToast());
        // Ticking both layers and then partitioning makes combination 1 of layers 1 and 2; layers
        // are numbered from 1.
        row(colours, 0).findViewById(R.id.cb_color).performClick();
        row(colours, 1).findViewById(R.id.cb_color).performClick();
        click(partition, R.id.btn_partition);
        assertEquals("组合1: 1;2", text(partition, R.id.tv_group));

        click(partition, R.id.btn_partition_preview);
        ImgPartitionPreviewActivity merged = startFor(partition, ImgPartitionPreviewActivity.class);
        RecyclerView grid = view(merged, R.id.rv_list);
        // 4 = 1 main picture + 2 layers + 1 combination.
        assertEquals("main picture, two layers, one combination", 4, grid.getAdapter().getItemCount());
        click(merged, R.id.btn_finish);
        assertEquals("温馨提示 请选择组合子图", ShadowToast.getTextOfLatestToast());
        // Rows 1 and 2 are the two layers. Deleting them leaves 4 − 2 = 2 rows, and reset brings
        // all 4 back.
        row(grid, 1).performClick();
        row(grid, 2).performClick();
        click(merged, R.id.btn_delete);
        assertEquals(2, grid.getAdapter().getItemCount());
        click(merged, R.id.btn_reset);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Row 3 is the combination, so finish returns a list with that one sub-image.
        row(grid, 3).performClick();
        click(merged, R.id.btn_finish);
        List<String> sons = shadowOf(merged).getResultIntent().getStringArrayListExtra("INTENT_KEY_SELECT_SON_IMAGE_LIST");
        assertEquals(1, sons.size());
        // Results unwind in order: the preview answers the partition screen, then the partition
        // screen answers the senior screen.
        returned(partition, merged);
        returned(sd, partition);

        click(sd, R.id.btn_submit);
        List<String> found = new ArrayList<>();
        for (BrandItemInfoWo.DataBean.ResultBean row : resultList(sd).getData().getResult()) found.add(row.getMarkNo());
        // containsAll is used because neither the order nor the other results are fixed.
        assertTrue("both colours are searched: " + found, found.containsAll(Arrays.asList("10234567", "11456789")));
    }

    @Test
    public void similarImagesAreAddedAndTheSubImagesViewed() throws Exception {
        SeniorDistinguishActivity sd = senior("13800000001", png("red", RED));
        assist(sd, R.id.tv_replace_add);
        ImgSimilarActivity similar = startFor(sd, ImgSimilarActivity.class);
        RecyclerView list = view(similar, R.id.rv_similar);
        assertEquals(12, list.getAdapter().getItemCount());
        click(similar, R.id.ll_similar_num);
        // Row 1 of the count popup sets the shown count to 22.
        choose(1);
        assertEquals("22", text(similar, R.id.tv_similar_num));
        List<String> urls = ((BaseQuickAdapter<String, ?>) list.getAdapter()).getData();
        assertTrue(urls.get(0).endsWith("m10234567.png"));
        // Adding sub-images needs at least one selection, and replacing the main picture needs
        // exactly one. Each wrong case has its own toast.
        click(similar, R.id.btn_add_son);
        assertEquals("请选择近似图", ShadowToast.getTextOfLatestToast());
        click(similar, R.id.btn_replace_main);
        assertEquals("请选择一个近似图", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        row(list, 1).performClick();
        click(similar, R.id.btn_replace_main);
        assertEquals("注意：只能选择一个近似图", ShadowToast.getTextOfLatestToast());
        List<String> chosen = new ArrayList<>(urls.subList(0, 2));
        // With two rows selected, add-son returns both URLs in selection order.
        click(similar, R.id.btn_add_son);
        assertEquals(chosen, shadowOf(similar).getResultIntent().getStringArrayListExtra("INTENT_KEY_SON_IMG_URL_LIST"));
        realIo();
        returned(sd, similar);
        // Returning the picture makes the senior screen fetch it behind a loading dialog, so the
        // test waits for that dialog instead of asserting at once.
        waitFor("the main picture", () -> !ShadowDialog.getLatestDialog().isShowing());

        assist(sd, R.id.tv_split_images);
        // The sub-image screen is started with a plain startActivity, not for a result, so it is
        // built straight from that intent.
        ImgAdditionalActivity additional = start(ImgAdditionalActivity.class, shadowOf(sd).getNextStartedActivity());
        RecyclerView sons = view(additional, R.id.rv_list);
        assertEquals(2, sons.getAdapter().getItemCount());
        // Sub-image titles are numbered from 1, so row 1 carries the title for image 2.
        assertEquals("子图2：", ((TextView) row(sons, 1).findViewById(R.id.tv_title)).getText().toString());
        row(sons, 1).performClick();
        Intent intent = shadowOf(additional).getNextStartedActivity();
        // Tapping a row opens the preview with that row's URL, here the second one chosen.
        assertEquals(chosen.get(1), intent.getStringExtra("INTENT_KEY_IMAGE_URL"));
        start(ImagePreviewActivity.class, intent);
    }

    /** A chosen similar picture that cannot be fetched: the loading dialog closes and says so. */
    @Test
    public void aSimilarPictureThatCannotBeFetchedClosesTheLoadingDialog() throws Exception {
        SeniorDistinguishActivity sd = senior("13800000001", png("red", RED));
        assist(sd, R.id.tv_replace_add);
        // The similar screen is not run. Its answer names a main picture the server does not have,
        // together with an empty sub-image list.
        Intent similar = shadowOf(sd).getNextStartedActivityForResult().intent;
        realIo();
        shadowOf(sd).receiveResult(similar, Activity.RESULT_OK, new Intent()
                .putExtra("INTENT_KEY_MAIN_IMG_URL", server.baseUrl() + "img/none.png")
                .putStringArrayListExtra("INTENT_KEY_SON_IMG_URL_LIST", new ArrayList<>()));
        waitFor("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载图片失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replacedMainPictureIsUploadedBeforeTheSearch() throws Exception {
        SeniorDistinguishActivity sd = senior("13800000001", png("red", RED));
        assist(sd, R.id.tv_replace_add);
        ImgSimilarActivity similar = startFor(sd, ImgSimilarActivity.class);
        RecyclerView list = view(similar, R.id.rv_similar);
        List<String> urls = ((BaseQuickAdapter<String, ?>) list.getAdapter()).getData();
        // Finds the row whose URL ends with the blue mark's image. If no URL matches, urls.get
        // throws and the test fails.
        int blue = 0;
        while (!urls.get(blue).endsWith("m11456789.png")) blue++;
        row(list, blue).performClick();
        click(similar, R.id.btn_replace_main);
        // With exactly one selection, replace-main opens a confirming screen. Its submit makes the
        // similar screen return that URL as the new main picture.
        ImgSimilarReplaceActivity confirm = startFor(similar, ImgSimilarReplaceActivity.class);
        click(confirm, R.id.btn_submit);
        returned(similar, confirm);
        assertEquals(urls.get(blue), shadowOf(similar).getResultIntent().getStringExtra("INTENT_KEY_MAIN_IMG_URL"));
        realIo();
        returned(sd, similar);
        waitFor("the new main picture", () -> !ShadowDialog.getLatestDialog().isShowing());

        click(sd, R.id.btn_submit);
        BrandItemInfoWo wo = resultList(sd);
        // The search uses the replaced picture, so the blue mark comes first and the red one's
        // mark is absent from all rows.
        assertEquals("11456789", wo.getData().getResult().get(0).getMarkNo());
        for (BrandItemInfoWo.DataBean.ResultBean row : wo.getData().getResult()) assertNotEquals("10234567", row.getMarkNo());
    }
}
