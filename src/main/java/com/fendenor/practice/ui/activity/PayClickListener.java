/*
 * Click handler that starts the payment screen PayAct from the given MainActivity and then
 * dismisses the given dialog, so the dialog closes once the screen has been launched.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fendenor.practice.ui.dialog.CommentDialog;

class PayClickListener implements View.OnClickListener {
   final MainActivity activity;
   final CommentDialog dialog;

   PayClickListener(MainActivity activity, CommentDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity, PayAct.class);
      this.activity.startActivity(intent);
      this.dialog.dismissDialog();
   }
}
