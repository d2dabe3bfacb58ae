/*
 * Binds the balance-detail screen's views into the activity's fields and routes clicks on the back
 * view to its no-argument onClick. bind looks up each view by id, casts it to the field's type and
 * assigns it. It returns an unbinder that removes the click listener and nulls every bound field.
 * Call unbind at most once per unbinder: the first call clears target, so a second call throws.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class BalanceDetailActivity$$ViewBinder<T extends BalanceDetailActivity> implements ViewBinder<T> {
	/**
	 * Each lookup passes a description string that findRequiredView and castView use in their
	 * error messages. A missing id or a view of the wrong type therefore fails here, during
	 * binding, instead of leaving a null field to fail later.
	 */
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
		target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
		// The clickable view is also kept on the unbinder, so unbind can detach its listener
		// through the unbinder's own reference while it nulls the target's fields.
		unbinder.relLeftFinishView = view;
		// A DebouncingOnClickListener drops a click that arrives while an earlier one is still
		// being handled. A fast double tap on the back view therefore calls target.onClick only
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
		target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
		view = finder.findRequiredView(source, R.id.tev_soz, "field 'tevSoz'");
		target.tevSoz = finder.castView(view, R.id.tev_soz, "field 'tevSoz'");
		view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
		target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
		view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
		target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
		view = finder.findRequiredView(source, R.id.tev_price, "field 'tevPrice'");
		target.tevPrice = finder.castView(view, R.id.tev_price, "field 'tevPrice'");
		view = finder.findRequiredView(source, R.id.rel_food_erro, "field 'relFoodErro'");
		target.relFoodErro = finder.castView(view, R.id.rel_food_erro, "field 'relFoodErro'");
		view = finder.findRequiredView(source, R.id.rel_jiazai, "field 'relJiazai'");
		target.relJiazai = finder.castView(view, R.id.rel_jiazai, "field 'relJiazai'");
		return unbinder;
	}

	/**
	 * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass
	 * that clears more fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target only until the first unbind. After that the target reference is dropped and
	 * the instance cannot be reused.
	 */
	protected static class InnerUnbinder<T extends BalanceDetailActivity> implements Unbinder {
		private T target;
		View relLeftFinishView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * The method is final so that the null check and the clearing of target always run.
		 * Subclasses change what is released by overriding unbind(T) instead.
		 */
		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			// The listener is removed through the stored view, so the view no longer holds a
			// listener that refers to the target.
			relLeftFinishView.setOnClickListener(null);
			target.relLeftFinish = null;
			target.tevTitle = null;
			target.tevSoz = null;
			target.tevName = null;
			target.listView = null;
			target.tevPrice = null;
			target.relFoodErro = null;
			target.relJiazai = null;
		}
	}
}
