/*
 * Closes whatever dialog it is attached to. The settings screen passes it to its logout dialog
 * next to the logout listener, so that button only closes the dialog.
 */
package com.dordano.repayment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PersonalSettingActivity activity;

    DismissDialogListener(PersonalSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
