/*
 * Finds each of the thirteen row views of a BaoxianAdapter.ViewHolder by resource id, casts it and
 * stores it in the matching holder field. bind returns an InnerUnbinder that keeps the holder and
 * later sets those same fields back to null. bind has to run before the holder's views are used,
 * and unbind can be called only once.
 */
package com.miririo.trafficartisan.customer.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class BaoxianAdapter$ViewHolder$$ViewBinder<T extends BaoxianAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so it points at the same target whose fields
        // are filled below.
        Unbinder unbinder = createUnbinder(target);
        View view;
        // A required lookup fails when the id is missing from source, and the quoted description
        // names the field in that failure.
        view = finder.findRequiredView(source, R.id.checkbox_a, "field 'checkboxA'");
        // castView converts the found View to the declared type of the target field, here a
        // CheckBox.
        target.checkboxA = finder.castView(view, R.id.checkbox_a, "field 'checkboxA'");
        view = finder.findRequiredView(source, R.id.img_tu, "field 'imgTu'");
        target.imgTu = finder.castView(view, R.id.img_tu, "field 'imgTu'");
        view = finder.findRequiredView(source, R.id.tv_iv_number, "field 'tvIvNumber'");
        target.tvIvNumber = finder.castView(view, R.id.tv_iv_number, "field 'tvIvNumber'");
        view = finder.findRequiredView(source, R.id.rel_tu, "field 'relTu'");
        target.relTu = finder.castView(view, R.id.rel_tu, "field 'relTu'");
        view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
        target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
        view = finder.findRequiredView(source, R.id.tev_chepai, "field 'tevChepai'");
        target.tevChepai = finder.castView(view, R.id.tev_chepai, "field 'tevChepai'");
        view = finder.findRequiredView(source, R.id.tev_weizhang, "field 'tevWeizhang'");
        target.tevWeizhang = finder.castView(view, R.id.tev_weizhang, "field 'tevWeizhang'");
        view = finder.findRequiredView(source, R.id.tev_weizhang_num, "field 'tevWeizhangNum'");
        target.tevWeizhangNum = finder.castView(view, R.id.tev_weizhang_num, "field 'tevWeizhangNum'");
        view = finder.findRequiredView(source, R.id.tev_phone, "field 'tevPhone'");
        target.tevPhone = finder.castView(view, R.id.tev_phone, "field 'tevPhone'");
        view = finder.findRequiredView(source, R.id.tev_phone_num, "field 'tevPhoneNum'");
        target.tevPhoneNum = finder.castView(view, R.id.tev_phone_num, "field 'tevPhoneNum'");
        view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
        target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
        view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
        target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
        view = finder.findRequiredView(source, R.id.rl_send_message, "field 'rlSendMessage'");
        target.rlSendMessage = finder.castView(view, R.id.rl_send_message, "field 'rlSendMessage'");
        return unbinder;
    }

    /**
     * This is kept as a protected factory so a subclass can return its own InnerUnbinder that
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BaoxianAdapter.ViewHolder> implements Unbinder {
        /**
         * Non-null while the bindings are live; null means unbind has already run.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeat call throws instead of doing nothing, because target is nulled after the
            // first clear.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference afterwards makes the check above catch a second unbind.
            target = null;
        }

        /**
         * Nulls every field that bind assigned, so the holder no longer holds references to the
         * row's views.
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
