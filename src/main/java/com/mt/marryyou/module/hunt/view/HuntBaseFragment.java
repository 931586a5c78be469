/*
 * Declares no members, so it behaves exactly as ProgressDialogFragment does.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.app.ProgressDialogFragment;

public class HuntBaseFragment extends ProgressDialogFragment {
}
