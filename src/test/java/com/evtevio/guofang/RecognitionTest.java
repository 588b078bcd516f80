/*
 * Tests picture recognition from the home screen. png writes striped test images, and pick plays a
 * gallery or camera result into the screen's pending for-result start. recognise and confirmed
 * walk home, then the confirm screen, then the recognition screen. chooseClass fakes the goods
 * class picker's answer. Steps that hit the network switch to the real I/O pool with realIo and
 * then poll with waitFor, for a dialog or, through resultList, for the started result list. The
 * phone number given to logIn picks an account whose card state (valid, expired, times card) the
 * payment tests rely on.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.view.distinguish.CommonDistinguishActivity;
import com.evtevio.guofang.view.distinguish.PictureConfirmActivity;
import com.evtevio.guofang.view.distinguish.SelectGraphicElementsActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.view.my.MyRechargeActivity;
import com.evtevio.guofang.viewcommon.crop.CropActivity;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Picture recognition from the home screen: picking, cropping, recognising, checks, payment, element choice. */
public class RecognitionTest extends AppTest {
    /**
     * These are ARGB colours. The crop test compares the low three bytes of a pixel with RED.
     */
    static final int RED = 0xFFD32F2F, BLUE = 0xFF1976D2, GREY = 0xFF959595;

    /** A PNG of vertical stripes in the given colours, as a picked or shot picture. */
    static File png(String name, int... colours) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        // The stripe for column x is x × count / 100. With two colours, columns 0–49 get the first
        // colour and 50–99 the second.
        for (int x = 0; x < 100; x++) for (int y = 0; y < 80; y++) bitmap.setPixel(x, y, colours[x * colours.length / 100]);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the saved pixels keep the exact stripe colours.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The picker opened last returns the file as PictureSelector does, and clears its settings as it closes. */
    static void pick(Activity activity, int requestCode, File file) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The request code tells which picker was started; the album uses 188 and the camera 909
        // in these tests.
        assertEquals(requestCode, picker.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The media is marked as compressed, with the compressed path set to the same file, so the
        // compressed copy it is given is that file.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        PictureSelectionConfig.destroy();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        idle();
    }


    /** Home → picture recognition → album → the picture → recognition, uploaded and translated. */
    static CommonDistinguishActivity recognise(HomeActivity home, File image) {
        click(home, R.id.btn_picture_distinguish);
        Intent intent = shadowOf(home).getNextStartedActivity();
        PictureConfirmActivity confirm = start(PictureConfirmActivity.class, intent);
        assertNull("no picker before a choice", shadowOf(confirm).getNextStartedActivity());
        click(confirm, R.id.tv_album);
        // The album picker's pending start must use request code 188.
        pick(confirm, 188, image);
        return confirmed(home, intent, confirm, image.getPath());
    }

    static CommonDistinguishActivity confirmed(HomeActivity home, Intent intent, PictureConfirmActivity confirm, String path) {
        // The submit button must be visible before it is tapped. The confirm screen's result is
        // handed back to home against the original intent, and home then starts the recognition
        // screen with the image path as an extra.
        assertEquals(View.VISIBLE, view(confirm, R.id.btn_submit).getVisibility());
        click(confirm, R.id.btn_submit);
        assertTrue(confirm.isFinishing());
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(path, next.getStringExtra(CommonDistinguishActivity.INTENT_KEY_IMAGE_PATH));
        CommonDistinguishActivity cd = start(CommonDistinguishActivity.class, next);
        // idle lets the upload and recognition replies fill the fields before the screen is
        // returned.
        idle();
        return cd;
    }

