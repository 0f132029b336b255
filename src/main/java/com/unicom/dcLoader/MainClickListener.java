package com.unicom.dcLoader;

import android.view.View;

/**
 * Keeps a MainActivity reference, but onClick is empty, so clicks on its view have no effect.
 */
class MainClickListener implements View.OnClickListener {
   final MainActivity activity;

   MainClickListener(MainActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
   }
}
