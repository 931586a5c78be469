package com.mt.marryyou.common.dialog;

import com.mt.marryyou.app.ProgressDialogFragment;

/**
 * 自定义Dialog 的模板
 */
public class CommonDialogFragment extends ProgressDialogFragment {
}
