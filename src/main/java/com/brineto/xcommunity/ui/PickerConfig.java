/*
 * Serializable settings for the wheel picker dialog, covering the button and title texts, the item
 * list and three ARGB colors.
 */
package com.brineto.xcommunity.ui;

import java.io.Serializable;
import java.util.List;

public class PickerConfig implements Serializable {
    public String cancelText = com.jzxiang.pickerview.config.DefaultConfig.CANCEL;
    public String sureText = com.jzxiang.pickerview.config.DefaultConfig.SURE;
    public String titleText = com.jzxiang.pickerview.config.DefaultConfig.TITLE;
    /**
     * This has no default, and Java serialization needs the given List to be serializable itself.
     */
    public List<String> items;
    public int backgroundColor = 0xffffffff;
    public int unselectedColor = 0xff999999;
    public int selectedColor = 0xff404040;


}
