/*
 * Connects the ten view fields of a CarAdapter.CarViewHolder to the views with matching ids in one
 * row, checking each type, and sets all ten back to null in unbind. The fields are the selection
 * checkbox, picture, name, two prices, count, carItem1, carItem2, the row container and the delete
 * text. Each lookup goes through Utils.findRequiredViewAsType. The quoted field name labels the
 * failure when a view is missing or has a different type.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class CarAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.CarViewHolder target;

  @UiThread
  public CarAdapter$CarViewHolder_ViewBinding(CarAdapter.CarViewHolder target, View source) {
    this.target = target;

    target.carItemChoose = Utils.findRequiredViewAsType(source, R.id.car_item_choose, "field 'carItemChoose'", CheckBox.class);
    target.carItemIv = Utils.findRequiredViewAsType(source, R.id.car_item_iv, "field 'carItemIv'", ImageView.class);
    target.carItemName = Utils.findRequiredViewAsType(source, R.id.car_item_name, "field 'carItemName'", TextView.class);
    target.carItemPrice = Utils.findRequiredViewAsType(source, R.id.car_item_price, "field 'carItemPrice'", TextView.class);
    target.carItemPrice1 = Utils.findRequiredViewAsType(source, R.id.car_item_price1, "field 'carItemPrice1'", TextView.class);
    target.carItem1 = Utils.findRequiredViewAsType(source, R.id.car_item_1, "field 'carItem1'", ImageView.class);
    target.carItemNumber = Utils.findRequiredViewAsType(source, R.id.car_item_number, "field 'carItemNumber'", TextView.class);
    target.carItem2 = Utils.findRequiredViewAsType(source, R.id.car_item_2, "field 'carItem2'", ImageView.class);
    target.carItemParent = Utils.findRequiredViewAsType(source, R.id.car_item_parent, "field 'carItemParent'", RelativeLayout.class);
    target.carItemDelete = Utils.findRequiredViewAsType(source, R.id.car_item_delete, "field 'carItemDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAdapter.CarViewHolder target = this.target;
    // Taking and clearing target first makes unbind run once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.carItemChoose = null;
    target.carItemIv = null;
    target.carItemName = null;
    target.carItemPrice = null;
    target.carItemPrice1 = null;
    target.carItem1 = null;
    target.carItemNumber = null;
    target.carItem2 = null;
    target.carItemParent = null;
    target.carItemDelete = null;
  }
}
