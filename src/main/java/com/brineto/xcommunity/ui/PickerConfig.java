package com.brineto.xcommunity.ui;

import java.util.List;

/**
 * Every field has a default except items, which the dialog passes to the wheel. Colors are opaque
 * ARGB ints.
 */
public class PickerConfig{
    public String cancelText = com.jzxiang.pickerview.b.a_2.b;
    public String sureText = com.jzxiang.pickerview.b.a_2.c;
    public String titleText = com.jzxiang.pickerview.b.a_2.d;
    public List<String> items;
    public int backgroundColor = 0xffffffff;
    public int unselectedColor = 0xff999999;
    public int selectedColor = 0xff404040;


}
