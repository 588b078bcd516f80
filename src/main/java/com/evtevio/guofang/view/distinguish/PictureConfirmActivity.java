/*
 * Lets the user pick one image from the gallery or take one with the camera, preview it,
 * optionally crop it, and return its file path to the screen that launched it. A caller starts it
 * through startForResult, which also stores the request code in the intent so onMyCreate can open
 * the album or camera at once. Picker and crop screens report back through onActivityResult, which
 * sets the shared imagePath field, loads it into the preview and decides whether the submit button
 * shows. Submitting puts imagePath into the launching intent and returns it with RESULT_OK.
 */
package com.evtevio.guofang.view.distinguish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.crop.CropActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class PictureConfirmActivity extends BaseActivity {

    /**
     * Request codes a caller passes to startForResult; 1 and 2 also make onMyCreate open the album
     * or camera as soon as the screen is created.
     */
    public static final int REQUEST_CODE_OPEN_ALBUM = 1;//从相册来
    public static final int REQUEST_CODE_TAKE_PHOTO = 2;//拍照来
    /**
     * Request code for CropActivity, matched in onActivityResult to read the cropped file path.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 3;

    /**
     * Extras: the request code read in onMyCreate, and the chosen file path written on submit.
     */
    public static final String INTENT_KEY_REQUEST_CODE = "KEY_REQUEST_CODE";
    public static final String INTENT_KEY_IMAGE_PATH = "KEY_IMAGE_PATH";

    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_crop)
    Button btnCrop;

    /**
     * Filled from the intent extra; the default -1 means neither album nor camera opens
     * automatically.
     */
    private int requestCode = -1;
    /**
     * Path of the current image; it stays empty until a picker or crop result arrives, and
     * imageCrop will not start while it is empty.
     */
    private String imagePath = "";
    /**
     * Kept so submit can return the same intent, so the result also carries the caller's request
     * code extra.
     */
    private Intent fromIntent;

    /**
     * The same code goes both into the extra and into startActivityForResult, so the caller's
     * onActivityResult sees the code that chose album or camera.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PictureConfirmActivity.class);
        intent.putExtra(INTENT_KEY_REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("编辑图片");
        fromIntent = getIntent();
        // Any code other than 1 or 2 leaves the screen empty until the user taps album or camera.
        requestCode = fromIntent.getIntExtra(INTENT_KEY_REQUEST_CODE, -1);
        if (requestCode == REQUEST_CODE_OPEN_ALBUM) {
            openAlbum();
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            takePhoto();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_picture_confirm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("onActivityResult");
        // Any cancelled or failed result closes this screen without a result, including a
        // cancelled crop after an image was already chosen.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        List<LocalMedia> selectList = null;
        switch (requestCode) {
            // On a camera result, the compressed copy's path replaces imagePath and the submit
            // button is hidden, so a photo can only be returned after a crop brings the button
            // back.
            case PictureConfig.REQUEST_CAMERA://拍摄照片返回
                selectList = PictureSelector.obtainMultipleResult(data);
                imagePath = selectList.get(0).getCompressPath();
                Glide.with(this).load(imagePath).into(imageview);
                btnSubmit.setVisibility(View.GONE);
                break;
            // Only the first entry is read, since both pickers run in single-selection mode.
            case PictureConfig.CHOOSE_REQUEST://打开相册返回
                selectList = PictureSelector.obtainMultipleResult(data);
                imagePath = selectList.get(0).getCompressPath();
                Glide.with(this).load(imagePath).into(imageview);
                btnSubmit.setVisibility(View.VISIBLE);
                break;
            case REQUEST_CODE_CROP_IMAGE://打开剪切返回
                // The crop screen reports its output file under its own extra key; that path
                // replaces the earlier one, so submit returns the cropped file.
                imagePath = data.getStringExtra(CropActivity.EXTRA_RESULT_CROP_PATH);
                Glide.with(this).load(imagePath).into(imageview);
                btnSubmit.setVisibility(View.VISIBLE);
                break;
        }

    }

    @OnClick({R.id.tv_album, R.id.tv_take_photo, R.id.btn_submit, R.id.btn_crop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_album:
                openAlbum();
                break;
            case R.id.tv_take_photo:
                takePhoto();
                break;
            case R.id.btn_submit:
                // Returns whatever imagePath holds at tap time, which is the empty string if
                // nothing was chosen.
                fromIntent.putExtra(INTENT_KEY_IMAGE_PATH, imagePath);
                setResult(RESULT_OK, fromIntent);
                finish();
                break;
            case R.id.btn_crop:
                imageCrop();
                break;
        }
    }

    private void showCrop(Boolean crop) {
        if (crop) {
            btnSubmit.setText("确认");
        } else {
            btnSubmit.setText("剪切");
        }
    }

    /**
     * Opens the gallery for one image with no camera tile. Each compressed copy is named from the
     * current millis, so every pick gets a new file name. The result arrives under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void openAlbum() {
        // Asks for storage read and camera access first; the picker opens from the subscriber once
        // RxPermissions emits its combined answer.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        PictureSelector.create(PictureConfirmActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCamera(false)
                                .selectionMode(PictureConfig.SINGLE)//单选
                                .isCompress(true)
                                .renameCompressFile(System.currentTimeMillis() + ".jpg")//压缩文件名字
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });

    }

    /**
     * Opens the camera and saves with a .jpeg suffix. The shot is compressed, so onActivityResult
     * reads getCompressPath. The result arrives under PictureConfig.REQUEST_CAMERA.
     */
    private void takePhoto() {
        // Asks for write, read and camera access before opening the camera.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        PictureSelector.create(PictureConfirmActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)//单选
                                .imageFormat(".jpeg")// 拍照保存图片格式后缀
                                .isCompress(true)
                                .forResult(PictureConfig.REQUEST_CAMERA);
                    }
                });
    }

    /**
     * Sends the current image to CropActivity as a file Uri; the crop result comes back under
     * REQUEST_CODE_CROP_IMAGE.
     */
    private void imageCrop() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Crop starts only if every requested permission was granted and an image
                        // has been chosen; otherwise the tap does nothing.
                        if (aBoolean && !imagePath.isEmpty()) {
                            Uri uri = Uri.fromFile(new File(imagePath));
                            startActivityForResult(CropActivity.callingIntent(PictureConfirmActivity.this, uri), REQUEST_CODE_CROP_IMAGE);
                        }
                    }
                });
    }
}
