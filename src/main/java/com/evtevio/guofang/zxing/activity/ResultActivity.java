/*
 * Handles a scanned QR code by asking the user whether to authorise a PC login. onCreate takes the
 * scanned text as the QR id and builds a nonce, a seconds-based timestamp and an MD5 signature
 * over nonce, timestamp and token. The authorise button opens a dialog and sends qrID, mobile,
 * nonce, sign and timestamp through ZxingRESTFul, then rewrites the dialog text from the reply.
 * The cancel button opens a confirmation dialog, and clicking either dialog finishes the activity.
 */
package com.evtevio.guofang.zxing.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.guofang.zxing.utils.ZxingRESTFul;
import com.evtevio.mylibrary.LoadingDialog;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends Activity implements OnClickListener {
    private ImageView mResultImage;
    private TextView mResultText;
    private TextView noLogin;
    private Button pcLogin;
    private LoadingDialog loadingDialog;
    ToastDialog logoutDialog = null;
    ToastDialog cancelDialog = null;
    String mobile;
    /**
     * Built up by appending in onCreate, so it starts empty.
     */
    String nonce = "";
    String qrID;
    /**
     * Used only inside the signed string; it is not passed to the request itself.
     */
    private static final String token = "YOUR_TOKEN";
    String sign;
    int timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile = UserInfoSharePreference.getMobile(this);
        setContentView(R.layout.activity_result);
        Bundle bundle = getIntent().getExtras();
        mResultImage = (ImageView) findViewById(R.id.result_image);
        mResultText = (TextView) findViewById(R.id.result_text);
        pcLogin = (Button) findViewById(R.id.ca_authorization);
        noLogin = (TextView) findViewById(R.id.no_authorization);
        // Without extras, qrID and sign stay null, nonce stays empty, timestamp stays 0 and the
        // prompt text is not set.
        if (bundle != null) {
            qrID = bundle.getString("result");
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 3; i++) {
                // 97 is 'a', so each pass adds a lowercase letter; with the 100..999 number below,
                // the nonce looks like kqd417.
                char letter = (char) (random.nextInt(26) + 97);
                nonce += letter;
            }
            int digits = random.nextInt(900) + 100;
            nonce += digits;
            try {
                timestamp = getDate();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The signature is the MD5 of nonce, timestamp and token joined in this fixed order.
            String md5str = "nonce=" + nonce + "&timestamp=" + timestamp + "&token=" + token;
            sign = MD5Uitl.getMd5Value(md5str);
            mResultText.setText("是否授权PC版商标识别手登录");

        }
        noLogin.setOnClickListener(this);
        pcLogin.setOnClickListener(this);
    }

    private void showCodeLogoutDialog(String msg) {
        // The request is sent only when the dialog is first built; later taps re-show the same
        // dialog with its last text and send nothing.
        if (logoutDialog == null) {
            logoutDialog = new ToastDialog(ResultActivity.this, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clicking the dialog finishes the activity, then dismisses the dialog.
                    finish();
                    dialog.dismiss();
                }
            });
            logoutDialog.setTvContent("pc版登录中，请稍候");
            ZxingRESTFul zxingRESTFul = new ZxingRESTFul();
            zxingRESTFul.get(qrID, mobile, nonce, sign, 1, timestamp, new ZxingRESTFul.IhttpCb() {
                @Override
                public void ok(JSONObject response) {
                    Log.e("pwj", response.toString());
                    try {
                        int retCode = response.getInt("RetCode");
                        LogUtils.d("pwj result is:" + response);
                        // RetCode 1 means success and -5 asks for a fresh scan. Any other code is
                        // shown with a failure message, and a missing or non-int RetCode gives the
                        // failure text without a code.
                        if (retCode == 1) {
                            logoutDialog.setTvContent("成功授权");
                        } else if (retCode == -5) {
                            logoutDialog.setTvContent( retCode + "请刷新二维码，然后重新扫描");
                        } else {
                            logoutDialog.setTvContent( retCode + "写入授权记录失败");
                        }
                    } catch (JSONException e) {
                        logoutDialog.setTvContent("写入授权记录失败");
                    }
                }

                @Override
                public void error(String error) {
                    Log.e("pwj", "error is:" + error);
                    // A failed request only changes the dialog text; the user closes the dialog to
                    // leave.
                    logoutDialog.setTvContent("请求失败");
                }
            });
        }
        logoutDialog.show();
    }

    private void showLogoutDialog(String text) {
        if (cancelDialog == null) {
            cancelDialog = new ToastDialog(ResultActivity.this, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });
            // The text is fixed when the dialog is first created; later calls reuse it whatever
            // text they pass.
            cancelDialog.setTvContent(text);
        }
        cancelDialog.show();
    }

    public int getDate() throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 获取当前时间
        java.util.Date date1 = new java.util.Date(System.currentTimeMillis());
        java.util.Date date2 = simpleDateFormat.parse("1989-12-31");
        // Returns the seconds from the reference day's midnight, in the device time zone, to now.
        // Each side is cut to int before subtracting, so for example 1,000,000,000 s now minus a
        // 600,000,000 s reference gives 400,000,000.
        return (int) (date1.getTime() / 1000) - (int) (date2.getTime() / 1000);
    }

    @Override
    public void onClick(View v) {
        // Cancel asks for confirmation, while authorise opens the dialog that sends the request.
        switch (v.getId()) {
            case R.id.no_authorization:
                showLogoutDialog("确定取消登录？");
                break;
            case R.id.ca_authorization:
                showCodeLogoutDialog("");

                break;
            default:
                break;
        }
    }
}
