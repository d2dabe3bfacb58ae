/*
 * Wires the about-me screen's views into an AboutMeActivity and can later undo that wiring. bind
 * looks up each required view in the source through the Finder, casts it and stores it on the
 * target's fields, and gives the three clickable views debounced listeners that all forward to
 * target.onClick. Those three views are also kept on the returned InnerUnbinder. Calling unbind on
 * it clears the fields and listeners, and it works only once per bind.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class AboutMeActivity$$ViewBinder<T extends AboutMeActivity> implements ViewBinder<T> {

    /**
     * Keeps the target and the three clicked views, so that unbind can detach their listeners
     * after nulling the target's fields.
     */
    protected static class InnerUnbinder<T extends AboutMeActivity> implements Unbinder {
        View gongnengView;
        View relLeftFinishView;
        private T target;
        View tvXieyiView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call fails here instead of
            // touching views again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls every bound field and removes the three click listeners. The rl_gongneng view has
         * no target field, so only its listener is removed.
         */
        protected void unbind(T target) {
            target.tvBanben = null;
            this.relLeftFinishView.setOnClickListener(null);
            target.relLeftFinish = null;
            target.tevTitle = null;
            target.tevName = null;
            this.tvXieyiView.setOnClickListener(null);
            target.tvXieyi = null;
            this.gongnengView.setOnClickListener(null);
        }
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so that each clickable view found below can be recorded on it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
        target.tvBanben = (TextView) finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
        // findRequiredView fails when the id is not present in the source. The description string
        // names the field and method for that error message.
        View view2 = (View) finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
        target.relLeftFinish = (RelativeLayout) finder.castView(view2, R.id.rel_left_finish, "field 'relLeftFinish'");
        unbinder.relLeftFinishView = view2;
        // The debouncing listener calls doClick, which hands the view to target.onClick. That
        // method then picks the action by view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
        target.tevTitle = (TextView) finder.castView(view3, R.id.tev_title, "field 'tevTitle'");
        View view4 = (View) finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
        target.tevName = (TextView) finder.castView(view4, R.id.tev_name, "field 'tevName'");
        View view5 = (View) finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
        target.tvXieyi = (TextView) finder.castView(view5, R.id.tv_xieyi, "field 'tvXieyi'");
        unbinder.tvXieyiView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only to the click method, with no field on the target, so the unbinder is the sole
        // holder of this view.
        View view6 = (View) finder.findRequiredView(source, R.id.rl_gongneng, "method 'onClick'");
        unbinder.gongnengView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook that lets a subclass supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
