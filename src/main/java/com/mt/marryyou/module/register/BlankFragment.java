/*
 * An empty dialog fragment that adds nothing to DialogFragment.
 */
package com.mt.marryyou.module.register;

import android.support.v4.app.DialogFragment;

public class BlankFragment extends DialogFragment {
}
