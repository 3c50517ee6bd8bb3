/*
 * Callback for a click on a view, given the item's position.
 */
package co.galvozo.buckleup.landing.util;

import android.view.View;

public interface ItemClickListener {

  void onClick(View view, int position);
}
