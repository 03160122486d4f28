// Stand-in for the jzxiang TimePickerDialog library: its default texts and colours.
package com.jzxiang.pickerview.config;

public class DefaultConfig {
    public static String CANCEL = "取消";
    public static String SURE = "确定";
    public static String TITLE = "TimePicker";
    public static final int TV_NORMAL_COLOR = 0xFF999999;
    public static final int TV_SELECTOR_COLOR = 0xFF404040;
}
