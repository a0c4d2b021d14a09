/*
 * Butter Knife binder for the single-choice list screen. bind finds the required list view by id,
 * casts it to ListView and stores it on the activity, and the unbinder nulls that field. A second
 * unbind throws because the target is cleared after the first call.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class ChooseSingleDataActivity$$ViewBinder<T extends ChooseSingleDataActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    ChooseSingleDataUnbinder<T> unbinder = createUnbinder(target);
    target.lvSingleData = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_single_data, "field 'lvSingleData'"), R.id.lv_single_data, "field 'lvSingleData'"));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected ChooseSingleDataUnbinder<T> createUnbinder(T target)
  {
    return new ChooseSingleDataUnbinder<>(target);
  }

  protected static class ChooseSingleDataUnbinder<T extends ChooseSingleDataActivity>
    implements Unbinder
  {
    private T target;

    protected ChooseSingleDataUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbindViews(this.target);
      this.target = null;
    }

    protected void unbindViews(T activity)
    {
      activity.lvSingleData = null;
    }
  }
}
