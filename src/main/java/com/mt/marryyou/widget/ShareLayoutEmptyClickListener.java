/*
 * Holds its ShareLayout but does nothing on click, so a view given it becomes clickable with no
 * action.
 */
package com.mt.marryyou.widget;

import android.view.View;

class ShareLayoutEmptyClickListener
  implements View.OnClickListener
{
  final ShareLayout layout;

  ShareLayoutEmptyClickListener(ShareLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public void onClick(View view)
  {
  }
}
