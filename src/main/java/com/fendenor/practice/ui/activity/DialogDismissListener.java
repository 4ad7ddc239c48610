/*
 * Click handler that closes the CommentDialog it was given at construction whenever the view it is
 * attached to is clicked.
 */
package com.fendenor.practice.ui.activity;

import android.view.View;

import com.fendenor.practice.ui.dialog.CommentDialog;

class DialogDismissListener implements View.OnClickListener {
   final CommentDialog dialog;

   DialogDismissListener(CommentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismissDialog();
   }
}
