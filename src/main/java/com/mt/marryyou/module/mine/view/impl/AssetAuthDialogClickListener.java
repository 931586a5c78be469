/*
 * Applies a choice from a list dialog on AssetAuthActivity's asset form. The view id given at
 * construction picks the field: a count pick copies option text into tv_num, while a state pick
 * writes tv_state and sets tv_num's text and visibility from the index, using rules chosen by the
 * array resource the list came from. The dialog is dismissed after every pick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.DialogInterface;

import com.marryyou.R;

class AssetAuthDialogClickListener implements DialogInterface.OnClickListener {
  final int array;
  final AssetAuthActivity assetAuthActivity;
  /**
   * View id of the field being edited; ids other than tv_num and tv_state skip both branches but
   * still hide the tip and dismiss.
   */
  final int id;

  AssetAuthDialogClickListener(AssetAuthActivity assetAuthActivity, int i, int i2) {
    this.assetAuthActivity = assetAuthActivity;
    this.id = i;
    this.array = i2;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // A state pick stores its index; any pick hides the tip (INVISIBLE keeps its space).
    if (this.id == R.id.tv_state) this.assetAuthActivity.selectedStateIndex = i;
    this.assetAuthActivity.tv_state_tip.setVisibility(4);
    switch (this.id) {
      case R.id.tv_num:
        this.assetAuthActivity.tv_num.setText(this.assetAuthActivity.numberOptions[i]);
        break;
      case R.id.tv_state:
        switch (this.array) {
          case R.array.car_state:
            this.assetAuthActivity.tv_state.setText(this.assetAuthActivity.stateOptions[i]);
            // Car states 0 to 3 show the count at 1; any higher index hides it and stores 0, e.g.
            // index 5 gives GONE and "0".
            if (i == 0 || i == 1 || i == 2 || i == 3) {
              this.assetAuthActivity.tv_num.setText("1");
              this.assetAuthActivity.tv_num.setVisibility(0);
              break;
            }
            this.assetAuthActivity.tv_num.setVisibility(8);
            this.assetAuthActivity.tv_num.setText("0");
            break;
          case R.array.female_house_state:
          case R.array.male_house_state:
            this.assetAuthActivity.tv_state.setText(this.assetAuthActivity.stateOptions[i]);
            if (i == 0 || i == 1 || i == 2 || i == 3) {
              this.assetAuthActivity.tv_num.setText("1");
              this.assetAuthActivity.tv_num.setVisibility(0);
              break;
            } else if (i == 4) {
              // House index 4 hides the count yet keeps it at 1, unlike indices from 5 on, which
              // store 0.
              this.assetAuthActivity.tv_num.setVisibility(8);
              this.assetAuthActivity.tv_num.setText("1");
              break;
            } else {
              this.assetAuthActivity.tv_num.setVisibility(8);
              this.assetAuthActivity.tv_num.setText("0");
              break;
            }
        }
        break;
    }
    dialogInterface.dismiss();
  }
}
