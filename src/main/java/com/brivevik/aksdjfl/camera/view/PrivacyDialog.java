/*
 * Shows the user agreement and privacy policy dialog until the user agrees once. The agreement
 * flag lives in the private preferences file named privacy. showPrivacy returns false without
 * showing anything once the flag is set, and true when the dialog is up and the caller must wait
 * for the listener. Agreeing stores the flag before dismissing and calling back; disagreeing
 * stores nothing, so the dialog returns on the next call.
 */
package com.brivevik.aksdjfl.camera.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.activity.PrivacyActivity;

/**
 * 首次启动的用户协议与隐私政策弹窗
 */
public class PrivacyDialog {
    private static final String KEY_AGREE = "privacy_agree";

    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("privacy", Activity.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREE, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy);
        // Not cancelable, so back or an outside tap cannot close it without a choice.
        dialog.setCancelable(false);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读");
        appendLink(text, "《用户协议》", activity, PrivacyActivity.ShowUserAgreement);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, PrivacyActivity.ShowPolicy);
        text.append("，点击“同意”即表示您已阅读并同意上述条款。");
        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        content.setText(text);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach onClick.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> {
            sp.edit().putBoolean(KEY_AGREE, true).apply();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.findViewById(R.id.tv_privacy_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegtiveClick();
        });
        dialog.show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Activity activity, int type) {
        // The start is taken before appending so the span covers exactly the label.
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as 和, out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.showRule(activity, type);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the link gets this color with no underline.
                ds.setColor(0xFF4A90E2);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
