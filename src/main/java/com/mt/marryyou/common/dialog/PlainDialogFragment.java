/*
 * A ProgressDialogFragment subclass whose onCreateView returns exactly what the parent builds, so
 * it behaves like ProgressDialogFragment and adds no behaviour of its own.
 */
package com.mt.marryyou.common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mt.marryyou.app.ProgressDialogFragment;

public class PlainDialogFragment extends ProgressDialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
