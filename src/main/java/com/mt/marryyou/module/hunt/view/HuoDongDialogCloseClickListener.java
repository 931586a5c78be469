package com.mt.marryyou.module.hunt.view;

class HuoDongDialogCloseClickListener implements android.view.View.OnClickListener {
  final com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment;

  HuoDongDialogCloseClickListener(com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(android.view.View view)
  {
    // There is no debouncing here: every tap goes straight to the fragment's dismissAllowingStateLoss().
    fragment.dismissAllowingStateLoss();
  }
}
