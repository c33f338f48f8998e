// Stand-in for the wheel view library (com.contrarywind), written from this project's callers.
package com.contrarywind.interfaces;

/** Items that implement this show getPickerViewText() in a WheelView. */
public interface IPickerViewData {
    String getPickerViewText();
}
