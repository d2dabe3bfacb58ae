/*
 * Looks up each view that RemindActivity needs in the given source, casts it where the field type
 * requires, and stores it in the matching field. It then returns an unbinder that sets those same
 * eight fields back to null. bind must run before the activity touches any of these views.
 * createUnbinder keeps hold of the target so that unbind can clear it later.
 */
package com.miririo.trafficartisan.customer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.trafficartisan.R;

public class RemindActivity$$ViewBinder<T extends RemindActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookups, but it is returned only if every
        // findRequiredView call succeeds. A missing id throws out of bind instead.
        Unbinder unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.activity_remind, "field 'activityRemind'");
        target.activityRemind = finder.castView(view, R.id.activity_remind, "field 'activityRemind'");
        // The five notice views are declared as plain View, so they are assigned directly with no
        // castView step.
        view = finder.findRequiredView(source, R.id.v_notice_one, "field 'vNoticeOne'");
        target.vNoticeOne = view;
        view = finder.findRequiredView(source, R.id.v_notice_two, "field 'vNoticeTwo'");
        target.vNoticeTwo = view;
        view = finder.findRequiredView(source, R.id.v_notice_three, "field 'vNoticeThree'");
        target.vNoticeThree = view;
        view = finder.findRequiredView(source, R.id.v_notice_four, "field 'vNoticeFour'");
        target.vNoticeFour = view;
        view = finder.findRequiredView(source, R.id.v_notice_five, "field 'vNoticeFive'");
        target.vNoticeFive = view;

        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that also clears extra fields of
     * its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RemindActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call sets target to null, so a second call sees null here and throws
            // rather than silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields that bind assigns. A field that is bound but not nulled
         * here would keep its view reachable after unbind.
         */
        protected void unbind(T target) {
            target.tablayout = null;
            target.viewPager = null;
            target.activityRemind = null;
            target.vNoticeOne = null;
            target.vNoticeTwo = null;
            target.vNoticeThree = null;
            target.vNoticeFour = null;
            target.vNoticeFive = null;
        }
    }
}
