// Stand-in for Android-PickerView (wheelview): an item that gives the text a picker row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
