/*
 * Looks up the eighteen views of a rob-order list row by resource id and assigns them to the
 * fields of a RobOrderAdapter.ViewHolder. It returns an InnerUnbinder that later nulls the same
 * eighteen fields. bind must complete before convert reads any field, and the unbinder may be used
 * only once.
 */
package com.miririo.trafficartisan.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class RobOrderAdapter$ViewHolder$$ViewBinder<T extends RobOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first around the target, so it always refers to the same holder whose
    // fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id, failing with the quoted field name if it is absent, then
    // casts it to the field's type. The same pattern repeats for every field.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // castView targets LinearLayout here, so the view with id ll_one must be a LinearLayout (or
    // subclass) in item_rob_order or the cast fails.
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv_name_title, "field 'tvNameTitle'");
    target.tvNameTitle = finder.castView(view, R.id.tv_name_title, "field 'tvNameTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_create_time_title, "field 'tvCreateTimeTitle'");
    target.tvCreateTimeTitle = finder.castView(view, R.id.tv_create_time_title, "field 'tvCreateTimeTitle'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_city_title, "field 'tvCityTitle'");
    target.tvCityTitle = finder.castView(view, R.id.tv_city_title, "field 'tvCityTitle'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_content_title, "field 'tvContentTitle'");
    target.tvContentTitle = finder.castView(view, R.id.tv_content_title, "field 'tvContentTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    // tvRobOrderBtn is the view that RobOrderAdapter.convert later gives its click listener, so
    // binding must succeed before that listener can be attached.
    view = finder.findRequiredView(source, R.id.tv_rob_order_btn, "field 'tvRobOrderBtn'");
    target.tvRobOrderBtn = finder.castView(view, R.id.tv_rob_order_btn, "field 'tvRobOrderBtn'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    // All eighteen fields are set by this point; none is left null, because a missing id fails
    // earlier.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Subclasses can override this to return their own unbinder that also clears added fields.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder so unbind can reach its fields after bind has returned.
   */
  protected static class InnerUnbinder<T extends RobOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, because target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and marks this unbinder as spent.
      target = null;
    }

    /**
     * Must null the same set of fields as bind. A field bound above but left out here would keep
     * its view after unbind.
     */
    protected void unbind(T target) {
      target.ivHeader = null;
      target.tvTime = null;
      target.llOne = null;
      target.tvNameTitle = null;
      target.tvName = null;
      target.tvCreateTimeTitle = null;
      target.tvCreateTime = null;
      target.tvCityTitle = null;
      target.tvCity = null;
      target.tvContentTitle = null;
      target.tvContent = null;
      target.llTwo = null;
      target.tvOne = null;
      target.tvTwo = null;
      target.tvThree = null;
      target.tvFour = null;
      target.tvRobOrderBtn = null;
      target.llThree = null;
    }
  }
}
