/*
 * Handler that eases a FlexiableScrollView's stretched cover back down by reading and writing the
 * view's stretchOffset, releasing, releaseStep, coverView and initialCoverHeight. Each message
 * with what 1 lowers stretchOffset and the cover height by releaseStep, then posts itself again.
 * The loop stops once stretchOffset reaches 0, releasing turns false, or the cover is found below
 * initialCoverHeight.
 */
package com.mt.marryyou.widget;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

class FlexiableScrollHandler
  extends Handler
{
  final FlexiableScrollView scrollView;

  FlexiableScrollHandler(FlexiableScrollView scrollView)
  {
    this.scrollView = scrollView;
  }

  // shrinks the stretched cover back to its initial height, one step every 20 ms
  @Override
  public void handleMessage(Message message)
  {
    if ((1 == message.what) && (this.scrollView.stretchOffset != 0) && (this.scrollView.releasing))
    {
      // A step below 1 is raised to 1 so each pass makes progress.
      if (this.scrollView.releaseStep < 1)
        this.scrollView.releaseStep = 1;
      this.scrollView.stretchOffset -= this.scrollView.releaseStep;
      ViewGroup.LayoutParams layoutParams = this.scrollView.coverView.getLayoutParams();
      if (layoutParams.height < this.scrollView.initialCoverHeight)
      {
        layoutParams.height = this.scrollView.initialCoverHeight;
        this.scrollView.coverView.setLayoutParams(layoutParams);
      }
      else
      {
        if (this.scrollView.stretchOffset < 0)
          this.scrollView.stretchOffset = 0;
        // Example: height 410, initial 400, step 15 would give 395, so the height snaps to 400
        // while stretchOffset keeps counting down.
        if (layoutParams.height - this.scrollView.releaseStep < this.scrollView.initialCoverHeight)
          layoutParams.height = this.scrollView.initialCoverHeight;
        else
          layoutParams.height -= this.scrollView.releaseStep;
        this.scrollView.coverView.setLayoutParams(layoutParams);
        sendEmptyMessageDelayed(1, 20L);
      }
    }
  }
}
