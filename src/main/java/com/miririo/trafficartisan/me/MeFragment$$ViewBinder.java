/*
 * Wires the views of a MeFragment's layout into the fragment's fields and sends clicks to the
 * fragment's single onClick method. The bind method returns an unbinder that undoes this wiring.
 * bind looks up each view by resource id in the source, casts it to the field's type and stores it
 * on the target. Fourteen of the views also get a debouncing click listener, and the unbinder
 * keeps those views so it can remove their listeners later. unbind is one-shot: it clears the
 * target's fields and listeners and then drops the target, so a second call throws.
 */
package com.miririo.trafficartisan.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.RatingBar;

// Generated code from Butter Knife. Do not modify!
public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  /**
   * The unbinder is created first so each clickable view can be recorded on it as that view is
   * bound. findRequiredView fails when an id is absent from source, so a layout that lacks any of
   * these ids fails the whole bind rather than leaving one field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and for clickable views the method too, so a lookup
    // or cast failure reports which binding broke.
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    // castView casts the found view to the field's declared type, here an ImageView. A layout that
    // puts a different widget under this id fails at this step.
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.tev_phone, "field 'tevPhone'");
    target.tevPhone = finder.castView(view, R.id.tev_phone, "field 'tevPhone'");
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.img_renzheng, "field 'imgRenzheng'");
    target.imgRenzheng = finder.castView(view, R.id.img_renzheng, "field 'imgRenzheng'");
    view = finder.findRequiredView(source, R.id.tev_renzheng, "field 'tevRenzheng'");
    target.tevRenzheng = finder.castView(view, R.id.tev_renzheng, "field 'tevRenzheng'");
    // This view serves as both a field and a click source, which is why its description mentions
    // both.
    view = finder.findRequiredView(source, R.id.rel_pop, "field 'relPop' and method 'onClick'");
    target.relPop = finder.castView(view, R.id.rel_pop, "field 'relPop'");
    // Keeping the view on the unbinder lets unbind clear its listener through this reference after
    // it has nulled the target's field.
    unbinder.relPopView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives right after another one
    // has been handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells the rows apart by the id
        // of the clicked view p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_dingdan, "field 'relMyDingdan' and method 'onClick'");
    target.relMyDingdan = finder.castView(view, R.id.rel_my_dingdan, "field 'relMyDingdan'");
    unbinder.relMyDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_qianbao, "field 'relMyQianbao' and method 'onClick'");
    target.relMyQianbao = finder.castView(view, R.id.rel_my_qianbao, "field 'relMyQianbao'");
    unbinder.relMyQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_zyywxz, "field 'relMyZyywxz' and method 'onClick'");
    target.relMyZyywxz = finder.castView(view, R.id.rel_my_zyywxz, "field 'relMyZyywxz'");
    unbinder.relMyZyywxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_dizhi, "field 'relMyDizhi' and method 'onClick'");
    target.relMyDizhi = finder.castView(view, R.id.rel_my_dizhi, "field 'relMyDizhi'");
    unbinder.relMyDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_mingpian, "field 'relMyMingpian' and method 'onClick'");
    target.relMyMingpian = finder.castView(view, R.id.rel_my_mingpian, "field 'relMyMingpian'");
    unbinder.relMyMingpianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_xttz, "field 'relMyXttz' and method 'onClick'");
    target.relMyXttz = finder.castView(view, R.id.rel_my_xttz, "field 'relMyXttz'");
    unbinder.relMyXttzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_tsdh, "field 'relMyTsdh' and method 'onClick'");
    target.relMyTsdh = finder.castView(view, R.id.rel_my_tsdh, "field 'relMyTsdh'");
    unbinder.relMyTsdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_fxapp, "field 'relMyFxapp' and method 'onClick'");
    target.relMyFxapp = finder.castView(view, R.id.rel_my_fxapp, "field 'relMyFxapp'");
    unbinder.relMyFxappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_shezhi, "field 'relMyShezhi' and method 'onClick'");
    target.relMyShezhi = finder.castView(view, R.id.rel_my_shezhi, "field 'relMyShezhi'");
    unbinder.relMyShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next five views are only assigned to fields and get no click handling.
    view = finder.findRequiredView(source, R.id.swipe_container_home, "field 'swipeContainerHome'");
    target.swipeContainerHome = finder.castView(view, R.id.swipe_container_home, "field 'swipeContainerHome'");
    view = finder.findRequiredView(source, R.id.tv_message_point, "field 'tvMessagePoint'");
    target.tvMessagePoint = finder.castView(view, R.id.tv_message_point, "field 'tvMessagePoint'");
    view = finder.findRequiredView(source, R.id.img_service_renzheng, "field 'imgServiceRenzheng'");
    target.imgServiceRenzheng = finder.castView(view, R.id.img_service_renzheng, "field 'imgServiceRenzheng'");
    view = finder.findRequiredView(source, R.id.tev_service_renzheng, "field 'tevServiceRenzheng'");
    target.tevServiceRenzheng = finder.castView(view, R.id.tev_service_renzheng, "field 'tevServiceRenzheng'");
    view = finder.findRequiredView(source, R.id.rl_service_renzheng, "field 'rlServiceRenzheng'");
    target.rlServiceRenzheng = finder.castView(view, R.id.rl_service_renzheng, "field 'rlServiceRenzheng'");
    // The next four views get a listener but no field on the target. The unbinder is the only
    // holder of the view, and it needs the view to clear the listener.
    view = finder.findRequiredView(source, R.id.rel_my_coupon, "method 'onClick'");
    unbinder.relMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_customer_car, "method 'onClick'");
    unbinder.relMyCustomerCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_faceback, "method 'onClick'");
    unbinder.relMyFacebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_my_help, "method 'onClick'");
    unbinder.relMyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls its unbind once the fragment's views are no longer
    // used.
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass of this binder can return a subclass of InnerUnbinder that
   * clears extra state in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind is called. A non-null target means the bindings are still live.
   */
  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    private T target;

    /**
     * Each View field holds one of the fourteen clickable views recorded by bind, so their
     * listeners can be removed.
     */
    View relPopView;

    View relMyDingdanView;

    View relMyQianbaoView;

    View relMyCouponView;

    View relMyCustomerCarView;

    View relMyXttzView;

    View relMyZyywxzView;

    View relMyDizhiView;

    View relMyMingpianView;

    View relMyHelpView;

    View relMyTsdhView;

    View relMyFacebackView;

    View relMyFxappView;

    View relMyShezhiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeated call fails loudly instead of
      // touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the clearing and receives the target as a parameter, so a
      // subclass can extend it.
      unbind(target);
      // Dropping the reference here makes the instance one-shot and keeps it from holding the
      // fragment alive.
      target = null;
    }

    /**
     * For each clickable view the listener is removed first and the field is nulled second, in the
     * same order the views were bound.
     */
    protected void unbind(T target) {
      target.imgUser = null;
      target.tevPhone = null;
      target.tevName = null;
      target.starBar = null;
      target.imgRenzheng = null;
      target.tevRenzheng = null;
      // Removing the listener stops a click on a view that outlives the binding from reaching a
      // fragment whose fields are already null.
      relPopView.setOnClickListener(null);
      target.relPop = null;
      relMyDingdanView.setOnClickListener(null);
      target.relMyDingdan = null;
      relMyQianbaoView.setOnClickListener(null);
      target.relMyQianbao = null;
      relMyZyywxzView.setOnClickListener(null);
      target.relMyZyywxz = null;
      relMyDizhiView.setOnClickListener(null);
      target.relMyDizhi = null;
      relMyMingpianView.setOnClickListener(null);
      target.relMyMingpian = null;
      relMyXttzView.setOnClickListener(null);
      target.relMyXttz = null;
      relMyTsdhView.setOnClickListener(null);
      target.relMyTsdh = null;
      relMyFxappView.setOnClickListener(null);
      target.relMyFxapp = null;
      relMyShezhiView.setOnClickListener(null);
      target.relMyShezhi = null;
      target.swipeContainerHome = null;
      target.tvMessagePoint = null;
      target.imgServiceRenzheng = null;
      target.tevServiceRenzheng = null;
      target.rlServiceRenzheng = null;
      // These four views have no field on the target, so clearing the listener is all that is
      // needed.
      relMyCouponView.setOnClickListener(null);
      relMyCustomerCarView.setOnClickListener(null);
      relMyFacebackView.setOnClickListener(null);
      relMyHelpView.setOnClickListener(null);
    }
  }
}
