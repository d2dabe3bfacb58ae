/*
 * Stand-in for com.bigkoo.svprogresshud (SVProgressHUD): a HUD laid over the activity's window (its decor
 * view) that shows the status text, with a spinner while working or a mark for success/error; the
 * success/error HUD closes by itself after a second. Only the members this project calls.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class SVProgressHUD {

    /** Black dims the screen behind the HUD and takes the touches. */
    public enum SVProgressHUDMaskType {
        Black
    }

    private static final long RESULT_DURATION_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout overlay;
    private ProgressBar progress;
    private TextView mark;
    private TextView status;
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissImmediately();
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showWithStatus(String string) {
        show(string, null, null);
    }

    public void showSuccessWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(string, "\u2713", maskType);
    }

    public void showErrorWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(string, "\u2715", maskType);
    }

    public void dismissImmediately() {
        handler.removeCallbacks(dismissTask);
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void show(String text, String resultMark, SVProgressHUDMaskType maskType) {
        handler.removeCallbacks(dismissTask);
        Activity activity = findActivity(context);
        if (activity == null || activity.getWindow() == null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            return;
        }
        if (overlay == null) {
            build(activity);
        }
        status.setText(text);
        status.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        progress.setVisibility(resultMark == null ? View.VISIBLE : View.GONE);
        mark.setVisibility(resultMark == null ? View.GONE : View.VISIBLE);
        mark.setText(resultMark);
        boolean black = maskType == SVProgressHUDMaskType.Black;
        overlay.setBackgroundColor(black ? 0x66000000 : Color.TRANSPARENT);
        overlay.setClickable(black);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (overlay.getParent() != decor) {
            if (overlay.getParent() != null) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.bringToFront();
        if (resultMark != null) {
            handler.postDelayed(dismissTask, RESULT_DURATION_MS);
        }
    }

    private void build(Activity activity) {
        overlay = new FrameLayout(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(100));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        progress = new ProgressBar(activity);
        box.addView(progress, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mark = new TextView(activity);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mark.setGravity(Gravity.CENTER);
        box.addView(mark);
        status = new TextView(activity);
        status.setTextColor(Color.WHITE);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, dp(8), 0, 0);
        box.addView(status);

        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
