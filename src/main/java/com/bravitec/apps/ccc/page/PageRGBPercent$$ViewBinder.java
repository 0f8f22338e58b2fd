/*
 * Connects the eight view fields of a PageRGBPercent to views in an inflated layout, and clears
 * them again. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null, so bind
 * must run before the fields are read and unbind once the views are gone.
 */
package com.bravitec.apps.ccc.page;

import android.view.View;

import butterknife.ButterKnife;

import com.bravitec.apps.ccc.R;

public class PageRGBPercent$$ViewBinder<T extends PageRGBPercent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is what
    // that failure reports.
    view = finder.findRequiredView(source, R.id.inputSourceR, "field 'inputSourceR'");
    target.inputSourceR = finder.castView(view, R.id.inputSourceR, "field 'inputSourceR'");
    view = finder.findRequiredView(source, R.id.inputSourceG, "field 'inputSourceG'");
    target.inputSourceG = finder.castView(view, R.id.inputSourceG, "field 'inputSourceG'");
    view = finder.findRequiredView(source, R.id.inputSourceB, "field 'inputSourceB'");
    target.inputSourceB = finder.castView(view, R.id.inputSourceB, "field 'inputSourceB'");
    view = finder.findRequiredView(source, R.id.txtResHex, "field 'txtResHex'");
    target.txtResHex = finder.castView(view, R.id.txtResHex, "field 'txtResHex'");
    view = finder.findRequiredView(source, R.id.txtResRGBDecimal, "field 'txtResRGBDecimal'");
    target.txtResRGBDecimal = finder.castView(view, R.id.txtResRGBDecimal, "field 'txtResRGBDecimal'");
    view = finder.findRequiredView(source, R.id.txtResRGBPercent, "field 'txtResRGBPercent'");
    target.txtResRGBPercent = finder.castView(view, R.id.txtResRGBPercent, "field 'txtResRGBPercent'");
    view = finder.findRequiredView(source, R.id.txtResCMYK, "field 'txtResCMYK'");
    target.txtResCMYK = finder.castView(view, R.id.txtResCMYK, "field 'txtResCMYK'");
    view = finder.findRequiredView(source, R.id.imagePreview, "field 'imagePreview'");
    target.imagePreview = finder.castView(view, R.id.imagePreview, "field 'imagePreview'");
  }

  /**
   * Dropping the references lets the old view hierarchy be reclaimed while the target object
   * itself lives on.
   */
  @Override public void unbind(T target) {
    target.inputSourceR = null;
    target.inputSourceG = null;
    target.inputSourceB = null;
    target.txtResHex = null;
    target.txtResRGBDecimal = null;
    target.txtResRGBPercent = null;
    target.txtResCMYK = null;
    target.imagePreview = null;
  }
}