    /** The goods class picker opened by the view returns this class code. */
    static void chooseClass(Activity activity, int viewId, String code) {
        click(activity, viewId);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A reset warning is confirmed first if one is showing. Otherwise the class picker has
        // already been started by the click.
        if (confirm != null && confirm.isShowing() && "商品范围数据将重置".equals(text(confirm, R.id.tv_content))) {
            confirm.findViewById(R.id.tv_sure).performClick();
            idle();
        }
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(picker.intent.getComponent().getClassName().endsWith("ProductClassfiyActivity"));
        // The answer uses the extras the real class picker returns, with the code type
        // TYPE_TYPE_CODE.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("INTENT_KEY_SELECT_CODE_TYPE", "TYPE_TYPE_CODE").putExtra("INTENT_KEY_SELECT_CODE", code));
        idle();
    }




    /** The row at this position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out at 20000 px lays out enough rows that the view holder for the
        // position exists. Without this, findViewHolderForAdapterPosition could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Requests on the I/O pool again, for steps that watch the network or download (they would block in step). */
    static void realIo() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** Waits until the screen opens the result list and returns the recognition result it is given. */
    static BrandItemInfoWo resultList(Activity activity) {
        // A one-element array lets the lambda keep the intent it found. The poll ends only on a
        // started intent that carries a recognition result, and that intent must also carry a
        // positive task id.
        Intent[] next = new Intent[1];
        waitFor("the result list", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].hasExtra("INTENT_KEY_BrandItemInfoWo"));
        assertTrue(next[0].getIntExtra("INTENT_KEY_TASK_ID", 0) > 0);
        return (BrandItemInfoWo) next[0].getSerializableExtra("INTENT_KEY_BrandItemInfoWo");
    }

    @Test
    public void cameraShotIsCroppedBeforeItReturns() throws Exception {
        HomeActivity home = logIn("13800000001");
        click(home, R.id.btn_picture_distinguish);
        Intent intent = shadowOf(home).getNextStartedActivity();
        PictureConfirmActivity confirm = start(PictureConfirmActivity.class, intent);
        // The first crop attempt only requests the storage permission. After the grant, cropping
        // still starts nothing until a picture exists.
        click(confirm, R.id.btn_crop);
        assertEquals("no crop without the storage permission", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(confirm).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        click(confirm, R.id.btn_crop);
        assertNull("nothing to crop yet", shadowOf(confirm).getNextStartedActivity());

        click(confirm, R.id.tv_take_photo);
        pick(confirm, 909, png("shot", RED, BLUE));
        // A fresh camera shot hides the submit button, so the shot must be cropped first.
        assertEquals(View.GONE, view(confirm, R.id.btn_submit).getVisibility());
        click(confirm, R.id.btn_crop);
        ShadowActivity.IntentForResult cropIntent = shadowOf(confirm).getNextStartedActivityForResult();
        CropActivity crop = start(CropActivity.class, cropIntent.intent);
        // The frame starts an eighth inside the picture; its right edge is dragged to the picture's middle.
        View frame = ((FrameLayout) view(crop, R.id.fl_crop)).getChildAt(0);
        // The frame is laid out at 500×400 for the 100×80 picture, a scale of 5. The frame starts
        // at 62.5–437.5 across and 50–350 down, and the drag moves its right edge from 437.5 to
        // 250.
        frame.layout(0, 0, 500, 400);
        for (float[] touch : new float[][]{{MotionEvent.ACTION_DOWN, 437.5f}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_UP, 250}}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) touch[0], touch[1], 350, 0));
        }
        click(crop, R.id.tv_menu_right);
        String path = shadowOf(crop).getResultIntent().getStringExtra("extra_result_crop_path");
        Bitmap cropped = BitmapFactory.decodeFile(path);
        // 62.5–250 at scale 5 gives picture columns 12.5–50, a width of 37.5. 50–350 gives rows
        // 10–70, a height of 60. The last column lies in the red stripe, columns 0–49, so its
        // blue, green and red bytes match RED within 12.
        assertEquals(37.5, cropped.getWidth(), 0.5);
        assertEquals(60, cropped.getHeight());
        int pixel = cropped.getPixel(cropped.getWidth() - 1, 0);
        for (int shift = 0; shift < 24; shift += 8) assertEquals((RED >> shift) & 255, (pixel >> shift) & 255, 12);

        // The crop result goes back to the confirm screen. The recognition screen must then
        // receive the cropped path, not the shot's path.
        shadowOf(confirm).receiveResult(cropIntent.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        idle();
        CommonDistinguishActivity cd = confirmed(home, intent, confirm, path);
        assertEquals("红星", text(cd, R.id.et_key_cn));
    }

    @Test
    public void albumPictureIsRecognisedSearchedAndItsResultsOpened() throws Exception {
        CommonDistinguishActivity cd = recognise(logIn("13800000001"), png("red", RED));
        // The red picture is recognised as a Chinese word, an English word and a graphic element
        // code.
        assertEquals("红星 HONGXING 01.01.01", text(cd, R.id.et_key_cn) + " " + text(cd, R.id.et_key_en) + " " + text(cd, R.id.et_key_img));
        // A second picture has its words recognised too.
        click(cd, R.id.tv_album);
        // A picture picked again from the recognition screen returns its path under
        // KEY_IMAGE_PATH, and its words are recognised again.
        shadowOf(cd).receiveResult(shadowOf(cd).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("KEY_IMAGE_PATH", png("red2", RED).getPath()));
        idle();
        assertEquals("红星", text(cd, R.id.et_key_cn));
        chooseClass(cd, R.id.tv_classfiy_select, "25");
        assertEquals("商品类别：25", text(cd, R.id.tv_classfiy));
        // The real I/O pool is needed before submitting, because the search reply arrives
        // asynchronously and is polled for.
        realIo();
        click(cd, R.id.btn_submit);
        BrandItemInfoWo wo = resultList(cd);
        assertEquals("10234567", wo.getData().getResult().get(0).getMarkNo());
        // Every returned mark is in class 25, the class chosen before searching.
        for (BrandItemInfoWo.DataBean.ResultBean row : wo.getData().getResult()) assertEquals("25", row.getMarkClass() + "");
    }

    @Test
    public void submitChecksTheInputsAndAsksAboutAWeakMatch() throws Exception {
        CommonDistinguishActivity cd = recognise(logIn("13800000001"), png("grey", GREY));
        // Nothing in the picture is known well enough: no keywords, and no element to offer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The grey picture raises the unrecognised-element dialog. Cancelling it leaves the
        // Chinese field empty.
        assertTrue(text(dialog, R.id.tv_content).startsWith("所提供的图片信息系统无法识别出其图形要素"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("", text(cd, R.id.et_key_cn));

        // Each case gives the class, Chinese text, Western text, element codes and the expected
        // refusal: two classes, 16 Chinese characters against a limit of 15, 31 letters against a
        // limit of 30, and two element codes against a limit of one.
        String[][] cases = {{"25;35", "", "", "", "请必须且只选一个类别"}, {"35", "一二三四五六七八九十一二三四五六", "", "", "中文个数超出15个，请删减"},
                {"35", "", "ABCDEFGHIJKLMNOPQRSTUVWXYZABCDE", "", "西文个数超出30个，请删减"}, {"35", "", "", "01.01.01;05.03.01", "最多只能填写一个图形要素"}};
        for (String[] c : cases) {
            chooseClass(cd, R.id.tv_classfiy_select, c[0]);
            type(cd, R.id.et_key_cn, c[1]);
            type(cd, R.id.et_key_en, c[2]);
            type(cd, R.id.et_key_img, c[3]);
            click(cd, R.id.btn_submit);
            dialog = ShadowDialog.getLatestDialog();
            assertEquals(c[4], text(dialog, R.id.tv_content));
            dialog.dismiss();
        }
        // Refusing two element codes also empties the element field.
        assertEquals("the double code is cleared", "", text(cd, R.id.et_key_img));
        // Ticking the Chinese box with no Chinese text is refused. The box is ticked again to undo
        // it before the later steps.
        click(cd, R.id.cb_cn);
        click(cd, R.id.btn_submit);
        assertEquals("已勾选中文项，请填入要查询的中文", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        ShadowDialog.getLatestDialog().dismiss();
        click(cd, R.id.cb_cn);

        // In the words-only search the first tap opens the fields, and a second tap with nothing
        // typed gives a toast.
        click(cd, R.id.btn_submit_world);
        assertTrue("words only: the first tap opens the fields", view(cd, R.id.ll_search_content).isShown());
        click(cd, R.id.btn_submit_world);
        assertEquals("请录入检索的文字", ShadowToast.getTextOfLatestToast());

        realIo();
        click(cd, R.id.btn_submit);
        waitFor("the weak match question", () -> ShadowDialog.getLatestDialog() instanceof ToastDialog2);
        dialog = ShadowDialog.getLatestDialog();
        // A search with no close match asks whether to go on. tv_btn1 continues to the result
        // list, whose first mark is asserted.
        assertTrue(text(dialog, R.id.tv_content).startsWith("没有检索到完全或高度匹配的检索结果"));
        dialog.findViewById(R.id.tv_btn1).performClick();
        assertEquals("16901234", resultList(cd).getData().getResult().get(0).getMarkNo());
    }

    @Test
    public void expiredCardIsSentToBuyACard() throws Exception {
        // This account's card has expired. Submitting shows the expiry dialog, and confirming it
        // starts the card purchase screen.
        CommonDistinguishActivity cd = recognise(logIn("13800000002"), png("red", RED));
        chooseClass(cd, R.id.tv_classfiy_select, "25");
        click(cd, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前国方卡已过期，请前往 我的-购国方卡（或积分商城） 购卡", text(dialog, R.id.tv_content));
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(MyRechargeActivity.class.getName(), shadowOf(cd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timesCardPaysWithItsPassword() throws Exception {
        // This account holds a times card, so submitting asks for the pay password. After the
        // right password the result list opens.
        CommonDistinguishActivity cd = recognise(logIn("13800000003"), png("red", RED));
        chooseClass(cd, R.id.tv_classfiy_select, "25");
        realIo();
        click(cd, R.id.btn_submit);
        waitFor("the pay password", () -> ShadowDialog.getLatestDialog() instanceof TaskPayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_code_value)).setText("123456");
        pay.findViewById(R.id.tv_sure).performClick();
        assertEquals("10234567", resultList(cd).getData().getResult().get(0).getMarkNo());
    }

    @Test
    public void oneRecognisedElementIsChosen() throws Exception {
        CommonDistinguishActivity cd = recognise(logIn("13800000001"), png("red", RED));
        // btn_edit puts the recognition screen into editing, so the element field's picker can be
        // opened.
        click(cd, R.id.btn_edit);
        // The recognised elements (with the records' pictures), then "custom" and "none": the second element, then none.
        for (int choice = 0; choice < 2; choice++) {
            click(cd, R.id.tv_distinguish_img_element);
            ShadowActivity.IntentForResult started = shadowOf(cd).getNextStartedActivityForResult();
            SelectGraphicElementsActivity select = start(SelectGraphicElementsActivity.class, started.intent);
            RecyclerView list = view(select, R.id.rv_graphic_elements);
            int count = list.getAdapter().getItemCount();
            TextView last = row(list, count - 1).findViewById(R.id.tv_elements);
            assertEquals("取消图形要素查询", last.getText().toString());
            // The first pass picks row 1, the second recognised element, which is 05.03.01. The
            // second pass picks the last row, 取消图形要素查询, which empties the field.
            row(list, choice == 0 ? 1 : count - 1).performClick();
            click(select, R.id.tv_sure);
            shadowOf(cd).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
            idle();
            assertEquals(choice == 0 ? "05.03.01" : "", text(cd, R.id.et_key_img));
        }
    }
}
