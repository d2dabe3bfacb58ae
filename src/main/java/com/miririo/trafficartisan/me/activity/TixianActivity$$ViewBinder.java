/*
 * Binds the thirteen views of TixianActivity's layout into the activity's fields and wires four of
 * them to its onClick(View). The four clickable views are the back row, the add-card row, the
 * take-all text and the confirm text. bind finds each id as a required view, casts it into its
 * field, and records each clickable view in InnerUnbinder. InnerUnbinder.unbind later detaches
 * those listeners and nulls every field. Each listener passes the tapped view through, so the
 * activity tells the four apart by view id.
 */
package com.miririo.trafficartisan.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miririo.trafficartisan.R;

public class TixianActivity$$ViewBinder<T extends TixianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method and is used in the error if the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rel_left_finish, "field 'relLeftFinish' and method 'onClick'");
    target.relLeftFinish = finder.castView(view, R.id.rel_left_finish, "field 'relLeftFinish'");
    // The view is kept here and not read back from the target, because unbind nulls the target's
    // fields.
    unbinder.relLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.tev_yhk, "field 'tevYhk'");
    target.tevYhk = finder.castView(view, R.id.tev_yhk, "field 'tevYhk'");
    // Same pattern as the back row; onClick(View) tells this row apart by its id.
    view = finder.findRequiredView(source, R.id.rel_tianjia, "field 'relTianjia' and method 'onClick'");
    target.relTianjia = finder.castView(view, R.id.rel_tianjia, "field 'relTianjia'");
    unbinder.relTianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_tixian, "field 'edtTixian'");
    target.edtTixian = finder.castView(view, R.id.edt_tixian, "field 'edtTixian'");
    view = finder.findRequiredView(source, R.id.tev_zhichu_price, "field 'tevZhichuPrice'");
    target.tevZhichuPrice = finder.castView(view, R.id.tev_zhichu_price, "field 'tevZhichuPrice'");
    // The take-all text is a click target too, so it gets both a field and a listener.
    view = finder.findRequiredView(source, R.id.tev_zhichu_tx, "field 'tevZhichuTx' and method 'onClick'");
    target.tevZhichuTx = finder.castView(view, R.id.tev_zhichu_tx, "field 'tevZhichuTx'");
    unbinder.tevZhichuTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm text is clickable only after the activity enables it, but its listener is
    // attached here during binding.
    view = finder.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = finder.castView(view, R.id.tev_sure, "field 'tevSure'");
    unbinder.tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest are plain fields with no listener, so the unbinder does not keep their views.
    view = finder.findRequiredView(source, R.id.rel_yhk, "field 'relYhk'");
    target.relYhk = finder.castView(view, R.id.rel_yhk, "field 'relYhk'");
    view = finder.findRequiredView(source, R.id.img_yhk, "field 'imgYhk'");
    target.imgYhk = finder.castView(view, R.id.img_yhk, "field 'imgYhk'");
    view = finder.findRequiredView(source, R.id.tev_banck_name, "field 'tevBanckName'");
    target.tevBanckName = finder.castView(view, R.id.tev_banck_name, "field 'tevBanckName'");
    view = finder.findRequiredView(source, R.id.tev_banck_jieshao, "field 'tevBanckJieshao'");
    target.tevBanckJieshao = finder.castView(view, R.id.tev_banck_jieshao, "field 'tevBanckJieshao'");
    view = finder.findRequiredView(source, R.id.tev_zhichu_pie, "field 'tevZhichuPie'");
    target.tevZhichuPie = finder.castView(view, R.id.tev_zhichu_pie, "field 'tevZhichuPie'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and one view reference per click listener that bind attached.
   */
  protected static class InnerUnbinder<T extends TixianActivity> implements Unbinder {
    private T target;

    /**
     * The four view fields mirror the four setOnClickListener calls in bind and are read only by
     * unbind.
     */
    View relLeftFinishView;

    View relTianjiaView;

    View tevZhichuTxView;

    View tevSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of failing on
      // nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The stored views are used to clear listeners because the matching target fields are set to
     * null in the same pass.
     */
    protected void unbind(T target) {
      relLeftFinishView.setOnClickListener(null);
      target.relLeftFinish = null;
      target.tevTitle = null;
      target.tevYhk = null;
      relTianjiaView.setOnClickListener(null);
      target.relTianjia = null;
      target.edtTixian = null;
      target.tevZhichuPrice = null;
      tevZhichuTxView.setOnClickListener(null);
      target.tevZhichuTx = null;
      tevSureView.setOnClickListener(null);
      target.tevSure = null;
      target.relYhk = null;
      target.imgYhk = null;
      target.tevBanckName = null;
      target.tevBanckJieshao = null;
      target.tevZhichuPie = null;
    }
  }
}
