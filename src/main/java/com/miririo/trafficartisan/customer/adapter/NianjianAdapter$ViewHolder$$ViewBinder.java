/*
 * Finds the thirteen views that the NianjianAdapter row holder uses inside a source view and
 * assigns each one to its holder field. It then returns an unbinder that nulls those fields again.
 * Views are located and type-checked in order, and the first view that is missing or of the wrong
 * type ends bind with an exception. The unbinder it returns may be called a single time.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class NianjianAdapter$ViewHolder$$ViewBinder<T extends NianjianAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * The unbinder holds target from the start but is handed back only after every lookup
     * succeeds, so a failure part way through leaves the earlier fields assigned and no unbinder
     * to clear them.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The id is resolved within source, then castView confirms the type; the quoted field name
        // is used only in the error message.
        view = finder.findRequiredView(source, R.id.checkbox_a, "field 'checkboxA'");
        target.checkboxA = (CheckBox) finder.castView(view, R.id.checkbox_a, "field 'checkboxA'");
        view = finder.findRequiredView(source, R.id.img_tu, "field 'imgTu'");
        target.imgTu = (ImageView) finder.castView(view, R.id.img_tu, "field 'imgTu'");
        view = finder.findRequiredView(source, R.id.tv_iv_number, "field 'tvIvNumber'");
        target.tvIvNumber = (TextView) finder.castView(view, R.id.tv_iv_number, "field 'tvIvNumber'");
        view = finder.findRequiredView(source, R.id.rel_tu, "field 'relTu'");
        target.relTu = (RelativeLayout) finder.castView(view, R.id.rel_tu, "field 'relTu'");
        view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
        target.tevName = (TextView) finder.castView(view, R.id.tev_name, "field 'tevName'");
        view = finder.findRequiredView(source, R.id.tev_chepai, "field 'tevChepai'");
        target.tevChepai = (TextView) finder.castView(view, R.id.tev_chepai, "field 'tevChepai'");
        view = finder.findRequiredView(source, R.id.tev_weizhang, "field 'tevWeizhang'");
        target.tevWeizhang = (TextView) finder.castView(view, R.id.tev_weizhang, "field 'tevWeizhang'");
        view = finder.findRequiredView(source, R.id.tev_weizhang_num, "field 'tevWeizhangNum'");
        target.tevWeizhangNum = (TextView) finder.castView(view, R.id.tev_weizhang_num, "field 'tevWeizhangNum'");
        view = finder.findRequiredView(source, R.id.tev_phone, "field 'tevPhone'");
        target.tevPhone = (TextView) finder.castView(view, R.id.tev_phone, "field 'tevPhone'");
        view = finder.findRequiredView(source, R.id.tev_phone_num, "field 'tevPhoneNum'");
        target.tevPhoneNum = (TextView) finder.castView(view, R.id.tev_phone_num, "field 'tevPhoneNum'");
        view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
        target.relItem = (RelativeLayout) finder.castView(view, R.id.rel_item, "field 'relItem'");
        view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
        target.rlDelete = (RelativeLayout) finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
        view = finder.findRequiredView(source, R.id.rl_send_message, "field 'rlSendMessage'");
        target.rlSendMessage = (RelativeLayout) finder.castView(view, R.id.rl_send_message, "field 'rlSendMessage'");
        return unbinder;
    }

    /**
     * Protected so that a binder subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the holder, and so its views, reachable until unbind is called.
     */
    protected static class InnerUnbinder<T extends NianjianAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The null check makes this a one-time call; calling it again throws
         * IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            // Set to null after the fields are cleared, which is what turns any later call into
            // the exception above.
            this.target = null;
        }

        /**
         * Clears the same fields that bind assigns, so the two lists must change together.
         */
        protected void unbind(T target) {
            target.checkboxA = null;
            target.imgTu = null;
            target.tvIvNumber = null;
            target.relTu = null;
            target.tevName = null;
            target.tevChepai = null;
            target.tevWeizhang = null;
            target.tevWeizhangNum = null;
            target.tevPhone = null;
            target.tevPhoneNum = null;
            target.relItem = null;
            target.rlDelete = null;
            target.rlSendMessage = null;
        }
    }
}
