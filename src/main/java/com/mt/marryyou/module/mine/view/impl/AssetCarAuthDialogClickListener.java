/*
 * Applies a choice from a list dialog on AssetCarAuthActivity. A tv_num pick copies option text
 * into the count, and a tv_state pick writes the state text and derives the count's text and
 * visibility from the index. Which index rules apply is chosen by the array resource the state
 * list was built from. The dialog closes after each pick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.DialogInterface;

import com.marryyou.R;

class AssetCarAuthDialogClickListener implements DialogInterface.OnClickListener {
  final int array;
  final AssetCarAuthActivity carAuthActivity;
  final int id;

  AssetCarAuthDialogClickListener(AssetCarAuthActivity assetCarAuthActivity, int i, int i2) {
    this.carAuthActivity = assetCarAuthActivity;
    this.id = i;
    this.array = i2;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The index is recorded for every dialog id, count picks included, before the id is examined.
    this.carAuthActivity.selectedStateIndex = i;
    this.carAuthActivity.tv_state_tip.setVisibility(4);
    switch (this.id) {
      case R.id.tv_num:
        this.carAuthActivity.tv_num.setText(this.carAuthActivity.numOptions[i]);
        break;
      case R.id.tv_state:
        switch (this.array) {
          case R.array.car_state:
            this.carAuthActivity.tv_state.setText(this.carAuthActivity.stateOptions[i]);
            // Visibility 0 is VISIBLE and 8 is GONE, so car indices 0 to 3 show "1" and later ones
            // hide the field with "0".
            if (i == 0 || i == 1 || i == 2 || i == 3) {
              this.carAuthActivity.tv_num.setText("1");
              this.carAuthActivity.tv_num.setVisibility(0);
              break;
            }
            this.carAuthActivity.tv_num.setVisibility(8);
            this.carAuthActivity.tv_num.setText("0");
            break;
          case R.array.female_house_state:
          case R.array.male_house_state:
            this.carAuthActivity.tv_state.setText(this.carAuthActivity.stateOptions[i]);
            if (i == 0 || i == 1 || i == 2 || i == 3) {
              this.carAuthActivity.tv_num.setText("1");
              this.carAuthActivity.tv_num.setVisibility(0);
              break;
            } else if (i == 4) {
              // House index 4 hides the count but stores 1, whereas index 5 or above stores 0.
              this.carAuthActivity.tv_num.setVisibility(8);
              this.carAuthActivity.tv_num.setText("1");
              break;
            } else {
              this.carAuthActivity.tv_num.setVisibility(8);
              this.carAuthActivity.tv_num.setText("0");
              break;
            }
        }
        break;
    }
    dialogInterface.dismiss();
  }
}
